/*
 * Builds every path from the external storage root, the folder named by sAppStorageDir and a
 * subfolder, creating the subfolder when it is missing. setAppStorageDir changes only the paths of
 * later calls; files already returned keep the old folder. The text helpers use UTF-8 for both
 * reading and writing, so they round-trip.
 */
package com.norvelor.Common.Utility;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's folders on external storage, under a directory named after the app
 * (setAppStorageDir): data/ for saved state, image/ for downloaded images, pedometer/ for the
 * daily step files, and temp/ for camera shots and the request cache. Folders are created on
 * first use.
 */
public class FileUtils {
	/**
	 * The folder name used until setAppStorageDir changes it.
	 */
	private static String sAppStorageDir = "HealthCheck";

	public static void setAppStorageDir(String dirName) {
		sAppStorageDir = dirName;
	}

	private static File getDirectory(String path) {
		File dir = new File(new File(Environment.getExternalStorageDirectory(), sAppStorageDir), path);
		if (!dir.exists()) {
			// mkdirs also creates the app folder and any other missing parents in one call.
			dir.mkdirs();
		}
		return dir;
	}

	public static File getDataFile(String name) {
		return new File(getDirectory("data"), name);
	}

	public static File getImageFile(String name) {
		return new File(getDirectory("image"), name);
	}

	public static File getPedometerDirectory() {
		return getDirectory("pedometer");
	}

	public static File getTempImagePath() {
		return getDirectory("temp/image");
	}

	public static File getTempCachePath() {
		return getDirectory("temp/cache");
	}

	/**
	 * A new empty file for the camera to write a shot into.
	 */
	public static File getTempImageFile() throws IOException {
		// createTempFile adds a generated part to the name, so each call gives a distinct file.
		return File.createTempFile("photo_", ".jpg", getTempImagePath());
	}

	/**
	 * The whole file as UTF-8 text, or null when it is missing or can't be read.
	 */
	public static String getStringFromFile(File file) {
		if (file == null || !file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			// Copies in 4096-byte chunks until read reports the end.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Replaces the file's content with the text, creating its folder when missing.
	 */
	public static void saveStringToFile(File file, String content) {
		try {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			// A null content leaves an empty file.
			out.write(content == null ? new byte[0] : content.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
