/*
 * Scores the quiz when submit is pressed and stores the score through the fragment. If a callback
 * is set, it also reports a normal or abnormal status; if the fragment's mbShowResult is set, it
 * opens the result screen with the score.
 */
package com.norvelor.Measure.xinli;

import android.content.Intent;
import android.view.View;

import com.norvelor.HealthCheck.R;

class ZibizhengSubmitClickListener implements View.OnClickListener
{
    final XinliZibizhengFragment fragment;

    ZibizhengSubmitClickListener(XinliZibizhengFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        int v = 0;
        int i = 0;
        // One point for each item whose selection state matches its scoring value
        while (i < this.fragment.mArrayList.size()) {
            // Only values 1 and 0 can score. An item whose value is anything else never adds a
            // point, whether it is selected or not.
            if (((QuizItem) this.fragment.mArrayList.get(i)).selected && ((QuizItem) this.fragment.mArrayList.get(i)).value == 1) {
                v++;
            } else {
                if (!((QuizItem) this.fragment.mArrayList.get(i)).selected && ((QuizItem) this.fragment.mArrayList.get(i)).value == 0) {
                    v++;
                }
            }
            i++;
        }
        if (v > 100) {
            v = 100;
        }
        this.fragment.storeData(v);
        if (this.fragment.mCb != null) {
            // addScore(3) goes to the callback before syncResult. The status string travels in the
            // suggestion slot, with type and value both 0.
            this.fragment.mCb.addScore(3);
            String statustext;
            // A score of 26 or less reads as normal, and 27 or more as abnormal. For example, 30
            // items with 20 matches give v = 20 and the normal string.
            if (v <=26)
            {
            	statustext = this.fragment.getResources().getString(R.string.cc_data_normal);
            }
            else 
            {
            	statustext = this.fragment.getResources().getString(R.string.cc_data_disnormal);	
            }
            this.fragment.mCb.syncResult(0, 0, statustext);
        }
        if (this.fragment.mbShowResult) {
            // The score travels to the result activity as the int extra "value".
            Intent intent = new Intent(this.fragment.getActivity(), XinliZibizhengResultActivity.class);
            intent.putExtra("value", v);
            this.fragment.startActivity(intent);
        }
    }
}
