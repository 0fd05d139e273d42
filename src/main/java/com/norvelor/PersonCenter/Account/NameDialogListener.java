/*
 * Name-entry dialog that passes the submitted text straight to the detail-info activity's
 * modifyName.
 */
package com.norvelor.PersonCenter.Account;

import com.norvelor.HealthCheck.Modules.CoinModule.SetNameDialogFragment;

public class NameDialogListener extends SetNameDialogFragment {

	final AddDetailInfoActivity activity;
	NameDialogListener(AddDetailInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onSubmit(String text) {
		activity.modifyName(text);
	}
}
