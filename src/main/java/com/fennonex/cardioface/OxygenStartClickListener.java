/*
 * Starts an oxygen measurement when the start view is clicked. It hides the mask and calls
 * startCardio. If that fails, it releases what was set up, asks for camera access in the guide
 * text and a toast, and shows the settings view.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

class OxygenStartClickListener implements View.OnClickListener {
    final OxygenFragment fragment;

    OxygenStartClickListener(OxygenFragment oxygenFragment) {
        fragment = oxygenFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mViewMask.setVisibility(View.INVISIBLE);
        if (!fragment.startCardio()) {
            // After a failed start, stopCardio removes any preview and animation that startCardio
            // had already begun.
            fragment.stopCardio();
            fragment.mGuideTxt.setText(fragment.getResources().getText(StringResources.alow_open_camera));
            Toast.makeText(fragment.getActivity(), fragment.getResources().getText(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
            // The mask goes to GONE rather than INVISIBLE so the settings view shown next takes
            // its place.
            fragment.mViewMask.setVisibility(View.GONE);
            fragment.mGoSetting.setVisibility(View.VISIBLE);
        }
    }
}
