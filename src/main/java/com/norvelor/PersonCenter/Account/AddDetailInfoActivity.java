/*
 * Lets a user edit their profile: sex, age, height and weight pickers, plus avatar and nickname.
 * onContinueCreate seeds the pickers from fixed defaults, then from the app-wide CCUser and from
 * today's "stature" and "weight" checkup records, and attaches listener objects that each receive
 * this activity. The package-visible fields mAge, mbMale, mHeight and mWeight hold the current
 * picks, so those listener classes can reach them. Photo and nickname edits need a logged-in user,
 * judged by a non-empty Username; otherwise the login screen opens. uploadAndModifyPhoto scales
 * the image, stores its path in mUploadFilePath, shows progress and starts PhotoUploadThread.
 */
package com.norvelor.PersonCenter.Account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvelor.BloodApp.BloodApp;
import com.norvelor.Common.BaseActivity.CCSupportNetworkActivity;
import com.norvelor.Common.Dialog.ChoosePhotoDialogFragment;
import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.Common.Utility.CharTypeUtils;
import com.norvelor.Common.View.ValueGallery;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.ContentView;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.HealthCheck.R;
import com.norvelor.HealthCheck.database.CheckupDataManager;
import com.norvelor.HealthCheck.database.HealthCheckDataStore;
import com.norvelor.PersonCenter.net.request.ModifyNicknameRequest;
import com.norvelor.PersonCenter.net.request.ModifyPhotoRequest;
import com.norvelor.user.model.CCUser;

@ContentView(id = R.layout.activity_add_detail_info)
public class AddDetailInfoActivity extends CCSupportNetworkActivity {
	/**
	 * The click attribute names a method by string, so renaming onBtnMaleClicked or
	 * onBtnFemaleClicked unbinds the button.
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
	@ViewBinding(id = R.id.mytask_tv_phone_num)
	private TextView phoneNumView;
    @ViewBinding(id = R.id.mytask_btn_goto_bind)
    private TextView gotoBindBtn;
	/**
	 * Set in onContinueCreate and used there only to read today's stature and weight records.
	 */
	private HealthCheckDataStore helper;
		
	/*活动的属性：：年龄*/
	int mAge = 0; 
	/**
	 * Set true on create; a profile Sex other than "male" or "female" leaves it true and leaves
	 * the button backgrounds as the layout draws them.
	 */
	boolean mbMale;//是否是男子的标记
	
	/*身高*/
	int mHeight = 0;
	
	/*体重*/
	int mWeight = 0; 
	


