/*
 * Holds view identifiers as int constants, for finding views by ID, for example with findViewById
 * on an inflated layout. Each value must equal the ID the packaged resources assign. A value that
 * matches no view in the searched tree makes findViewById return null, which fails later where the
 * view is first used. A value that matches a different view returns that view, and a cast to the
 * expected type then throws ClassCastException.
 */
package com.fennonex.cardioface;

public final class ViewIds {

	/**
	 * Entries are sorted by name, not by value, and their order has no effect. findViewById
	 * searches only the subtree it is called on, so one ID can identify views in several different
	 * layouts.
	 */
	public static final int action0 = 2131559410;
	public static final int action_bar = 2131558479;
	public static final int action_bar_activity_content = 2131558400;
	public static final int action_bar_container = 2131558478;
	public static final int action_bar_root = 2131558474;
	public static final int action_bar_spinner = 2131558401;
	public static final int action_bar_subtitle = 2131558448;
	public static final int action_bar_title = 2131558447;
	public static final int action_context_bar = 2131558480;
	public static final int action_divider = 2131559414;
	public static final int action_menu_divider = 2131558402;
	public static final int action_menu_presenter = 2131558403;
	public static final int action_mode_bar = 2131558476;
	public static final int action_mode_bar_stub = 2131558475;
	public static final int action_mode_close_button = 2131558449;
	public static final int activity_chooser_view_content = 2131558450;
	/**
	 * adView is the ID an ad banner can be found by; AdLoadedListener shows such a banner once an
	 * ad loads.
	 */
	public static final int adView = 2131558685;
	public static final int adjust_height = 2131558440;
	public static final int adjust_width = 2131558441;
	public static final int adxmi_item = 2131558705;
	public static final int alertTitle = 2131558462;
	public static final int always = 2131558442;
	/**
	 * Each arcview_ ID for blood_high, blood_low, hr, k and oxygen has a matching _bk ID.
	 * arcview_hr_mask stands alone.
	 */
	public static final int arcview_blood_high = 2131559022;
	public static final int arcview_blood_high_bk = 2131559021;
	public static final int arcview_blood_low = 2131559025;
	public static final int arcview_blood_low_bk = 2131559024;
	public static final int arcview_hr = 2131559046;
	public static final int arcview_hr_bk = 2131559045;
	public static final int arcview_hr_mask = 2131559055;
	public static final int arcview_k = 2131559050;
	public static final int arcview_k_bk = 2131559049;
	public static final int arcview_oxygen = 2131559053;
	public static final int arcview_oxygen_bk = 2131559052;
	public static final int beginning = 2131558437;
	/**
	 * bmp_info has five suffixed variants, one each for high and low blood pressure, hr, k and
	 * oxygen. Each is a separate ID, so every view must be looked up on its own.
	 */
	public static final int bmp_info = 2131558641;
	public static final int bmp_info_high_blood_pressure = 2131559023;
	public static final int bmp_info_hr = 2131559047;
	public static final int bmp_info_k = 2131559051;
	public static final int bmp_info_low_blood_pressure = 2131559026;
	public static final int bmp_info_oxygen = 2131559054;
	public static final int btn_start = 2131559058;
	public static final int buttonPanel = 2131558457;
	public static final int camera_layout_area = 2131559017;
	public static final int cancel_action = 2131559411;
	public static final int cardio_iv_guide_pic_2 = 2131559196;
	public static final int cardio_layout_main = 2131559195;
	public static final int cardio_layout_result = 2131559197;
	public static final int cardio_tv_mode_tips = 2131559199;
	public static final int cardio_wave = 2131559032;
	public static final int cardio_wave2 = 2131559034;
	public static final int cardio_wave_view = 2131559031;
	public static final int cc_go_to_setting = 2131559030;
	public static final int cc_guide = 2131558670;
	public static final int cc_time_dao = 2131558615;
	public static final int cc_work = 2131559018;
	public static final int checkbox = 2131558471;
	public static final int chronometer = 2131559417;
	public static final int collapseActionView = 2131558443;
	public static final int contentPanel = 2131558463;
	public static final int custom = 2131558469;
	public static final int customPanel = 2131558468;
	public static final int decor_content_parent = 2131558477;
	public static final int default_activity_button = 2131558453;
	public static final int disableHome = 2131558421;
	public static final int drop = 2131558434;
	public static final int edge = 2131559033;
	public static final int edit_query = 2131558481;
	public static final int end = 2131558438;
	public static final int end_padder = 2131559422;
	public static final int expand_activities_button = 2131558451;
	public static final int expanded_menu = 2131558470;
	public static final int face_process_bar = 2131559198;
	public static final int face_region = 2131559038;
	public static final int finger_indicator = 2131559037;
	public static final int first_line_2 = 2131559048;
	public static final int group_footer = 2131559369;
	public static final int group_title = 2131559370;
	public static final int guide_info = 2131559019;
	public static final int guide_info2 = 2131559040;
	/**
	 * heart_rate_current_log, j_log and k_log are separate IDs; revealing one view leaves the
	 * others' visibility unchanged.
	 */
	public static final int heart_rate_current_log = 2131559027;
	public static final int home = 2131558405;
	public static final int homeAsUp = 2131558422;
	public static final int icon = 2131558455;
	public static final int ifRoom = 2131558444;
	public static final int image = 2131558452;
	public static final int info = 2131559421;
	public static final int j_log = 2131559029;
	public static final int k_log = 2131559028;
	public static final int line1 = 2131559415;
	public static final int line3 = 2131559419;
	public static final int listMode = 2131558418;
	public static final int list_item = 2131558454;
	public static final int measure_info_showing = 2131559020;
	public static final int measure_info_showing_0 = 2131559044;
	public static final int media_actions = 2131559413;
	public static final int middle = 2131558439;
	public static final int multiply = 2131558429;
	public static final int never = 2131558445;
	public static final int none = 2131558423;
	public static final int normal = 2131558419;
	public static final int parentPanel = 2131558459;
	public static final int phoneMeasureMask = 2131559039;
	public static final int phone_measuer_guide_1 = 2131559036;
	/**
	 * press_effect and phoneMeasureMask are plain IDs; any parent or child relation between those
	 * views comes from the layout file, not from these values.
	 */
	public static final int press_effect = 2131559035;
	public static final int progress_circular = 2131558406;
	public static final int progress_horizontal = 2131558407;
	public static final int radio = 2131558473;
	public static final int screen = 2131558430;
	public static final int scrollIndicatorDown = 2131558467;
	public static final int scrollIndicatorUp = 2131558464;
	public static final int scrollView = 2131558465;
	public static final int scroll_height_content = 2131559200;
	public static final int search_badge = 2131558483;
	public static final int search_bar = 2131558482;
	public static final int search_button = 2131558484;
	public static final int search_close_btn = 2131558489;
	public static final int search_edit_frame = 2131558485;
	public static final int search_go_btn = 2131558491;
	public static final int search_mag_icon = 2131558486;
	public static final int search_plate = 2131558487;
	public static final int search_src_text = 2131558488;
	public static final int search_voice_btn = 2131558492;
	public static final int select_dialog_listview = 2131558493;
	public static final int shortcut = 2131558472;
	public static final int showCustom = 2131558424;
	public static final int showHome = 2131558425;
	public static final int showTitle = 2131558426;
	public static final int snack = 2131558408;
	public static final int spacer = 2131558458;
	public static final int split_action_bar = 2131558409;
	public static final int src_atop = 2131558431;
	public static final int src_in = 2131558432;
	public static final int src_over = 2131558433;
	public static final int status_bar_latest_event_content = 2131559412;
	public static final int submit_area = 2131558490;
	public static final int tabMode = 2131558420;
	public static final int tag_first = 2131558414;
	public static final int tag_second = 2131558415;
	public static final int text = 2131559420;
	public static final int text2 = 2131559418;
	public static final int textSpacerNoButtons = 2131558466;
	public static final int thumbnail = 2131558435;
	public static final int time = 2131559416;
	public static final int title = 2131558456;
	public static final int title_template = 2131558461;
	public static final int topPanel = 2131558460;
	public static final int up = 2131558416;
	public static final int useLogo = 2131558427;
	public static final int withText = 2131558446;
	public static final int wrap_content = 2131558428;
	/**
	 * Four numbered yalizhishu_key_ IDs plus yalizhishu_keylist and yalizhishu_show_result. Order
	 * among a parent's children comes from the layout file, so a child index need not match the
	 * number in a key's name.
	 */
	public static final int yalizhishu_key_1 = 2131559202;
	public static final int yalizhishu_key_2 = 2131559203;
	public static final int yalizhishu_key_3 = 2131559204;
	public static final int yalizhishu_key_4 = 2131559205;
	public static final int yalizhishu_keylist = 2131559201;
	/**
	 * Static final ints set from literals are copied into each class that reads them at compile
	 * time. After changing a value, recompile every class that uses it, or it keeps looking up the
	 * old ID.
	 */
	public static final int yalizhishu_show_result = 2131559206;
}
