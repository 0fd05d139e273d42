/*
 * Five display states that the list status views switch their layouts between.
 */
package com.norvelor.Common.View;

public enum ListStatus {
	IDLE, LOADING, ERROR, EMPTY, REFRESH;
}
