/*
 * Hosts PinCodeDialogFragment in the activity's content area. The title is for removing the PIN
 * when one is enabled and for setting one otherwise.
 */
package com.norvelor.PersonCenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.Dialog.PinCodeDialogFragment;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.manager.PinCodeManager;

@ContentView(id = R.layout.activity_pin_code)
@URLRegister(
		url = "cchong://usercenter/pincode/"
)
public class PinCodeActivity extends CCSupportActivity {
     @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        // onContinueCreate is CCSupportActivity's hook, and the layout comes from @ContentView.
        super.onContinueCreate(savedInstanceState);
        
        if(PinCodeManager.isPinCodeEnabled(this)) {
            setTitle(R.string.del_my_pin_code);
        }
        else {
            setTitle(R.string.set_my_pin_code);
        }
        FragmentManager fm = getSupportFragmentManager();
        String tag = PinCodeActivity.this.getClass().getName();
        // The fragment is looked up by its tag first, so a recreated activity reuses the restored
        // fragment instead of adding a second one. The tag is the runtime class name.
        Fragment mFragment = (Fragment) fm.findFragmentByTag(tag);
        if (mFragment == null) {
            mFragment = new PinCodeDialogFragment();
            FragmentTransaction fmt = fm.beginTransaction();
            fmt.add(R.id.content, mFragment, tag);
            fmt.commit();
        }
        
    }
}
