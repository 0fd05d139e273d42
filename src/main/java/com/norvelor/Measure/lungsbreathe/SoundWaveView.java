/*
 * Waveform view that collects float samples through updateVisualizer, which asks for a redraw on
 * each one. onDraw then connects the newest 512 samples with line segments across the full width
 * of the view. Samples are plotted on a 0–128 scale, with 0 at the bottom edge and 128 at the top.
 */
package com.norvelor.Measure.lungsbreathe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SoundWaveView extends View{
	private ArrayList<Float> mDataList;
	/**
	 * Window size: at most this many samples are drawn, as VALUE_NUM - 1 segments of four floats
	 * each in mPoints.
	 */
	private int VALUE_NUM = 512;
	private Rect mRect = new Rect();
	private Paint mForePaint = new Paint();
	private float[] mPoints;
	private Context mContext;
	
	public SoundWaveView(Context context) {
		super(context);
		mDataList = new ArrayList<Float>(VALUE_NUM);
		mContext = context;
		init();
	}

	public SoundWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDataList = new ArrayList<Float>(VALUE_NUM);
		mContext = context;
		init();
	}

	public SoundWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mDataList = new ArrayList<Float>(VALUE_NUM);
		mContext = context;
		init();
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 0.5 dip at density
	 * 3.0 gives 1.5 + 0.5 = 2 px.
	 */
	public static int dip2px(Context context, float dipValue) { 
	    final float scale = context.getResources().getDisplayMetrics().density; 
	    return (int) (dipValue * scale + 0.5f); 
	}
	
	private void init() {
		mForePaint.setStrokeWidth(dip2px(mContext, 0.5f));
		mForePaint.setAntiAlias(true);
		mForePaint.setColor(getResources().getColor(R.color.button_bkg_orange_solid_press));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		  super.onDraw(canvas);
		  // Nothing is drawn until at least one sample arrives, and a single sample yields no
		  // segment.
		  if(mDataList.size() > 0) {
			 StringBuffer debugStr = new StringBuffer(4096);
			 for (int i=0; i<mDataList.size(); i++) {
				 debugStr.append(mDataList.get(i));
				 debugStr.append("    ");
			 }
			  
			 int width = this.getWidth();
			 int height = this.getHeight();
			 mRect.set(0, 0, width, height);
			 
			 if (mPoints == null || mPoints.length < VALUE_NUM * 4) {
				 mPoints = new float[VALUE_NUM * 4];
			 }

			 // draw only the newest VALUE_NUM samples
			 int startIndex = 0;
			 // Runs at most once: with 600 samples, startIndex becomes 88, covering indices
			 // 88–599.
			 while (VALUE_NUM + startIndex < mDataList.size()) {
				 startIndex = mDataList.size()-VALUE_NUM;
			 }
			 
			 final float scalue = height / 4;
			 
		     for (int i = startIndex; i < VALUE_NUM+startIndex-1 && i < mDataList.size()-1; i++) { 
		            
		         // x uses integer division, so positions snap to whole pixels; segment k runs from
		         // step k to step k+1 of 511 steps across the width.
		         mPoints[(i-startIndex)*4] = mRect.width() * (i-startIndex) /(VALUE_NUM - 1);
		         // y is height minus sample*height/128; for example, height 256 and sample 64 give
		         // 128, the vertical middle.
		         mPoints[(i-startIndex)*4+1] = mRect.height() - mDataList.get(i) * mRect.height() / 128.0f; 
		         mPoints[(i-startIndex)*4+2] = mRect.width() * (i-startIndex+1) /(VALUE_NUM - 1);
		         mPoints[(i-startIndex)*4+3] = mRect.height() - mDataList.get(i+1) * mRect.height() / 128.0f; 
		     } 
		     // Passes the whole buffer, four floats per segment.
		     canvas.drawLines(Arrays.copyOfRange(mPoints, 0, mPoints.length), mForePaint);
		}
	}
	
	/**
	 * The list only grows, by one entry per call, while onDraw uses just the newest 512 entries.
	 */
	public void updateVisualizer(float waveformData) {
		mDataList.add(waveformData);
		invalidate();
	}
	
}