	@Override
	protected void onContinueCreate(final Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		/*设置界面*/
		setTitle(R.string.add_detail_info);
		
		/*初始化*/
		mbMale = true;
		// The defaults, 170 cm and 65 kg, go through the DataRecord converters so that they match
		// the unit chosen just below.
		mAge = 60;
		mHeight = DataRecord.getHeightUnitForLocal(170);
		mWeight = DataRecord.getWeightUnitForLocal(65); 
		// Only the labels change here; the numeric conversion is done by the getHeightUnitForLocal
		// and getWeightUnitForLocal calls.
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
		// Both ranges start at 0 and use the same converted defaults as mHeight and mWeight, so
		// each gallery and its field start on the same value.
		mWeightGallery.setValueRange(0, DataRecord.getWeightUnitForLocal(250), DataRecord.getWeightUnitForLocal(65));  
		
		helper=CheckupDataManager.getInstance(this);
		
		// The profile fields read below (Sex, Age) are dereferenced without a null check.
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
	    // An Age of zero or below counts as unset and keeps the default of 60.
	    if (profile.Age > 0) {
			mAge = profile.Age;
		}
	    
	    /*设置年龄*/
		mAgeGallery.setCurrentValue(mAge);
		
		 /*设置身高）*/
	    DataRecord stature_dataitem=helper.getTijianItemByDay(CheckupDataManager.getCurrentDate(), "stature");
	    // An empty value means there is no stature record for today, so the gallery keeps its
	    // default.
	    if(!TextUtils.isEmpty(stature_dataitem.getValue_multilang(this))){
	    	String height=stature_dataitem.getValue_multilang(this);
	    	// 截取到小数点，避免数据格式错误
	    	 
	    	int vloc=height.indexOf(".");
	    	// Only a dot after at least one character is cut. For "170.5", vloc is 3 and height
	    	// becomes "170". A value such as ".5" has vloc 0 and is passed to parseInt unchanged.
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
	    	 
	    	// The weight value is trimmed the same way, so "65.0" becomes 65.
	    	int vloc=weight.indexOf(".");
	    	if(vloc>0){
	    		weight=weight.substring(0,vloc);
	    	}
	    	int weightvalue=Integer.parseInt(weight);
	    	mWeightGallery.setCurrentValue(weightvalue);
	    	mWeight=weightvalue;
	    }
	    
	
		/*添加数据选择事件监听器*/
		mAgeGallery.setOnValueChangedListener(new AgePickerListener(this));
		// Each listener is constructed with this activity, which gives it access to the pick
		// fields above.
		mHeightGallery.setOnValueChangedListener(new HeightPickerListener(this));
		mWeightGallery.setOnValueChangedListener(new WeightPickerListener(this));
 
	
		/*添加同步按钮的监听*/
		final View syncButton = findViewById(R.id.modifypassword_button_save);
		// The save button is looked up by id and given a SyncInfoClickListener, which also
		// receives this activity.
		syncButton.setOnClickListener(new SyncInfoClickListener(this));
		 
	}
	
	@Override
	public void onResume() {
		// The header is refreshed on every resume, so a login or profile change made on another
		// screen shows up when the user comes back.
		super.onResume();
		
		// onResume中更新用户信息
		initUserInfo();
		 
		
	}
	
	@ClickResponder(id = R.id.mytask_iv_photo)
	private void onPhotoClicked(View v) {
		final CCUser profile = BloodApp.getInstance().getCCUser();
		// A non-empty Username means logged in. Otherwise the login screen opens with "j8" set to
		// false, which keeps its register button visible.
		if (TextUtils.isEmpty(profile.Username) == false) {
			// 选择图片
			final ChoosePhotoDialogFragment dialog = ChoosePhotoDialogFragment.getNewInstance();
			initChoosePhotoDialog(dialog);
			// The chosen photo is cropped to 100 by 100 before the dialog reports it.
			dialog.setNeedCrop(true, 100, 100);
			showDialog(dialog, CHOOSE_PHOTO_DIALOG_TAG);
		} else {
			final Intent intent = new Intent(this, CChongLoginActivity40.class);
			intent.putExtra("j8", false);
			startActivity(intent);
		}
	}
	
	@ViewBinding(id = R.id.mytask_iv_photo)
	WebImageView photoView;
	@ViewBinding(id = R.id.mytask_tv_name)
	TextView nameView;
	
	private static final String CHOOSE_PHOTO_DIALOG_TAG = "choos_photo_dialog";

	private void initChoosePhotoDialog(final ChoosePhotoDialogFragment dialog) {
		// PhotoPickListener receives this activity and so has access to its upload and modify
		// methods.
		dialog.setPhotoCompletedCallback(new PhotoPickListener(this));
	}
	
