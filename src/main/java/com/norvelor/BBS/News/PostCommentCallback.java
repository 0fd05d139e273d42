/*
 * Handles the result of posting a comment. On failure, or on a status other than "success", it
 * shows an error toast and re-enables the send button. On success it schedules a
 * FinishAndReturnRunnable, which reopens the detail screen.
 */
package com.norvelor.BBS.News;

import android.os.Handler;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;

class PostCommentCallback implements OperationCallback {
	PostCommentCallback(final NewsDetailFragment f) {
		fragment = f;
	};
	
	final NewsDetailFragment fragment;
	
	@Override
	public void operationExecutedFailed(ApiRequest request, Exception exception) {
		fragment.showToast(R.string.bbs_create_failed);
		fragment.mSubmitView.setEnabled(true);
	}
	
	@Override
	public void operationExecutedSuccess(ApiRequest request, OperationResult result) {
		PostCommentResult response = (PostCommentResult) result.getData();
		if ("success".equals(response.status)) {
			// The delay is 10 ms, or 1000 ms when coins were added and the long coin toast is
			// shown first.
			int wait_time = 10;
			if ( response.hadAddCoin ) {
				wait_time = 1000;
				// The coin count in the text is fixed at 5, not read from the response.
				Toast.makeText(fragment.getActivity(),
						fragment.getString(R.string.cc_coin_gain) + " 5 "
								+ fragment.getString(R.string.cc_coin_xxx_coins),
						Toast.LENGTH_LONG).show();
			}
			// Posted on the main looper, so the screen is replaced after the delay.
			new Handler(fragment.getActivity().getMainLooper())
			.postDelayed(new FinishAndReturnRunnable(this), wait_time);
		} else {
			fragment.showToast(R.string.bbs_create_failed);
			fragment.mSubmitView.setEnabled(true);
		}
	}
}
