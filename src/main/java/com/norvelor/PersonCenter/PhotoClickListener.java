/*
 * When the profile photo is tapped, starts AddDetailInfoActivity from the user-center fragment.
 * The tap has an effect only when UserChecker.checkUser accepts the fragment's activity.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.view.View;

import com.norvelor.PersonCenter.Account.AddDetailInfoActivity;
import com.norvelor.PersonCenter.util.UserChecker;

class PhotoClickListener implements View.OnClickListener
{
    final UserCenterFragment fragment;

    PhotoClickListener(UserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        if (UserChecker.checkUser(this.fragment.getActivity()))
        {
            Intent intent = new Intent(this.fragment.getActivity(), AddDetailInfoActivity.class);
            fragment.startActivity(intent);
        }
    }
}
