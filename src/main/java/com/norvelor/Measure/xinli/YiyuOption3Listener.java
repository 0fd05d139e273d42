/*
 * On tap, marks its answer as option 3 and asks the adapter to redraw, so the list shows the new
 * choice.
 */
package com.norvelor.Measure.xinli;

import android.view.View;

class YiyuOption3Listener implements View.OnClickListener
{
    final XinliChoiceAdapter adapter;
    final XinliChoice answer;

    YiyuOption3Listener(XinliChoiceAdapter adapter, XinliChoice answer)
    {
        this.adapter = adapter;
        this.answer=answer;
    }

    @Override
	public void onClick(View v)
	{
    	answer.selected=3;
        
    	adapter.notifyDataSetChanged();
    }
}
