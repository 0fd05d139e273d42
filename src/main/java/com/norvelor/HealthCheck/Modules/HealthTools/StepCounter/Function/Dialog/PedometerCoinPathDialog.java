/*
 * Dialog that shows the coins just collected and the cumulative total, and lights path segments as
 * the total passes fixed milestones. The values come in through the constructor. onCreateView
 * inflates the layout, wires the close button through CoinPathCloseListener and calls showGoldPath
 * to mark the progress.
 */
package com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Function.Dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

import java.util.Locale;

/**
 * Suppresses the lint check that fragments must keep only a no-argument constructor, because this
 * one takes its values in the constructor.
 */
@SuppressLint("ValidFragment")
public class PedometerCoinPathDialog extends DialogFragment
{
    private int mGoldTook;
    private int mGoldTotal;

    /**
     * Finished and unfinished segment views are paired by index 0 to 3. showPathPart reveals one
     * and hides the other at the same index, so both arrays must keep the same length and order.
     */
    private int[] mFinishPath = new int[]{
            R.id.dialog_gold_taken_finish_2,
            R.id.dialog_gold_taken_finish_3,
            R.id.dialog_gold_taken_finish_4,
            R.id.dialog_gold_taken_finish_5
    };

    private int[] mUnfinishPath = new int[]{
            R.id.dialog_gold_taken_unfinish_2,
            R.id.dialog_gold_taken_unfinish_3,
            R.id.dialog_gold_taken_unfinish_4,
            R.id.dialog_gold_taken_unfinish_5
    };

    public PedometerCoinPathDialog(int goldTook, int goldTotal)
    {
        mGoldTook = goldTook;
        mGoldTotal = goldTotal;
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);

        View view = inflater.inflate(R.layout.dau_dialog_gold_taken, container);
        view.findViewById(R.id.dialog_gold_taken_close).setOnClickListener(new CoinPathCloseListener(this));

        ((TextView) view.findViewById(R.id.dialog_gold_taken_got)).setText(String.valueOf(mGoldTook));
        showGoldPath(view);
        return view;
    }

    private void showGoldPath(View view)
    {
        ((TextView) view.findViewById(R.id.dialog_gold_taken_text)).setText(
                String.format(Locale.getDefault(), "累计领取健康币\n%d个", mGoldTotal));
        // The nested thresholds light segments cumulatively. A total of 3000 passes 1300 and 2500,
        // so segments 0 and 1 show while 2 and 3 stay unfinished. At 9500 or more all four show
        // and the total marker is hidden.
        if (mGoldTotal >= 1300)
        {
            showPathPart(view, 0);
            if (mGoldTotal >= 2500)
            {
                showPathPart(view, 1);
                if (mGoldTotal >= 6000)
                {
                    showPathPart(view, 2);
                    if (mGoldTotal >= 9500)
                    {
                        showPathPart(view, 3);
                        hideTotalCoin(view);
                    }
                }
            }
        }
    }

    private void hideTotalCoin(View view)
    {
        view.findViewById(R.id.dialog_gold_taken_red_point).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_gold_taken_arrow).setVisibility(View.GONE);
        view.findViewById(R.id.dialog_gold_taken_text).setVisibility(View.GONE);
    }

    private void showPathPart(View view, int index)
    {
        view.findViewById(mFinishPath[index]).setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space of the unfinished view, so the surrounding
        // layout does not shift.
        view.findViewById(mUnfinishPath[index]).setVisibility(View.INVISIBLE);
    }
}
