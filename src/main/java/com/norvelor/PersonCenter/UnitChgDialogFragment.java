/*
 * Bottom dialog for choosing between two unit settings, stored under the "unit_setting" preference
 * as 0 or 1. A click on either option or on the switch writes the value, redraws the highlighting
 * through updateViews, and posts a UnitDialogDismisser to run 700 ms later on the main thread.
 * updateViews picks which side looks selected from BloodApp.getInstance().isUSUnit(), not from the
 * value just written, so the two must agree for the redraw to show the new choice.
 */
package com.norvelor.PersonCenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.PreferenceUtils;
import com.norvelor.HealthCheck.R;

public class UnitChgDialogFragment extends DialogFragment {

	protected int getLayout() {
		return R.layout.dialog_unit_change_choice;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE with cyDialogTheme_Fix, set in onCreate before the dialog is built.
		int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.cyDialogTheme_Fix;
		setStyle(style, theme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation_Slide);
		getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		View view = inflater.inflate(getLayout(), container);
		setCustomStyle(view);
		ClickUtils.bindClickResponders(view, this);
		// mRoot is kept so closeDlg can redraw the same view later. It is null until this line,
		// which updateViews tolerates.
		mRoot = view;
		// This first redraw makes the options match the current setting as soon as the dialog
		// opens.
		updateViews(mRoot);
		return view;
	}

	protected void setCustomStyle(View view) {
	}

	/**
	 * Root view inflated in onCreateView, or null before then.
	 */
	private View mRoot = null;

	private void closeDlg() {
		updateViews(mRoot);
		// The Handler is bound to the main looper, so the dismisser runs on the UI thread 700 ms
		// later. getActivity() must be non-null here.
		Handler mHandler = new Handler(getActivity().getMainLooper());
		mHandler.postDelayed(new UnitDialogDismisser(this), 700);
	}

	/**
	 * Handles the meter box, the inch box and the switch image, and all three paths end in
	 * closeDlg.
	 */
	@ClickResponder(idStr = { "unit_meter", "img_btn", "unit_inch" })
	public void set(View v) {
		try {
			if (v.getId() == R.id.unit_meter) {
				// unit_meter stores 0 and unit_inch stores 1. Exceptions anywhere in this method,
				// including those from closeDlg, are caught and ignored.
				PreferenceUtils.set(getActivity(), "unit_setting", 0);
				closeDlg();
			} else if (v.getId() == R.id.unit_inch) {
				// Example: tapping unit_inch stores 1 and closeDlg redraws. If isUSUnit() then
				// returns true, the inch box turns green before the dialog closes 700 ms later.
				PreferenceUtils.set(getActivity(), "unit_setting", 1);
				closeDlg();
			} else if(v.getId() == R.id.img_btn) {
				// The switch flips the setting: it stores 0 when isUSUnit() is true and 1
				// otherwise, so two taps return to the start only if isUSUnit tracks the stored
				// value.
				if(BloodApp.getInstance().isUSUnit()) {
					PreferenceUtils.set(getActivity(), "unit_setting", 0);
					closeDlg();
				} else {
					PreferenceUtils.set(getActivity(), "unit_setting", 1);
					closeDlg();
				}
			}
		} catch (Exception e) {
		}
	}

	private void updateViews(View view) {
		if (view != null) {
			// When isUSUnit() is true the inch side is shown as selected: green background, white
			// text on its nine labels, gray text on the meter's nine, and the switch set to
			// icon_switch_on.
			if (BloodApp.getInstance().isUSUnit()) {
				view.findViewById(R.id.unit_meter).setBackgroundResource(
						R.drawable.dashed_rectangle);
				view.findViewById(R.id.unit_inch).setBackgroundResource(R.drawable.button_bkg_green_40);
				((ImageView)view.findViewById(R.id.img_btn)).setImageResource(R.drawable.icon_switch_on);
				((TextView) view.findViewById(R.id.unit_meter_1)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_2)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_3)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_4)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_5)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_6)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_7)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_8)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_meter_9)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_1)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_2)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_3)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_4)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_5)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_6)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_7)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_8)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_9)).setTextColor(getResources().getColor(R.color.text_white));
			} else {
				// The other case selects the meter side and uses icon_switch_on_left. The layout
				// must hold all eighteen label ids, since each lookup is cast and used without a
				// null check.
				view.findViewById(R.id.unit_inch).setBackgroundResource(
						R.drawable.dashed_rectangle);
				view.findViewById(R.id.unit_meter).setBackgroundResource(R.drawable.button_bkg_green_40);
				((ImageView)view.findViewById(R.id.img_btn)).setImageResource(R.drawable.icon_switch_on_left);
				((TextView) view.findViewById(R.id.unit_meter_1)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_2)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_3)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_4)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_5)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_6)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_7)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_8)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_meter_9)).setTextColor(getResources().getColor(R.color.text_white));
				((TextView) view.findViewById(R.id.unit_inch_1)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_2)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_3)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_4)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_5)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_6)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_7)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_8)).setTextColor(getResources().getColor(R.color.gray));
				((TextView) view.findViewById(R.id.unit_inch_9)).setTextColor(getResources().getColor(R.color.gray));
			}
		}
	}

}
