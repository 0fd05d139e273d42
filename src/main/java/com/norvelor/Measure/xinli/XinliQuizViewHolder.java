/*
 * Caches a quiz row's divider, checkbox image and title so that recycled rows skip findViewById.
 */
package com.norvelor.Measure.xinli;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class XinliQuizViewHolder {
    View divider;
    ImageView img;
    TextView title;
}
