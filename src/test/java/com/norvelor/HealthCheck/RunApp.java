/*
 * A single test that acts as a launcher for manual runs. It starts a BackendServer rooted at
 * target/backend and routes the app's HTTP through it. It then builds the first intent from system
 * properties and loops: create the activity, advance the main-looper clock in 100 ms ticks while
 * also sleeping real time, print the visible texts, save a screenshot, and take the next activity
 * the screen started. The server is stopped in finally, so it also stops when an activity throws.
 */
package com.norvelor.HealthCheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelor.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The run command (README): Robolectric is the app's host. Boots the Application named in the
 * manifest, starts the launcher activity or -Dactivity=class with am-style -Dextras
 * ("--ei f0 2 --es z5 text --ez flag true"), lets the main looper run -Dseconds (default 3), prints
 * the visible texts and saves target/screens/Activity.png, then follows each activity the screen
 * starts (up to -Dfollow, default 4). The backend replacement server runs behind http.proxyHost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class RunApp {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer(new File("target/backend"));
        // useAsProxy takes what start returns, so the app's HTTP goes to the local server for the
        // whole run.
        BackendServer.useAsProxy(server.start());
        try {
            Application app = RuntimeEnvironment.getApplication();
            String name = System.getProperty("activity", "");
            // Without the activity property the intent is an implicit launcher intent limited to
            // the app's own package; it is resolved to a class inside the loop.
            Intent intent = name.isEmpty()
                    ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            addExtras(intent, System.getProperty("extras", ""));
            // Integer.getInteger falls back to the default when the property is missing or not a
            // number.
            int seconds = Integer.getInteger("seconds", 3);
            // The bound is inclusive, so with the default follow of 4 up to five screens run: the
            // first plus four followed. The loop ends early when nothing was started.
            for (int i = 0; intent != null && i <= Integer.getInteger("follow", 4); i++) {
                // Explicit intents skip resolution. The launcher intent, and any implicit intent a
                // screen starts, are resolved through the package manager first.
                if (intent.getComponent() == null) {
                    ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
                    if (info == null) {
                        System.out.println("== no activity for " + intent);
                        break;
                    }
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                }
                // asSubclass throws ClassCastException when the named class is not an Activity,
                // which ends the run.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // seconds × 10 ticks of 100 ms; with the default 3 that is 30 ticks, about 3 s on
                // both clocks.
                for (int tick = 0; tick < seconds * 10; tick++) {
                    // The clock and real time move together, so network answers arrive meanwhile.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finishing)" : ""));
                printTexts(activity.getWindow().getDecorView());
                System.out.println("== screenshot: " + screenshot(activity, type.getSimpleName()));
                // getNextStartedActivity removes what it returns and gives null when nothing was
                // started, which stops the loop. Only one started activity is followed per screen.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void addExtras(Intent intent, String extras) {
        // An empty property trims to one empty word, so the loop condition fails at once and no
        // extras are added.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(extras.trim().split("\\s+")));
        // Words are read in groups of three: flag, key, value. Parsing stops at the first group
        // whose first word does not start with "--", and a trailing incomplete group is dropped.
        // For example, "--ei f0 2 --es z5 text" puts int f0 = 2, then string z5 = "text".
        for (int i = 0; i + 2 < words.size() && words.get(i).startsWith("--"); i += 3) {
            String key = words.get(i + 1), value = words.get(i + 2);
            switch (words.get(i)) {
                // A value that does not parse throws NumberFormatException and fails the run.
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ef": intent.putExtra(key, Float.parseFloat(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                // Any other flag, including --es, stores the value as a String.
                default: intent.putExtra(key, value);
            }
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // subtree is skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from failing on a zero size when the decor view has no
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is named by the activity's simple name, so a later screen of the same class
        // overwrites the earlier picture.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
