package com.norvelor.HealthCheck;

/**
 * Used to access layout resources.
 **/
public final class Layout {

	/** The layout resource 'abc_action_bar_title_item'. **/
	public static final int abc_action_bar_title_item = 0x7f030000;

	/** The layout resource 'abc_action_bar_up_container'. **/
	public static final int abc_action_bar_up_container = 0x7f030001;

	/** The layout resource 'abc_action_bar_view_list_nav_layout'. **/
	public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;

	/** The layout resource 'abc_action_menu_item_layout'. **/
	public static final int abc_action_menu_item_layout = 0x7f030003;

	/** The layout resource 'abc_action_menu_layout'. **/
	public static final int abc_action_menu_layout = 0x7f030004;

	/** The layout resource 'abc_action_mode_bar'. **/
	public static final int abc_action_mode_bar = 0x7f030005;

	/** The layout resource 'abc_action_mode_close_item_material'. **/
	public static final int abc_action_mode_close_item_material = 0x7f030006;

	/** The layout resource 'abc_activity_chooser_view'. **/
	public static final int abc_activity_chooser_view = 0x7f030007;

	/** The layout resource 'abc_activity_chooser_view_list_item'. **/
	public static final int abc_activity_chooser_view_list_item = 0x7f030008;

	/** The layout resource 'abc_alert_dialog_button_bar_material'. **/
	public static final int abc_alert_dialog_button_bar_material = 0x7f030009;

	/** The layout resource 'abc_alert_dialog_material'. **/
	public static final int abc_alert_dialog_material = 0x7f03000a;

	/** The layout resource 'abc_dialog_title_material'. **/
	public static final int abc_dialog_title_material = 0x7f03000b;

	/** The layout resource 'abc_expanded_menu_layout'. **/
	public static final int abc_expanded_menu_layout = 0x7f03000c;

	/** The layout resource 'abc_list_menu_item_checkbox'. **/
	public static final int abc_list_menu_item_checkbox = 0x7f03000d;

	/** The layout resource 'abc_list_menu_item_icon'. **/
	public static final int abc_list_menu_item_icon = 0x7f03000e;

	/** The layout resource 'abc_list_menu_item_layout'. **/
	public static final int abc_list_menu_item_layout = 0x7f03000f;

	/** The layout resource 'abc_list_menu_item_radio'. **/
	public static final int abc_list_menu_item_radio = 0x7f030010;

	/** The layout resource 'abc_popup_menu_item_layout'. **/
	public static final int abc_popup_menu_item_layout = 0x7f030011;

	/** The layout resource 'abc_screen_content_include'. **/
	public static final int abc_screen_content_include = 0x7f030012;

	/** The layout resource 'abc_screen_simple'. **/
	public static final int abc_screen_simple = 0x7f030013;

	/** The layout resource 'abc_screen_simple_overlay_action_mode'. **/
	public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;

	/** The layout resource 'abc_screen_toolbar'. **/
	public static final int abc_screen_toolbar = 0x7f030015;

	/** The layout resource 'abc_search_dropdown_item_icons_2line'. **/
	public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;

	/** The layout resource 'abc_search_view'. **/
	public static final int abc_search_view = 0x7f030017;

	/** The layout resource 'abc_select_dialog_material'. **/
	public static final int abc_select_dialog_material = 0x7f030018;

	/** The layout resource 'activity_action_detail'. **/
	public static final int activity_action_detail = 0x7f030019;

	/** The layout resource 'activity_add_detail_info'. **/
	public static final int activity_add_detail_info = 0x7f03001a;

	/** The layout resource 'activity_barchart'. **/
	public static final int activity_barchart = 0x7f03001b;

	/** The layout resource 'activity_bmi_calc'. **/
	public static final int activity_bmi_calc = 0x7f03001c;

	/** The layout resource 'activity_body_wave_result'. **/
	public static final int activity_body_wave_result = 0x7f03001d;

	/** The layout resource 'activity_bubblechart'. **/
	public static final int activity_bubblechart = 0x7f03001e;

