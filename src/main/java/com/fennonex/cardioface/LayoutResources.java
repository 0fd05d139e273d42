/*
 * Collects layout resource identifiers as int constants, to inflate screens, dialogs, list rows
 * and notification templates by ID, for example with LayoutInflater.inflate. Nothing links these
 * literals to the resource table. Each one must equal the ID the packaged resources give that
 * layout. A value with no matching layout makes inflation throw Resources.NotFoundException, and a
 * value that matches another layout inflates that layout without any error.
 */
package com.fennonex.cardioface;

public final class LayoutResources {

	/**
	 * The abc_ entries hold consecutive values. Java treats every constant as an independent int,
	 * so the order of declarations has no effect: reordering lines is harmless, but editing a
	 * value is not.
	 */
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_list_item = 2130903048;
	public static final int abc_alert_dialog_button_bar_material = 2130903049;
	public static final int abc_alert_dialog_material = 2130903050;
	public static final int abc_dialog_title_material = 2130903051;
	public static final int abc_expanded_menu_layout = 2130903052;
	public static final int abc_list_menu_item_checkbox = 2130903053;
	public static final int abc_list_menu_item_icon = 2130903054;
	public static final int abc_list_menu_item_layout = 2130903055;
	public static final int abc_list_menu_item_radio = 2130903056;
	public static final int abc_popup_menu_item_layout = 2130903057;
	public static final int abc_screen_content_include = 2130903058;
	public static final int abc_screen_simple = 2130903059;
	public static final int abc_screen_simple_overlay_action_mode = 2130903060;
	public static final int abc_screen_toolbar = 2130903061;
	public static final int abc_search_dropdown_item_icons_2line = 2130903062;
	public static final int abc_search_view = 2130903063;
	public static final int abc_select_dialog_material = 2130903064;
	/**
	 * Entries are listed by name, not by value, so the jumps in value between groups carry no
	 * meaning in Java.
	 */
	public static final int adxmi_item_content_white = 2130903140;
	/**
	 * Because each field is a static final int set from a literal, Java copies its value into
	 * every class that reads it at compile time. After a value changes, all users must be
	 * recompiled, or they keep the old number.
	 */
	public static final int fragment_blood_pressure = 2130903171;
	public static final int fragment_body_wave = 2130903174;
	public static final int fragment_breath_rate = 2130903175;
	public static final int fragment_cardio_gram = 2130903177;
	public static final int fragment_heart_rate = 2130903180;
	public static final int fragment_heart_rate_face_widget = 2130903182;
	public static final int fragment_oxygen = 2130903192;
	/**
	 * list_group_footer and list_group_title identify row layouts that can be inflated for a
	 * list's group rows.
	 */
	public static final int list_group_footer = 2130903221;
	public static final int list_group_title = 2130903222;
	/**
	 * The notification_ entries identify template layouts by ID only; which views a template
	 * contains is decided by the layout file, not by these constants.
	 */
	public static final int notification_media_action = 2130903225;
	public static final int notification_media_cancel_action = 2130903226;
	public static final int notification_template_big_media = 2130903227;
	public static final int notification_template_big_media_narrow = 2130903228;
	public static final int notification_template_lines = 2130903229;
	public static final int notification_template_media = 2130903230;
	public static final int notification_template_part_chronometer = 2130903231;
	public static final int notification_template_part_time = 2130903232;
	/**
	 * The select_dialog_ entries come in three variants (item, multichoice, singlechoice), each a
	 * separate layout with its own ID.
	 */
	public static final int select_dialog_item_material = 2130903235;
	public static final int select_dialog_multichoice_material = 2130903236;
	public static final int select_dialog_singlechoice_material = 2130903237;
	public static final int support_simple_spinner_dropdown_item = 2130903238;
}
