/*
 * Holds the file value from the upload reply, mapped from the JSON key file into mFilePath.
 */
package com.norvelor.HealthCheck.upload.operation;

import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

public class UploadResult extends JSONableObject {

    @JSONDict(key = "file")
    public String mFilePath; 

}
