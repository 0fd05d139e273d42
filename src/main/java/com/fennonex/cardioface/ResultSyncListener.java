/*
 * Callback contract for delivering a result as one string to the implementer.
 */
package com.fennonex.cardioface;

public interface ResultSyncListener{
	public void syncResult(String result);
}
