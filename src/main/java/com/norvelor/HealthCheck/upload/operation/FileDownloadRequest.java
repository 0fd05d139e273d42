/*
 * Downloads a URL straight to a file on disk instead of returning a body. If a non-empty file
 * already exists at the target path, execute returns a synthetic HTTP 200 success; otherwise it
 * runs the normal request. readInputStream takes the body stream, writes it to path + ".temp",
 * reports progress through mTask, and renames the temp file onto the path only when the copy ends
 * without a cancel. The result class is null, so the parsed result is always null; callers learn
 * the outcome from the response and the file.
 */
package com.norvelor.HealthCheck.upload.operation;

import android.text.TextUtils;

import com.norvelor.G7Annotation.Network.Http.HttpRequest.G7HttpResponse;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.JsonRequest;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class FileDownloadRequest extends JsonRequest
{
    /**
     * Inserted between the server address and a relative query that does not already start with
     * it; see getUrl.
     */
    protected static final String MEDIA_PREFIX = "/media/";

    protected String           mPath        = null;

    /**
     * Returned by getPriority; -1 stands until the constructor sets it.
     */
    protected int              mPriority    = -1;

    /**
     * Number of bytes read per loop pass when the body is copied to the temp file.
     */
    protected static int       BUFFER_SIZE  = 4096;

    public FileDownloadRequest(String url, String toPath, int priority,
            OperationCallback callback)
    {
        // A null result class makes JsonRequest.parseResponseString return an OperationResult
        // holding null for any body.
        super(url, null, callback);
        mPath = toPath;
        mPriority = priority;
    }

    @Override
    public G7HttpResponse execute()
    {
        G7HttpResponse ret = null;

        // If file exist, not need to download
        if ((!TextUtils.isEmpty(mPath)))
        {
            // With an empty mPath there is no file to check, and the request always goes to the
            // server.
            File file = new File(mPath);

            // A zero-length file counts as absent, so an empty file left behind is downloaded
            // again.
            if (file.exists() && (file.length() > 0))
            {
                ret = new G7HttpResponse();
                ret.setIsSuccess(true);
                ret.setContent("");
                ret.setHttpCode(HttpURLConnection.HTTP_OK);
                return ret;
            }
        }

        // Request the server
        ret = super.execute();

        return ret;
    }

    @Override
    protected boolean needStatInfo()
    {
        // Downloads ask the base request for no stat info.
        return false;
    }

    @Override
    protected boolean followRedirects()
    {
        // Redirects are followed, so a file URL that forwards elsewhere still yields the bytes.
        return true;
    }

    @Override
    protected int getPriority()
    {
        return mPriority;
    }

    @Override
    protected String readInputStream(int allCount, String encodeType, InputStream inputStream)
    {
        try
        {
            if (!TextUtils.isEmpty(mPath))
            {
                // Writing to a .temp sibling keeps a partial download from ever appearing at
                // mPath, which the existence check in execute would treat as complete.
                File tempFile = new File(mPath + ".temp");
                if (!tempFile.exists())
                {
                    // Missing parent directories are created first, because createNewFile throws
                    // an IOException when the parent does not exist.
                    if (!tempFile.getParentFile().exists())
                    {
                        tempFile.getParentFile().mkdirs();
                    }

                    tempFile.createNewFile();
                }

                FileOutputStream fos = null;
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[BUFFER_SIZE];
                int readCount = 0;
                int percent = 0;
                int count = -1;
                // Stays true when the length is unknown (allCount <= 0), because only the
                // known-length branch updates it.
                boolean completed = true;
                try
                {
                    fos = new FileOutputStream(mPath + ".temp");
                    while ((count = bis.read(buffer)) != -1)
                    {
                        // Checked before each write; a cancelled download stops and its partial
                        // temp file is deleted.
                        if (isCanceled())
                        {
                            if (tempFile.exists())
                            {
                                tempFile.delete();
                            }
                            break;
                        }

                        fos.write(buffer, 0, count);
                        readCount += count;
                        if (mTask != null)
                        {
                            if (allCount > 0)
                            {
                                // Progress is reported as raw bytes against the total, e.g.
                                // publishProgress(8192, 20000) after reads totalling 8192 bytes of
                                // a 20000-byte body.
                                percent = readCount;
                                mTask.publishProgress(percent, allCount);

                                // Recomputed after every chunk, so only the last value counts: for
                                // a 20000-byte body it ends true only if readCount reaches exactly
                                // 20000.
                                completed = percent == allCount;
                            }
                            else
                            {
                                // Without a known length, only the running byte count is
                                // published.
                                percent = readCount;
                                mTask.publishProgress(percent);
                            }

                        }
                        try
                        {
                            // Sleeps 10 ms per chunk, which slows the copy; an interrupt is
                            // swallowed and the loop continues.
                            Thread.sleep(10);
                        }
                        catch (InterruptedException e)
                        {
                        }
                    }

                    // Also catches a cancel that arrives after the last chunk, when the loop ended
                    // without seeing it.
                    if (isCanceled())
                    {
                        if (tempFile != null)
                        {
                            tempFile.delete();
                        }
                    }
                    else
                    {
                        // With a known length, a short read becomes an IOException, and the catch
                        // below then deletes the temp file.
                        if (!completed)
                        {
                            throw new IOException("Downloaded size does not match content length!");
                        }

                        // The finished file appears at mPath only through this rename.
                        tempFile.renameTo(new File(mPath));
                    }
                }
                catch (IOException e)
                {
                    // Any I/O failure removes the temp file before the exception is rethrown, so
                    // the partial .temp does not stay behind.
                    if (tempFile != null)
                    {
                        tempFile.delete();
                    }
                    throw e;
                }
                finally
                {
                    // Both streams are closed on every path, and close failures are ignored;
                    // closing bis also closes the response stream it wraps.
                    if (fos != null)
                    {
                        try
                        {
                            fos.close();
                        }
                        catch (IOException e)
                        {
                        }
                    }

                    try
                    {
                        if (bis != null)
                        {
                            bis.close();
                        }
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
            // The content is always empty; the bytes are in the file, not in the response text.
            return ("");
        }
        catch (IOException e)
        {
            // Rethrows the IOException unchecked, because this method declares no checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    protected String getUrl()
    {
        String query = buildUrlQuery();
        StringBuilder sb = new StringBuilder();

        if (!query.startsWith("http://"))
        {
            sb.append(getServerAddress());
            if (!query.startsWith(MEDIA_PREFIX))
            {
                sb.append(MEDIA_PREFIX);
            }
        }

        sb.append(query);
        appendStatInfo(sb);

        return (sb.toString());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so the original checked exception propagates without
        // being wrapped; the RuntimeException return type is never produced and only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
