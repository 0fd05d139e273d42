/*
 * The animation clock is the uptime at which drawing started. Each onDraw maps the elapsed time
 * onto the movie's length, draws that frame scaled and centred, and schedules the next frame, so
 * the view keeps redrawing while it is drawn.
 */
package com.norvelor.HealthPlan.loseWeight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF resource with android.graphics.Movie, looping, scaled to fit the view and
 * centred.
 */
public class GifView extends View {

	// used as the loop length when the GIF gives no duration
	private static final int DEFAULT_MOVIE_DURATION = 1000;

	private Movie mMovie;
	private long mMovieStart = 0;

	public GifView(Context context) {
		super(context);
		init();
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// Movie draws only in software.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int movieResId) {
		// Resetting the start makes the new movie begin at its first frame on the next draw.
		mMovie = Movie.decodeStream(getResources().openRawResource(movieResId));
		mMovieStart = 0;
		requestLayout();
		invalidate();
	}

	/**
	 * Moves the animation to the given time in ms; it plays on from there.
	 */
	public void setMovieTime(int time) {
		// Moving the start back by time makes the next draw show that moment; with a 1000 ms loop,
		// 500 shows the middle frame.
		mMovieStart = SystemClock.uptimeMillis() - time;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0)
			return;
		long now = SystemClock.uptimeMillis();
		// 0 marks "not started", so the first draw sets the clock.
		if (mMovieStart == 0) {
			mMovieStart = now;
		}
		int duration = mMovie.duration();
		if (duration <= 0) {
			duration = DEFAULT_MOVIE_DURATION;
		}
		mMovie.setTime((int) ((now - mMovieStart) % duration));

		// The smaller ratio keeps the whole frame inside the view: a 100x50 movie in a 300x300
		// view scales by 3 to 300x150 and is shifted down by 75 to centre it.
		float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
		canvas.save();
		canvas.translate((getWidth() - mMovie.width() * scale) / 2f, (getHeight() - mMovie.height() * scale) / 2f);
		canvas.scale(scale, scale);
		mMovie.draw(canvas, 0, 0);
		canvas.restore();
		postInvalidateOnAnimation();
	}
}
