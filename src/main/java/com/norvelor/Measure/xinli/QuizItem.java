/*
 * One quiz statement with its integer key and selected flag.
 */
package com.norvelor.Measure.xinli;

public class QuizItem
{
	public String string;
	public boolean selected;
	public int value;
}
