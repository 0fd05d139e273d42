/*
 * Starts a face heart-rate measurement from the start button, but only after an option has been
 * chosen; an mAnswerID of -1 means none was. The button is disabled while measuring. If
 * startCardio fails, measuring is stopped, a camera toast is shown and the button is enabled
 * again.
 */
package com.fennonex.cardioface;

import android.view.View;
import android.widget.Toast;

    class StartButtonClickListener implements View.OnClickListener {
    	final WidgetHeartrateFaceFragment fragment;

    	StartButtonClickListener(WidgetHeartrateFaceFragment fragment)
    	{
    		this.fragment = fragment;
    	}
		@Override
		public void onClick(View v)
		{

			if(fragment.mAnswerID!=-1){
				// Disabled before startCardio, so a second tap cannot start another run while this
				// one is in progress.
				fragment.startView.setEnabled(false);
				if (!fragment.startCardio())
				{
					fragment.stopCardio();
					Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(StringResources.alow_open_camera), Toast.LENGTH_LONG).show();
					fragment.startView.setEnabled(true);
				}
			}else{
				// Short toast asking the user to pick an option first; nothing starts.
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(StringResources.kanya_select_option), Toast.LENGTH_SHORT).show();
			}
		
		}
		
	}
