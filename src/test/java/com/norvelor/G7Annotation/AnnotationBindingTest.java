/*
 * Robolectric tests of the G7 annotation binding. Small nested activity and fragment classes
 * declare by annotation their layout, bound views, click handlers, intent arguments and broadcast
 * responders. The tests check that each one was applied. Subclasses add annotations on top of a
 * base class whose own members are private, so binding has to walk the whole class hierarchy. The
 * fragment test also removes the fragment to show that its broadcast responder stops receiving.
 */
package com.norvelor.G7Annotation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.norvelor.G7Annotation.Activities.G7Activity;
import com.norvelor.G7Annotation.Annotation.BroadcastResponder;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Fragment.G7Fragment;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The annotation rules of G7Activity and G7Fragment: views, clicks and intent args bound up the
 * class hierarchy, and broadcast responders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnotationBindingTest {

    /**
     * Uses loading_view as its content; its private field bindings and handler still apply when
     * the tests build the subclass.
     */
    @ContentView(id = R.layout.loading_view)
    public static class BaseActivity extends G7Activity {
        @ViewBinding(id = R.id.loading_tip)
        private TextView mTip;
        /**
         * 7 is kept when the intent has no "n" extra.
         */
        @IntentArgs(key = "n")
        private int mNumber = 7;
        int mTipClicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so that the theme applies to any view inflated from then
            // on.
            setTheme(R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        /**
         * idStr names the view by its resource name instead of its id; the handler is private and
         * takes the clicked view.
         */
        @ClickResponder(idStr = "loading_tip")
        private void onTip(View v) {
            mTipClicks++;
        }
    }

    public static class SubActivity extends BaseActivity {
        /**
         * A view binding can also name a click method, here the protected onProgress below.
         */
        @ViewBinding(idStr = "loading_progress", click = "onProgress")
        View mProgress;
        @IntentArgs(key = "s")
        String mString;
        @IntentArgs(key = "b")
        boolean mBool;
        @IntentArgs(key = "list")
        ArrayList<String> mList;
        @IntentArgs(key = "cls")
        Class<?> mClass;
        /**
         * No "absent" extra is ever sent, so this value must survive injection.
         */
        @IntentArgs(key = "absent")
        String mAbsent = "kept";
        int mProgressClicks;
        String mSeenInParseExtras;

        @Override
        protected void parseExtras() {
            // Records the state when parseExtras runs; "str/true" means extras were injected and
            // views bound before it.
            mSeenInParseExtras = mString + "/" + (mProgress != null);
        }

        protected void onProgress(View v) {
            mProgressClicks++;
        }
    }

    @Test
    public void activityBindsUpTheHierarchyAndInjectsIntentArgs() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ArrayList<String> list = new ArrayList<String>(Arrays.asList("a", "b"));
        // buildIntent takes key, value pairs after the target class; the values here are an int, a
        // String, a boolean, an ArrayList and a Class.
        Intent intent = NV.buildIntent(context, SubActivity.class, "n", 3, "s", "str", "b", true,
                "list", list, "cls", String.class);
        SubActivity activity = Robolectric.buildActivity(SubActivity.class, intent).setup().get();

        // Private fields are not inherited, so BaseActivity's mTip and mNumber are read through a
        // BaseActivity reference.
        BaseActivity base = activity;
        assertNotNull(base.mTip);
        assertNotNull(activity.mProgress);
        base.mTip.performClick();
        activity.mProgress.performClick();
        // Each handler ran once per click, so neither was registered twice while binding walked
        // the hierarchy.
        assertEquals(1, activity.mTipClicks);
        assertEquals(1, activity.mProgressClicks);

        assertEquals(3, base.mNumber);
        assertEquals("str", activity.mString);
        assertTrue(activity.mBool);
        assertEquals(list, activity.mList);
        assertEquals(String.class, activity.mClass);
        assertEquals("kept", activity.mAbsent);
        assertEquals("str/true", activity.mSeenInParseExtras);
    }

    @Test
    public void absentExtrasKeepInitialValuesAndNvStartsWithExtras() {
        // Without an intent every field keeps its initial value: 7 and false.
        SubActivity activity = Robolectric.buildActivity(SubActivity.class).setup().get();
        assertEquals(7, ((BaseActivity) activity).mNumber);
        assertFalse(activity.mBool);

        // o starts the activity with the same key, value pairs, and the shadow records the started
        // intent.
        NV.o(activity, BaseActivity.class, "n", 5, "s", "x");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("n", 0));
        assertEquals("x", started.getStringExtra("s"));
    }

    @ContentView(id = R.layout.loading_view)
    public static class BaseFragment extends G7Fragment {
        @ViewBinding(id = R.id.loading_tip)
        private TextView mTip;
        /**
         * Keeps the root view that initView receives.
         */
        View mInitView;
        int mSteps;

        @Override
        protected void initView(View view) {
            mInitView = view;
        }

        /**
         * A private responder for local broadcasts with this action, which gets the context and
         * the intent.
         */
        @BroadcastResponder(action = "STEP_COUNTER_STEPS_CHANGED")
        private void onSteps(Context context, Intent intent) {
            mSteps += intent.getIntExtra("steps", 0);
        }
    }

    public static class SubFragment extends BaseFragment {
        /**
         * For a fragment, intent arguments are read from its arguments Bundle.
         */
        @IntentArgs(key = "title")
        String mTitle = "none";
    }

    @Test
    public void fragmentInflatesBindsInjectsAndRespondsToBroadcasts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubFragment fragment = new SubFragment();
        Bundle args = new Bundle();
        args.putString("title", "t");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertNotNull(((BaseFragment) fragment).mTip);
        assertEquals(fragment.getView(), fragment.mInitView);
        assertEquals("t", fragment.mTitle);

        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("STEP_COUNTER_STEPS_CHANGED").putExtra("steps", 4));
        // LocalBroadcastManager delivers by a task on the main looper, so the looper has to be
        // idled before the count changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, fragment.mSteps);

        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("STEP_COUNTER_STEPS_CHANGED").putExtra("steps", 4));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 4: once removed, the fragment no longer receives the action.
        assertEquals(4, fragment.mSteps);
    }
}
