/*
 * Hosts a JavaScript-enabled web view that loads the url field once, when the content view is
 * first built. The view tree is cached in mContentView, so later onCreateView calls reuse it
 * without reloading. setUrl therefore has to be called before the view is created to have any
 * effect.
 */
package com.norvelor.Common.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.norvelor.Common.Widget.HTML5WebView2;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.HealthCheck.R;

public class CommonWebViewFragment extends G7Fragment {
    public String url = "";
    private HTML5WebView2 mWebView = null;

    private void createWebView() {
        mWebView = new HTML5WebView2(getActivity());
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The client is given this fragment, so page events can reach it.
        mWebView.setWebViewClient(new FragmentWebViewClient(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            // The outer layout stacks two full-size layers. The web view's layer goes in first,
            // and an empty layer with id webview_id is added after it, which RelativeLayout draws
            // on top.
            RelativeLayout outerRelativeLayout = new RelativeLayout(getActivity());
            // Create the layout that holds the WebView
            RelativeLayout webInnerLayout = new RelativeLayout(getActivity());
            webInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            RelativeLayout buttonInnerLayout = new RelativeLayout(getActivity());
            buttonInnerLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            outerRelativeLayout.addView(webInnerLayout);
            outerRelativeLayout.addView(buttonInnerLayout);

            buttonInnerLayout.setId(R.id.webview_id);
            // The web view is created only at this point, with the activity as its context, so
            // getActivity must be non-null when the view is built.
            createWebView();
            webInnerLayout.addView(mWebView);

            mContentView = outerRelativeLayout;
            mWebView.loadUrl(this.url);
        }
        return mContentView;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