	/** The layout resource 'activity_cc_common_webview'. **/
	public static final int activity_cc_common_webview = 0x7f03001f;

	/** The layout resource 'activity_common_web_view_40'. **/
	public static final int activity_common_web_view_40 = 0x7f030020;

	/** The layout resource 'activity_confirm_photo'. **/
	public static final int activity_confirm_photo = 0x7f030021;

	/** The layout resource 'activity_data_grap'. **/
	public static final int activity_data_grap = 0x7f030022;

	/** The layout resource 'activity_direct_measure_breathrate'. **/
	public static final int activity_direct_measure_breathrate = 0x7f030023;

	/** The layout resource 'activity_direct_measure_breathrate2'. **/
	public static final int activity_direct_measure_breathrate2 = 0x7f030024;

	/** The layout resource 'activity_fast_exe'. **/
	public static final int activity_fast_exe = 0x7f030025;

	/** The layout resource 'activity_fast_measure_2'. **/
	public static final int activity_fast_measure_2 = 0x7f030026;

	/** The layout resource 'activity_find_pass'. **/
	public static final int activity_find_pass = 0x7f030027;

	/** The layout resource 'activity_fragment_wraper'. **/
	public static final int activity_fragment_wraper = 0x7f030028;

	/** The layout resource 'activity_hand_input_bloodpressure'. **/
	public static final int activity_hand_input_bloodpressure = 0x7f030029;

	/** The layout resource 'activity_hand_input_heartrate'. **/
	public static final int activity_hand_input_heartrate = 0x7f03002a;

	/** The layout resource 'activity_hand_input_lungsbreath'. **/
	public static final int activity_hand_input_lungsbreath = 0x7f03002b;

	/** The layout resource 'activity_hand_input_oxygen'. **/
	public static final int activity_hand_input_oxygen = 0x7f03002c;

	/** The layout resource 'activity_hand_input_xinlikangya'. **/
	public static final int activity_hand_input_xinlikangya = 0x7f03002d;

	/** The layout resource 'activity_hand_input_xinliyiyu'. **/
	public static final int activity_hand_input_xinliyiyu = 0x7f03002e;

	/** The layout resource 'activity_hand_input_xinlizibi'. **/
	public static final int activity_hand_input_xinlizibi = 0x7f03002f;

	/** The layout resource 'activity_heart_rate_based'. **/
	public static final int activity_heart_rate_based = 0x7f030030;

	/** The layout resource 'activity_heart_rate_failed'. **/
	public static final int activity_heart_rate_failed = 0x7f030031;

	/** The layout resource 'activity_image_crop'. **/
	public static final int activity_image_crop = 0x7f030032;

	/** The layout resource 'activity_login_40'. **/
	public static final int activity_login_40 = 0x7f030033;

	/** The layout resource 'activity_lose_weight_exerice'. **/
	public static final int activity_lose_weight_exerice = 0x7f030034;

	/** The layout resource 'activity_main_v2'. **/
	public static final int activity_main_v2 = 0x7f030035;

	/** The layout resource 'activity_measure_listening'. **/
	public static final int activity_measure_listening = 0x7f030036;

	/** The layout resource 'activity_modify_password'. **/
	public static final int activity_modify_password = 0x7f030037;

	/** The layout resource 'activity_my_task'. **/
	public static final int activity_my_task = 0x7f030038;

	/** The layout resource 'activity_news_detail'. **/
	public static final int activity_news_detail = 0x7f030039;

	/** The layout resource 'activity_pedometer'. **/
	public static final int activity_pedometer = 0x7f03003a;

	/** The layout resource 'activity_pin_code'. **/
	public static final int activity_pin_code = 0x7f03003b;

	/** The layout resource 'activity_refreshable_list_40'. **/
	public static final int activity_refreshable_list_40 = 0x7f03003c;

	/** The layout resource 'activity_refreshable_list_demo'. **/
	public static final int activity_refreshable_list_demo = 0x7f03003d;

