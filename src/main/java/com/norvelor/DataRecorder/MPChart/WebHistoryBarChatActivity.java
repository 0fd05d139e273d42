/*
 * Hosts the fragment that shows a history bar chart for one record type. The IntentArgs fields
 * take the title, type, type name and username from the launching intent. onContinueCreate then
 * sets the title and passes the other three values to the fragment declared in the layout.
 */
package com.norvelor.DataRecorder.MPChart;

import android.os.Bundle;

import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.HealthCheck.R;

@ContentView(id = R.layout.activity_web_barchart)
public class WebHistoryBarChatActivity extends CCSupportNetworkActivity {
	
	@IntentArgs(key = "type_name")
	private String mTypeName;
	
	@IntentArgs(key = "d5")
	private String mTitle;
	
	@IntentArgs(key = "type")
	private String mType;
	
	@IntentArgs(key = "username")
	private String mUsername;
	

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setTitle(mTitle);
		
		WebHistoryBarChatFragment fragment = (WebHistoryBarChatFragment) getSupportFragmentManager().findFragmentById(R.id.list_fragment);
		// initData takes the type before the type name, which is not the order the fields are
		// declared in. If the layout has no fragment with this id, the lookup returns null and
		// this call throws.
		fragment.initData(mType, mTypeName, mUsername);
	}
	
}
