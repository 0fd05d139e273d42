/*
 * Shows the result of a photo pick in an optional ImageView. The two-argument onSuccess decodes a
 * thumbnail bounded by the view's current width and height. A usable bitmap goes to the
 * three-argument onSuccess for display, and a null bitmap goes to onFailed. onFailed acts only
 * after setFragment has supplied a fragment.
 */
package com.norvelor.Common.Dialog;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvelor.Common.Utility.BitmapUtils;

public class PhotoLoader
{
	ChoosePhotoDialogFragment mFragment;
	ImageView mShowImageView;

	public PhotoLoader()
	{
		super();
	}

	public PhotoLoader(ImageView imageView)
	{
		this();
		this.mShowImageView = imageView;
	}

	protected void onSuccess(Uri photopath, String localpath)
	{
		// Without an ImageView nothing happens here, so even a bad path never reaches onFailed.
		if (mShowImageView != null)
		{
			Bitmap bmp = BitmapUtils.getThumb(localpath, mShowImageView.getWidth(), mShowImageView.getHeight());
			if (bmp == null)
			{
				onFailed();
			}else{
				onSuccess(photopath, localpath, bmp);
			}
		}
	}
	
	protected void onSuccess(Uri photopath, String localpath, Bitmap bmp)
	{
		if (mShowImageView != null)
		{
			mShowImageView.setImageBitmap(bmp);
			// The tag keeps the local file path on the view, so anything holding only the
			// ImageView can tell which file it shows.
			mShowImageView.setTag(localpath);
		}
	}

	protected void onFailed()
	{
		if (mFragment != null)
		{
			mFragment.dismiss();
			Toast.makeText(mFragment.getActivity(), "出错了，照片无效", Toast.LENGTH_SHORT).show();
		}
	}

	public void setFragment(ChoosePhotoDialogFragment decorated)
	{
		this.mFragment = decorated;
	}
}
