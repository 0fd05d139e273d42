/*
 * Photo picker dialog that offers camera or album and passes the chosen image through optional
 * crop and confirm steps before giving its path to a PhotoLoader. onActivityResult sends each
 * returned result to the next step: camera (80) or album (85), then crop (86) if mNeedCrop, then
 * confirm (256) if mNeedConfirm, and finally dismiss and onSuccess. An empty path at the choose or
 * crop step reports onFailed. setPhotoCompletedCallback must be called before any result arrives.
 * The camera temp file is kept across recreation through the saved state.
 */
package com.norvelor.Common.Dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norvelor.Common.SimpleCropImage.ImageCropActivity;
import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.Utility.IntentUtil;
import com.norvelor.G7Annotation.Navigator.NV;
import com.norvelor.HealthCheck.R;
import com.norvelor.PersonCenter.Account.ConfirmPhotoActivity;

import java.io.File;

/**
 * <pre>
 * 相册拍照选择，需要回调参考onActivityResult，然后onCropPhotoResult
 * @用法 ChoosePhotoDialogFragment.getNewInstance().setPhotoCompletedCallback(callback)，然后调用 show
 * </pre>
 */
public class ChoosePhotoDialogFragment extends ChoiceDialogFragment {
	public static String CHOOSE_PHOTO_TAG = "choose_photo_tag";

	/**
	 * File handed to the camera. Its path is used when the camera result carries no data URI.
	 */
	private File mCameraTempFile;
	private PhotoLoader mPhotoCompletedBack;
	private boolean mNeedCrop = false;
	private boolean mNeedConfirm = true;

	/**
	 * Crop aspect, 3 by 4 by default, passed to the crop step under "hp3" and "hp4".
	 */
	private int mScropX = 3;
	private int mScropY = 4;

	public ChoosePhotoDialogFragment() {
		setTitle("上传照片");
		// Rows are added in order, so the camera row has index 0 and the album row index 1.
		addButton(R.drawable.myproblem_dialog_icon_camera, "拍照");
		addButton(R.drawable.myproblem_dialog_icon_album, "从相册中选取");
		setOnButtonClickListener(new ChoosePhotoClickListener(this));
		// The dialog stays open after a choice; onConfirmResult dismisses it at the end of the
		// flow.
		setmDismissOnItemClick(false);
	}

	/**
	 * 选择完照片之后的处理操作
	 * 
	 * @param requestCode
	 * @param data
	 */
	private void onChoosePhotoResult(int requestCode, Intent data) {
		String imagePath = null;

		// 如果是从相册中选择的
		if (requestCode == 85) {
			Uri selectedImage = data.getData();
			imagePath = BitmapUtils.imageUri2Path(getActivity(), selectedImage);
		}
		// 如果是拍照
		else if (requestCode == 80) {
			// 根据返回的结果来取得数据
			if (data != null && data.getData() != null) {
				// 选择的结果
				Uri selectedImage = data.getData();
				// A camera result that carries a URI is resolved like an album pick; otherwise the
				// picture is taken from mCameraTempFile.
				imagePath = BitmapUtils.imageUri2Path(getActivity(), selectedImage);
			} else {
				// 使用拍照的临时文件
				imagePath = mCameraTempFile.getPath();
			}

		}

		// 如果没有拿到图片
		if (TextUtils.isEmpty(imagePath)) {
			// Also reached when the URI cannot be resolved to a path.
			mPhotoCompletedBack.onFailed();
			return;
		}

		// 需要裁剪
		if (mNeedCrop) {
			// The crop result comes back to onActivityResult under request 86, with the new path
			// read from "image-path".
			NV.or(this, 86, ImageCropActivity.class, "hp1", imagePath,
					"hp2", true, "hp3", mScropX, "hp4", mScropY,
					"return-data", true);
		} else {
			onCropPhotoResult(imagePath);
		}
	}

	/**
	 * 确认完图片后的处理结果
	 * 
	 * @param pathName
	 */
	private void onConfirmResult(String pathName) {
		// Dismiss comes before the callback. onSuccess receives null as its first argument and the
		// final path as its second.
		dismiss();
		mPhotoCompletedBack.onSuccess(null, pathName);
	}

	/**
	 * 裁剪完图片之后的调用结果
	 * 
	 * @param pathName
	 */
	private void onCropPhotoResult(final String pathName) {
		// 失败
		if (TextUtils.isEmpty(pathName)) {
			mPhotoCompletedBack.onFailed();
			return;
		}

		// 需要进一步确认
		if (mNeedConfirm) {
			// The confirm step returns under request 256, and its path is read back from "j4".
			NV.or(this, 256, ConfirmPhotoActivity.class, "j4",
					pathName);
		} else {
			onConfirmResult(pathName);
		}
	}

	/**
	 * 选择图片，直接呼起相册
	 */
	final void selectPhoto() {
		IntentUtil.choosePhoto(this, 85);
	}

	/**
	 * 拍照
	 */
	final void takePhoto() {
		// 防止创建临时文件或呼起相机失败时闪退
		try {
			// The temp file is created before the camera launches, so its path is known when the
			// result returns.
			mCameraTempFile = FileUtils.getTempImageFile();
			IntentUtil.takePhoto(this, 80, Uri.fromFile(mCameraTempFile));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), R.string.take_photo_errer, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Results other than RESULT_OK are ignored, so a cancelled pick, crop or confirm produces
		// no callback at all.
		if (resultCode == Activity.RESULT_OK) {
			// 选择图片后的操作
			if (requestCode == 85
					|| requestCode == 80) {
				onChoosePhotoResult(requestCode, data);
			}
			// 图片裁剪后的返回
			else if (requestCode == 86) {
				String newImagePath = data.getStringExtra("image-path");
				onCropPhotoResult(newImagePath);
			}
			// 图片确认后的返回，直接取出图片然后处理
			else if (requestCode == 256) {
				String newImagePath = data.getStringExtra("j4");
				onConfirmResult(newImagePath);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restoring the file lets a camera result without a URI still find the picture after
			// the fragment is recreated.
			mCameraTempFile = (File) savedInstanceState.getSerializable("mCameraTempFile");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mCameraTempFile", mCameraTempFile);
	}

	public static ChoosePhotoDialogFragment getNewInstance() {
		return new ChoosePhotoDialogFragment();
	}

	public void setNeedCrop(boolean needCrop) {
		mNeedCrop = needCrop;
	}

	/**
	 * Turns cropping on or off and also replaces the crop aspect; for example (true, 1, 1) asks
	 * for a square crop.
	 */
	public void setNeedCrop(boolean needCrop, int scaleX, int scaleY) {
		setNeedCrop(needCrop);
		mScropX = scaleX;
		mScropY = scaleY;
	}

	public void setPhotoCompletedCallback(PhotoLoader callback) {
		mPhotoCompletedBack = callback;
		// The callback receives a reference to this fragment, so a null callback cannot be set
		// here.
		mPhotoCompletedBack.setFragment(this);
	}

}
