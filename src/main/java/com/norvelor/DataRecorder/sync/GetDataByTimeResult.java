/*
 * Holds the reply of GetDataByTimeRequest; each list element is read into a DataRecord through its
 * @JSONDict keys. Every field starts empty rather than null, and the fragment reads only list.
 */
package com.norvelor.DataRecorder.sync;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.G7Annotation.Annotation.JSONDict;
import com.norvelor.G7Annotation.Json.JSONableObject;

import java.util.ArrayList;

/**
 * Reply of GetDataByTimeRequest: the records of one type, each with its day and value.
 */
public class GetDataByTimeResult extends JSONableObject {
	@JSONDict(key = "status")
	public String status = "";

	@JSONDict(key = "type")
	public String type = "";

	@JSONDict(key = "list")
	public ArrayList<DataRecord> list = new ArrayList<DataRecord>();
}
