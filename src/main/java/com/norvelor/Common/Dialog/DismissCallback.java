/*
 * Callback with a single method that receives the dialog being dismissed.
 */
package com.norvelor.Common.Dialog;

import android.content.DialogInterface;

public interface DismissCallback
{
public void onDismiss(DialogInterface dialog);
}
