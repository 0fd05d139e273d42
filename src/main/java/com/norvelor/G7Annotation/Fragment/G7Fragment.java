/*
 * Runs the framework's annotation setup for fragments and offers toast, dialog and lookup helpers.
 * Unlike in G7Activity, @IntentArgs fields are filled before initView, so initView may read them.
 * Broadcast receivers are tied to the hosting activity, so registration and removal both go
 * through getActivity while the fragment is attached.
 */
package com.norvelor.G7Annotation.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.norvelor.Common.Dialog.ProgressDialogFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.InjectUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;

import java.util.List;

/**
 * Base fragment driven by the framework's annotations. onCreateView inflates the @ContentView
 * layout into mContentView, binds its views and clicks, fills the @IntentArgs fields from the
 * arguments and calls initView. Without a @ContentView it returns null, and the subclass inflates
 * its own view and calls initView itself. @BroadcastResponder methods receive local broadcasts
 * from onCreate to onDestroy.
 */
public class G7Fragment extends Fragment {

    protected View mContentView;

    private List<BroadcastReceiver> mBroadcastReceivers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is already set in onCreate, since a fragment is attached first, and is still
        // set in onDestroy, which comes before detach.
        mBroadcastReceivers = InjectUtils.registerBroadcastResponders(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        InjectUtils.unregisterBroadcastResponders(getActivity(), mBroadcastReceivers);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView == null) {
            // Arguments are still injected, so a subclass that builds its own view can read its
            // @IntentArgs fields.
            InjectUtils.injectIntentArgs(this, getArguments());
            return null;
        }
        mContentView = inflater.inflate(contentView.id(), container, false);
        ViewBinder.bindView(mContentView, this);
        ClickUtils.bindClickListeners(mContentView, this);
        ClickUtils.bindClickResponders(mContentView, this);
        InjectUtils.injectIntentArgs(this, getArguments());
        initView(mContentView);
        return mContentView;
    }

    protected void initView(View view) {
    }

    public View findViewById(int id) {
        // Falls back to getView when no @ContentView layout was inflated.
        return (mContentView != null ? mContentView : getView()).findViewById(id);
    }

    public Context getAppContext() {
        // Needs the fragment attached; getActivity is null otherwise.
        return getActivity().getApplicationContext();
    }

    public void showToast(int msgRes) {
        showToast(getString(msgRes));
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(DialogFragment dialog, String tag) {
        // Uses the fragment manager the fragment itself belongs to, so dismissDialog finds only
        // dialogs added through it. State loss is allowed, as in G7Activity.
        getFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    /**
     * Shows a progress dialog with this message under the tag.
     */
    public void showDialog(String msg, String tag) {
        showDialog(new ProgressDialogFragment().setTitle(msg), tag);
    }

    public void dismissDialog(String tag) {
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
