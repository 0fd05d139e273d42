/*
 * When the name label is tapped, starts AddDetailInfoActivity from the user-center fragment. This
 * happens only when UserChecker.checkUser returns true for the fragment's activity; otherwise the
 * tap does nothing here.
 */
package com.norvelor.PersonCenter;

import android.content.Intent;
import android.view.View;

import com.norvelor.PersonCenter.Account.AddDetailInfoActivity;
import com.norvelor.PersonCenter.util.UserChecker;

class NameClickListener implements android.view.View.OnClickListener
{
    final UserCenterFragment fragment;

    NameClickListener(UserCenterFragment fragment)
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
