/*
 * Each list tap flips the selected flag of the item at that position and redraws through the
 * shared adapter, so the statements work as independent checkboxes; a second tap clears a
 * selection again.
 */
package com.norvelor.Measure.xinli;

import android.view.View;
import android.widget.AdapterView;

class ZibiItemClickListener implements AdapterView.OnItemClickListener {
    final XinliZibizhengFragment fragment;
    final XinliQuizListAdapter adapter;

    ZibiItemClickListener(XinliZibizhengFragment fragment, XinliQuizListAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int index, long id) {
        QuizItem item = (QuizItem) adapter.getItem(index);
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
    }
}
