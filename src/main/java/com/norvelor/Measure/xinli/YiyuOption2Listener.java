/*
 * On tap, marks its answer as option 2 and asks the adapter to redraw, so the list shows the new
 * choice.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class YiyuOption2Listener implements View.OnClickListener
{
    final XinliChoiceAdapter adapter;
    final XinliChoice answer;

    YiyuOption2Listener(XinliChoiceAdapter adapter, XinliChoice answer)
    {
        this.adapter = adapter;
        this.answer=answer;
    }

    @Override
	public void onClick(View v)
	{
    	answer.selected=2;
        
    	adapter.notifyDataSetChanged();
    }

}
