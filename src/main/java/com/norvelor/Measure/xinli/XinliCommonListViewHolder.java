/*
 * Caches a row's title and divider views so that recycled rows skip findViewById.
 */
package com.norvelor.Measure.xinli;

import android.view.View;
import android.widget.TextView;

public class XinliCommonListViewHolder
{
    TextView title;
    View divider;
}
