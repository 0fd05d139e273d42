/*
 * Caches decoded bitmaps in memory by file path and clears week-old files from the image directory
 * on disk. Construction sweeps the disk; getBitmap answers from memory while the weak reference
 * holds, otherwise decodes the file at the requested size and caches the result. Requests map to
 * paths through the same local file naming used by ImageLoader.
 */
package com.norvelor.Common.image;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.HealthCheck.network.ServerConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class BitmapCache {
	/**
	 * Weak references let the garbage collector reclaim bitmaps; a cleared entry stays in the map
	 * and is treated as a miss.
	 */
	private LinkedHashMap<String, WeakReference<Bitmap>> bitmapCache = new LinkedHashMap<String, WeakReference<Bitmap>>();

	public final static String IMAGE_FILE_FORMAT = "%X_%d.%s";

	/**
	 * 604,800,000 ms, seven days; this fits in int, so the product does not overflow.
	 */
	private static final long EXPIRE_DURATION = 7 * 24 * 60 * 60 * 1000;

	public BitmapCache() {
		clearExpiredFiles();
	}

	private void clearExpiredFiles() {
		File imagePath = FileUtils.getTempImagePath();
		imagePath.mkdirs();

		// Files last modified before this moment, a week ago, are deleted.
		long invalidTime = System.currentTimeMillis() - EXPIRE_DURATION;

		File[] cacheFiles = imagePath.listFiles();
		if (cacheFiles != null) {
			int length = cacheFiles.length;
			if (length > 0) {
				for (int i = 0; i < length; i++) {
					File file = cacheFiles[i];
					long lastModifiedTime = file.lastModified();
					if (lastModifiedTime < invalidTime) {
						file.delete();
					}
				}
			}
		}
	}

	public static File createImageFile(ImageRequest request) {
		return FileUtils.getImageFile(ServerConfig.getLocalMediaFileName(request.getImageURL()));
	}

	public Bitmap getBitmap(ImageRequest request, int width, int height) {
		return getBitmap(request, width, height, false);
	}

	public Bitmap getBitmap(ImageRequest request, int width, int height, boolean keepInMemory) {
		return getBitmap(createImageFile(request).getAbsolutePath(), width, height, keepInMemory);
	}

	public Bitmap getBitmap(String path, int width, int height) {
		return getBitmap(path, width, height, false);
	}

	public Bitmap getBitmap(String path, int width, int height, boolean keepInMemory) {
		WeakReference<Bitmap> reference = bitmapCache.get(path);
		Bitmap bitmap = null;
		File file = new File(path);
		// A missing entry or a collected bitmap both fall through to decoding from disk.
		if (reference == null || reference.get() == null) {

			if (file.exists()) {
				try {
					// Any failure, out-of-memory errors included, is caught below and leaves the
					// result null.
					bitmap = BitmapUtils.decodeFile(path, width, height);

					if (bitmap != null) {
						bitmapCache.put(path, new WeakReference<Bitmap>(bitmap));
					}

				} catch (Throwable t) {
					t.printStackTrace();
				}
			} else {
				bitmap = null;
			}
		} else {
			bitmap = reference.get();
		}

		return bitmap;
	}

	public void putBitmap(String path, Bitmap bitmap) {
		// Null bitmaps and empty paths are ignored, so the map never holds them.
		if (bitmap != null && !TextUtils.isEmpty(path)) {
			bitmapCache.put(path, new WeakReference<Bitmap>(bitmap));
		}
	}
}
