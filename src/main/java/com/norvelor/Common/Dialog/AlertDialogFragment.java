/*
 * Alert-style dialog that is configured through chained setters before show and builds its view
 * from those values. The view has a title, an optional message, and up to two buttons, each shown
 * only when it has text. A click on either button first dismisses the dialog and then reports to
 * the listener: 0 for the right button, 1 for the left. show catches any exception from the
 * superclass show and records it in a flag that hasLostShow exposes; dismiss clears that flag.
 */
package com.norvelor.Common.Dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

/**
 * <pre>
 * 模仿系统的AlertDialog做的通用提示框
 * </pre>
 *
 */
public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    private String mTitle;
    private String mLeftButtonText;
    private String mRightButtonText;
    private String mMessage;
    private DialogInterface.OnClickListener onButtonClickListener;
    /**
     * True only after a show call threw. A later successful show or a dismiss sets it back to
     * false.
     */
    private boolean mHasLostShow = false;

    /**
     * 关闭对话框，并清除显示失败的标记
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mHasLostShow = false;
    }

    public boolean hasLostShow() {
        return mHasLostShow;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons get this listener, so any click not on the right button is the left
        // one.
        if (v.getId() == R.id.dialog_alert_textview_right) {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(getDialog(), 0);
            }
        } else {
            dismiss();
            if (onButtonClickListener != null) {
                onButtonClickListener.onClick(getDialog(), 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_alert, container);

        TextView textviewTitle = (TextView) view.findViewById(R.id.dialog_alert_textview_title);
        // When mTitle is empty, the title view keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mTitle)) {
            textviewTitle.setText(mTitle);
        }

        TextView textviewContent = (TextView) view.findViewById(R.id.dialog_alert_textview_content);
        // An empty message hides the content view entirely instead of leaving a blank gap.
        if (!TextUtils.isEmpty(mMessage)) {
            textviewContent.setText(mMessage);
            textviewContent.setVisibility(View.VISIBLE);
        } else {
            textviewContent.setVisibility(View.GONE);
        }

        TextView textviewLeft = (TextView) view.findViewById(R.id.dialog_alert_textview_left);
        // A button is shown and clickable only when it has text. A button without text is GONE and
        // never produces a callback.
        if (!TextUtils.isEmpty(mLeftButtonText)) {
            textviewLeft.setText(mLeftButtonText);
            textviewLeft.setVisibility(View.VISIBLE);
            textviewLeft.setOnClickListener(this);
        } else {
            textviewLeft.setVisibility(View.GONE);
        }

        TextView textviewRight = (TextView) view.findViewById(R.id.dialog_alert_textview_right);
        if (!TextUtils.isEmpty(mRightButtonText)) {
            textviewRight.setText(mRightButtonText);
            textviewRight.setVisibility(View.VISIBLE);
            textviewRight.setOnClickListener(this);
        } else {
            textviewRight.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * With a single text only the right button appears, since the left text is null.
     */
    public AlertDialogFragment setButtons(String singleButtonText) {
        return setButtons(singleButtonText, null);
    }

    /**
     * The right button's text comes first and the left button's second, the reverse of their
     * on-screen order.
     */
    public AlertDialogFragment setButtons(String rightButtonText, String leftButtonText) {
        mLeftButtonText = leftButtonText;
        mRightButtonText = rightButtonText;
        return this;
    }

    /**
     * @param canCancel
     *            是否可以取消
     */
    public AlertDialogFragment setCanCancel(boolean canCancel) {
        // Wraps setCancelable so the call can take part in the setter chain.
        super.setCancelable(canCancel);
        return this;
    }

    public AlertDialogFragment setMessage(String message) {
        mMessage = message;
        return this;
    }

    public AlertDialogFragment setOnButtonClickListener(DialogInterface.OnClickListener listener) {
        onButtonClickListener = listener;
        return this;
    }

    public AlertDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * 显示失败时记录状态，供 hasLostShow 判断
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set only after super.show returns, so it stays false when the show succeeds
        // and turns true when the show throws.
        try {
            super.show(manager, tag);
            mHasLostShow = false;
        } catch (Exception e) {
            e.printStackTrace();
            mHasLostShow = true;
        }
    }
}
