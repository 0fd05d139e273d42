/*
 * Decodes the image once at creation, subsampled so its longer side is at most 1280 pixels, and
 * finishes cancelled when nothing can be decoded. mBitmap, set in onCreate, is then used by save.
 * Cancel finishes without a result. Save cuts the centred crop from the decoded bitmap rather than
 * the original file, writes it to the cache folder and returns its path.
 */
package com.norvelor.Common.SimpleCropImage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norvelor.HealthCheck.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the image at extra hp1 to the aspect hp3:hp4 (the largest centred part), saves it as a
 * JPEG and returns its path in the extra "image-path".
 */
public class ImageCropActivity extends Activity {
	private Bitmap mBitmap;
	private int mAspectX;
	private int mAspectY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_crop);
		Intent intent = getIntent();
		// A missing or non-positive aspect makes save skip cropping, so the whole decoded image is
		// kept.
		mAspectX = intent.getIntExtra("hp3", 0);
		mAspectY = intent.getIntExtra("hp4", 0);
		String path = intent.getStringExtra("hp1");
		if (path != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass reads only the size, so the loop can pick the sample size before any
			// pixels are loaded.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			options.inSampleSize = 1;
			// Doubles the sample size until the longer side fits. E.g. for a 4000x3000 image,
			// 4000/1 = 4000, 4000/2 = 2000, 4000/4 = 1000, so it is read at a quarter, 1000x750.
			while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			mBitmap = BitmapFactory.decodeFile(path, options);
		}
		if (mBitmap == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(mBitmap);
		findViewById(R.id.crop_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		findViewById(R.id.crop_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		int width = mBitmap.getWidth();
		int height = mBitmap.getHeight();
		if (mAspectX > 0 && mAspectY > 0) {
			// Compares width/height with aspectX/aspectY by cross-multiplying. E.g. 1000x750 at
			// 1:1 is too wide, so the width becomes 750 and the crop is 750x750.
			if (width * mAspectY > height * mAspectX) {
				width = height * mAspectX / mAspectY;
			} else {
				height = width * mAspectY / mAspectX;
			}
		}
		// The offsets centre the crop. E.g. (1000 - 750) / 2 = 125 pixels from the left and 0 from
		// the top.
		Bitmap cropped = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - width) / 2,
				(mBitmap.getHeight() - height) / 2, width, height);
		// A time-stamped name gives each save its own file in the app's cache folder.
		File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Intent data = new Intent();
		data.putExtra("image-path", file.getPath());
		setResult(RESULT_OK, data);
		finish();
	}
}
