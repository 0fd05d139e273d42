/*
 * Callback contract for reporting scores: two syncResult overloads, one of which also carries k
 * and j, plus addScore for a single score.
 */
package com.fennonex.cardioface;

public interface ScoreResultListener{
	public void syncResult(int littleScore,int heartScore,int k,int j,String textContent);
	public void addScore(int score);
	public void syncResult(int littleScore,int heartScore,String textContent);
}
