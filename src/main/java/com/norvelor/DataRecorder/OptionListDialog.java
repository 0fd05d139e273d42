/*
 * Shows a titled alert dialog that lists the entries of the str_eye_table2 string array, one row
 * each via the item_textview layout, with confirm and cancel buttons. Confirm calls the empty onOk
 * hook, which subclasses override; cancel only closes the dialog.
 */
package com.norvelor.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norvelor.HealthCheck.R;

public class OptionListDialog extends AlertDialog implements
		DialogInterface.OnClickListener {
	private String[] mStrEyeTabXiaoshu;
	ListView mList;

	public OptionListDialog(Context context, String title) {
		super(context);
		setTitle(title);
		setButton(BUTTON_POSITIVE, getContext()
				.getString(R.string.confirm), this);
		setButton(BUTTON_NEGATIVE, getContext().getString(
				R.string.cancel), this);

		mList = new ListView(context);
		setView(mList);
		mStrEyeTabXiaoshu = context.getResources().getStringArray(
				R.array.str_eye_table2);
		ArrayAdapter<String> listItemAdapter = new ArrayAdapter<String>(
				context, R.layout.item_textview, mStrEyeTabXiaoshu);

		mList.setAdapter(listItemAdapter);
	}

	/**
	 * Takes no arguments, so an override must read any choice from mList itself.
	 */
	public void onOk() {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case BUTTON_POSITIVE:
			onOk();
			break;
		case BUTTON_NEGATIVE:
			break;
		}
	}
}
