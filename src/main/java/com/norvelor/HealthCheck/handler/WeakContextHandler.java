/*
 * Provides a Handler base class that holds its Context only weakly, optionally bound to a given
 * Looper.
 */
package com.norvelor.HealthCheck.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class WeakContextHandler extends Handler {
	
	/**
	 * get() can return null once the context has been collected.
	 */
	protected WeakReference<Context> mContext;
	
	public WeakContextHandler(Context context) {
		super();
		mContext = new WeakReference<Context>(context);
	}
	
	public WeakContextHandler(Context context, Looper looper) {
		super(looper);
		mContext = new WeakReference<Context>(context);
	}
}
