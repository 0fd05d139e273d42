/*
 * Holds the ad-control flags parsed from the server reply. Each field is bound to a JSON key
 * through its JSONDict annotation, and the field initializers supply the values before any
 * parsing.
 */
package com.norvelor.network;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class ThirdAdCtlResult extends JSONableObject {
	@JSONDict(key = "msg")
    public String msg = "";
	
	@JSONDict(key = "status")
    public String status = "";
	
	@JSONDict(key = "interstitialAD")
	public boolean interstitialFlg = false;
	
	@JSONDict(key = "fastCheckInterstitialAD")
	public boolean fastCheckInterstitialFlg = false;
	
	/**
	 * Key interstitialRate fills interstitialRateFlg: the annotation key, not the field name,
	 * names the JSON field.
	 */
	@JSONDict(key = "interstitialRate")
	public int interstitialRateFlg = 3;
	
	
	@JSONDict(key = "workoutAD")
	public boolean workoutFlg = true;
	
	@JSONDict(key = "workoutInterstitialAD")
	public boolean workoutInterstitialFlg = false;
	
	@JSONDict(key = "workoutInterstitialRateAD")
	public int workoutInterstitialRateFlg = 2;
	
	
	

    final ThirdAdCtlRequest request;
    public ThirdAdCtlResult(ThirdAdCtlRequest req) {
    	this.request = req;
	}
}
