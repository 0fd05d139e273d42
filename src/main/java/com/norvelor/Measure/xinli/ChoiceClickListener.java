/*
 * Click handler that sets its XinliChoice's selected to 0 and redraws the list, so getView moves
 * the checked icon to the first answer.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
	final XinliChoiceAdapter adapter;
	final XinliChoice item;
	ChoiceClickListener(XinliChoiceAdapter adapter,XinliChoice item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		item.selected = 0;
		adapter.notifyDataSetChanged();
	}

}
