/*
 * Callback receiving the joined PIN string once the fourth box is filled.
 */
package com.norvelor.Common.View;

public interface PinInputListener {
	public void onInputPin(String pin);
}
