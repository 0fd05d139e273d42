/*
 * Leaves the oxygen guide for the work panel and shows the mask. If the device lacks the
 * camera-flash feature, it warns with a long toast.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

class OxygenGuideClickListener implements View.OnClickListener {
    final OxygenFragment fragment;

    OxygenGuideClickListener(OxygenFragment oxygenFragment) {
        fragment = oxygenFragment;
    }

    @Override
    public void onClick(View view) {
        // These panel changes happen before the flash check, so a missing flash only adds the
        // toast and does not block the switch.
        fragment.mCCGuide.setVisibility(View.GONE);
        fragment.mCCWork.setVisibility(View.VISIBLE);
        fragment.mViewMask.setVisibility(View.VISIBLE);
        if (!fragment.getActivity().getPackageManager().hasSystemFeature("android.hardware.camera.flash"))
            Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.device_no_camera), Toast.LENGTH_LONG).show();
    }
}
