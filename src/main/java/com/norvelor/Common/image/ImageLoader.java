/*
 * Loads web images through one shared scheduler and one BitmapCache. loadImage first tries the
 * memory/disk cache and, on a miss, queues an ImageDownloadRequest to the local file path,
 * reporting the outcome to the listener through ImageLoadCallback. The showImage variants measure
 * a WebImageView and pass its size as the decode target. syncLoadImage instead fetches over the
 * network on the calling thread.
 */
package com.norvelor.Common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.Widget.WebImageView;
import com.norvelor.HealthCheck.network.RequestScheduler;
import com.norvelor.HealthCheck.network.ServerConfig;
import com.norvelor.HealthCheck.network.WebImageListener;
import com.norvelor.HealthCheck.upload.operation.ImageDownloadRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ImageLoader {
	private static ImageLoader instance = null;

	protected RequestScheduler mScheduler = null;

	private ImageLoader(Context context) {
		// The application context keeps the long-lived scheduler from holding the caller's
		// activity.
		mScheduler = new RequestScheduler(context.getApplicationContext());
	}

	public static ImageLoader getInstance(Context context) {
		if (ImageLoader.instance == null) {
			ImageLoader.instance = new ImageLoader(context);
		}
		return ImageLoader.instance;
	}

	public void loadImage(WebImageListener webImageInterface, ImageRequest iRequest,
			int sampleSize, int width, int height) {
		// A null listener is allowed for loads nobody waits on; a listener that reports invalid
		// cancels the load.
		if (webImageInterface == null || webImageInterface.isValid()){
			// A cache hit counts only with a valid listener, so a null-listener load always queues
			// a download.
			if (!loadImageFromCache(iRequest, width, height, webImageInterface)) {
				File cacheFileObj = FileUtils
						.getImageFile(ServerConfig.getLocalMediaFileName(iRequest.getImageURL()));

				// With no local path to download into, the listener is told at once that no image
				// came back.
				if (cacheFileObj == null || TextUtils.isEmpty(cacheFileObj.getAbsolutePath())) {
					if (webImageInterface != null) {
						webImageInterface.imageDownloaded(null, iRequest.getImageURL());
					}
				} else {
					ImageDownloadRequest downloadOperation = new ImageDownloadRequest(iRequest.getImageURL(),
							cacheFileObj.getAbsolutePath(), sampleSize, mStore, iRequest,
							width, height, new ImageLoadCallback(this, iRequest, webImageInterface));

					downloadOperation.sendOperation(mScheduler);
					// The started callback is sent after the request is queued.
					if (webImageInterface != null){
						webImageInterface.imageDownloadStarted(iRequest.getImageURL());
					}
				}
			}
		}
	}

	public void loadImage(String url, int sampleSize, int maxDimension) {
		// maxDimension is passed as width with height -1, and no listener.
		loadImage(null, new ImageRequest(url, false, true), sampleSize, maxDimension, -1);
	}

	public boolean loadImageFromCache(ImageRequest request, int targetWidth, int targetHeight,
			WebImageListener webImageInterface) {
		boolean result = false;
		Bitmap cacheImage = mStore.getBitmap(request, targetWidth, targetHeight, false);

		if (cacheImage != null) {
			if (webImageInterface != null && webImageInterface.isValid()) {
				webImageInterface.imageDownloaded(cacheImage, request.getImageURL());
				result = true;
			}
		}
		return result;
	}

	public Bitmap loadLocalImage(String url, int width, int height) {
		Bitmap image = null;

		image = mStore.getBitmap(url, width, height);

		return image;
	}

	public void showImage(WebImageView view) {
		showImage(view, true);
	}

	public void showImage(WebImageView view, WebImageListener webImageInterface) {
		// Measuring with 0 specs (UNSPECIFIED) gives the view's wanted size, used as the decode
		// target.
		view.measure(0, 0);
		ImageRequest request = new ImageRequest(view.getImageURL(), view.isNeedEncrypt(), true);
		// Results go to the given listener; the boolean overload below reports to the view itself.
		loadImage(webImageInterface, request, -1, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	public void showImage(WebImageView view, boolean needCache) {
		view.measure(0, 0);
		ImageRequest request = new ImageRequest(view.getImageURL(), view.isNeedEncrypt(), needCache);
		loadImage(view, request, -1, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	/**
	 * Blocks on network I/O, so it must run off the main thread, where Android throws
	 * NetworkOnMainThreadException.
	 */
	public Bitmap syncLoadImage(String imageUrl) {
		ImageRequest request = new ImageRequest(imageUrl, false, true);
		// -1 for both sizes is passed straight to the decoder as the target size.
		Bitmap result = mStore.getBitmap(request, -1, -1);

		if (result == null) {

			File cacheFileObj = FileUtils
					.getImageFile(ServerConfig.getLocalMediaFileName(imageUrl));

			if (cacheFileObj == null || TextUtils.isEmpty(cacheFileObj.getAbsolutePath())) {
				result = null;
			} else {
				try {
					URL url = new URL(imageUrl);
					URLConnection urlc = url.openConnection();
					urlc.connect();
					InputStream is = urlc.getInputStream();
					result = BitmapFactory.decodeStream(is);
					if (cacheFileObj.exists()) {
						cacheFileObj.delete();
					}
					// Kept under the same path a request for this URL looks up, so later cache
					// reads find it while the weak reference holds.
					mStore.putBitmap(cacheFileObj.getAbsolutePath(), result);
				} catch (MalformedURLException e3) {
					e3.printStackTrace();
					result = null;
				} catch (IOException e4) {
					e4.printStackTrace();
					result = null;
				}
			}

		}
		return result;
	}

	/**
	 * Field initializers run before the constructor body whatever their position, so mStore is
	 * ready when loading starts.
	 */
	private BitmapCache mStore = new BitmapCache();

}
