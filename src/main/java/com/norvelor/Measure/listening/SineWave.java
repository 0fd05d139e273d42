/*
 * Draws a scrolling sine wave over a square grid. The constructor starts a background thread that
 * ticks every 50 ms and requests a redraw on each tick. While sleepBitcon is false, each tick also
 * shifts the wave by 30 samples, so playWave and stopWave only toggle that flag. setFrequency maps
 * a tone in Hz to the number of cycles drawn across the grid. frequency, phase, sleepBitcon and
 * the touch point are static, so every instance shares them.
 */
package com.norvelor.Measure.listening;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvelor.HealthCheck.R;

public class SineWave extends View implements Runnable {
	private int mOffsetX = 0;
	private Paint mPaint;
	private Paint mBkgPaint;
	private Paint mBkgBoldPaint;
	/**
	 * The number of cycles drawn across the grid width. setFrequency gives 2 at 0 Hz and 30 at
	 * 19980 Hz.
	 */
	private static float frequency = 2;
	/**
	 * The phase in degrees; onDraw converts it to radians.
	 */
	private static float phase = 45;
	private boolean sp = false;
	private Thread mThread;
	private static float px = -1;
	private static float py = -1;
	public static Boolean sleepBitcon = true;
	public SineWave(Context context) {
		super(context);
		initSinView();
	}
	
	public SineWave(Context context, AttributeSet attrs) {
		super(context, attrs);
		initSinView();
	}
	
	public float GetFrequency (){
		return frequency;
	}
	public void SetXY (float x , float y){
		px = x;
		py = y;
	}
	
	public void drawGrid(Canvas canvas){
        try {
        	int iWidth = this.getWidth();
        	int iHeight = this.getHeight();
        	if (iWidth == 0 || iHeight == 0)
        		return ;
        	// Cells are square, each a tenth of the height, and the grid is centred. For example,
        	// a 1000x300 view gives 30 px cells and 33 columns 990 px wide, starting at x = 5.
        	int cellHeight = iHeight / 10;
        	if (cellHeight == 0)
        		return ;
        	int cellCount = iWidth / cellHeight;
        	int height = cellHeight * 10;
        	int nCellStartX = (iWidth - cellCount*cellHeight)/2;
    		int nCellWidth = cellCount * cellHeight;  	
    		int nRowNums = 0;
    		int nColNums = 0;
    		// Eleven lines bound the ten rows. Every fifth line is drawn a second time with the
    		// bold paint.
    		for (int i= 0; i < 11; ++i){
    			canvas.drawLine(nCellStartX, i*cellHeight, nCellWidth+nCellStartX, i*cellHeight, mBkgPaint);
    			if (i%5 == 0){
    				canvas.drawLine(nCellStartX, i*cellHeight, nCellWidth+nCellStartX, i*cellHeight, mBkgBoldPaint);
    				nRowNums++;
    			}
    		}
    		for (int i = 0; i < (cellCount + 1); ++i){
    			if (i%5 == 0){
    				canvas.drawLine(i*cellHeight+nCellStartX, 0, i*cellHeight+nCellStartX, height, mBkgBoldPaint);   	
    				nColNums++;
    			}
    			else{
    				canvas.drawLine(i*cellHeight+nCellStartX, 0, i*cellHeight+nCellStartX, height, mBkgPaint);
    			}
    		}
		} catch (Exception e) {
		}
	}
	public void initSinView(){
		mPaint = new Paint();// 创建画笔
		mPaint.setStrokeWidth(4);// 设置画笔粗细
		mPaint.setAntiAlias(false);
		mPaint.setColor(getResources().getColor(R.color.stepcounter_fill_color));
	
		mBkgPaint = new Paint();
		mBkgPaint.setStrokeWidth(1);// 设置画笔粗细
		mBkgPaint.setAntiAlias(true);
		mBkgPaint.setColor(getResources().getColor(R.color.stroke));
		
		mBkgBoldPaint = new Paint();
		mBkgBoldPaint.setStrokeWidth(2);// 设置画笔粗细
		mBkgBoldPaint.setAntiAlias(true);
		mBkgBoldPaint.setColor(getResources().getColor(R.color.stroke));
		
		// This flag is shared, so creating any instance pauses the scrolling of every instance.
		sleepBitcon = true;
		mThread = new Thread(this);
		mThread.start();
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching sets mThread to null, so reattaching starts a new thread.
		if (mThread == null || !mThread.isAlive()) {
			mThread = new Thread(this);
			mThread.start();
		}
	}
	@Override
	protected void onDetachedFromWindow() {
		if (mThread != null) {
			// After the interrupt, the run loop ends following one more redraw request.
			mThread.interrupt();
			mThread = null;
		}
		super.onDetachedFromWindow();
	}
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int iWidth = this.getWidth();
		int iHeight = this.getHeight();
		if (iWidth <= 0 || iHeight <= 0)
			return;
		
