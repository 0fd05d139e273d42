/*
 * Runs the framework's annotation setup in onCreate and offers toast and dialog helpers to
 * subclasses. The order of steps decides what each hook can rely on: views are bound before
 * onContentViewSet, but @IntentArgs fields are filled only afterwards, so onContentViewSet must
 * not read them. parseExtras, checkPrerequisite and onContinueCreate all see those fields. Dialogs
 * are tracked only by their fragment tag, which showDialog and dismissDialog share.
 */
package com.norvelor.G7Annotation.Activities;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.norvelor.Common.Dialog.ProgressDialogFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.FullScreen;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.InjectUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;

import java.util.List;

/**
 * Base activity driven by the framework's annotations. onCreate sets the @FullScreen flags, sets
 * the @ContentView layout and binds its views and clicks, calls onContentViewSet, fills the
 * @IntentArgs fields from the intent, then calls parseExtras and, when checkPrerequisite holds,
 * onContinueCreate. @BroadcastResponder methods receive local broadcasts until onDestroy.
 */
public class G7Activity extends ActionBarActivity {

    private List<BroadcastReceiver> mBroadcastReceivers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isAnnotationPresent and getAnnotation also find these annotations on superclasses, since
        // FullScreen and ContentView are @Inherited.
        if (getClass().isAnnotationPresent(FullScreen.class)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            setContentView(contentView.id());
            View root = getWindow().getDecorView();
            ViewBinder.bindView(root, this);
            ClickUtils.bindClickListeners(root, this);
            ClickUtils.bindClickResponders(root, this);
            onContentViewSet();
        }
        InjectUtils.injectIntentArgs(this, getIntent().getExtras());
        mBroadcastReceivers = InjectUtils.registerBroadcastResponders(this, this);
        parseExtras();
        // When false, the activity stays open with only the steps done so far; nothing here
        // finishes it.
        if (checkPrerequisite()) {
            onContinueCreate(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no responder runs on a destroyed activity.
        InjectUtils.unregisterBroadcastResponders(this, mBroadcastReceivers);
        super.onDestroy();
    }

    /**
     * Called once the @ContentView layout is set and bound; not called without one.
     */
    protected void onContentViewSet() {
    }

    protected void parseExtras() {
    }

    /**
     * Returning false skips onContinueCreate.
     */
    protected boolean checkPrerequisite() {
        return true;
    }

    protected void onContinueCreate(Bundle savedInstanceState) {
    }

    public void showToast(int msgRes) {
        showToast(getString(msgRes));
    }

    public void showToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    protected void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    /**
     * Shows a progress dialog with this message under the tag.
     */
    public void showDialog(int msgRes, String tag) {
        showDialog(new ProgressDialogFragment().setTitle(getString(msgRes)), tag);
    }

    public void showDialog(DialogFragment dialog, String tag) {
        // commitAllowingStateLoss lets this run after the state is saved without throwing, but
        // such a dialog may not come back when the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public void dismissDialog(String tag) {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(tag);
        // Does nothing when no fragment has the tag or when that fragment is not a dialog.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
