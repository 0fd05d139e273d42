/*
 * Robolectric tests of the two data-entry dialogs on their own. StringInputDialog builds one
 * NumberPicker per digit of its max string and reports the picked number through onOk.
 * BinaryChoiceDialog reports its choice only when it is confirmed. Each test subclasses a dialog
 * anonymously so onOk adds its value to the shared results list.
 */
package com.norvelor.DataRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class InputDialogsTest {

    /**
     * Holds the values passed to the onOk overrides; if it stays empty, nothing was reported.
     */
    private final ArrayList<Object> results = new ArrayList<Object>();

    /** The row of digit pickers (a "." label between them). */
    private static ViewGroup pickerRow(View v) {
        // Returns the parent of the first NumberPicker found depth-first, which holds the pickers
        // and the point label.
        if (v instanceof NumberPicker) return (ViewGroup) v.getParent();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup row = pickerRow(((ViewGroup) v).getChildAt(i));
                if (row != null) return row;
            }
        }
        return null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the tasks the click posted, so onOk has been called before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void digitPickersFollowMaxMinAndInit() {
        // The arguments are the max, min and starting value, then the title. A max of 199.9 gives
        // three digits, a point and one decimal, with the hundreds picker capped at 1.
        StringInputDialog dialog = new StringInputDialog(RuntimeEnvironment.getApplication(),
                "199.9", "000.0", "65.0", "Weight") {
            @Override
            public void onOk(String number) {
                results.add(number);
            }
        };
        dialog.show();
        ViewGroup row = pickerRow(dialog.getWindow().getDecorView());
        assertEquals(5, row.getChildCount()); // 1 9 9 . 9
        NumberPicker hundreds = (NumberPicker) row.getChildAt(0);
        NumberPicker tens = (NumberPicker) row.getChildAt(1);
        NumberPicker tenths = (NumberPicker) row.getChildAt(4);
        assertEquals(1, hundreds.getMaxValue());
        assertEquals(0, hundreds.getValue()); // "65.0" padded to "065.0"
        assertEquals(6, tens.getValue());
        tens.setValue(7);
        tenths.setValue(5);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // The pickers read 0,7,5 and 5, so 075.5 is reported as 75.5 with the leading zero
        // dropped.
        assertEquals("75.5", results.get(0));
    }

    @Test
    public void binaryChoiceReportsOnlyOnConfirm() {
        BinaryChoiceDialog dialog = new BinaryChoiceDialog(RuntimeEnvironment.getApplication(),
                "Normal", "Abnormal", "Autism") {
            @Override
            public void onOk(int value) {
                results.add(value);
            }
        };
        dialog.show();
        // The disabled side is the selected one, so the dialog starts on the left answer.
        assertTrue(!dialog.mLeftView.isEnabled() && dialog.mRightView.isEnabled());
        dialog.mRightView.performClick();
        assertTrue(dialog.mLeftView.isEnabled() && !dialog.mRightView.isEnabled());
        // Cancelling reports nothing, even though the right side was chosen.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, results.size());
        // Shown again, the dialog keeps the right-hand choice, and confirming reports it as 1.
        dialog.show();
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, results.get(0));
    }
}