		drawGrid(canvas);
		
		int cellHeight = iHeight / 10;
		if (cellHeight <= 0)
			return;
		int cellCount = iWidth / cellHeight;
    	int height = cellHeight * 10;
    	int nCellStartX = (iWidth - cellCount*cellHeight)/2;
		int nCellWidth = cellCount * cellHeight;  

		mPaint.setAntiAlias(true);
		float y1;
		float y2;
		// The amplitude is a third of the grid height and the centre line sits at half of it, so
		// the wave spans from 1/6 to 5/6 of the grid.
		float A = height / 3;// 振幅
		float k = frequency;// 决定周期（值越大，周期越小）
		float w = phase;// 相位，控制图形左右平移
		float b = height / 2;// 在Y轴上移动的距离 ，即角平衡位置

		// The offset wraps back to 0 once it passes the grid width.
		if(mOffsetX>nCellWidth){
			mOffsetX = 0;
		}
		for (int x = 0; x < nCellWidth - 1; x++) { // 逐点画出sin函数图像，可以使用更多的取点使图像更加精细
			// Sample x is at the angle phase plus 2*pi*k*(offset+x)/width, so k whole cycles fit
			// across the width. For example, k = 2 shows two periods.
			y1 = b - (float) Math.sin(w * 2f * (float) Math.PI / 360 + 2 * Math.PI* k * (mOffsetX + x) / nCellWidth) * A;
			y2 = b - (float) Math.sin(w * 2f * (float) Math.PI / 360 + 2 * Math.PI* k * (mOffsetX + x + 1) / nCellWidth) * A;
			canvas.drawLine(nCellStartX + x, y1, nCellStartX + x + 1, y2, mPaint);	
			y1 = b - (float) Math.sin(w * 2f * (float) Math.PI / 360 + 2 * Math.PI* k * (mOffsetX + x) / nCellWidth) * A;
			// Sets sp when the last touch lies within 2.5 px of a sample. The touch x is compared
			// with x counted from the grid's left edge.
			if (py >= y1 - 2.5f && py <= y1 + 2.5f){
				if (px >= x -2.5f && px <= x + 2.5f)
					sp = true;
			}
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		SetXY(event.getX(), event.getY());
		return super.onTouchEvent(event);
	}
	public void playWave() 
	{
		sleepBitcon = false;
	}	
	
	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			try {
				if(!sleepBitcon)
					mOffsetX +=30;
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Restoring the interrupt flag makes the loop stop at its next check.
				Thread.currentThread().interrupt();
			}
			postInvalidate();
		}
	}

	public void setFrequency(float f)
	{
		// For example, 1000 Hz gives 2 + 28*1000/19980, about 3.4 cycles.
		frequency = 2 + 28 * f/19980;
		invalidate();
	}
	
	public void stopWave() {
		sleepBitcon = true;
	}

}
