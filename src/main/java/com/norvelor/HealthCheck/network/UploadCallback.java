/*
 * Receives the item list and any error once an upload sequence ends.
 */
package com.norvelor.HealthCheck.network;

import java.util.Collection;

public interface UploadCallback {
	/*
	 * 必须处理的回调函数，处理上传的结果
	 */
	public abstract void onUploadReturn(Collection<UploadItem> items,
			Exception exception);
}
