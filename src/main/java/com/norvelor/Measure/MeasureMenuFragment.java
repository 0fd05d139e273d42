/*
 * Measurement menu. It inflates the list layout and, once the view exists, gives each of nine rows
 * a listener that opens a measurement screen, then loads a banner ad. initView needs the view from
 * onViewCreated, because the rows and the ad are looked up in it.
 */
package com.norvelor.Measure;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvelor.Common.BaseFragment.CCCheckFragment;
import com.norvelor.HealthCheck.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MeasureMenuFragment extends CCCheckFragment {

    View mRootView;

    @Override
    protected void initView(View v) {
        super.initView(v);

        mRootView = v;

        // Each row gets its own listener holding this fragment; the listeners start screens from
        // the fragment's activity.
        mRootView.findViewById(R.id.measure_list_blood_pressure).setOnClickListener(new BloodPressureMeasureClickListener(this));
        mRootView.findViewById(R.id.measure_list_heart_rate).setOnClickListener(new HeartRateMeasureClickListener(this));
        mRootView.findViewById(R.id.measure_cardiogram).setOnClickListener(new BreathRateMeasureClickListener(this));
        mRootView.findViewById(R.id.measure_lungs_breathe).setOnClickListener(new LungsBreatheMenuClick(this));
        mRootView.findViewById(R.id.measure_oxygen).setOnClickListener(new OxygenMenuClick(this));
        mRootView.findViewById(R.id.measure_eyes).setOnClickListener(new VisionMenuClick(this));
        mRootView.findViewById(R.id.measure_tingli).setOnClickListener(new ListenMenuClick(this));
        mRootView.findViewById(R.id.measure_xinli).setOnClickListener(new XinliMenuClick(this));
        mRootView.findViewById(R.id.measure_list_multi_measure).setOnClickListener(new BodyWaveMenuClick(this));


		// The ad request is built and loaded at once, and MenuBannerAdListener gets the ad view.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new MenuBannerAdListener(this, adView));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null root means the root's layout_* attributes are not applied against
        // the container.
        View view = inflater.inflate(R.layout.fragment_measure_menu_list, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is wired here, after the view exists.
        initView(view);
        view.invalidate();
    }

    /**
     * Multiplies by screen density and adds 0.5 to round; for example, 3dp at density 1.5 gives
     * 4.5+0.5=5.0, so 5px. Negative values truncate toward zero.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
