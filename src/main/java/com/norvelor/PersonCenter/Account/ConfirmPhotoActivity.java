package com.norvelor.PersonCenter.Account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.norvelor.Common.BaseActivity.CCSupportActivity;
import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.G7Annotation.Annotation.ClickResponder;
import com.norvelor.G7Annotation.Annotation.IntentArgs;
import com.norvelor.G7Annotation.Annotation.ViewBinding;
import com.norvelor.G7Annotation.Navigator.URLRegister;
import com.norvelor.G7Annotation.Utils.ClickUtils;
import com.norvelor.G7Annotation.Utils.ViewBinder;
import com.norvelor.HealthCheck.R;

import uk.co.senab.photoview.PhotoViewAttacher;

@URLRegister(url = "cchong://problem/confirm_photo")
public class ConfirmPhotoActivity extends CCSupportActivity {
	@ViewBinding(id = R.id.photo)
	private ImageView mPhoto;
	private PhotoViewAttacher mPhotoViewAttacher;

	@IntentArgs(key = "j4")
	private String mPhotoPath;

	@ClickResponder(idStr = "confirm")
	protected void onConfirmBtnClicked(final View v) {
		// The original intent is returned as the result, so the caller sees exactly the data it
		// supplied.
		final Intent data = getIntent();
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onContinueCreate(final Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		// The layout is set and bound (views and clicks) by hand, because this class has no @ContentView.
		setContentView(R.layout.activity_confirm_photo);
		ViewBinder.bindView(this, this);
		ClickUtils.bindClickResponders(getWindow().getDecorView(), this);
		getCCSupportActionBar().showBackBtn(true);
		setTitle(getString(R.string.confirm_photo));

		// Without the "j4" extra, the path is resolved from the intent's data URI.
		if (mPhotoPath == null) {
			final Intent intent = getIntent();
			mPhotoPath = BitmapUtils.imageUri2Path(this, intent.getData());
		}

		// An unresolved or empty path shows an upload-error toast and finishes the screen.
		if (TextUtils.isEmpty(mPhotoPath)) {
			showToast(getString(R.string.bbs_start_post_pic_upload_error));
			finish();
		} else {
			// The bitmap is a thumbnail bounded by 1280 by 1280, not the full-size file.
			final Bitmap bitmap = BitmapUtils.getThumb(mPhotoPath, 1280, 1280);
			mPhoto.setImageBitmap(bitmap);
		}
		// The attacher is created even when finish was called above, and then fits the image
		// inside the view.
		mPhotoViewAttacher = new PhotoViewAttacher(mPhoto);
		mPhotoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	}

}