	/** The layout resource 'activity_register_40'. **/
	public static final int activity_register_40 = 0x7f03003e;

	/** The layout resource 'activity_result_blood_pressure'. **/
	public static final int activity_result_blood_pressure = 0x7f03003f;

	/** The layout resource 'activity_result_breath_rate'. **/
	public static final int activity_result_breath_rate = 0x7f030040;

	/** The layout resource 'activity_result_heart_rate'. **/
	public static final int activity_result_heart_rate = 0x7f030041;

	/** The layout resource 'activity_result_kangya'. **/
	public static final int activity_result_kangya = 0x7f030042;

	/** The layout resource 'activity_result_listen'. **/
	public static final int activity_result_listen = 0x7f030043;

	/** The layout resource 'activity_result_lungs_breathe'. **/
	public static final int activity_result_lungs_breathe = 0x7f030044;

	/** The layout resource 'activity_result_oxygen'. **/
	public static final int activity_result_oxygen = 0x7f030045;

	/** The layout resource 'activity_result_semang'. **/
	public static final int activity_result_semang = 0x7f030046;

	/** The layout resource 'activity_result_vision_seruo'. **/
	public static final int activity_result_vision_seruo = 0x7f030047;

	/** The layout resource 'activity_result_vision_value'. **/
	public static final int activity_result_vision_value = 0x7f030048;

	/** The layout resource 'activity_result_yiyuzheng'. **/
	public static final int activity_result_yiyuzheng = 0x7f030049;

	/** The layout resource 'activity_result_zibizheng'. **/
	public static final int activity_result_zibizheng = 0x7f03004a;

	/** The layout resource 'activity_tab_host_40'. **/
	public static final int activity_tab_host_40 = 0x7f03004b;

	/** The layout resource 'activity_tabs'. **/
	public static final int activity_tabs = 0x7f03004c;

	/** The layout resource 'activity_vision_based'. **/
	public static final int activity_vision_based = 0x7f03004d;

	/** The layout resource 'activity_vision_blind_move'. **/
	public static final int activity_vision_blind_move = 0x7f03004e;

	/** The layout resource 'activity_vision_close_two_eye'. **/
	public static final int activity_vision_close_two_eye = 0x7f03004f;

	/** The layout resource 'activity_vision_exerice'. **/
	public static final int activity_vision_exerice = 0x7f030050;

	/** The layout resource 'activity_vision_focus'. **/
	public static final int activity_vision_focus = 0x7f030051;

	/** The layout resource 'activity_vision_left_right_ball'. **/
	public static final int activity_vision_left_right_ball = 0x7f030052;

	/** The layout resource 'activity_vision_random_ball'. **/
	public static final int activity_vision_random_ball = 0x7f030053;

	/** The layout resource 'activity_vision_semang_direct'. **/
	public static final int activity_vision_semang_direct = 0x7f030054;

	/** The layout resource 'activity_vision_seruo_direct'. **/
	public static final int activity_vision_seruo_direct = 0x7f030055;

	/** The layout resource 'activity_vision_train_result'. **/
	public static final int activity_vision_train_result = 0x7f030056;

	/** The layout resource 'activity_vision_two_object_ball'. **/
	public static final int activity_vision_two_object_ball = 0x7f030057;

	/** The layout resource 'activity_vision_up_down_ball'. **/
	public static final int activity_vision_up_down_ball = 0x7f030058;

	/** The layout resource 'activity_vision_value_direct'. **/
	public static final int activity_vision_value_direct = 0x7f030059;

	/** The layout resource 'activity_vision_zayan'. **/
	public static final int activity_vision_zayan = 0x7f03005a;

	/** The layout resource 'activity_wave_list_history'. **/
	public static final int activity_wave_list_history = 0x7f03005b;

	/** The layout resource 'activity_web_barchart'. **/
	public static final int activity_web_barchart = 0x7f03005c;

