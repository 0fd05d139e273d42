/*
 * Keeps one shared instance, created on first use; getInstace is synchronized so two first calls
 * cannot make two. Neither method uses its Context, and getExpressionString returns the given
 * String itself.
 */
package com.norvelor.Emoji;

import android.content.Context;

/**
 * Turns comment text into what the reply cells show. The app ships no emoji set (no face images,
 * no markup table for the face picker), so the text is shown as it is; null shows as "".
 */
public class EmojiManager {

	private static EmojiManager sInstance = null;

	private EmojiManager() {
	}

	public static synchronized EmojiManager getInstace(Context context) {
		if (sInstance == null) {
			sInstance = new EmojiManager();
		}
		return sInstance;
	}

	public CharSequence getExpressionString(Context context, String text) {
		return text == null ? "" : text;
	}
}
