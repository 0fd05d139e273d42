/*
 * Builds an alert dialog with two text buttons side by side, where the disabled button marks the
 * current choice, and passes that choice to onOk when the positive button is pressed. The
 * constructor stores the three strings, then initView creates the vertical container, adds the row
 * of choice buttons and sets the title and dialog buttons. LeftChoiceClickListener and
 * RightChoiceClickListener write mValue and swap which button is enabled, while onClick reads
 * mValue only for the positive button. Subclasses override onOk to act on the value.
 */
package com.norvelor.DataRecorder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.R;

public class BinaryChoiceDialog extends AlertDialog implements DialogInterface.OnClickListener {
    TextView mLeftView;
    private String mLeftStr;
    @ViewBinding(idStr = "container")
    private LinearLayout mPickerContainerLayout;
    TextView mRightView;
    private String mRightStr;
    private String mTitleStr;
    /**
     * Current choice: 0 for the left button, 1 for the right. It starts at 0 to match the left
     * button starting disabled.
     */
    int mValue = 0;

    public BinaryChoiceDialog(Context context, String leftStr, String rightStr, String title) {
        super(context);
        this.mLeftStr = leftStr;
        this.mRightStr = rightStr;
        this.mTitleStr = title;
        initView(context);
    }

    private void initButtons() {
        // TextUtils.isEmpty is true for both a null and a zero-length title, so either one falls
        // back to the default title resource.
        if (TextUtils.isEmpty(this.mTitleStr)) {
            setTitle(R.string.mumber_input_title);
        } else {
            setTitle(Html.fromHtml("<font color=\"#061218\">" + this.mTitleStr + "</font>"));
        }
        // Buttons -1 and -2 are AlertDialog's positive and negative buttons, and both report to
        // this dialog's onClick.
        setButton(-1, Html.fromHtml("<font color=\"#63b60f\">" + getContext().getString(R.string.confirm) + "</font>"), this);
        setButton(-2, getContext().getString(R.string.cancel), this);
    }

    private void initRadioBtns(Context context) {
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(0);
        int margin3 = getContext().getResources().getDimensionPixelSize(R.dimen.margin3);
        // Vertical padding is ten times margin3, so a margin3 of 4 px gives 40 px above and below
        // the row.
        contentLayout.setPadding(margin3, margin3 * 10, margin3, margin3 * 10);
        contentLayout.setGravity(1);
        this.mLeftView = new TextView(context);
        this.mLeftView.setBackgroundResource(R.drawable.button_bkg_red_cc);
        this.mRightView = new TextView(context);
        this.mRightView.setBackgroundResource(R.drawable.button_bkg_red_cc);
        // -2 is WRAP_CONTENT. Both buttons share this one params object, so any change to it
        // applies to both.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMargins(margin3 * 3, margin3 * 3, margin3 * 3, margin3 * 3);
        this.mLeftView.setLayoutParams(params);
        this.mRightView.setLayoutParams(params);
        this.mLeftView.setPadding(margin3, margin3, margin3, margin3);
        this.mRightView.setPadding(margin3, margin3, margin3, margin3);
        // The pixel size from the dimension is passed as the text size, with the unit given as
        // pixels.
        this.mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_normal));
        this.mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.text_normal));
        this.mLeftView.setTextColor(getContext().getResources().getColor(R.color.button_text_white));
        this.mRightView.setTextColor(getContext().getResources().getColor(R.color.button_text_white));
        this.mLeftView.setText(this.mLeftStr);
        this.mRightView.setText(this.mRightStr);
        this.mLeftView.setOnClickListener(new LeftChoiceClickListener(this));
        this.mRightView.setOnClickListener(new RightChoiceClickListener(this));
        contentLayout.addView(this.mLeftView);
        contentLayout.addView(this.mRightView);
        // The left button starts disabled, the state LeftChoiceClickListener leaves it in, so the
        // display agrees with mValue starting at 0.
        this.mLeftView.setEnabled(false);
        this.mPickerContainerLayout.addView(contentLayout);
    }

    public void initView(Context context) {
        // The container must exist before initRadioBtns runs, because that method adds its row of
        // buttons to it.
        this.mPickerContainerLayout = new LinearLayout(context);
        this.mPickerContainerLayout.setOrientation(1);
        int margin3 = getContext().getResources().getDimensionPixelSize(R.dimen.margin3);
        this.mPickerContainerLayout.setPadding(margin3, margin3 * 10, margin3, 0);
        ViewBinder.bindView(this.mPickerContainerLayout, this);
        initRadioBtns(context);
        initButtons();
        this.mPickerContainerLayout.setGravity(1);
        setView(this.mPickerContainerLayout);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Only the positive button calls onOk. The negative button falls to the default case
            // and does nothing here.
            case -1:
                onOk(this.mValue);
                return;
            default:
                return;
        }
    }

    public void onOk(int value) {
    }
}
