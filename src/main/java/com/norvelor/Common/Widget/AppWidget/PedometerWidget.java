/*
 * Runs a home-screen pedometer widget that shows a start button while counting is stopped and
 * today's step count while it runs. onReceive listens for two step-counter broadcasts and redraws
 * through onUpdate, or hands a button tap to the shared PedometerManager. onUpdate builds the
 * whole view each time from the manager's running state and today's stored steps.
 */
package com.norvelor.Common.Widget.AppWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.Algorithm.date.DateUtils;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.PedometerActivity;
import com.norvelor.HealthCheck.Modules.HealthTools.StepCounter.pedometer.PedometerManager;
import com.norvelor.HealthCheck.R;

import java.util.Calendar;

public class PedometerWidget extends AppWidgetProvider {

	/**
	 * Action of the broadcast sent when the widget's run button is tapped; onReceive matches it
	 * and onUpdate wraps it in a PendingIntent.
	 */
	public static final String PEDOMETER_WIDGET_RUN = "com.norvelor.PEDOMETER_WIDGET_RUN";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Both broadcasts rebuild the whole widget view, click intents included, through onUpdate
		// from the manager's current state rather than patching it, so either event leaves a
		// consistent display.
		if (action.equals("STEP_COUNTER_RUNNING_STATE_CHANGED") || 
				action.equals("STEP_COUNTER_STEPS_CHANGED")){
			// Passing null ids is harmless because onUpdate never reads appWidgetIds; it updates
			// every instance through a ComponentName.
			onUpdate(context, AppWidgetManager.getInstance(context), null);
		}else if (action.equals(PEDOMETER_WIDGET_RUN)){
			// Only the running state changes here; the widget is redrawn once a running-state
			// broadcast comes back through the first branch.
			PedometerManager.sharedInstance().toggleRunning(context);
		}else{
			// Standard widget actions go to the base class, which dispatches them to onUpdate and
			// the other provider callbacks.
			super.onReceive(context, intent);
		}
	}
	
	@Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        
		RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_pedometer);
		// The run button sends a broadcast back to this receiver instead of starting an activity; the
		// package makes it reach this manifest receiver.
		Intent runIntent = new Intent(PEDOMETER_WIDGET_RUN).setPackage(context.getPackageName());
        // Request code 0 with an equal intent reuses the same PendingIntent on every redraw.
        PendingIntent pendingRunIntent = PendingIntent.getBroadcast(context, 0, runIntent, 0); 
        updateViews.setOnClickPendingIntent(R.id.widget_pedometer_button, pendingRunIntent);
        
        Intent openIntent = new Intent(context, PedometerActivity.class);
        PendingIntent pendingOpenIntent = PendingIntent.getActivity(context, 0, openIntent, 0);
        updateViews.setOnClickPendingIntent(R.id.widget_pedometer_text, pendingOpenIntent);
        
        PedometerManager manager = PedometerManager.sharedInstance();
		// Running hides the button and shows the count; stopped shows only the button. Exactly one
		// of the two views is visible in either state.
		if (manager.isRunning(context)){
			updateViews.setTextViewText(R.id.widget_pedometer_text, 
									String.valueOf(manager.getStep(DateUtils.getCalendarStrYMD(Calendar.getInstance()))));
			updateViews.setViewVisibility(R.id.widget_pedometer_button, View.GONE);
			updateViews.setViewVisibility(R.id.widget_pedometer_text, View.VISIBLE);
		}else{
			updateViews.setViewVisibility(R.id.widget_pedometer_button, View.VISIBLE);
			updateViews.setViewVisibility(R.id.widget_pedometer_text, View.GONE);
		}
        
        ComponentName thisWidget = new ComponentName(context, PedometerWidget.class);
        // Updating by ComponentName applies the same view to every placed instance of this widget.
        appWidgetManager.updateAppWidget(thisWidget, updateViews);
	}
}
