/*
 * Submits the Yiyu quiz: any answer still at -1 stops it with a toast. Otherwise the weighted
 * total is stored and a status is reported through mCb when one is set.
 * XinliYiyuzhengResultActivity opens when mbShowResult is on.
 */
package com.norvelor.Measure.xinli;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norvelor.HealthCheck.R;

class YiyuSubmitListener implements View.OnClickListener {
    final XinliYiyuzhengFragment fragment;

    YiyuSubmitListener(XinliYiyuzhengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //检查是否完成抑郁量表
        for (int i = 0; i < fragment.mArrayList.size(); i++) {
            if (fragment.mArrayList.get(i).selected == -1) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.cc_measure_xinli_yiyu_complete_all_choice), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Indexed by each answer's selected value, which must be 0 to 3 once -1 is ruled out; e.g.
        // answers 0, 2, 3 total 5.001.
        float f[] = {0.001f, 1.0f, 2.0f, 3.0f};
        float result = 0;
        for (int i = 0; i < fragment.mArrayList.size(); i++) {
            result += f[fragment.mArrayList.get(i).selected];
        }

        fragment.storeData(result);

        if (fragment.mCb != null) {
            fragment.mCb.addScore(3);
            // Totals of 20 or less are reported as normal.
            String status = result <= 20 ? fragment.getResources().getString(R.string.cc_data_normal) : fragment.getResources().getString(R.string.cc_data_disnormal);
            fragment.mCb.syncResult(0, 0, status);
        }

        //显示结果
        if (fragment.mbShowResult) {
            Intent intent = new Intent(fragment.getActivity(), XinliYiyuzhengResultActivity.class);
            // The cast truncates, so 5.001 arrives as 5.
            intent.putExtra("value", (int) result);
            fragment.startActivity(intent);
        }
    }
}