	private void initUserInfo() {
		final CCUser profile = BloodApp.getInstance().getCCUser();
		// Without a photo, a default image chosen from the Username is shown.
		if (TextUtils.isEmpty(profile.Photo) == false) {
			photoView.setImageURL(CCUser.getUsablePhoto(profile.Photo), this);
		} else {
			photoView.setImageResource(CCUser.getDefaultUserPhoto(profile.Username));
		}
		if (TextUtils.isEmpty(profile.Nickname) == false) {
			nameView.setText(profile.Nickname);
		} else {
			nameView.setText("");
		}
		// A Username prefix of weibo, qq or weixin is shown as a fixed third-party login label;
		// any other name is shown as it is. An empty Username leaves the text untouched.
		if (TextUtils.isEmpty(profile.Username) == false){
			if(profile.Username.startsWith("weibo")){
				phoneNumView.setText("微博登陆用户");
			}else if(profile.Username.startsWith("qq")){
				phoneNumView.setText("QQ登陆用户");
			}else if(profile.Username.startsWith("weixin")){
				phoneNumView.setText("微信登陆用户");
			}else{
				phoneNumView.setText(profile.Username);
			}
		}
        // The bind button is hidden only when Type is empty; otherwise it keeps its layout
        // visibility.
        if(TextUtils.isEmpty(profile.Type)) {
            gotoBindBtn.setVisibility(View.GONE);
        }
	}
	
	@ClickResponder(id = R.id.mytask_ll_name)
	private void onSetNameClicked(final View v) {
		final CCUser profile = BloodApp.getInstance().getCCUser();
		if (TextUtils.isEmpty(profile.Username) == false) {
			// The same login check as for the photo decides between the "set_name" dialog and the
			// login screen.
			showDialog(new NameDialogListener(this), "set_name");
		} else {
			final Intent intent = new Intent(this, CChongLoginActivity40.class);
			intent.putExtra("j8", false);
			startActivity(intent);
		}
	}

	/**
	 * Sends the new nickname with the stored Username and Password as a blocking operation that
	 * shows a progress message. The callback receives newName and this activity twice.
	 */
	final void modifyName(final String newName) {
		final NameUpdateOperationCallback callback = new NameUpdateOperationCallback(this, this, newName);
		final CCUser user = BloodApp.getInstance().getCCUser();
		final ModifyNicknameRequest op = new ModifyNicknameRequest(user.Username, user.Password, newName, callback);
        getScheduler().sendBlockOperation(this, op, getString(R.string.mytask_modifying_name));
		
		
	}


	
	/**
	 * Passes newPhotoPath to ModifyPhotoRequest as given, with the same credentials and the same
	 * blocking behaviour as modifyName.
	 */
	final void modifyPhoto(final String newPhotoPath) {
		final PhotoUpdateOperationCallback callback = new PhotoUpdateOperationCallback(this, this, newPhotoPath);
		final CCUser user = BloodApp.getInstance().getCCUser();
		final ModifyPhotoRequest op = new ModifyPhotoRequest(user.Username, user.Password, newPhotoPath, callback);
        getScheduler().sendBlockOperation(this, op, getString(R.string.mytask_modifying_photo));
	}
	
	/**
	 * Written by uploadAndModifyPhoto just before UploadPhotoFile starts the thread.
	 */
	String mUploadFilePath = "";

	final void uploadAndModifyPhoto(final String path) {
		// The image is scaled to 200 by 200. If this yields an empty path, nothing further
		// happens: no progress dialog and no upload.
		final String local_path = BitmapUtils.scaleImageTo(path, 200,200);
		if (!CharTypeUtils.isEmpty(local_path)) {
			mUploadFilePath = local_path;
			showProgressDialog(getString(R.string.uploading_hint));
			UploadPhotoFile();
		}
	}
	
	/**
	 * A new PhotoUploadThread starts on every call and receives this activity.
	 */
	public void UploadPhotoFile() {
		final PhotoUploadThread uploadThread = new PhotoUploadThread(this);
		uploadThread.start();
	}
	/***************************************    设置性别  *****************************/
	
	/*点击女性按钮, 点击的就是不等于”男“了*/
	protected void onBtnFemaleClicked(final View v) {
		// The two buttons act as a pair: each one colours itself, greys the other and sets mbMale
		// to match.
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_female);
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = false;
	}
	protected void onBtnMaleClicked(final View v) {
		mBtnMale.setBackgroundResource(R.drawable.btn_bkg_circle_male);
		mBtnFemale.setBackgroundResource(R.drawable.btn_bkg_circle_gray);
		mbMale = true;
	}
	
}
