/*
 * String keys for values passed between screens in intent extras. The constant names are for code,
 * while the short string values are the actual keys. Renaming a constant is harmless, but changing
 * a value changes the key that both the sending and the receiving side use. Values are all
 * distinct, so no two arguments overwrite each other in one intent.
 */
package com.norvelor.BloodApp;

public class IntentArgs2 {
    /**
     * Builds a numbered key per id, for example 7 gives "u7". No fixed key below starts with "u",
     * so generated keys cannot clash with them.
     */
    public static String ARG_USER_DEF(int id){ return "u"+ id; }

    public static final String ARG_FIRST_ENTER = "first_enter";
    public static final String ARG_IS_MINE = "is_mine";
    public static final String ARG_GOTO_USERCENTER = "goto_usercenter";
    public static final String ARG_CREATE_ORDER_INFO = "create_order_info";

    public static final String ARG_MAIN_ID_1 = "main_id1";
    public static final String ARG_MAIN_ID_2 = "main_id2";
    public static final String ARG_ADD_REG_ID = "add_reg_id";
    public static final String ARG_ADD_REG_DETAIL = "add_reg_detail";
    public static final String ARG_DATA_ADD_MEASURE = "data_add_measure";

    /**
     * These three-digit keys are separate from the one-digit keys "c0" to "c4" below, despite the
     * shared prefix.
     */
    public static final String ARG_REG_TITLE = "c000";
    public static final String ARG_REG_HIDE_SUBTITLE = "c001";

    /**
     * The keys "c0", "c1", "c2" and "c4" are in use; "c3" is not defined here.
     */
    public static final String ARG_AUTH_ONLY = "c1";
    public static final String ARG_ACCOUNT_TYPE = "c0";
    public static final String ARG_BADGES = "c2";
    public static final String ARG_ACTION = "c4";

    /**
     * Keys "d0" to "d8" form one consecutive series shared by the news and favourite arguments.
     */
    public static final String ARG_NEWS_TYPE = "d0";
    public static final String ARG_NEWS_IS_HOT = "d1";
    public static final String ARG_NEWS_DIGEST = "d2";
    public static final String ARG_IS_FAVOR = "d3";
    public static final String ARG_FAVOR_NUM = "d4";
    public static final String ARG_TITLE = "d5";
    public static final String ARG_SHARE_NUM = "d6";
    public static final String ARG_IS_SUB = "d7";
    public static final String ARG_VOLUNTEER = "d8";

    public static final String ARG_SHARE_TEXT = "n0";


    public static final String ARG_SATISFACTION = "k0";
    /**
     * The user name and password keys differ only in their digit, "k2" and "k3", so a swapped
     * constant would pass the wrong value silently.
     */
    public static final String ARG_USERNAME = "k2";
    public static final String ARG_PASSWORD = "k3";
    public static final String ARG_AUTOLOGIN = "k4";


    /**
     * ARG_TYPE uses "z4", while ARG_DATA_TYPE further down uses the literal "type". They are two
     * different extras.
     */
    public static final String ARG_TYPE = "z4";

    public static final String ARG_BIRTHDAY = "z2";
    public static final String ARG_SEX = "z3";
    public static final String ARG_NAME = "z1";
    public static final String ARG_ID = "z0";
    public static final String ARG_WEB_URL = "z5";
    public static final String ARG_WEB_TITLE = "z6";
    /**
     * "z666" is distinct from ARG_WEB_TITLE's "z6"; both may be set in the same intent.
     */
    public static final String ARG_WEB_TITLE_OPEN = "z666";
    public static final String ARG_SEARCH_KEY = "z7";
    public static final String ARG_SEARCH_MODE = "z8";
    public static final String ARG_SEARCH_ONLY = "z9";
    /**
     * The z-series skips "z10" and "z11" and continues at "z12" and "z13".
     */
    public static final String ARG_SORT = "z12";
    public static final String ARG_DATA = "z13";

    /**
     * ARG_CONTENT "hp12" and ARG_DATE "h12" differ only by the "p", so they must not be mixed up
     * when reading extras.
     */
    public static final String ARG_CONTENT = "hp12";
    public static final String ARG_DATE = "h12";

    public static final String ARG_CLINIC_ID = "f2";
    public static final String ARG_TAB_INDEX = "f0";
    public static final String ARG_TAB_NAME = "fa";
    public static final String ARG_PROBLEM_ID = "f1";


    public static final String ARG_PROBLEM_STATUS = "h0";
    public static final String ARG_REVIEW_ID = "hx2";
    public static final String ARG_ASSESS_STAR = "emergency_call_Assess_star";

    public static final String ARG_TIP_RECORD = "hp8";

