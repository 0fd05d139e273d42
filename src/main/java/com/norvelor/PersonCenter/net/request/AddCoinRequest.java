/*
 * GET request that reports a coin award for a user and parses the reply into an AddCoinResult. It
 * also provides a static helper that shows a toast with a coin icon. Every value is stored as a
 * string at construction and then inserted with %s into the query in the order username, password,
 * coin, coin_sum and coin_tag.
 */
package com.norvelor.PersonCenter.net.request;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvelor.G7Annotation.Json.JSONableObject;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.GetRequest;

public class AddCoinRequest extends GetRequest
{
	private String	mUsername;
	private String	mPassword;
	private String	mCoin;
	private String	mCoinSum;
	private String	mCoinTag;
	
	
	public AddCoinRequest(String username, String password, String coin, int coinSum, String coinTag, OperationCallback callback )
	{
		super(callback);
		this.mUsername = username;
		this.mPassword = password;
		this.mCoin = coin;
		
		// Concatenating with "" gives the decimal text of coinSum, so 25 becomes "25".
		this.mCoinSum = "" + coinSum;
		// A null coinTag becomes the text "null" in the query.
		this.mCoinTag = ""+ coinTag;
	}
	
	public static void CoinToash_show(Context context,int coin)
	{
		// The literal 1 is Toast.LENGTH_LONG. For coin 5 the text reads: the cc_coin_gain string,
		// a space, 5, a space, then the cc_coin_xxx_coins string.
		Toast toast = Toast.makeText(context, context.getString(R.string.cc_coin_gain)+" "+coin+" "+context.getString(R.string.cc_coin_xxx_coins), 1);
		LinearLayout layout = (LinearLayout)toast.getView();
		// The icon goes in at index 0, so it sits before the message text inside the toast's
		// layout.
		ImageView image =new ImageView(context);
		image.setImageResource(R.drawable.pedometer_gold_icon_light);
		// Toasts made by makeText have no view of their own on Android 11+ and under Robolectric.
		if (layout != null)
			layout.addView(image, 0);
		toast.show();
	}

	@Override
	public String buildUrlQuery()
	{
		return String.format("http://www.healthapp.example/api/do_sub4.php?Action=add_coin&username=%s&password=%s&coin=%s&coin_sum=%s&coin_tag=%s",
				this.mUsername, this.mPassword, this.mCoin, this.mCoinSum, this.mCoinTag);
	}
	
	@Override
	protected JSONableObject prepareResultObject()
	{
		// Gives the base class an empty AddCoinResult to fill. ChangePasswordRequest and
		// LoginRequest instead override parseResponseString.
		return new AddCoinResult(this);
	}
}
