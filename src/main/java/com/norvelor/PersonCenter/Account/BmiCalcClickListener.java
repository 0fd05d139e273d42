/*
 * Click handler for the BMI screen's calculate button. It records height and weight, sends age and
 * sex to the server, then computes and shows the BMI. All inputs come from the activity's fields,
 * which the picker listeners keep current. The server request runs on its own scheduler while the
 * BMI is computed locally, so the on-screen result never waits for the reply.
 */
package com.norvelor.PersonCenter.Account;

import android.text.TextUtils;
import android.view.View;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.DataRecorder.util.BmiCalculator;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.PersonCenter.net.request.ModifyAgeSexRequest;
import com.norvelor.user.model.CCUser;

import java.util.Calendar;

class BmiCalcClickListener implements View.OnClickListener {

	final BmiCalActivity activity;
	BmiCalcClickListener(BmiCalActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// The date defaults to now. If mDate splits on dashes into at least three parts, those
		// parts set year, month and day. The month is made zero-based for Calendar, so month 3
		// becomes index 2.
		Calendar c = Calendar.getInstance();
		if (!TextUtils.isEmpty(activity.mDate)) {
			String[] s = activity.mDate.split("-");
			if (s.length >= 3) {
				c.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
			}
		}
		// Height and weight are written with their unit label appended, tagged as hand-entered and
		// stamped with the date in c.
		CheckupDataManager.writeDataWithExtra(activity,
				"stature",
				activity.mHeight + DataRecord.getUnit(activity, "stature"),
				"type:hand;",
				c);
		CheckupDataManager.writeDataWithExtra(activity,
				"weight",
				activity.mWeight + DataRecord.getUnit(activity, "weight"),
				"type:hand;",
				c);

		SexAgeSaveCallback sexAgeSaveCallback = new SexAgeSaveCallback(this,
				activity);
		CCUser user = BloodApp.getInstance().getCCUser();
		String sex = activity.mbMale ? "male" : "female";
		ModifyAgeSexRequest sexAgeSaveRequest = new ModifyAgeSexRequest(
				user.Username, user.Password, "" + activity.mAge, sex,
				sexAgeSaveCallback);
		RequestScheduler scheduler = new RequestScheduler(activity);
		scheduler.sendOperation(sexAgeSaveRequest);

		// Below age 6 no BMI is computed and only the not-supported message is shown.
		if (activity.mAge < 6) {
			activity.mBMIValue.setVisibility(View.GONE);
			activity.mBMIContent.setVisibility(View.VISIBLE);
			activity.mBMIContent.setText(activity.getString(R.string.bmi_calc_no_support_six));
		} else {
			float weight = DataRecord.getWeightUnitFromLocal(activity.mWeight);
			// The converted height is divided by 100 before squaring. BMI is weight / height²,
			// rounded to two decimals: 70 and 1.75 give 22.857…, stored as 22.86.
			float height = DataRecord.getHeightUnitFromLocal(activity.mHeight) / 100;
			// A zero weight or height skips the result entirely, so both views stay hidden as the
			// pickers left them.
			if (activity.mWeight > 0 && activity.mHeight > 0) {
				activity.mBmi = (float) (Math.round((weight / (height * height)) * 100)) / 100;	
				activity.mBMIValue.setVisibility(View.VISIBLE);
				activity.mBMIContent.setVisibility(View.VISIBLE);
				activity.mBMIValue.setText(""+activity.mBmi);
			    CheckupDataManager.writeDataWithExtra(activity,
			    		"bmi",
			            "" + activity.mBmi, "type:hand;", c);
			    
			    String perfect = "";
			    // Only for ages over 18, a target weight is added. It is height² times 22.8 for
			    // men or 19.2 for women, rounded to two places, converted for display and suffixed
			    // lb or Kg according to the app's unit setting.
			    if (activity.mAge > 18) {
			    	String weightText;
			    	if (activity.mbMale) {
						float perfectWeight = (float) (Math.round((22.8 * (height * height)) * 100)) / 100;	
						weightText = DataRecord.getWeightUnitForLocal(perfectWeight);
			    	   	perfect = "\n" + activity.getString(R.string.bmi_calc_your_perfect) + " " + weightText;
			    	    if (BloodApp.getInstance().isUSUnit()) {
			    	    	perfect += "lb";
			    	    } else {
			    	    	perfect += "Kg";
			    	    }
			    	} else {
			    		float perfectWeight = (float) (Math.round((19.2 * (height * height)) * 100)) / 100;	
						weightText = DataRecord.getWeightUnitForLocal(perfectWeight);
			    	   	perfect = "\n" + activity.getString(R.string.bmi_calc_your_perfect) + " " + weightText;
			    	    if (BloodApp.getInstance().isUSUnit()) {
			    	    	perfect += "lb";
			    	    } else {
			    	    	perfect += "Kg";
			    	    }
			    	}
			    }		    
			    
			    activity.mBMIContent.setText(BmiCalculator.getBMIResult(activity, 
			    		activity.mBmi, 
			    		activity.mbMale, 
			    		activity.mAge) + 
			    		perfect);

			}
		}
	}

}
