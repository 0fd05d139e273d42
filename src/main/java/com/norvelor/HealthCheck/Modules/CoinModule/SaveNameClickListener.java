/*
 * Checks the nickname typed into a SetNameDialogFragment when save is tapped. On any failure it
 * shows a toast and keeps the dialog open. On success it dismisses the dialog and passes the text
 * to the fragment's onSubmit.
 */
package com.norvelor.HealthCheck.Modules.CoinModule;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norvelor.Common.Utility.CharTypeUtils;
import com.norvelor.HealthCheck.R;

class SaveNameClickListener implements View.OnClickListener {

    final SetNameDialogFragment fragment;

    SaveNameClickListener(SetNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String oldName = fragment.editText.getText().toString();
        if (!TextUtils.isEmpty(oldName)) {
            // Chinese characters count as two, letters and digits as one
            char[] charArray = oldName.toCharArray();
            int len = 0;
            // Weighted length: each isCNChar character adds 2 and each letter or digit adds 1. Any
            // other character stops the check at once with the char-type toast, before the length
            // test, so "ab12" weighs 4 and "ab!" is rejected.
            for (char c : charArray) {

                if (CharTypeUtils.isCNChar(c) || CharTypeUtils.isENChar(c) || CharTypeUtils.isNumChar(c)) {
                    if(CharTypeUtils.isCNChar(c)) {
                        len += 2;
                    } else {
                        len += 1;
                    }
                }else {
                    Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_char_type_error, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Weights up to 12 pass, so six isCNChar characters fit but seven (weight 14) do not.
            if (len > 12) {
                Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_too_long, Toast.LENGTH_SHORT).show();
                return;
            }


            fragment.dismiss();
            fragment.onSubmit(fragment.editText.getText().toString());
        } else {
            Toast.makeText(fragment.getActivity(), R.string.dialog_set_name_empty, Toast.LENGTH_SHORT).show();
        }
    }
}
