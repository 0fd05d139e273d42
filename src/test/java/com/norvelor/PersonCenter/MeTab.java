/*
 * Shared helpers for the me-tab tests. startServer builds a BackendServer on a folder and installs
 * it as the proxy the app's requests use. waitFor runs the main looper until a condition holds,
 * send runs one app request and returns its outcome, and register creates and logs in an account
 * through the real register screen. Everything here relies on waitFor, because server answers
 * arrive on other threads.
 */
package com.norvelor.PersonCenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.ApiRequest;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.Account.RegisterActivity40;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

/** What the me-tab tests share: the replacement server behind the proxy setting, waiting for its answers, a user. */
public class MeTab {

    public static BackendServer startServer(File dir) {
        BackendServer server = new BackendServer(dir);
        BackendServer.useAsProxy(server.start());
        return server;
    }

    /** Runs the main looper until done holds (the server answers on other threads). */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // 500 rounds with a 10 ms sleep each give roughly five seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no answer in time");
    }

    public interface Make {
        ApiRequest with(OperationCallback callback);
    }

    /** Sends one of the app's requests through its scheduler; returns what it answered (its data, or the error). */
    public static Object send(Make make) throws Exception {
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals. Null means no answer yet, so a success whose data is null keeps waiting
        // until waitFor fails.
        final Object[] got = new Object[1];
        new RequestScheduler(RuntimeEnvironment.getApplication()).sendOperation(make.with(new OperationCallback() {
            public void operationExecutedFailed(ApiRequest r, Exception e) {
                got[0] = e;
            }

            public void operationExecutedSuccess(ApiRequest r, OperationResult result) {
                got[0] = result.getData();
            }
        }));
        waitFor(() -> got[0] != null);
        return got[0];
    }

    /** Registers name on the server through the register screen, which logs the user in. */
    public static CCUser register(String name, String password) throws Exception {
        // Resets the app's user so the one returned below is the account this registration logged
        // in.
        BloodApp.getInstance().setCCUser(new CCUser());
        final RegisterActivity40 a = Robolectric.buildActivity(RegisterActivity40.class).setup().get();
        ((EditText) a.findViewById(R.id.register_edittext_username)).setText(name);
        ((EditText) a.findViewById(R.id.register_edittext_password)).setText(password);
        a.findViewById(R.id.register_button_reg).performClick();
        // The register screen finishes after the server has answered, and by then the app's user
        // has been set.
        waitFor(a::isFinishing);
        return BloodApp.getInstance().getCCUser();
    }
}
