/*
 * Opens the share dialog for the current item, with text built from its title and fixed
 * promotional lines. The dialog also gets the apps that accept plain-text ACTION_SEND.
 */
package com.norvelor.BBS.News;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;

import com.norvelor.Common.Utility.SNSUtils.CChongShareDialogEn;
import com.norvelor.HealthCheck.R;

import java.util.List;

class ShareClickListener implements View.OnClickListener {
	ShareClickListener(final NewsDetailFragment f) {
		fragment = f;
	}
	
	final NewsDetailFragment fragment;
	
	@Override
	public void onClick(View v) {
		// strTopicURL is set only after the header is built, so taps before the first response do
		// nothing. The URL itself is not part of the shared text.
		if ( !TextUtils.isEmpty(fragment.strTopicURL ) ) {
			String title = fragment.strTopicTitle;
			String share_content = title;
			share_content += "\n";
			share_content += fragment.getString(R.string.cc_measure_result_share_try);
			share_content += "\n#HealthApp# @healthappteam\n";
			share_content += "Google Play: http://play.google.com/store/apps/details?id=com.norvelor.HealthCheck\nWebsite: http://www.appmaker.example/health";
			String title2 = fragment.getString(R.string.share);
			
			CChongShareDialogEn cc_share = new CChongShareDialogEn();
			cc_share.setData(fragment.getActivity());
			cc_share.setDauInfo(title2, title, share_content);
			
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Every activity able to receive plain text is listed and passed to the dialog through
			// setResolveData.
			List<ResolveInfo> resInfo = fragment.getActivity().getPackageManager()
					.queryIntentActivities(intent, 0);
			cc_share.setResolveData(resInfo);
			
			fragment.showDialog(cc_share, "DAUshare");
		}
	}
}
