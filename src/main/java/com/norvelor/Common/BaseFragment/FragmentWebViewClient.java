/*
 * WebViewClient for CommonWebViewFragment that passes every URL the page tries to load to NV.o,
 * together with CommonWebViewActivity40, instead of loading it in place.
 */
package com.norvelor.Common.BaseFragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvelor.Common.BaseActivity.CommonWebViewActivity40;
import com.norvelor.G7Annotation.Navigator.NV;

class FragmentWebViewClient extends WebViewClient {

    final CommonWebViewFragment fragment;

    FragmentWebViewClient(CommonWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        NV.o(fragment.getActivity(), CommonWebViewActivity40.class, "z666",
                true, "z5", url, "z6", "");
        // Returning true tells the WebView the URL is handled, so this view never navigates to it
        // itself.
        return true;
    }

}
