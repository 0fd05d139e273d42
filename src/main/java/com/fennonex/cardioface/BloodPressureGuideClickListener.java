/*
 * Handles the click on the blood-pressure guide. It hides the guide panel and shows the work panel
 * and the mask. If the device reports no camera flash, it also shows a long toast.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

class BloodPressureGuideClickListener implements View.OnClickListener {
    final BloodPressureFragment fragment;

    BloodPressureGuideClickListener(BloodPressureFragment bloodPressureFragment) {
        fragment = bloodPressureFragment;
    }

    @Override
    public void onClick(View view) {
        // The panels change whether or not the flash check below passes, so the user still goes on
        // to the work screen.
        fragment.mCCGuide.setVisibility(View.GONE);
        fragment.mCCWork.setVisibility(View.VISIBLE);
        fragment.mViewMask.setVisibility(View.VISIBLE);
        // PackageManager looks up the camera-flash feature string. The text shown comes from the
        // string resource the fragment resolves.
        if (!fragment.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash"))
            Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.device_no_camera), Toast.LENGTH_LONG).show();
    }
}
