/*
 * Turns a picked image into a file path, decodes it subsampled so it still covers a requested
 * size, and writes a JPEG copy scaled to fit a box. scaleImageToWithSize first decodes through
 * decodeFile with the same box, so the decoded bitmap is never smaller than the box unless the
 * image is. Only the final resize then shrinks it exactly. The result goes into a new temp image
 * file from FileUtils.
 */
package com.norvelor.Common.Utility;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Decoding images at a bounded size and writing scaled JPEG copies for upload.
 */
public class BitmapUtils {
	/**
	 * The file path behind a picked image: a file Uri's path, or the path the media store holds
	 * for a content Uri; null when there is none.
	 */
	public static String imageUri2Path(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		// A file Uri already carries the path. Any other scheme is looked up through the content
		// resolver.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			// Only the first row is read. An empty cursor leaves the path null.
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * Decodes the file subsampled by a power of two while it stays at least width x height, e.g.
	 * a 4000x3000 photo for 1000x1000 is read at 1/2 (2000x1500). A width or height of 0 or less
	 * reads the whole image. Null when the file can't be decoded.
	 */
	public static Bitmap decodeFile(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Reads only the bounds. A file that can't be decoded reports no positive size, so null is
		// returned before the full decode.
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		if (width > 0 && height > 0) {
			// Doubles only while the next halving still leaves both sides at least the requested
			// size. The result is therefore never smaller than asked, unless the image itself is.
			while (options.outWidth / (sampleSize * 2) >= width
					&& options.outHeight / (sampleSize * 2) >= height) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The same decode as decodeFile, under another name.
	 */
	public static Bitmap getThumb(String path, int width, int height) {
		return decodeFile(path, width, height);
	}

	/**
	 * Path of a JPEG copy that fits in maxWidth x maxHeight, or null on failure.
	 */
	public static String scaleImageTo(String path, int maxWidth, int maxHeight) {
		ScaledImage image = scaleImageToWithSize(path, maxWidth, maxHeight);
		return image == null ? null : image.imageUri;
	}

	/**
	 * Writes a JPEG copy of the image shrunk to fit in maxWidth x maxHeight with its aspect
	 * kept (a smaller image keeps its size), e.g. 2560x1920 into 1280x1280 gives 1280x960. Null
	 * when the image can't be read or written.
	 */
	public static ScaledImage scaleImageToWithSize(String path, int maxWidth, int maxHeight) {
		Bitmap bitmap = decodeFile(path, maxWidth, maxHeight);
		if (bitmap == null) {
			return null;
		}
		// Never scales up, and the smaller ratio keeps the aspect. E.g. a decoded 2000x1500 into
		// 1280x1280 gives min(0.64, 0.853) = 0.64, so 1280x960.
		float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
				(float) maxHeight / bitmap.getHeight()));
		// At least 1 pixel each way, since createScaledBitmap needs positive sizes.
		int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		try {
			// Each call writes a new temp file. The caller gets its absolute path together with
			// the final size.
			File file = FileUtils.getTempImageFile();
			FileOutputStream out = new FileOutputStream(file);
			scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return new ScaledImage(file.getAbsolutePath(), width, height);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
