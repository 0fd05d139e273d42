/*
 * Posts one DataRecord to the upload action as a form built from getPostData. The type sent is the
 * one given to the constructor, not the record's own type field. value goes in its stored form
 * (cm, kg, °C), as getValue returns it.
 */
package com.norvelor.DataRecorder.request;

import com.norvelor.DataRecorder.model.DataRecord;
import com.norvelor.HealthCheck.network.OperationCallback;
import com.norvelor.HealthCheck.network.request.PostRequest;

/**
 * Uploads one record of a type for its user, so that it can be restored later
 * (GetDataByTimeRequest).
 */
public class OperationRequest extends PostRequest {
	private String mType;
	private DataRecord mRecord;

	public OperationRequest(String type, DataRecord record, OperationCallback callback) {
		super(callback);
		mType = type;
		mRecord = record;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.healthapp.example/api/do_sub4.php?Action=uploadData";
	}

	@Override
	protected String[] getPostData() {
		// Field names and their values alternate in the array.
		return new String[] { "username", mRecord.getUserName(), "type", mType, "day", mRecord.getDay(),
				"time", mRecord.getTime(), "value", mRecord.getValue(), "extra", mRecord.getExtra() };
	}
}
