/*
 * Holds string resource identifiers as int constants, for passing to getText or getString. Each
 * value must equal the ID the packaged resources give that string. An ID with no matching string
 * makes the lookup throw Resources.NotFoundException, while an ID that matches another string
 * shows the wrong text with no error.
 */
package com.fennonex.cardioface;

public final class StringResources {

	/**
	 * Names keep the spelling and case of their resources exactly, capitals included; Java accepts
	 * any valid identifier here.
	 */
	public static final int Calibration = 2131099669;
	public static final int abc_action_bar_home_description = 2131099648;
	public static final int abc_action_bar_home_description_format = 2131099649;
	public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
	public static final int abc_action_bar_up_description = 2131099651;
	public static final int abc_action_menu_overflow_description = 2131099652;
	public static final int abc_action_mode_done = 2131099653;
	public static final int abc_activity_chooser_view_see_all = 2131099654;
	public static final int abc_activitychooserview_choose_application = 2131099655;
	public static final int abc_capital_off = 2131099656;
	public static final int abc_capital_on = 2131099657;
	public static final int abc_search_hint = 2131099658;
	public static final int abc_searchview_description_clear = 2131099659;
	public static final int abc_searchview_description_query = 2131099660;
	public static final int abc_searchview_description_search = 2131099661;
	public static final int abc_searchview_description_submit = 2131099662;
	public static final int abc_searchview_description_voice = 2131099663;
	public static final int abc_shareactionprovider_share_with = 2131099664;
	public static final int abc_shareactionprovider_share_with_application = 2131099665;
	public static final int abc_toolbar_collapse_description = 2131099666;
	/**
	 * Declarations are ordered by name, not by value. Since each field is an independent constant,
	 * their order has no effect.
	 */
	public static final int accept = 2131100441;
	/**
	 * Read by PressTouchListener, as guide text and a long toast when startCardio fails, and by
	 * StartButtonClickListener, as a toast on the same failure.
	 */
	public static final int alow_open_camera = 2131099674;
	public static final int auth_google_play_services_client_facebook_display_name = 2131100443;
	public static final int auth_google_play_services_client_google_display_name = 2131100444;
	public static final int blood_press_user_guide = 2131099705;
	public static final int breath_rate_unit = 2131099710;
	public static final int common_google_play_services_unknown_issue = 2131099667;
	public static final int create_calendar_message = 2131100456;
	public static final int create_calendar_title = 2131100457;
	public static final int decline = 2131100459;
	public static final int density_title = 2131100402;
	public static final int device_no_camera = 2131100137;
	public static final int emotion = 2131100143;
	public static final int face_commit = 2131100146;
	/**
	 * Four numbered face_key_ entries, each a separate string ID; nothing in this class ties a
	 * number to a position on screen.
	 */
	public static final int face_key_1 = 2131100147;
	public static final int face_key_2 = 2131100148;
	public static final int face_key_3 = 2131100149;
	public static final int face_key_4 = 2131100150;
	public static final int face_question = 2131100151;
	public static final int face_select_choice_and_commit = 2131100152;
	public static final int getting_data = 2131100173;
	public static final int had_get_stable_data_go_to_result = 2131100434;
	public static final int had_got_blood_press_release_screen = 2131100435;
	public static final int heart_rate = 2131100175;
	public static final int heart_rate_user_guide = 2131100176;
	public static final int high_blood_press = 2131100178;
	public static final int kanya_failed = 2131100197;
	/**
	 * StartButtonClickListener shows this as a short toast when start is pressed while mAnswerID
	 * is still -1.
	 */
	public static final int kanya_select_option = 2131100198;
	/**
	 * The long_result_blood_ and short_result_blood_ entries each come in seven numbered variants
	 * listed alphabetically (five, four, one, seven, six, three, two), not in numeric order. Pick
	 * them by name, never by position in this list.
	 */
	public static final int long_result_blood_five = 2131100212;
	public static final int long_result_blood_four = 2131100213;
	public static final int long_result_blood_one = 2131100214;
	public static final int long_result_blood_seven = 2131100215;
	public static final int long_result_blood_six = 2131100216;
	public static final int long_result_blood_three = 2131100217;
	public static final int long_result_blood_two = 2131100218;
	public static final int low_blood_press = 2131100219;
	public static final int make_sure_cover_camera = 2131100224;
	public static final int message_face = 2131100226;
	public static final int message_finger = 2131100227;
	public static final int modify_permissions = 2131100230;
	/**
	 * PressTouchListener sets this as guide text when the finger is lifted before a result exists.
	 */
	public static final int no_get_stable_data = 2131100261;
	public static final int oxygen = 2131100263;
	public static final int phone_measuer_guide_1 = 2131100274;
	public static final int ppg_k = 2131100282;
	public static final int press_screen_to_start_measure = 2131100283;
	/**
	 * Static final ints set from literals are copied into each class that reads them at compile
	 * time, so changing a value here needs every user recompiled.
	 */
	public static final int short_result_blood_five = 2131100316;
	public static final int short_result_blood_four = 2131100317;
	public static final int short_result_blood_one = 2131100318;
	public static final int short_result_blood_seven = 2131100319;
	public static final int short_result_blood_six = 2131100320;
	public static final int short_result_blood_three = 2131100321;
	public static final int short_result_blood_two = 2131100322;
	public static final int start_measure = 2131100325;
	public static final int status_bar_notification_info_overflow = 2131099668;
	public static final int stop_measure = 2131100328;
	public static final int store_picture_message = 2131100507;
	public static final int store_picture_title = 2131100508;
	public static final int touch_screen_start = 2131100359;
}
