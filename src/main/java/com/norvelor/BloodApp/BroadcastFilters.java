/*
 * String constants that name broadcast actions. A sender and a receiver must use the same constant
 * for the broadcast to match.
 */
package com.norvelor.BloodApp;

public class BroadcastFilters {
    public static final String PROBLEM_ASKED_FILTER = "first_problem";

    /**
     * The values are short, unqualified strings, so each must stay distinct from the others in
     * this class for receivers to tell the broadcasts apart.
     */
    public final static String PAYMENT_SUCCEED_FILTER = "payment_succeed";

    public static final String PLAN_SUBSCRIBED_FILTER = "plan_subscribed";

    public final static String HOME_MESSAGE_FILTER = "home_message";

    public final static String BADGE_FILTER = "badges";

    public final static String KEY_NUMBER = "serviceCode";
    public static final String SMS_DELIEVERED_FILTER = "sms_delievered";
    public static final String SENT_SMS_FILTER = "sent_sms";

    public static final String WECHAT_AUTH_SUCCEED_FILTER = "auth_succeed";
    public static final String SHARE_SUCCEED_FILTER = "share_succeed";
    public static final String LOGIN_SUCCEED_FILTER = "login_succeed";
    public static final String LOGIN_CHANGED = "login_changed";

    public static final String SHOW_CYACT = "show_cyact";

    /**
     * The step counter values are upper-case strings equal to their constant names, unlike the
     * lower-case values elsewhere in the class.
     */
    public static final String STEP_COUNTER_STEPS_CHANGED  = "STEP_COUNTER_STEPS_CHANGED";
    public static final String STEP_COUNTER_DATASET_CHANGED  = "STEP_COUNTER_DATASET_CHANGED";
    public static final String STEP_COUNTER_RUNNING_STATE_CHANGED  = "STEP_COUNTER_RUNNING_STATE_CHANGED";

    public static final String STEP_COUNTER_STEPS_VISITED  = "STEP_COUNTER_STEPS_VISITED";

    /**
     * Named after pedometer log state, but it is a separate action from the three step counter
     * state changes above.
     */
    public static final String PEDOMETER_LOG_STATE_CHANGED = "pedometer_log_state_changed";

}
