/*
 * Draws a filled triangle spanning the whole view, with its apex chosen by mDegree: 0 points up,
 * 90 right, 180 down, and any other value left. The color is a resource id, read from layout
 * attributes or set later, and resolved through the context's resources at draw time. Each draw
 * rebuilds the path from the current size.
 */
package com.norvelor.Common.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;

import com.norvelor.HealthCheck.R;

public class TriangleView extends View {
	private Context mContext = null;
	protected int mTriangleColor;
	protected int mDegree;
	
	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		parseAttr(attrs);
	}
	
	public TriangleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		parseAttr(attrs);
	}

	/**
	 * Without attributes, mDegree stays 0, so the triangle points up, and the color id stays 0
	 * until setTriangleColor is called.
	 */
	public TriangleView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Builds a closed path in view coordinates; for example, a 100×60 view at degree 0 gives
	 * (0,60), (100,60), (50,0).
	 */
	public Path getPath(){  
        Path path = new Path();
        switch (mDegree) {
		case 0:
	        path.moveTo(0, getHeight());
	        path.lineTo(getWidth(), getHeight());
	        path.lineTo(getWidth() / 2, 0);
	        path.lineTo(0, getHeight());
			break;
		case 90:
	        path.moveTo(0, 0);
	        path.lineTo(getWidth(), getHeight() / 2);
	        path.lineTo(0, getHeight());
	        path.lineTo(0, 0);
			break;	
		case 180:
	        path.moveTo(0, 0);
	        path.lineTo(getWidth(), 0);
	        path.lineTo(getWidth() / 2, getHeight());
	        path.lineTo(0, 0);
			break;
		default:
	        path.moveTo(getWidth(), 0);
	        path.lineTo(getWidth(), getHeight());
	        path.lineTo(0, getHeight() / 2);
	        path.lineTo(getWidth(), 0);
			break;
		}
        return path;
    }  
	  
    
    
    protected void onDraw(Canvas canvas) {
        // PathShape gets the view size as its standard size, so with bounds equal to the view the
        // path draws unscaled.
        ShapeDrawable mDrawable = new ShapeDrawable(new PathShape(getPath(),  
                getWidth(), getHeight()));
        // mTriangleColor is looked up as a color resource, so setTriangleColor must also be given
        // a resource id rather than a color value.
        mDrawable.getPaint().setColor(mContext.getResources().getColor(mTriangleColor));  
        mDrawable.setBounds(0, 0, getWidth(), getHeight());  
        mDrawable.draw(canvas);  
        super.onDraw(canvas);  
    } 
    
    
    protected void parseAttr(AttributeSet attrs) {
    	TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TriangleView);
    	// Index 0 holds the color resource id and index 1 the degree; both default to 0.
    	mTriangleColor = typedArray.getResourceId(0, 0);
    	mDegree = typedArray.getInt(1, 0);
    	
    }
    
    public void setTriangleColor(int triangleColor){
    	mTriangleColor = triangleColor;
    }
    
    /**
     * Any value other than 0, 90 or 180 draws the left-pointing triangle; the change shows on the
     * next draw.
     */
    public void setDegree(int degree){
    	mDegree = degree;
    }
}
