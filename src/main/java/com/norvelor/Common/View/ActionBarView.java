/*
 * Builds the bar from the fragment's current activity, so it must be created while the fragment is
 * attached; getActivity is null otherwise.
 */
package com.norvelor.Common.View;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * A fragment's handle on its activity's action bar: the support action bar's (see
 * ActionBarBase), or a bar view the fragment captured.
 */
public class ActionBarView extends ActionBarBase {
	public ActionBarView(Fragment fragment) {
		super(fragment.getActivity());
	}

	public ActionBarView(Fragment fragment, View capture) {
		super(fragment.getActivity(), capture);
	}
}
