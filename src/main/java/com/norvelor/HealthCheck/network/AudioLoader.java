/*
 * Gets an audio file either from an existing local copy or by downloading it. loadAudio reports an
 * empty path as a failure and an existing non-empty file as an immediate success, passing null for
 * both the request and the result. Otherwise it sends a FileDownloadRequest through one
 * RequestScheduler built on the application context.
 */
package com.norvelor.HealthCheck.network;

import android.content.Context;
import android.text.TextUtils;

import com.norvelor.HealthCheck.upload.operation.FileDownloadRequest;

import java.io.File;

/**
 * 音频加载器<br />
 * <p>下载音频或者读取本地音频文件
 */
public class AudioLoader {

    protected static AudioLoader sAudioLoader = null;
    protected RequestScheduler mScheduler = null;

    protected AudioLoader(Context context) {
        mScheduler = new RequestScheduler(context.getApplicationContext());
    }

    /**
     * Creates the instance lazily on the first call; later calls ignore their context argument.
     */
    public static AudioLoader sharedInstance(Context context) {
        if (sAudioLoader == null) {
            sAudioLoader = new AudioLoader(context);
        }
        return sAudioLoader;
    }

    /**
     * 音频加载
     * 
     * @param remoteUrl
     *            远程音频地址
     * @param localPath
     *            本地储存路径
     * @param callback
     *            回调函数
     */
    public void loadAudio(String remoteUrl, String localPath,
            OperationCallback callback) {
        if (TextUtils.isEmpty(localPath)) {
            callback.operationExecutedFailed(null, null);
        } else {
            File loadFile = new File(localPath);
            // A zero-length file is treated as missing and downloaded again.
            if (loadFile.exists() && loadFile.length() > 0) {
                callback.operationExecutedSuccess(null, null);
            } else {
                FileDownloadRequest audioDownRequest = new FileDownloadRequest(
                        remoteUrl, localPath, 1, callback);
                audioDownRequest.sendOperation(mScheduler);
            }
        }
    }
}
