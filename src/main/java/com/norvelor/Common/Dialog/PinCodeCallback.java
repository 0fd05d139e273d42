/*
 * Callback for a forgotten PIN and for a newly chosen PIN code.
 */
package com.norvelor.Common.Dialog;

public interface PinCodeCallback
{
	public void onForgetPin();
	public void onSetPinCode(String pinCode);
}
