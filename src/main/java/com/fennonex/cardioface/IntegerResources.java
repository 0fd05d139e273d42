/*
 * Holds integer resource identifiers as int constants for resource lookups such as getInteger.
 * Each value must equal the ID the packaged resources give that entry.
 */
package com.fennonex.cardioface;

public final class IntegerResources {

	public static final int abc_config_activityDefaultDur = 2131427329;
	public static final int abc_config_activityShortDur = 2131427330;
	public static final int abc_max_action_buttons = 2131427328;
	public static final int cancel_button_image_alpha = 2131427331;
	public static final int google_play_services_version = 2131427332;
	public static final int status_bar_notification_info_maxnum = 2131427333;
}
