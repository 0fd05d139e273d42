/*
 * On click, hands the host activity to IntentUtil.openAppInMarket. It reaches the activity through
 * the fragment held by the version-check callback that created this listener.
 */
package com.norvelor.PersonCenter;

import android.view.View;

import com.norvelor.Common.Utility.IntentUtil;

class OpenMarketClickListener implements android.view.View.OnClickListener
{
    final VersionCheckCallback owner;

    OpenMarketClickListener(VersionCheckCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        IntentUtil.openAppInMarket(owner.fragment.getActivity());
    }
}