	/** The layout resource 'activity_welcome'. **/
	public static final int activity_welcome = 0x7f03005d;

	/** The layout resource 'activity_wk_plan_level'. **/
	public static final int activity_wk_plan_level = 0x7f03005e;

	/** The layout resource 'activity_workout_plan_list'. **/
	public static final int activity_workout_plan_list = 0x7f03005f;

	/** The layout resource 'adxmi_fb_content_margin_top_bottom'. **/
	public static final int adxmi_fb_content_margin_top_bottom = 0x7f030060;

	/** The layout resource 'adxmi_item_content_big'. **/
	public static final int adxmi_item_content_big = 0x7f030061;

	/** The layout resource 'adxmi_item_content_margin'. **/
	public static final int adxmi_item_content_margin = 0x7f030062;

	/** The layout resource 'adxmi_item_content_margin_top_bottom'. **/
	public static final int adxmi_item_content_margin_top_bottom = 0x7f030063;

	/** The layout resource 'adxmi_item_content_white'. **/
	public static final int adxmi_item_content_white = 0x7f030064;

	/** The layout resource 'adxmi_item_content_workout'. **/
	public static final int adxmi_item_content_workout = 0x7f030065;

	/** The layout resource 'cell_age_gallery_selected'. **/
	public static final int cell_age_gallery_selected = 0x7f030066;

	/** The layout resource 'cell_age_gallery_unselected'. **/
	public static final int cell_age_gallery_unselected = 0x7f030067;

	/** The layout resource 'cell_bbs_header_container'. **/
	public static final int cell_bbs_header_container = 0x7f030068;

	/** The layout resource 'cell_bbs_list_no_more'. **/
	public static final int cell_bbs_list_no_more = 0x7f030069;

	/** The layout resource 'cell_bbs_no_more'. **/
	public static final int cell_bbs_no_more = 0x7f03006a;

	/** The layout resource 'cell_galleray_vision_value'. **/
	public static final int cell_galleray_vision_value = 0x7f03006b;

	/** The layout resource 'cell_galleray_vision_value_selected'. **/
	public static final int cell_galleray_vision_value_selected = 0x7f03006c;

	/** The layout resource 'cell_news_detail_header'. **/
	public static final int cell_news_detail_header = 0x7f03006d;

	/** The layout resource 'cell_news_list'. **/
	public static final int cell_news_list = 0x7f03006e;

	/** The layout resource 'cell_news_reply_detail'. **/
	public static final int cell_news_reply_detail = 0x7f03006f;

	/** The layout resource 'cell_video_list'. **/
	public static final int cell_video_list = 0x7f030070;

	/** The layout resource 'cell_workout_plan_list'. **/
	public static final int cell_workout_plan_list = 0x7f030071;

	/** The layout resource 'check_pin_view'. **/
	public static final int check_pin_view = 0x7f030072;

	/** The layout resource 'dau_activity_pedometer'. **/
	public static final int dau_activity_pedometer = 0x7f030073;

	/** The layout resource 'dau_dialog_choice_en'. **/
	public static final int dau_dialog_choice_en = 0x7f030074;

	/** The layout resource 'dau_dialog_gold_taken'. **/
	public static final int dau_dialog_gold_taken = 0x7f030075;

	/** The layout resource 'dau_dialog_pedometer_user_info'. **/
	public static final int dau_dialog_pedometer_user_info = 0x7f030076;

	/** The layout resource 'dau_fragment_pedometer_statistic'. **/
	public static final int dau_fragment_pedometer_statistic = 0x7f030077;

	/** The layout resource 'dialog_alert'. **/
	public static final int dialog_alert = 0x7f030078;

	/** The layout resource 'dialog_choice'. **/
	public static final int dialog_choice = 0x7f030079;

	/** The layout resource 'dialog_choice_button'. **/
	public static final int dialog_choice_button = 0x7f03007a;

	/** The layout resource 'dialog_lang_change_choice'. **/
	public static final int dialog_lang_change_choice = 0x7f03007b;

