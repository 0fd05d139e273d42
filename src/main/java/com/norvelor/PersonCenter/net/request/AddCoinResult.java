package com.norvelor.PersonCenter.net.request;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

/**
 * Reply to AddCoinRequest, filled through JSONDict keys: the msg and status text plus the integer
 * values add_coin and coin, and the request that created it.
 */
public class AddCoinResult extends JSONableObject
{
	final AddCoinRequest	request;
	
	@JSONDict(key = "msg")
	public String	msg;
	@JSONDict(key = "status")
	public String	status;
	
	@SuppressWarnings("unused")
	@JSONDict(key = "add_coin")
	public int	add_coin;
	
	@SuppressWarnings("unused")
	@JSONDict(key = "coin")
	public int	coin;
	
	public AddCoinResult(AddCoinRequest request)
	{
		this.request = request;
	}
}
