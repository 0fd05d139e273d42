/*
 * Long-press handler for CommonWebViewActivity40's web view that sends pressed images to
 * viewImage.
 */
package com.norvelor.Common.BaseActivity;

import android.view.View;
import android.webkit.WebView;

/**
 * A long press on an image of the page opens the image; a long press elsewhere is left to the
 * page.
 */
class CommonImageLongClickListener implements View.OnLongClickListener {
	final CommonWebViewActivity40 activity;

	CommonImageLongClickListener(CommonWebViewActivity40 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		WebView.HitTestResult hit = activity.mWebView.getHitTestResult();
		// SRC_IMAGE_ANCHOR_TYPE is an image inside a link; for both types getExtra gives the image
		// url.
		if (hit != null && (hit.getType() == WebView.HitTestResult.IMAGE_TYPE
				|| hit.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
			activity.viewImage(hit.getExtra());
			// Returning true consumes the press so the web view does nothing more with it.
			return true;
		}
		return false;
	}
}
