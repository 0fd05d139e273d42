/*
 * When a level is selected, highlights it in the adapter, moves the check image to that level and
 * restarts the test by zeroing both step counters and clearing the score icons.
 */
package com.norvelor.Measure.vision;

import android.view.View;
import android.widget.AdapterView;

class LevelSpinnerListener implements AdapterView.OnItemSelectedListener
{
  final VisionLevelAdapter adapter;
  final VisionValueFragment fragment;
  
  LevelSpinnerListener(VisionValueFragment visionValueFragment, VisionLevelAdapter visionLevelAdapter)
  {
    fragment = visionValueFragment;
    adapter = visionLevelAdapter;
  }
  
  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    // setSelectedPosition also redraws the cells so the selected layout follows.
    adapter.setSelectedPosition(position);
    fragment.mCheckImg.gotoLevel(position);
    fragment.nCurStep = 0;
    fragment.nErrStep = 0;
    fragment.mImgScoreList.removeAllViews();
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent) {}
}