    public static final String ARG_TIP_AVATAR_URL = "hp9";
    public static final String ARG_DEST_NAME = "m1";
    /**
     * The destination and own-position coordinates use separate keys, "m2"/"m3" and "m4"/"m5", so
     * both pairs can travel in one intent.
     */
    public static final String ARG_DEST_LAT = "m2";
    public static final String ARG_DEST_LNG = "m3";
    public static final String ARG_MY_LAT = "m4";
    public static final String ARG_MY_LNG = "m5";
    public static final String ARG_ADDRESS = "m6";


    public static final String ARG_IS_FORGET = "j8";

    public static final String ARG_BIND_PHONE_SHOW_SKIP = "hw28";

    public static final String ARG_IMAGE_PRE = "hx4";
    public static final String ARG_TOPIC_TITLE = "hx3";
    /**
     * The topic keys use full words, except ARG_TOPIC_TITLE, which uses the short key "hx3".
     */
    public static final String ARG_TOPIC_ID = "topic_id";
    public static final String ARG_TOPIC_CONTENT = "topic_content";
    public static final String ARG_TOPIC_DETAIL = "topic_detail";
    public static final String ARG_TOPIC_IMAGE = "topic_image";
    public static final String ARG_TOPIC_USERS = "topic_users";



    public static final String ARG_IMAGE_LOCAL = "j4";
    public static final String ARG_IMAGE_REMOTE = "j5";
    public static final String ARG_PATIENT_INFO = "m8";
    public static final String ARG_IMAGE_URL = "g8";

    public static final String ARG_FROM = "k1";
    public static final String ARG_TAB_TYPE = "att";

    /**
     * The image path, scale and aspect keys run "hp1" to "hp4". The hp-series continues below with
     * "hp5" to "hp7", "hp7_2" and "hp10" to "hp13", and "hp8" and "hp9" above.
     */
    public static final String ARG_TIP_IMAGE_PATH = "hp1";
    public static final String ARG_TIP_IMAGE_SCALE = "hp2";
    public static final String ARG_TIP_ASPECT_X = "hp3";
    public static final String ARG_TIP_ASPECT_Y = "hp4";

    public static final String ARG_VIP_USE_PHONE = "vip_use_phone";
    public static final String ARG_VIP_INTRO = "vip1";

    public static final String ARG_TIP_PROGRAM_ID = "hp5";
    public static final String ARG_TIP_ID = "hp6";
    public static final String ARG_TIP_PROGRAM = "hp7";
    /**
     * "hp7_2" is its own key and does not replace the "hp7" value of ARG_TIP_PROGRAM.
     */
    public static final String ARG_TIP_PROGRAM_TITLE = "hp7_2";

    //add for coin
    public static final String ARG_COIN_TASK_INFO = "arg_2";
    public static final String ARG_COIN_INVITE_SMS = "arg_3";
    public static final String ARG_COIN_INVITE_WX = "arg_4";
    public static final String ARG_STEP_COUNTER_STATUS = "hw27";
    public static final String ARG_GRAVITY= "hp10";
    public static final String ARG_THEME= "hp11";
    public static final String ARG_FRAGMENT_CLASS = "hp13";
    public static final String ARG_ITEM_CLICK_LISTENER_CLASS = "item_click_listener_class";
    public static final String ARG_VIEW_HOLDER_CLASS = "view_holder_class";

    /**
     * The wear type and wear report arguments each carry their own record and index counts under
     * separate keys.
     */
    public static final String ARG_WEAR_TYPE_ID = "wear_type_id";
    public static final String ARG_WEAR_TYPE_NAME = "wear_type_name";
    public static final String ARG_WEAR_TYPE_RECORD_NUM = "wear_type_record_num";
    public static final String ARG_WEAR_TYPE_INDEX_NUM = "wear_type_index_num";
    public static final String ARG_WEAR_REPORT_RRECORD_NUM = "wear_report_record_num";
    public static final String ARG_WEAR_REPORT_INDEX_NUM = "wear_report_index_num";

    public static final String ARG_START_DATE = "start_date";
    public static final String ARG_END_DATE = "end_date";

    public static final String ARG_REPLY_ID = "reply_id";
    public static final String ARG_REPLY_UNREAD_COUNT = "reply_unread_count";
    public static final String ARG_BLOCK_IMAGE = "block_image";
    /**
     * The type and type-name keys are plain words, so they stay distinct from the coded keys such
     * as ARG_TYPE's "z4".
     */
    public static final String ARG_DATA_TYPE = "type";
    public static final String ARG_DATA_TYPE_NAME = "type_name";
    public static final String ARG_DATA_LEFT_TYPE_NAME = "unit_left";
    public static final String ARG_DATA_RIGHT_TYPE_NAME = "unit_right";

    public static final String ARG_DATA_ADD_EDIT = "data_add_edit";
    public static final String ARG_AGE = "age";
    public static final String ARG_GENDER = "gender";

    /**
     * The forum keys follow the full-word style; their constant names mix upper and lower case,
     * but the values are lower case.
     */
    public static final String ARG_forum_ID = "forum_id";
    public static final String ARG_forum_Name = "forum_name";

}
