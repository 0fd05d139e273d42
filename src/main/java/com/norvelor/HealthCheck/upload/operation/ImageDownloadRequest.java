/*
 * Downloads an image file only when the bitmap cache cannot give a decoded bitmap for the
 * ImageRequest at the given maximum size. On a cache hit, execute returns a synthetic HTTP 200 and
 * sets the image on the request at once. On a miss, it deletes any local file for the image URL
 * and runs the download. After the file is written, readInputStream decodes it, gives the bitmap
 * to the request and stores it in the cache under mPath; parseResponseString then reads it back
 * from the cache as the result.
 */
package com.norvelor.HealthCheck.upload.operation;

import android.content.Context;
import android.graphics.Bitmap;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.Common.image.BitmapCache;
import com.norvelor.Common.image.ImageRequest;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.OperationResult;
import com.norvelor.HealthCheck.network.ServerConfig;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageDownloadRequest extends FileDownloadRequest
{
    protected BitmapCache                    mImageStore = null;
    protected ImageRequest                   mWebImage   = null;
    protected int                            mMaxWidth   = 0;
    protected int                            mMaxHeight  = 0;

    public ImageDownloadRequest(final String url, final String path, final int priority,
            final BitmapCache store, final ImageRequest webImage,
            final int maxWidth, final int maxHeight, final OperationCallback callback)
    {
        super(url, path, priority, callback);

        mImageStore = store;
        mWebImage = webImage;
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
    }

    @Override
    public G7HttpResponse execute()
    {
        G7HttpResponse ret = null;

        Bitmap bmp = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight, false);

        if (bmp == null)
        {
            String name = ServerConfig.getLocalMediaFileName(mWebImage.getImageURL());

            File file = FileUtils.getImageFile(name);

            // 读取Bitmap失败，删除本地文件后重新下载
            if (file.exists())
            {
                file.delete();
            }
            ret = super.execute();
        }
        else
        {
            ret = new G7HttpResponse();
            ret.setIsSuccess(true);
            ret.setContent("");
            ret.setHttpCode(HttpURLConnection.HTTP_OK);

            mWebImage.setImage(bmp);
        }

        return ret;
    }

    @Override
    protected OperationResult parseResponseString(Context context, String response)
    {
        // Reads the bitmap again from the cache rather than from the response text, which is
        // always empty; the result is null when decoding failed.
        Bitmap img = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight, false);
        return new OperationResult(img);
    }

    @Override
    protected String readInputStream(int allCount, String encodeType, InputStream inputStream)
    {
        try
        {
            // The parent writes the temp file and renames it to mPath; the existence check then
            // separates a finished download from a cancelled one.
            super.readInputStream(allCount, encodeType, inputStream);

            File tempFile = new File(mPath);
            if (tempFile.exists())
            {
                Bitmap bmp = mImageStore.getBitmap(mWebImage, mMaxWidth, mMaxHeight, false);

                if (bmp != null)
                {
                    mWebImage.setImage(bmp);
                    mImageStore.putBitmap(mPath, bmp);
                }
            }

        }
        catch (Exception e)
        {
        }

        // Every failure, including the IOException rethrown by the parent, is swallowed here, so a
        // failed download still ends normally, with empty content and a null bitmap result.
        return ("");
    }

}
