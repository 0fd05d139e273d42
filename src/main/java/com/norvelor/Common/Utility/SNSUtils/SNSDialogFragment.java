/*
 * Choice dialog whose button presses map by index onto a list of SharePlatform entries, with
 * DialogClickListener turning a press into share(index). The no-argument constructor leaves
 * activity null, and addSMSshare passes it on to SmsShare as is.
 */
package com.norvelor.Common.Utility.SNSUtils;

import android.support.v4.app.FragmentActivity;

import com.norvelor.Common.Dialog.ChoiceDialogFragment;

import java.util.ArrayList;

/**
 * 创建分享dialog的辅助类
 */
public class SNSDialogFragment extends ChoiceDialogFragment {

	private ArrayList<SharePlatform> platforms;
	private FragmentActivity activity;

	public SNSDialogFragment() {
		platforms = new ArrayList<>();
		setOnButtonClickListener(new DialogClickListener(this));
	}

	public SNSDialogFragment(FragmentActivity activity) {
		this.activity = activity;
		platforms = new ArrayList<>();
		setOnButtonClickListener(new DialogClickListener(this));
	}

	public SNSDialogFragment addSMSshare(String content) {
		SmsShare smsShare = new SmsShare(activity, content);
		// The label always goes to button 0 while the platform is appended, so the two match only
		// when this platform is added first.
		addButton(0, smsShare.getName());
		platforms.add(smsShare);
		return this;
	}

	public SNSDialogFragment setDefaultPlatforms(String dietCenterId, String likeDiseaseContent,
	                                             String testType, String testInfoHeader, String imageUrl) {

		addSMSshare(likeDiseaseContent);

		return this;
	}

	/**
	 * 根据平台索引执行分享
	 */
	public void share (int index) {
		platforms.get(index).share();
	}
}
