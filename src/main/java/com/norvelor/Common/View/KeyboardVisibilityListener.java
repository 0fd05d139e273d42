package com.norvelor.Common.View;

/**
 * Callbacks for soft keyboard show and hide events.
 */
public interface KeyboardVisibilityListener {
	
    /**
     * Called when the keyboard is shown.
     */
    public void onKeyboardShown();

    /**
     * Called when the keyboard is hidden.
     */
    public void onKeyboardHidden();
}
