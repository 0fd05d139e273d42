/*
 * Caches one plan-list row's icon, title and rate views, kept as the row view's tag.
 */
package com.norvelor.HealthPlan.workout;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 这个类用于计划列表的展示
 *
 */
public class WorkoutPlanViewHolder {
    ImageView mImg;
    TextView mTitleView; // 题目
    TextView mRateView; // 次数
}
