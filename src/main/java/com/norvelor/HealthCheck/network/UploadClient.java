/*
 * Sends local files to a fixed upload URL as multipart POSTs over one shared HttpClient, and
 * extracts the server-assigned URL from the JSON reply. uploadFile and uploadImage both build a
 * body with a file part and a type part, set the timeout, and go through internalUploadHttpPost,
 * which relies on executeRequest to reject any status other than 200. uploadImage also reports the
 * scaled image's size and turns reply failures into a null response, while uploadFile returns a
 * null URL for them.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;

import com.norvelor.Common.Utility.BitmapUtils;
import com.norvelor.Common.Utility.ScaledImage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

public class UploadClient {
	private static final int UPLOAD_TIMEOUT = 90000;
	private static final String UPLOAD_PATH = "/files/upload/";

	private HttpClient mClient;
	private String mUploadUrl;

	public UploadClient(Context context) {
		mClient = HttpClientFactory.createHttpClient(false, false);
		mUploadUrl = "https://www.upload-server.example/api/upload.php";
	}

	/**
	 * Any status other than 200 has its entity consumed before an HttpStatusException carrying
	 * that code is thrown.
	 */
	private HttpResponse executeRequest(HttpUriRequest request)
			throws HttpStatusException, IOException {
		HttpResponse response = HttpClientFactory.executeRequest(mClient,
				request);
		int statusCode = response.getStatusLine().getStatusCode();

		if (statusCode != 200) {
			HttpEntity entity = response.getEntity();
			entity.consumeContent();

			throw new HttpStatusException(statusCode);
		}

		return response;
	}

	/**
	 * Reads the whole body, joining lines without separators, parses it as JSON and returns its
	 * "file" string. Any failure while reading or parsing is printed and yields null, but status
	 * errors from executeRequest still propagate.
	 */
	private String internalUploadHttpPost(HttpPost post)
			throws HttpStatusException, IOException {
		HttpResponse response = this.executeRequest(post);
		String remoteUrl = null;

		try {
			InputStream is = response.getEntity().getContent();
			StringBuilder sBuilder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = reader.readLine();

			while (line != null) {
				sBuilder.append(line);
				line = reader.readLine();
			}

			JSONObject object = new JSONObject(sBuilder.toString());
			remoteUrl = object.getString("file");
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return remoteUrl;
	}

	public String uploadFile(UploadRequest task)
			throws HttpStatusException, IOException {
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		// Types other than image and audio send a body with no parts.
		if (task.type == MediaType.IMAGE) {
			// The file sent is the path BitmapUtils returns for a 1280 by 1280 bound, not the
			// original file; a null path becomes an IOException.
			String uri = BitmapUtils.scaleImageTo(task.fileUri.toString(), 1280,
					1280);
			if (uri == null) {
				throw new IOException();
			}
			entity.addPart("file",
					new FileBody(new File(uri), "image/jpeg"));
			entity.addPart("type", new StringBody("image"));
		} else if (task.type == MediaType.AUDIO) {
			File audioFile = new File(task.fileUri.toString());

			entity.addPart("file",
					new FileBody(audioFile, "audio/3gp"));
			entity.addPart("type", new StringBody("audio"));
		}

		HttpClientFactory.setTimeout(mClient, UPLOAD_TIMEOUT);

		HttpPost post = new HttpPost(mUploadUrl);
		post.setEntity(entity);

		return internalUploadHttpPost(post);
	}

	public UploadResponse uploadImage(UploadRequest task) throws IOException {
		UploadResponse response = null;

		// The assert only fires when assertions are enabled; the check below handles a wrong type
		// either way by returning null.
		assert task.type == MediaType.IMAGE : "Taks Type: " + task.type;

		if (task.type != MediaType.IMAGE) {
			return null;
		}

		response = new UploadResponse();

		HttpClientFactory.setTimeout(mClient, UPLOAD_TIMEOUT);

		ScaledImage scaledImage = BitmapUtils.scaleImageToWithSize(
				task.fileUri.toString(), 1280, 1280);

		if (scaledImage == null) {
			throw new IOException();
		}

		String uri = scaledImage.imageUri;
		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		entity.addPart("file", new FileBody(new File(uri), "image/jpeg"));
		entity.addPart("type", new StringBody("image"));

		// The response keeps the original URI but the scaled dimensions, so callers get the size
		// of the image actually sent.
		response.localUrl = task.fileUri.toString();
		response.localWidth = scaledImage.width;
		response.localHeight = scaledImage.height;

		HttpPost post = new HttpPost(mUploadUrl);
		post.setEntity(entity);

		try {
			String remoteUrl = internalUploadHttpPost(post);

			if (remoteUrl != null) {
				response.remoteUrl = remoteUrl;
			} else {
				response = null;
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
			response = null;
		}

		return response;
	}
}
