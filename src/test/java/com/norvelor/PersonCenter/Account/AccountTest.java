/*
 * Runs the account screens against a backend started in a fresh temporary folder for each test:
 * registration, login, automatic login from saved credentials, password change and password
 * recovery. Screens answer through toasts or by finishing, and because replies arrive
 * asynchronously the helpers wait on those signals through MeTab.waitFor. A successful login must
 * leave the user on BloodApp and the name and password in the preferences under cc1 and cc2.
 */
package com.norvelor.PersonCenter.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.MeTab;
import com.norvelor.PersonCenter.net.request.RegisterRequest;
import com.norvelor.backend.BackendServer;
import com.norvelor.user.model.CCUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register and login, password change and find password, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * JUnit creates and deletes the folder around each test, so every server starts with no
     * accounts.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() {
        // Must run before any request; each test's server uses its own folder.
        server = MeTab.startServer(dir.getRoot());
    }

    @After
    public void stopServer() {
        // Stops the server so the next test can start a new one.
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the toast the screen answers with. */
    private static String clickForToast(Activity a, int id) throws Exception {
        // Clearing first keeps a toast left from an earlier click from ending the wait at once.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        MeTab.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerLogsInAndRefusesBadInputAndATakenName() throws Exception {
        // The helper returns the logged-in user, so the user and the preferences are set before
        // any screen opens.
        CCUser user = MeTab.register("5550101", "secret1");
        assertEquals("5550101", user.Username);
        assertEquals("5550101", PreferenceUtils.get(app, "cc1", ""));
        assertEquals("secret1", PreferenceUtils.get(app, "cc2", ""));

        RegisterActivity40 a = Robolectric.buildActivity(RegisterActivity40.class).setup().get();
        // "abc" breaks the username rule while the password is valid, so only the name is refused.
        type(a, R.id.register_edittext_username, "abc");
        type(a, R.id.register_edittext_password, "other12");
        assertEquals(a.getString(R.string.register_username_err), clickForToast(a, R.id.register_button_reg));
        type(a, R.id.register_edittext_username, "5550101");
        // Five characters break the password rule, while the taken name passes the local checks.
        type(a, R.id.register_edittext_password, "12345");
        assertEquals(a.getString(R.string.register_password_err), clickForToast(a, R.id.register_button_reg));
        type(a, R.id.register_edittext_password, "other12");
        ((CheckBox) a.findViewById(R.id.register_checkbox_terms)).setChecked(false);
        // Unchecked terms are refused locally once the name and password pass.
        assertEquals(a.getString(R.string.register_terms_err), clickForToast(a, R.id.register_button_reg));
        ((CheckBox) a.findViewById(R.id.register_checkbox_terms)).setChecked(true);
        // All local checks now pass, so this toast is the server's refusal of the taken name; its
        // text comes from the server and is only checked to exist.
        assertNotNull(clickForToast(a, R.id.register_button_reg)); // the server's refusal
        assertFalse(a.isFinishing());
        // The refused attempt leaves the user from the first registration untouched.
        assertEquals("secret1", BloodApp.getInstance().getCCUser().Password);
    }

    @Test
    public void loginWrongThenRight() throws Exception {
        MeTab.register("5550102", "secret1");
        // A blank user makes the login screen start from a logged-out state.
        BloodApp.getInstance().setCCUser(new CCUser());

        CChongLoginActivity40 a = Robolectric.buildActivity(CChongLoginActivity40.class).setup().get();
        type(a, R.id.login_edittext_username, "5550102");
        type(a, R.id.login_edittext_password, "wrong12");
        // The wrong password gets a toast, the screen stays open and no user name is set.
        assertNotNull(clickForToast(a, R.id.login_button_login));
        assertFalse(a.isFinishing());
        assertEquals("", BloodApp.getInstance().getCCUser().Username);

        type(a, R.id.login_edittext_password, "secret1");
        // A correct login finishes the screen, so the wait is on finishing rather than on a toast.
        a.findViewById(R.id.login_button_login).performClick();
        MeTab.waitFor(a::isFinishing);
        CCUser user = BloodApp.getInstance().getCCUser();
        assertEquals("5550102", user.Username);
        assertEquals("secret1", user.Password);
        assertEquals("5550102", PreferenceUtils.get(app, "cc1", ""));
        assertEquals("secret1", PreferenceUtils.get(app, "cc2", ""));
    }

    @Test
    public void aSavedUserIsLoggedInAtStart() throws Exception {
        // Registers through a bare request, so the account exists on the server while the app has
        // no user.
        MeTab.send(cb -> new RegisterRequest("5550104", "secret1", cb)); // from another phone
        // Stores the name and password under the same keys a login writes.
        PreferenceUtils.set(app, "cc1", "5550104", "cc2", "secret1");
        assertEquals("", BloodApp.getInstance().getCCUser().Username); // the first call starts the auto-login
        MeTab.waitFor(() -> "5550104".equals(BloodApp.getInstance().getCCUser().Username));
        assertEquals("secret1", BloodApp.getInstance().getCCUser().Password);
    }

    /** Runs save with the three fields and returns the screen's own toast text. */
    private static String save(ModifyPasswordActivity a, String old, String fresh, String confirm) throws Exception {
        type(a, R.id.modifypassword_edittext_psw, old);
        type(a, R.id.modifypassword_edittext_new_psw, fresh);
        type(a, R.id.modifypassword_edittext_confirm_psw, confirm);
        ShadowToast.reset();
        a.findViewById(R.id.modifypassword_button_save).performClick();
        MeTab.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Reads the text from the toast's own TextView rather than the shadow's recorded text.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void passwordChangeFollowsItsRulesAndReachesTheServer() throws Exception {
        MeTab.register("5550103", "secret1");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // The rules are checked in this order: empty old password, wrong old password, new equal
        // to old, new too short, empty confirm, confirm unlike new. Each call shows that the
        // earlier rules already pass.
        assertEquals(a.getString(R.string.modifypassword_psw_empty), save(a, "", "", ""));
        assertEquals(a.getString(R.string.modifypassword_psw_not_matched), save(a, "wrong12", "newpass1", "newpass1"));
        assertEquals(a.getString(R.string.modifypassword_psw_same), save(a, "secret1", "secret1", "secret1"));
        assertEquals(a.getString(R.string.register_password_err), save(a, "secret1", "short", "short"));
        assertEquals(a.getString(R.string.modifypassword_confirm_psw_empty), save(a, "secret1", "newpass1", ""));
        assertEquals(a.getString(R.string.modifypassword_confirm_psw_not_matched), save(a, "secret1", "newpass1", "newpass2"));

        // Only the confirm field is retyped; old "secret1" and new "newpass1" are still in place
        // from the last save call.
        type(a, R.id.modifypassword_edittext_confirm_psw, "newpass1");
        a.findViewById(R.id.modifypassword_button_save).performClick();
        MeTab.waitFor(a::isFinishing);
        assertEquals("newpass1", BloodApp.getInstance().getCCUser().Password);
        // The stored password follows the change, so a later automatic login uses the new one.
        assertEquals("newpass1", PreferenceUtils.get(app, "cc2", ""));

        // the server took it: the new password logs in
        BloodApp.getInstance().setCCUser(new CCUser());
        CChongLoginActivity40 login = Robolectric.buildActivity(CChongLoginActivity40.class).setup().get();
        type(login, R.id.login_edittext_username, "5550103");
        type(login, R.id.login_edittext_password, "newpass1");
        login.findViewById(R.id.login_button_login).performClick();
        MeTab.waitFor(login::isFinishing);
        assertEquals("5550103", BloodApp.getInstance().getCCUser().Username);

        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.findpass_edittext_phone, "5550103");
        // The recovery request shows a toast that the link was sent, and the screen then finishes.
        assertEquals(find.getString(R.string.pass_link_sent), clickForToast(find, R.id.findpass_button_submit));
        MeTab.waitFor(find::isFinishing);
    }
}
