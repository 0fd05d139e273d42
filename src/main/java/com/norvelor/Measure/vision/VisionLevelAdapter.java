/*
 * Adapter with one cell for every level from minValue to maxValue. Each cell shows the level
 * divided by ten and a value from getStringXiaoshu. The selected position uses its own layout, and
 * the other cells take a right or wrong background from VisionValueFragment.mScoreList. Layouts
 * are inflated lazily, and a recycled view is reused only when its id matches.
 */
package com.norvelor.Measure.vision;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvelor.HealthCheck.R;

class VisionLevelAdapter extends BaseAdapter
{
  int maxValue = 0;
  int minValue = 0;
  private Context context;
  private int selectedPosition = 0;
  private LayoutInflater inflater = null;
  
  public VisionLevelAdapter(Context context, int minValue, int maxValue)
  {
    this.context = context;
    this.maxValue = maxValue;
    this.minValue = minValue;
  }
  
  private LayoutInflater getInflater()
  {
    if (inflater == null) {
      inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }
    return this.inflater;
  }
  
  public void setSelectedPosition(int position)
  {
    selectedPosition = position;
    super.notifyDataSetChanged();
  }
  
  @Override
  public int getCount()
  {
    // Both ends count: minValue 40 and maxValue 53 give 14 cells.
    return maxValue - minValue + 1;
  }
  
  @Override
  public Object getItem(int position)
  {
    return position;
  }
  
  @Override
  public long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public View getView(final int position, View convertView, ViewGroup parent)
  {
    float data;
    String str1;
    String str2;
    TextView tv1;
    TextView tv2;
    if (position != selectedPosition)
    {
      if ((convertView == null) || (convertView.getId() != R.id.cell_galleray_vision_value)) {
        convertView = getInflater().inflate(R.layout.cell_galleray_vision_value, parent, false);
      }
      // mScoreList must hold an entry for every position. Score 1 picks the right background and 2
      // the wrong one, and any other score sets no background here.
      if (VisionValueFragment.mScoreList[position] == 1) {
        convertView.setBackgroundResource(R.drawable.galleray_unit_right);
      } else if (VisionValueFragment.mScoreList[position] == 2) {
        convertView.setBackgroundResource(R.drawable.galleray_unit_wrong);
      }
    }
    else
    {
      if ((convertView == null) || (convertView.getId() != R.id.cell_gallery_vision_value_selected)) {
        convertView = getInflater().inflate(R.layout.cell_galleray_vision_value_selected, parent, false);
      }
    }
    // Example: minValue 40 at position 3 gives 43 / 10.0 = 4.3, shown as "4.3" in the top text.
    data = (minValue + position) / 10.0F;
    str1 = data + "";
    str2 = VisionValueFragment.getStringXiaoshu(data) + "";
    tv1 = (TextView)convertView.findViewById(R.id.top);
    tv2 = (TextView)convertView.findViewById(R.id.bottom);
    tv1.setText(str1);
    tv2.setText(str2);
    return convertView;
  }
}
