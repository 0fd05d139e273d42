/*
 * Caches one quiz row's title, answers container and divider views.
 */
package com.norvelor.Measure.xinli;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QuizViewHolder
{
	TextView title;
	ViewGroup answers;
	View divider;
}
