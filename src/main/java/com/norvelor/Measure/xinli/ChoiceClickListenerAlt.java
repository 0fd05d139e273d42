/*
 * Click handler that sets its XinliChoice's selected to 1 and redraws the list, so getView moves
 * the checked icon to the second answer.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class ChoiceClickListenerAlt implements View.OnClickListener {
	final XinliChoiceAdapter adapter;
	final XinliChoice item;
	ChoiceClickListenerAlt(XinliChoiceAdapter adapter,XinliChoice item){
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public void onClick(View v) {
		item.selected = 1;
		adapter.notifyDataSetChanged();
	}

}