	/** The layout resource 'dialog_mytask_set_name'. **/
	public static final int dialog_mytask_set_name = 0x7f03007c;

	/** The layout resource 'dialog_pedometer_karma'. **/
	public static final int dialog_pedometer_karma = 0x7f03007d;

	/** The layout resource 'dialog_step_counter_5000_steps'. **/
	public static final int dialog_step_counter_5000_steps = 0x7f03007e;

	/** The layout resource 'dialog_step_counter_record_breaking'. **/
	public static final int dialog_step_counter_record_breaking = 0x7f03007f;

	/** The layout resource 'dialog_unit_change_choice'. **/
	public static final int dialog_unit_change_choice = 0x7f030080;

	/** The layout resource 'emoji_bottom_relativelayout'. **/
	public static final int emoji_bottom_relativelayout = 0x7f030081;

	/** The layout resource 'fragment_bbs_list_home'. **/
	public static final int fragment_bbs_list_home = 0x7f030082;

	/** The layout resource 'fragment_blood_pressure'. **/
	public static final int fragment_blood_pressure = 0x7f030083;

	/** The layout resource 'fragment_blood_pressure_devices'. **/
	public static final int fragment_blood_pressure_devices = 0x7f030084;

	/** The layout resource 'fragment_blood_pressure_hand'. **/
	public static final int fragment_blood_pressure_hand = 0x7f030085;

	/** The layout resource 'fragment_body_wave'. **/
	public static final int fragment_body_wave = 0x7f030086;

	/** The layout resource 'fragment_breath_rate'. **/
	public static final int fragment_breath_rate = 0x7f030087;

	/** The layout resource 'fragment_breath_rate_sound'. **/
	public static final int fragment_breath_rate_sound = 0x7f030088;

	/** The layout resource 'fragment_cardio_gram'. **/
	public static final int fragment_cardio_gram = 0x7f030089;

	/** The layout resource 'fragment_data_recorder'. **/
	public static final int fragment_data_recorder = 0x7f03008a;

	/** The layout resource 'fragment_health_plan'. **/
	public static final int fragment_health_plan = 0x7f03008b;

	/** The layout resource 'fragment_heart_rate'. **/
	public static final int fragment_heart_rate = 0x7f03008c;

	/** The layout resource 'fragment_heart_rate_devices'. **/
	public static final int fragment_heart_rate_devices = 0x7f03008d;

	/** The layout resource 'fragment_heart_rate_face_widget'. **/
	public static final int fragment_heart_rate_face_widget = 0x7f03008e;

	/** The layout resource 'fragment_heartrate_hand'. **/
	public static final int fragment_heartrate_hand = 0x7f03008f;

	/** The layout resource 'fragment_lungs_breathe_hand'. **/
	public static final int fragment_lungs_breathe_hand = 0x7f030090;

	/** The layout resource 'fragment_lungs_measure'. **/
	public static final int fragment_lungs_measure = 0x7f030091;

	/** The layout resource 'fragment_measure_listening'. **/
	public static final int fragment_measure_listening = 0x7f030092;

	/** The layout resource 'fragment_measure_menu_list'. **/
	public static final int fragment_measure_menu_list = 0x7f030093;

	/** The layout resource 'fragment_measure_tab2'. **/
	public static final int fragment_measure_tab2 = 0x7f030094;

	/** The layout resource 'fragment_net_circle'. **/
	public static final int fragment_net_circle = 0x7f030095;

	/** The layout resource 'fragment_net_circle_timeline'. **/
	public static final int fragment_net_circle_timeline = 0x7f030096;

	/** The layout resource 'fragment_news_detail'. **/
	public static final int fragment_news_detail = 0x7f030097;

	/** The layout resource 'fragment_oxygen'. **/
	public static final int fragment_oxygen = 0x7f030098;

	/** The layout resource 'fragment_oxygen_devices'. **/
	public static final int fragment_oxygen_devices = 0x7f030099;

