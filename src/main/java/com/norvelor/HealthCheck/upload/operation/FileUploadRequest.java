/*
 * Uploads one local file, together with a type field, to the fixed upload endpoint as a
 * multipart/form-data POST, and parses the JSON reply into an UploadResult. The boundary is made
 * once in the constructor and shared by getContentType and every part, so both always use the same
 * mBoundary. writeOutputStream writes the type field, then the file part, then the closing
 * boundary, all through one PrintWriter over the raw output stream. The file bytes are written to
 * that raw stream between flushes.
 */
package com.norvelor.HealthCheck.upload.operation;

import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;
import com.norvelor.G7Annotation.Network.Http.HttpRequest.ReqAttr;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.JsonRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

@ReqAttr(method = G7HttpMethod.POST)
public class FileUploadRequest extends JsonRequest
{
    protected static final String LINE_FEED = "\r\n";
    protected String       mBoundary        = null;
    private static int     BUFFER_SIZE      = 4096;
    
    protected String       mType            = null;
    protected String       mFile            = null;
    
    public FileUploadRequest(String type, String filePath,
            OperationCallback callback)
    {
        super("http://www.healthapp.example/api/upload.php", UploadResult.class, G7HttpMethod.POST, callback);
        // Built from the current time in milliseconds, e.g. a value of 123456 gives
        // "===123456===".
        mBoundary = "===" + System.currentTimeMillis() + "===";
        mFile = filePath;
        mType = type;
    }
    
    /**
     * Writes one text part: the boundary line, a Content-Disposition header with the field name, a
     * UTF-8 text/plain type, a blank line, then the value and CRLF; the flush sends it out before
     * any raw bytes follow.
     */
    public void addFormField(PrintWriter writer, String name, String value)
    {
        writer.append("--" + mBoundary).append(LINE_FEED);
        writer.append(
                "Content-Disposition: form-data; name=\"" + name + "\"")
                .append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=UTF-8").append(
                LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }
    
    /**
     * Writes the file part headers through writer, then copies the file bytes straight to out. The
     * writer must be flushed before the raw copy, or its buffered headers would land after the
     * file bytes; out must be the stream that writer wraps.
     */
    public void addFilePart(PrintWriter writer, OutputStream out, String filePath)
    {
        try
        {
            File uploadFile = new File(filePath);
            writer.append("--" + mBoundary).append(LINE_FEED);
            writer.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\"" + uploadFile.getName() + "\"")
                    .append(LINE_FEED);
            // The type is guessed from the file name's extension; for an unknown extension the
            // guess is null, and the header reads "Content-Type: null".
            writer.append(
                    "Content-Type: "
                            + URLConnection.guessContentTypeFromName(filePath))
                    .append(LINE_FEED);
            writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
            writer.append(LINE_FEED);
            writer.flush();
            
            // 写文件内容
            FileInputStream inputStream = new FileInputStream(uploadFile);
            try
            {
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead = -1;
                while ((bytesRead = inputStream.read(buffer)) != -1)
                {
                    // Copies in 4096-byte chunks; out is flushed once, at the end.
                    out.write(buffer, 0, bytesRead);
                }
                out.flush();
            }
            catch (IOException e)
            {
                // Rethrown so that the outer catch handles it, while the finally still closes the
                // file.
                throw e;
            }
            finally
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                }
            }
            
            // The CRLF that ends the file part, written before the next boundary.
            writer.append(LINE_FEED);
            writer.flush();
        }
        catch (IOException e)
        {
            // Throws the IOException unchecked because addFilePart declares none, so callers of
            // writeOutputStream still get the IOException at runtime.
            throw sneakyThrow(e);
        }
    }
    
    @Override
    protected void setRequestProperty(HttpURLConnection connection)
            throws ProtocolException
    {
        super.setRequestProperty(connection);
        // Set after the base class properties, so this value wins if the base class set the same
        // header.
        connection.setRequestProperty("Connection", "Keep-Alive");
    }
    
    @Override
    protected String getContentType()
    {
        // Must carry the same mBoundary as the parts, or the server cannot split the body into its
        // parts.
        return "multipart/form-data; boundary=" + mBoundary;
    }
    
    @Override
    protected boolean needWriteOutput()
    {
        return true;
    }
    
    @Override
    protected void writeOutputStream(OutputStream outputStream) throws IOException
    {
        PrintWriter writer = null;
        try
        {
            // Autoflush is on, but the explicit flush calls are still needed, because append does
            // not trigger autoflush.
            writer = new PrintWriter(new OutputStreamWriter(outputStream, "UTF-8"), true);
            
            // This order fixes the body layout: the type field first, then the file part, then the
            // closing boundary.
            addFormField(writer, "type", mType);
            addFilePart(writer, outputStream, mFile);
            
            // An extra CRLF goes before the closing delimiter "--boundary--", which ends the
            // multipart body.
            writer.append(LINE_FEED).flush();
            writer.append("--" + mBoundary + "--").append(LINE_FEED);
            writer.flush();
        }
        catch (IOException e)
        {
            throw e;
        }
        finally
        {
            if (writer != null)
            {
                // Closing the writer also closes the output stream passed in.
                writer.close();
            }
        }
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
}
