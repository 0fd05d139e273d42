/*
 * Drives the profile-details screen under Robolectric against a local BackendServer, and checks
 * where each value lands: the on-device checkup store for today's date, and the user record the
 * server returns on a fresh login. Each test gets a new server rooted in a temporary folder and a
 * newly registered account, so onServer reads back exactly what the screen sent. saveDetails sets
 * the unit preference before building the activity, fills the wheels and saves. It then waits on
 * the app's CCUser, because the save is answered asynchronously. The photo test walks the album,
 * crop and confirm activities by hand, feeding each started intent's result back to the host.
 */
package com.norvelor.PersonCenter.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.SimpleCropImage.ImageCropActivity;
import com.norvelor.Common.View.ValueGallery;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.PersonCenter.MeTab;
import com.norvelor.PersonCenter.net.request.LoginRequest;
import com.norvelor.PersonCenter.net.request.LoginResult;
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
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Sex, age, height and weight in metric and US units, the nickname and the photo, against the server. */
@RunWith(RobolectricTestRunner.class)
public class AddDetailInfoActivityTest {

    /**
     * The temporary root is also the server's data directory, which is why the photo test looks
     * for the upload folder under it.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private BackendServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The server has to be running first because registration goes through it, and the account
        // made here is the one onServer logs into.
        server = MeTab.startServer(dir.getRoot());
        MeTab.register("5550150", "secret1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The user as the server has it now. */
    private static CCUser onServer() throws Exception {
        // Logs in again with the credentials registered in startServer instead of reading the
        // app's cached user, so the assertions see the server's copy.
        return ((LoginResult) MeTab.send(cb -> new LoginRequest("5550150", "secret1", cb))).res;
    }

    /**
     * Reads the value stored under type for the current date, which is the date the details screen
     * writes to.
     */
    private static String today(String type) {
        return CheckupDataManager.getInstance(RuntimeEnvironment.getApplication())
                .getTijianItemByDay(CheckupDataManager.getCurrentDate(), type).getValue();
    }

    private void saveDetails(int unit, boolean male, int age, int height, int weight) throws Exception {
        // The unit preference is set before buildActivity so the screen is created with it. As the
        // expected values show, 0 gives centimetres and kilograms and 1 gives inches and pounds.
        PreferenceUtils.set(app, "unit_setting", unit);
        AddDetailInfoActivity a = Robolectric.buildActivity(AddDetailInfoActivity.class).setup().get();
        a.findViewById(male ? R.id.activity_ehr_fillprofile_p1_btn_male : R.id.activity_ehr_fillprofile_p1_btn_female).performClick();
        ((ValueGallery) a.findViewById(R.id.activity_ehr_fillprofile_p1_valuegallery_age)).setCurrentValue(age);
        ((ValueGallery) a.findViewById(R.id.bmi_input_height)).setCurrentValue(height);
        ((ValueGallery) a.findViewById(R.id.bmi_input_weight)).setCurrentValue(weight);
        a.findViewById(R.id.modifypassword_button_save).performClick();
        // Age works as a completion signal only because each call uses a different age from the
        // previous one (33, then 34). Repeating an age would let the wait return before the save
        // finished.
        MeTab.waitFor(() -> BloodApp.getInstance().getCCUser().Age == age);
    }

    @Test
    public void detailsAreSavedInMetricAndUSUnits() throws Exception {
        saveDetails(0, false, 33, 181, 77);
        assertEquals("181", today("stature"));
        assertEquals("77", today("weight"));
        // Height entered on this screen is stored with the extra "type:hand;".
        assertEquals("type:hand;", CheckupDataManager.getInstance(app)
                .getTijianItemByDay(CheckupDataManager.getCurrentDate(), "stature").getExtra());
        CCUser user = onServer();
        assertEquals(33, user.Age);
        assertEquals("female", user.Sex);

        // In US units the wheels take inches and pounds, but the store keeps metric: 70 × 2.54 =
        // 177.8, and 150 × 0.45359237 ≈ 68.04.
        saveDetails(1, true, 34, 70, 150);
        assertEquals("177.8", today("stature")); // 70 in
        assertEquals("68.04", today("weight")); // 150 lb
        assertEquals("male", onServer().Sex);
    }

    @Test
    public void nicknameAndPhotoReachTheServer() throws Exception {
        AddDetailInfoActivity a = Robolectric.buildActivity(AddDetailInfoActivity.class).setup().get();
        a.findViewById(R.id.mytask_ll_name).performClick();
        // The name click shows a dialog fragment through a posted transaction. Idling the main
        // looper commits it so findFragmentByTag can find "set_name".
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment name = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("set_name");
        ((EditText) name.getDialog().findViewById(R.id.modifyname_et)).setText("Neo7");
        name.getDialog().findViewById(R.id.modifyname_btn_save).performClick();
        TextView shown = (TextView) a.findViewById(R.id.mytask_tv_name);
        // The label changes only after the nickname is saved, so waiting for it puts the server
        // read below after the save.
        MeTab.waitFor(() -> "Neo7".equals(shown.getText().toString()));
        assertEquals("Neo7", onServer().Nickname);

        // album (85) -> crop (86) -> confirm (256) -> upload
        File picture = new File(dir.getRoot(), "album.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        // The picture is 300 × 200, not square, so the square check after cropping shows the crop
        // changed its shape.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        a.findViewById(R.id.mytask_iv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("choos_photo_dialog");
        ((ViewGroup) choose.getDialog().findViewById(R.id.dialog_choice_layout_buttons)).getChildAt(1).performClick(); // album
        ShadowActivity host = shadowOf(a);
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = host.getNextStartedActivityForResult().intent;
        // The crop request carries the picked file's path in the "hp1" extra.
        assertEquals(picture.getPath(), crop.getStringExtra("hp1"));
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        cropper.findViewById(R.id.crop_save).performClick();
        Intent cropped = shadowOf(cropper).getResultIntent();
        Bitmap square = android.graphics.BitmapFactory.decodeFile(cropped.getStringExtra("image-path"));
        assertEquals(square.getWidth(), square.getHeight()); // the 100:100 aspect asked for

        // Hands the crop result back to the host under the crop intent. The host then starts the
        // confirm screen, whose own result is fed back the same way.
        host.receiveResult(crop, Activity.RESULT_OK, cropped);
        Intent confirm = host.getNextStartedActivityForResult().intent;
        ConfirmPhotoActivity confirmer = Robolectric.buildActivity(ConfirmPhotoActivity.class, confirm).setup().get();
        confirmer.findViewById(R.id.confirm).performClick();
        host.receiveResult(confirm, shadowOf(confirmer).getResultCode(), shadowOf(confirmer).getResultIntent());

        // Photo is filled only after the upload answers. The name it holds must match the server's
        // record and name a file in the server's upload folder.
        MeTab.waitFor(() -> !BloodApp.getInstance().getCCUser().Photo.isEmpty());
        String photo = BloodApp.getInstance().getCCUser().Photo;
        assertEquals(photo, onServer().Photo);
        assertTrue(new File(new File(dir.getRoot(), "upload"), photo).isFile());
    }
}
