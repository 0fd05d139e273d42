/*
 * Computes BMI from sex, age, height and weight pickers. The pickers are seeded the same way as on
 * the profile editor: defaults first, then the app CCUser, then today's "stature" and "weight"
 * checkup records. mBMIValue and mBMIContent start invisible. Each sex change hides them again, so
 * a visible result never refers to an earlier sex choice. The calculate button and the three
 * pickers use listener objects that receive this activity, which gives them access to its
 * package-visible fields.
 */
package com.norvelor.PersonCenter.Account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.View.ValueGallery;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.user.model.CCUser;

/*BMI计算页面*/
@ContentView(id = R.layout.activity_bmi_calc)
public class BmiCalActivity extends CCSupportNetworkActivity {
	/**
	 * The click attributes name onBtnMaleClicked and onBtnFemaleClicked by string, so those method
	 * names must stay as they are.
	 */
	@ViewBinding(click = "onBtnMaleClicked", id = R.id.activity_ehr_fillprofile_p1_btn_male)
	Button mBtnMale;
	@ViewBinding(click = "onBtnFemaleClicked", id = R.id.activity_ehr_fillprofile_p1_btn_female)
	Button mBtnFemale;
	@ViewBinding(id = R.id.activity_ehr_fillprofile_p1_valuegallery_age)
	ValueGallery mAgeGallery; 
	@ViewBinding(id = R.id.bmi_input_height)
	ValueGallery mHeightGallery; 
	@ViewBinding(id = R.id.bmi_input_weight)
	ValueGallery mWeightGallery;
	
	private HealthCheckDataStore helper;
		
	/*活动的属性：：年龄*/
	int mAge = 0;
	/**
	 * Set false on create, so a profile Sex other than "male" or "female" is treated as female.
	 */
	boolean mbMale;//是否是男子的标记
	
	/*身高*/
	int mHeight = 0;
	
	/*体重*/
	int mWeight = 0;
        
	 
	/**
	 * Filled from the intent extra "h12"; it stays empty when the extra is absent.
	 */
	@IntentArgs(key = "h12")
	String mDate = "";
	/**
	 * Starts at 0.
	 */
	float mBmi = 0;
	 
	/**
	 * These two views show the BMI number and its text; both begin hidden.
	 */
	@ViewBinding(id = R.id.bmi_info)
	TextView mBMIValue;
	@ViewBinding(id = R.id.bmi_content)
	TextView mBMIContent;


	@Override
	protected void onContinueCreate(final Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		/*设置界面*/
		setTitle(R.string.bmi_calc_info);
		 
		
		/*初始化*/
		mbMale = false;
		// The same defaults as on the profile editor: age 60, 170 cm and 65 kg converted to the
		// local unit.
		mAge = 60;
		mHeight = DataRecord.getHeightUnitForLocal(170);
		mWeight = DataRecord.getWeightUnitForLocal(65); 
		// The result is hidden until a calculation shows it.
		mBMIValue.setVisibility(View.INVISIBLE);mBMIContent.setVisibility(View.INVISIBLE);
		if (BloodApp.getInstance().isUSUnit()) {
			mHeightGallery.setUnitText("in");
			mWeightGallery.setUnitText("lb"); 
		}
		else {
			mHeightGallery.setUnitText("cm");
			mWeightGallery.setUnitText("kg"); 
		}
	
		/*设置身高体重的范围*/
		mHeightGallery.setValueRange(0, DataRecord.getHeightUnitForLocal(300), DataRecord.getHeightUnitForLocal(170));
		// The ranges are 0 to 300 cm and 0 to 250 kg, converted, with the converted defaults as
		// the start values.
		mWeightGallery.setValueRange(0, DataRecord.getWeightUnitForLocal(250), DataRecord.getWeightUnitForLocal(65));  
		
		helper=CheckupDataManager.getInstance(this);
		
	    final CCUser profile = BloodApp.getInstance().getCCUser();
	 	    
	    /*设置性别*/
	    if ("male".equals(profile.Sex)) {
			mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
			mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
			mbMale = true;
		} else if ("female".equals(profile.Sex)) {
			mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
			mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
			mbMale = false;
		}
	    // An Age of zero or below keeps the default of 60.
	    if (profile.Age > 0) {
			mAge = profile.Age;
		}
	    
	    /*设置年龄*/
		mAgeGallery.setCurrentValue(mAge);
		
		 /*设置身高*/
	    DataRecord stature_dataitem=helper.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "stature");
	    // An empty value for today leaves the gallery on its default height.
	    if(!TextUtils.isEmpty(stature_dataitem.getValue_multilang(this))){
	    	String height=stature_dataitem.getValue_multilang(this);
	    	// 截取到小数点，避免数据格式错误
	    	 
	    	int vloc=height.indexOf(".");
	    	// For "170.5", vloc is 3 and the text becomes "170"; a leading dot (vloc 0) is not
	    	// cut.
	    	if(vloc>0){
	    		height=height.substring(0,vloc);
	    	}
	    	int heightvalue=Integer.parseInt(height);
	    	mHeightGallery.setCurrentValue(heightvalue);
	    	mHeight=heightvalue;
	    }
	    
	    /*设置体重*/
	    DataRecord weight_dataitem=helper.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "weight");
	    if(!TextUtils.isEmpty(weight_dataitem.getValue_multilang(this))){
	    	String weight=weight_dataitem.getValue_multilang(this);
	    	 
	    	int vloc=weight.indexOf(".");
	    	if(vloc>0){
	    		weight=weight.substring(0,vloc);
	    	}
	    	// The integer part becomes both the gallery value and mWeight; for "65.0" both become
	    	// 65.
	    	int weightvalue=Integer.parseInt(weight);
	    	mWeightGallery.setCurrentValue(weightvalue);
	    	mWeight=weightvalue;
	    }
	    
	
		/*添加数据选择事件监听器*/
		mAgeGallery.setOnValueChangedListener(new BmiAgePickerListener(this));
		// The Bmi-prefixed listeners each receive this activity.
		mHeightGallery.setOnValueChangedListener(new BmiHeightPickerListener(this));
		mWeightGallery.setOnValueChangedListener(new BmiWeightPickerListener(this));
 
	
		/*添加按钮的监听*/
		final View syncButton = findViewById(R.id.modifypassword_button_save);
		// The button id is shared with the profile editor's save button, but here it starts the
		// BMI calculation listener.
		syncButton.setOnClickListener(new BmiCalcClickListener(this));
		 
	}
	
	/***************************************    设置性别  *****************************/
	
	/*点击女性按钮, 点击的就是不等于”男“了*/
	protected void onBtnFemaleClicked(final View v) {
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = false;
		// Hiding the result here forces a new calculation after the sex changes.
		mBMIValue.setVisibility(View.INVISIBLE);mBMIContent.setVisibility(View.INVISIBLE);
	}
	protected void onBtnMaleClicked(final View v) {
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = true;
		// The male button hides the result in the same way as the female button.
		mBMIValue.setVisibility(View.INVISIBLE);mBMIContent.setVisibility(View.INVISIBLE);
	}
	
}
