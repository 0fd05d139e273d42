/*
 * One question's text and chosen-answer index, shared by XinliChoiceAdapter and its click
 * listeners.
 */
package com.norvelor.Measure.xinli;

public class XinliChoice {

	public String string;
	public int selected;
	
}
