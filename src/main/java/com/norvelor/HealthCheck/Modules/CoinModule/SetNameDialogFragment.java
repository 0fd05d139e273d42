/*
 * Abstract dialog for entering a nickname. It inflates the name layout, binds its annotated views
 * and attaches SaveNameClickListener to the save button. That listener checks the text and calls
 * onSubmit, the one method a subclass must supply.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.R;

public abstract class SetNameDialogFragment extends DialogFragment {

    @ViewBinding(id = R.id.modifyname_btn_save)
    private Button saveBtn;
    /**
     * Package-private so SaveNameClickListener can read the entered text.
     */
    @ViewBinding(id = R.id.modifyname_et)
    EditText editText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.cyDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stretches the dialog window to full parent width with wrap-content height.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_mytask_set_name, container);
        // Binding must come before the next line, because saveBtn stays null until ViewBinder
        // fills the annotated fields.
        ViewBinder.bindView(contentView, this);
        saveBtn.setOnClickListener(new SaveNameClickListener(this));
        return contentView;
    }


    /**
     * Receives the checked name after the dialog has already been dismissed.
     */
    protected abstract void onSubmit(String nickname);
}