	/** The layout resource 'fragment_oxygen_hand'. **/
	public static final int fragment_oxygen_hand = 0x7f03009a;

	/** The layout resource 'fragment_pin_code'. **/
	public static final int fragment_pin_code = 0x7f03009b;

	/** The layout resource 'fragment_refreshable_listview_demo'. **/
	public static final int fragment_refreshable_listview_demo = 0x7f03009c;

	/** The layout resource 'fragment_steps'. **/
	public static final int fragment_steps = 0x7f03009d;

	/** The layout resource 'fragment_user_center'. **/
	public static final int fragment_user_center = 0x7f03009e;

	/** The layout resource 'fragment_vision_semang_measure'. **/
	public static final int fragment_vision_semang_measure = 0x7f03009f;

	/** The layout resource 'fragment_vision_seruo_measure'. **/
	public static final int fragment_vision_seruo_measure = 0x7f0300a0;

	/** The layout resource 'fragment_vision_table_measure'. **/
	public static final int fragment_vision_table_measure = 0x7f0300a1;

	/** The layout resource 'fragment_vision_value_measure'. **/
	public static final int fragment_vision_value_measure = 0x7f0300a2;

	/** The layout resource 'fragment_workout_level'. **/
	public static final int fragment_workout_level = 0x7f0300a3;

	/** The layout resource 'fragment_workout_plan_content'. **/
	public static final int fragment_workout_plan_content = 0x7f0300a4;

	/** The layout resource 'fragment_xinli_common_list'. **/
	public static final int fragment_xinli_common_list = 0x7f0300a5;

	/** The layout resource 'fragment_xinli_zibizheng_list'. **/
	public static final int fragment_xinli_zibizheng_list = 0x7f0300a6;

	/** The layout resource 'input_pin_view'. **/
	public static final int input_pin_view = 0x7f0300a7;

	/** The layout resource 'item_data_recorder_list'. **/
	public static final int item_data_recorder_list = 0x7f0300a8;

	/** The layout resource 'item_emo_recorder_list'. **/
	public static final int item_emo_recorder_list = 0x7f0300a9;

	/** The layout resource 'item_face'. **/
	public static final int item_face = 0x7f0300aa;

	/** The layout resource 'item_textview'. **/
	public static final int item_textview = 0x7f0300ab;

	/** The layout resource 'item_wave_list'. **/
	public static final int item_wave_list = 0x7f0300ac;

	/** The layout resource 'item_web_data_recorder_list'. **/
	public static final int item_web_data_recorder_list = 0x7f0300ad;

	/** The layout resource 'item_xinli_common_list'. **/
	public static final int item_xinli_common_list = 0x7f0300ae;

	/** The layout resource 'item_xinli_common_quiz'. **/
	public static final int item_xinli_common_quiz = 0x7f0300af;

	/** The layout resource 'item_xinli_xuanze_quiz'. **/
	public static final int item_xinli_xuanze_quiz = 0x7f0300b0;

	/** The layout resource 'layout_mytask_header'. **/
	public static final int layout_mytask_header = 0x7f0300b1;

	/** The layout resource 'layout_usercenter_account'. **/
	public static final int layout_usercenter_account = 0x7f0300b2;

	/** The layout resource 'layout_usercenter_items'. **/
	public static final int layout_usercenter_items = 0x7f0300b3;

	/** The layout resource 'layout_usercenter_logout'. **/
	public static final int layout_usercenter_logout = 0x7f0300b4;

	/** The layout resource 'list_group_footer'. **/
	public static final int list_group_footer = 0x7f0300b5;

	/** The layout resource 'list_group_title'. **/
	public static final int list_group_title = 0x7f0300b6;

	/** The layout resource 'listview_today_task_static'. **/
	public static final int listview_today_task_static = 0x7f0300b7;

	/** The layout resource 'loading_view'. **/
	public static final int loading_view = 0x7f0300b8;

	/** The layout resource 'notification_media_action'. **/
	public static final int notification_media_action = 0x7f0300b9;

