/*
 * Overlay fragment that shows one of three states, loading, empty or error, using a single hint
 * text and a progress view. It hides and shows itself through fragment transactions. Only the
 * error state makes the root view clickable, and only when a RetryCallback has been set; a tap
 * then reaches the callback through RetryClickListener.
 */
package com.norvelor.Common.BaseFragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.loading_view) public class CChongLoadingFragment extends G7Fragment {
    @ViewBinding(id = R.id.loading_tip) private TextView mLoadingHint;
    @ViewBinding(id = R.id.loading_progress) private View mLoadingProgress;
    /**
     * Package-private so that RetryClickListener can read it at click time. When it is null,
     * showError leaves the view unclickable.
     */
    RetryCallback mCallback;
    private String mDefaultEmptyHint;
    private String mDefaultErrorHint;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default hints are read here, so the overloads of showEmpty and showError that take
        // no text need onCreate to have run first.
        mDefaultErrorHint = getString(R.string.default_network_error);
        mDefaultEmptyHint = getString(R.string.no_content);
    }

    public void hide() {
        // commitAllowingStateLoss lets hide and show run even after the activity has saved its
        // state. The visibility change may then be lost when that state is restored.
        getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
    }

    @Override public void onResume() {
        super.onResume();
    }

    public void setCallback(RetryCallback retryCallback) {
        mCallback = retryCallback;
    }

    public void show() {
        getFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
    }

    public void showEmpty(boolean isShow) {
        showEmpty(isShow, mDefaultEmptyHint, 0);
    }

    public void showEmpty(boolean isShow, @DrawableRes int emptyIcon) {
        showEmpty(isShow, mDefaultEmptyHint, emptyIcon);
    }

    public void showEmpty(boolean isShow, String text) {
        showEmpty(isShow, text, 0);
    }

    /**
     * An icon of 0 sets no drawable above the hint. The click listener is cleared so that a retry
     * listener left by an earlier error cannot fire on the empty view.
     */
    public void showEmpty(boolean isShow, final String text, @DrawableRes int emptyIcon) {
        if (!isShow) {
            hide();
        } else {
            show();
            mLoadingProgress.setVisibility(View.GONE);
            mLoadingHint.setText(text);
            mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, emptyIcon, 0, 0);
            getView().setOnClickListener(null);
        }
    }

    public void showError() {
        showError(mDefaultErrorHint);
    }

    public void showError(@DrawableRes int errorIcon) {
        showError(mDefaultErrorHint, errorIcon);
    }

    public void showError(final String text) {
        showError(text, 0);
    }

    public void showError(String text, @DrawableRes int errorIcon) {
        show();
        mLoadingProgress.setVisibility(View.GONE);
        mLoadingHint.setText(text);
        mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, errorIcon, 0, 0);
        if (mCallback != null) {
            getView().setOnClickListener(new RetryClickListener(this));
        } else {
            getView().setOnClickListener(null);
        }
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String text) {
        show();
        mLoadingProgress.setVisibility(View.VISIBLE);
        mLoadingHint.setText(text);
        mLoadingHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        getView().setOnClickListener(null);
    }
}
