/*
 * Maps a cache name to a file in the cache path named by the MD5 hex digest of the name, and reads
 * or writes the whole text as UTF-8. Failures read as no cache or are logged, so callers never see
 * an exception. Nothing here removes or ages files, so cached text stays until it is deleted.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Keeps the text of successful responses in files under the cache path, one file per
 * G7HttpRequest.cacheFileName. Nothing is cached before setCachePath.
 */
public class RequestCacheManager {

    /**
     * Static and process-wide; while it is null, reading and writing do nothing.
     */
    private static String sCachePath;

    public static void setCachePath(String path) {
        sCachePath = path;
    }

    /**
     * Returns null when there is no cached text for the name.
     */
    static String read(String name) {
        File file = getFile(name);
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    static void write(String name, String content) {
        File file = getFile(name);
        if (file == null) {
            return;
        }
        try {
            // Creates the cache directory on first write; the file is overwritten each time.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static File getFile(String name) {
        if (sCachePath == null || name == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(name.getBytes("UTF-8"));
            // %032x pads to 32 hex digits, so a digest with leading zero bytes still gives a
            // fixed-length name.
            return new File(sCachePath, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return null;
        }
    }
}