	/** The layout resource 'notification_media_cancel_action'. **/
	public static final int notification_media_cancel_action = 0x7f0300ba;

	/** The layout resource 'notification_template_big_media'. **/
	public static final int notification_template_big_media = 0x7f0300bb;

	/** The layout resource 'notification_template_big_media_narrow'. **/
	public static final int notification_template_big_media_narrow = 0x7f0300bc;

	/** The layout resource 'notification_template_lines'. **/
	public static final int notification_template_lines = 0x7f0300bd;

	/** The layout resource 'notification_template_media'. **/
	public static final int notification_template_media = 0x7f0300be;

	/** The layout resource 'notification_template_part_chronometer'. **/
	public static final int notification_template_part_chronometer = 0x7f0300bf;

	/** The layout resource 'notification_template_part_time'. **/
	public static final int notification_template_part_time = 0x7f0300c0;

	/** The layout resource 'number_picker'. **/
	public static final int number_picker = 0x7f0300c1;

	/** The layout resource 'pedometer_action_bar'. **/
	public static final int pedometer_action_bar = 0x7f0300c2;

	/** The layout resource 'select_dialog_item_material'. **/
	public static final int select_dialog_item_material = 0x7f0300c3;

	/** The layout resource 'select_dialog_multichoice_material'. **/
	public static final int select_dialog_multichoice_material = 0x7f0300c4;

	/** The layout resource 'select_dialog_singlechoice_material'. **/
	public static final int select_dialog_singlechoice_material = 0x7f0300c5;

	/** The layout resource 'support_simple_spinner_dropdown_item'. **/
	public static final int support_simple_spinner_dropdown_item = 0x7f0300c6;

	/** The layout resource 'video_loading_progress'. **/
	public static final int video_loading_progress = 0x7f0300c7;

	/** The layout resource 'view_action_bar'. **/
	public static final int view_action_bar = 0x7f0300c8;

	/** The layout resource 'view_ad_guide'. **/
	public static final int view_ad_guide = 0x7f0300c9;

	/** The layout resource 'view_bottom_logo'. **/
	public static final int view_bottom_logo = 0x7f0300ca;

	/** The layout resource 'view_data_curve_header'. **/
	public static final int view_data_curve_header = 0x7f0300cb;

	/** The layout resource 'view_data_curve_list'. **/
	public static final int view_data_curve_list = 0x7f0300cc;

	/** The layout resource 'view_ehr_valuegallery'. **/
	public static final int view_ehr_valuegallery = 0x7f0300cd;

	/** The layout resource 'view_modifypassword_toast'. **/
	public static final int view_modifypassword_toast = 0x7f0300ce;

	/** The layout resource 'view_pedometer_state'. **/
	public static final int view_pedometer_state = 0x7f0300cf;

	/** The layout resource 'view_refreshable_list'. **/
	public static final int view_refreshable_list = 0x7f0300d0;

	/** The layout resource 'view_tab_bar'. **/
	public static final int view_tab_bar = 0x7f0300d1;

	/** The layout resource 'view_tab_head_circle'. **/
	public static final int view_tab_head_circle = 0x7f0300d2;

	/** The layout resource 'view_tab_head_first'. **/
	public static final int view_tab_head_first = 0x7f0300d3;

	/** The layout resource 'view_tab_head_second'. **/
	public static final int view_tab_head_second = 0x7f0300d4;

	/** The layout resource 'view_tab_head_second_v2'. **/
	public static final int view_tab_head_second_v2 = 0x7f0300d5;

	/** The layout resource 'view_upgrade_guide'. **/
	public static final int view_upgrade_guide = 0x7f0300d6;

	/** The layout resource 'widget_pedometer'. **/
	public static final int widget_pedometer = 0x7f0300d7;

	/** The layout resource 'xlistview_footer'. **/
	public static final int xlistview_footer = 0x7f0300d8;

	/** The layout resource 'xlistview_header'. **/
	public static final int xlistview_header = 0x7f0300d9;

}
