/*
 * Defines a generic store that keeps one value of type T as text in a data file and fetches fresh
 * data remotely through subclass code. Subclasses give the file name and the conversion between T
 * and its string form, and loadLocalData and saveToFile do the file I/O around those conversions.
 * All subclasses share one RequestScheduler, created lazily with the first context passed in.
 */
package com.norvelor.HealthCheck.manager;

import android.content.Context;

import com.norvelor.Common.Utility.FileUtils;
import com.norvelor.HealthCheck.network.RequestScheduler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class  DataStore<T> {

    private static RequestScheduler sScheduler;

    protected abstract String getDataFileName();

    public T getLocalData() {
        return loadLocalData();
    }

    protected RequestScheduler getScheduler(Context context) {
        if (sScheduler == null)
            sScheduler = new RequestScheduler(context);
        return sScheduler;
    }

    public abstract void getRemoteData(Context context, RemoteDataCallback callback);

    protected abstract T localDataFromString(String content);

    protected abstract String localDataToString(T data);

    protected T loadLocalData() {
        String content = null;
        try {
            File f = FileUtils.getDataFile(getDataFileName());
            FileInputStream fis = new FileInputStream(f);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            content = new String(buffer);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an I/O error, such as a missing file, content stays null and is still passed to
        // localDataFromString, which must accept null.
        return (localDataFromString(content));
    }

    protected void saveToFile(T data) {
        try {
            File f = FileUtils.getDataFile(getDataFileName());
            File p = f.getParentFile();
            if(!p.exists()){
                p.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(f);
            // getBytes uses the platform default charset, the same one that new String(buffer)
            // uses in loadLocalData.
            fos.write(localDataToString(data).getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setLocalData(T data) {
        saveToFile(data);
    }


}
