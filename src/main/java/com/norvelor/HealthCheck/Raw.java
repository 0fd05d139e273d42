package com.norvelor.HealthCheck;

/**
 * Used to access raw resources.
 **/
public final class Raw {

	/** The raw resource 'abdominal_crunch_1'. **/
	public static final int abdominal_crunch_1 = 0x7f050000;

	/** The raw resource 'abdominal_crunch_2'. **/
	public static final int abdominal_crunch_2 = 0x7f050001;

	/** The raw resource 'arm_circles_1'. **/
	public static final int arm_circles_1 = 0x7f050002;

	/** The raw resource 'arm_circles_2'. **/
	public static final int arm_circles_2 = 0x7f050003;

	/** The raw resource 'arm_circles_3'. **/
	public static final int arm_circles_3 = 0x7f050004;

	/** The raw resource 'arm_circles_4'. **/
	public static final int arm_circles_4 = 0x7f050005;

	/** The raw resource 'arm_raises_1'. **/
	public static final int arm_raises_1 = 0x7f050006;

	/** The raw resource 'arm_raises_2'. **/
	public static final int arm_raises_2 = 0x7f050007;

	/** The raw resource 'backward_lunge_with_front_kick_left_1'. **/
	public static final int backward_lunge_with_front_kick_left_1 = 0x7f050008;

	/** The raw resource 'backward_lunge_with_front_kick_left_2'. **/
	public static final int backward_lunge_with_front_kick_left_2 = 0x7f050009;

	/** The raw resource 'backward_lunge_with_front_kick_left_3'. **/
	public static final int backward_lunge_with_front_kick_left_3 = 0x7f05000a;

	/** The raw resource 'backward_lunge_with_front_kick_right_1'. **/
	public static final int backward_lunge_with_front_kick_right_1 = 0x7f05000b;

	/** The raw resource 'backward_lunge_with_front_kick_right_2'. **/
	public static final int backward_lunge_with_front_kick_right_2 = 0x7f05000c;

	/** The raw resource 'backward_lunge_with_front_kick_right_3'. **/
	public static final int backward_lunge_with_front_kick_right_3 = 0x7f05000d;

	/** The raw resource 'bicycle_crunch_1'. **/
	public static final int bicycle_crunch_1 = 0x7f05000e;

	/** The raw resource 'bicycle_crunch_2'. **/
	public static final int bicycle_crunch_2 = 0x7f05000f;

	/** The raw resource 'bicycle_crunch_3'. **/
	public static final int bicycle_crunch_3 = 0x7f050010;

	/** The raw resource 'bicycle_crunch_4'. **/
	public static final int bicycle_crunch_4 = 0x7f050011;

	/** The raw resource 'bird_dog_1'. **/
	public static final int bird_dog_1 = 0x7f050012;

	/** The raw resource 'bird_dog_2'. **/
	public static final int bird_dog_2 = 0x7f050013;

	/** The raw resource 'bottom_leg_lift_left_1'. **/
	public static final int bottom_leg_lift_left_1 = 0x7f050014;

	/** The raw resource 'bottom_leg_lift_left_2'. **/
	public static final int bottom_leg_lift_left_2 = 0x7f050015;

	/** The raw resource 'bottom_leg_lift_right_1'. **/
	public static final int bottom_leg_lift_right_1 = 0x7f050016;

	/** The raw resource 'bottom_leg_lift_right_2'. **/
	public static final int bottom_leg_lift_right_2 = 0x7f050017;

	/** The raw resource 'box_push_up_1'. **/
	public static final int box_push_up_1 = 0x7f050018;

	/** The raw resource 'box_push_up_2'. **/
	public static final int box_push_up_2 = 0x7f050019;

	/** The raw resource 'bridge_1'. **/
	public static final int bridge_1 = 0x7f05001a;

	/** The raw resource 'burpee_1'. **/
	public static final int burpee_1 = 0x7f05001b;

	/** The raw resource 'burpee_2'. **/
	public static final int burpee_2 = 0x7f05001c;

	/** The raw resource 'burpee_3'. **/
	public static final int burpee_3 = 0x7f05001d;

	/** The raw resource 'burpee_4'. **/
	public static final int burpee_4 = 0x7f05001e;

	/** The raw resource 'burpee_5'. **/
	public static final int burpee_5 = 0x7f05001f;

	/** The raw resource 'burpee_6'. **/
	public static final int burpee_6 = 0x7f050020;

	/** The raw resource 'burpee_7'. **/
	public static final int burpee_7 = 0x7f050021;

	/** The raw resource 'butt_bridge_1'. **/
	public static final int butt_bridge_1 = 0x7f050022;

	/** The raw resource 'butt_bridge_2'. **/
	public static final int butt_bridge_2 = 0x7f050023;

	/** The raw resource 'calf_raises_1'. **/
	public static final int calf_raises_1 = 0x7f050024;

	/** The raw resource 'calf_raises_2'. **/
	public static final int calf_raises_2 = 0x7f050025;

	/** The raw resource 'calf_raises_left_leg_1'. **/
	public static final int calf_raises_left_leg_1 = 0x7f050026;

	/** The raw resource 'calf_raises_left_leg_2'. **/
	public static final int calf_raises_left_leg_2 = 0x7f050027;

	/** The raw resource 'calf_raises_right_leg_1'. **/
	public static final int calf_raises_right_leg_1 = 0x7f050028;

	/** The raw resource 'calf_raises_right_leg_2'. **/
	public static final int calf_raises_right_leg_2 = 0x7f050029;

	/** The raw resource 'cc_bi'. **/
	public static final int cc_bi = 0x7f05002a;

	/** The raw resource 'cc_shang'. **/
	public static final int cc_shang = 0x7f05002b;

	/** The raw resource 'cc_xia'. **/
	public static final int cc_xia = 0x7f05002c;

	/** The raw resource 'cc_you'. **/
	public static final int cc_you = 0x7f05002d;

	/** The raw resource 'cc_zheng'. **/
	public static final int cc_zheng = 0x7f05002e;

	/** The raw resource 'cc_zuo'. **/
	public static final int cc_zuo = 0x7f05002f;

	/** The raw resource 'chest_press_pulse_1'. **/
	public static final int chest_press_pulse_1 = 0x7f050030;

	/** The raw resource 'chest_press_pulse_2'. **/
	public static final int chest_press_pulse_2 = 0x7f050031;

	/** The raw resource 'cobras_1'. **/
	public static final int cobras_1 = 0x7f050032;

	/** The raw resource 'cobras_2'. **/
	public static final int cobras_2 = 0x7f050033;

	/** The raw resource 'cross_arm_crunch_1'. **/
	public static final int cross_arm_crunch_1 = 0x7f050034;

	/** The raw resource 'cross_arm_crunch_2'. **/
	public static final int cross_arm_crunch_2 = 0x7f050035;

	/** The raw resource 'curtsy_lunge_1'. **/
	public static final int curtsy_lunge_1 = 0x7f050036;

	/** The raw resource 'curtsy_lunge_2'. **/
	public static final int curtsy_lunge_2 = 0x7f050037;

	/** The raw resource 'curtsy_lunge_3'. **/
	public static final int curtsy_lunge_3 = 0x7f050038;

	/** The raw resource 'curtsy_lunge_4'. **/
	public static final int curtsy_lunge_4 = 0x7f050039;

	/** The raw resource 'decline_push_up_1'. **/
	public static final int decline_push_up_1 = 0x7f05003a;

	/** The raw resource 'decline_push_up_2'. **/
	public static final int decline_push_up_2 = 0x7f05003b;

	/** The raw resource 'diagonal_plank_1'. **/
	public static final int diagonal_plank_1 = 0x7f05003c;

	/** The raw resource 'diagonal_plank_2'. **/
	public static final int diagonal_plank_2 = 0x7f05003d;

	/** The raw resource 'diagonal_plank_3'. **/
	public static final int diagonal_plank_3 = 0x7f05003e;

	/** The raw resource 'diagonal_plank_4'. **/
	public static final int diagonal_plank_4 = 0x7f05003f;

	/** The raw resource 'diamond_push_up_1'. **/
	public static final int diamond_push_up_1 = 0x7f050040;

	/** The raw resource 'diamond_push_up_2'. **/
	public static final int diamond_push_up_2 = 0x7f050041;

	/** The raw resource 'donkey_kick_left_1'. **/
	public static final int donkey_kick_left_1 = 0x7f050042;

	/** The raw resource 'donkey_kick_left_2'. **/
	public static final int donkey_kick_left_2 = 0x7f050043;

	/** The raw resource 'donkey_kick_right_1'. **/
	public static final int donkey_kick_right_1 = 0x7f050044;

	/** The raw resource 'donkey_kick_right_2'. **/
	public static final int donkey_kick_right_2 = 0x7f050045;

	/** The raw resource 'fire_hydrant_left_1'. **/
	public static final int fire_hydrant_left_1 = 0x7f050046;

	/** The raw resource 'fire_hydrant_left_2'. **/
	public static final int fire_hydrant_left_2 = 0x7f050047;

	/** The raw resource 'fire_hydrant_right_1'. **/
	public static final int fire_hydrant_right_1 = 0x7f050048;

	/** The raw resource 'fire_hydrant_right_2'. **/
	public static final int fire_hydrant_right_2 = 0x7f050049;

	/** The raw resource 'floor_triceps_dips_1'. **/
	public static final int floor_triceps_dips_1 = 0x7f05004a;

	/** The raw resource 'floor_triceps_dips_2'. **/
	public static final int floor_triceps_dips_2 = 0x7f05004b;

	/** The raw resource 'forward_lunges_1'. **/
	public static final int forward_lunges_1 = 0x7f05004c;

	/** The raw resource 'forward_lunges_2'. **/
	public static final int forward_lunges_2 = 0x7f05004d;

	/** The raw resource 'froggy_glutes_lifts_1'. **/
	public static final int froggy_glutes_lifts_1 = 0x7f05004e;

	/** The raw resource 'froggy_glutes_lifts_2'. **/
	public static final int froggy_glutes_lifts_2 = 0x7f05004f;

	/** The raw resource 'glute_kick_back_1'. **/
	public static final int glute_kick_back_1 = 0x7f050050;

	/** The raw resource 'glute_kick_back_2'. **/
	public static final int glute_kick_back_2 = 0x7f050051;

	/** The raw resource 'high_knees_1'. **/
	public static final int high_knees_1 = 0x7f050052;

	/** The raw resource 'high_knees_2'. **/
	public static final int high_knees_2 = 0x7f050053;

	/** The raw resource 'high_knees_3'. **/
	public static final int high_knees_3 = 0x7f050054;

	/** The raw resource 'high_knees_4'. **/
	public static final int high_knees_4 = 0x7f050055;

	/** The raw resource 'hindu_push_up_1'. **/
	public static final int hindu_push_up_1 = 0x7f050056;

	/** The raw resource 'hindu_push_up_2'. **/
	public static final int hindu_push_up_2 = 0x7f050057;

	/** The raw resource 'hindu_push_up_3'. **/
	public static final int hindu_push_up_3 = 0x7f050058;

	/** The raw resource 'hip_bridge_leg_lift_1'. **/
	public static final int hip_bridge_leg_lift_1 = 0x7f050059;

	/** The raw resource 'hip_bridge_leg_lift_2'. **/
	public static final int hip_bridge_leg_lift_2 = 0x7f05005a;

	/** The raw resource 'in'. **/
	public static final int in = 0x7f05005b;

	/** The raw resource 'in2'. **/
	public static final int in2 = 0x7f05005c;

	/** The raw resource 'incline_push_up_1'. **/
	public static final int incline_push_up_1 = 0x7f05005d;

	/** The raw resource 'incline_push_up_2'. **/
	public static final int incline_push_up_2 = 0x7f05005e;

	/** The raw resource 'jumping_jacks_1'. **/
	public static final int jumping_jacks_1 = 0x7f05005f;

	/** The raw resource 'jumping_jacks_2'. **/
	public static final int jumping_jacks_2 = 0x7f050060;

	/** The raw resource 'jumping_jacks_3'. **/
	public static final int jumping_jacks_3 = 0x7f050061;

	/** The raw resource 'jumping_jacks_4'. **/
	public static final int jumping_jacks_4 = 0x7f050062;

	/** The raw resource 'jumping_jacks_5'. **/
	public static final int jumping_jacks_5 = 0x7f050063;

	/** The raw resource 'jumping_jacks_6'. **/
	public static final int jumping_jacks_6 = 0x7f050064;

	/** The raw resource 'jumping_squat_1'. **/
	public static final int jumping_squat_1 = 0x7f050065;

	/** The raw resource 'jumping_squat_2'. **/
	public static final int jumping_squat_2 = 0x7f050066;

	/** The raw resource 'knee_push_up_1'. **/
	public static final int knee_push_up_1 = 0x7f050067;

	/** The raw resource 'knee_push_up_2'. **/
	public static final int knee_push_up_2 = 0x7f050068;

	/** The raw resource 'left_side_plank_1'. **/
	public static final int left_side_plank_1 = 0x7f050069;

	/** The raw resource 'leg_raise_1'. **/
	public static final int leg_raise_1 = 0x7f05006a;

	/** The raw resource 'leg_raise_2'. **/
	public static final int leg_raise_2 = 0x7f05006b;

	/** The raw resource 'long_arm_crunch_1'. **/
	public static final int long_arm_crunch_1 = 0x7f05006c;

	/** The raw resource 'long_arm_crunch_2'. **/
	public static final int long_arm_crunch_2 = 0x7f05006d;

	/** The raw resource 'lunge_1'. **/
	public static final int lunge_1 = 0x7f05006e;

	/** The raw resource 'lunge_2'. **/
	public static final int lunge_2 = 0x7f05006f;

	/** The raw resource 'lunge_3'. **/
	public static final int lunge_3 = 0x7f050070;

	/** The raw resource 'lunge_4'. **/
	public static final int lunge_4 = 0x7f050071;

	/** The raw resource 'lunge_knee_hops_left_1'. **/
	public static final int lunge_knee_hops_left_1 = 0x7f050072;

	/** The raw resource 'lunge_knee_hops_left_2'. **/
	public static final int lunge_knee_hops_left_2 = 0x7f050073;

	/** The raw resource 'lunge_knee_hops_left_3'. **/
	public static final int lunge_knee_hops_left_3 = 0x7f050074;

	/** The raw resource 'lunge_knee_hops_right_1'. **/
	public static final int lunge_knee_hops_right_1 = 0x7f050075;

	/** The raw resource 'lunge_knee_hops_right_2'. **/
	public static final int lunge_knee_hops_right_2 = 0x7f050076;

	/** The raw resource 'lunge_knee_hops_right_3'. **/
	public static final int lunge_knee_hops_right_3 = 0x7f050077;

	/** The raw resource 'mountain_climber_1'. **/
	public static final int mountain_climber_1 = 0x7f050078;

	/** The raw resource 'mountain_climber_2'. **/
	public static final int mountain_climber_2 = 0x7f050079;

	/** The raw resource 'mountain_climber_3'. **/
	public static final int mountain_climber_3 = 0x7f05007a;

	/** The raw resource 'mountain_climber_4'. **/
	public static final int mountain_climber_4 = 0x7f05007b;

	/** The raw resource 'one_leg_bridge_1'. **/
	public static final int one_leg_bridge_1 = 0x7f05007c;

	/** The raw resource 'one_leg_bridge_2'. **/
	public static final int one_leg_bridge_2 = 0x7f05007d;

	/** The raw resource 'one_leg_push_up_1'. **/
	public static final int one_leg_push_up_1 = 0x7f05007e;

	/** The raw resource 'one_leg_push_up_2'. **/
	public static final int one_leg_push_up_2 = 0x7f05007f;

	/** The raw resource 'pile_squat_1'. **/
	public static final int pile_squat_1 = 0x7f050080;

	/** The raw resource 'pile_squat_2'. **/
	public static final int pile_squat_2 = 0x7f050081;

	/** The raw resource 'plank_1'. **/
	public static final int plank_1 = 0x7f050082;

	/** The raw resource 'plank_taps_1'. **/
	public static final int plank_taps_1 = 0x7f050083;

	/** The raw resource 'plank_taps_2'. **/
	public static final int plank_taps_2 = 0x7f050084;

	/** The raw resource 'plank_taps_3'. **/
	public static final int plank_taps_3 = 0x7f050085;

	/** The raw resource 'plank_taps_4'. **/
	public static final int plank_taps_4 = 0x7f050086;

	/** The raw resource 'puches_1'. **/
	public static final int puches_1 = 0x7f050087;

	/** The raw resource 'puches_2'. **/
	public static final int puches_2 = 0x7f050088;

	/** The raw resource 'push_up_1'. **/
	public static final int push_up_1 = 0x7f050089;

	/** The raw resource 'push_up_2'. **/
	public static final int push_up_2 = 0x7f05008a;

	/** The raw resource 'push_up_rotation_1'. **/
	public static final int push_up_rotation_1 = 0x7f05008b;

	/** The raw resource 'push_up_rotation_2'. **/
	public static final int push_up_rotation_2 = 0x7f05008c;

	/** The raw resource 'push_up_rotation_3'. **/
	public static final int push_up_rotation_3 = 0x7f05008d;

	/** The raw resource 'push_up_rotation_4'. **/
	public static final int push_up_rotation_4 = 0x7f05008e;

	/** The raw resource 'reverse_crunch_1'. **/
	public static final int reverse_crunch_1 = 0x7f05008f;

	/** The raw resource 'reverse_crunch_2'. **/
	public static final int reverse_crunch_2 = 0x7f050090;

	/** The raw resource 'reverse_flutter_kicks_1'. **/
	public static final int reverse_flutter_kicks_1 = 0x7f050091;

	/** The raw resource 'reverse_flutter_kicks_2'. **/
	public static final int reverse_flutter_kicks_2 = 0x7f050092;

	/** The raw resource 'reverse_flutter_kicks_3'. **/
	public static final int reverse_flutter_kicks_3 = 0x7f050093;

	/** The raw resource 'reverse_flutter_kicks_4'. **/
	public static final int reverse_flutter_kicks_4 = 0x7f050094;

	/** The raw resource 'reverse_push_up_1'. **/
	public static final int reverse_push_up_1 = 0x7f050095;

	/** The raw resource 'reverse_push_up_2'. **/
	public static final int reverse_push_up_2 = 0x7f050096;

	/** The raw resource 'reverse_push_up_3'. **/
	public static final int reverse_push_up_3 = 0x7f050097;

	/** The raw resource 'right_side_plank_1'. **/
	public static final int right_side_plank_1 = 0x7f050098;

	/** The raw resource 'russian_twist_1'. **/
	public static final int russian_twist_1 = 0x7f050099;

	/** The raw resource 'russian_twist_2'. **/
	public static final int russian_twist_2 = 0x7f05009a;

	/** The raw resource 'side_leg_circles_left_1'. **/
	public static final int side_leg_circles_left_1 = 0x7f05009b;

	/** The raw resource 'side_leg_circles_right_1'. **/
	public static final int side_leg_circles_right_1 = 0x7f05009c;

	/** The raw resource 'side_lunge_1'. **/
	public static final int side_lunge_1 = 0x7f05009d;

	/** The raw resource 'side_lunge_2'. **/
	public static final int side_lunge_2 = 0x7f05009e;

	/** The raw resource 'side_lunge_3'. **/
	public static final int side_lunge_3 = 0x7f05009f;

	/** The raw resource 'side_lunge_4'. **/
	public static final int side_lunge_4 = 0x7f0500a0;

	/** The raw resource 'side_lying_leg_lift_1'. **/
	public static final int side_lying_leg_lift_1 = 0x7f0500a1;

	/** The raw resource 'side_lying_leg_lift_2'. **/
	public static final int side_lying_leg_lift_2 = 0x7f0500a2;

	/** The raw resource 'side_plank_1'. **/
	public static final int side_plank_1 = 0x7f0500a3;

	/** The raw resource 'sit_ups_1'. **/
	public static final int sit_ups_1 = 0x7f0500a4;

	/** The raw resource 'sit_ups_2'. **/
	public static final int sit_ups_2 = 0x7f0500a5;

	/** The raw resource 'spiderman_push_up_1'. **/
	public static final int spiderman_push_up_1 = 0x7f0500a6;

	/** The raw resource 'spiderman_push_up_2'. **/
	public static final int spiderman_push_up_2 = 0x7f0500a7;

	/** The raw resource 'spiderman_push_up_3'. **/
	public static final int spiderman_push_up_3 = 0x7f0500a8;

	/** The raw resource 'spiderman_push_up_4'. **/
	public static final int spiderman_push_up_4 = 0x7f0500a9;

	/** The raw resource 'split_squat_left_1'. **/
	public static final int split_squat_left_1 = 0x7f0500aa;

	/** The raw resource 'split_squat_left_2'. **/
	public static final int split_squat_left_2 = 0x7f0500ab;

	/** The raw resource 'split_squat_right_1'. **/
	public static final int split_squat_right_1 = 0x7f0500ac;

	/** The raw resource 'split_squat_right_2'. **/
	public static final int split_squat_right_2 = 0x7f0500ad;

	/** The raw resource 'squat_1'. **/
	public static final int squat_1 = 0x7f0500ae;

	/** The raw resource 'squat_2'. **/
	public static final int squat_2 = 0x7f0500af;

	/** The raw resource 'staggered_push_up_1'. **/
	public static final int staggered_push_up_1 = 0x7f0500b0;

	/** The raw resource 'staggered_push_up_2'. **/
	public static final int staggered_push_up_2 = 0x7f0500b1;

	/** The raw resource 'standing_glute_kickbacks_1'. **/
	public static final int standing_glute_kickbacks_1 = 0x7f0500b2;

	/** The raw resource 'standing_glute_kickbacks_2'. **/
	public static final int standing_glute_kickbacks_2 = 0x7f0500b3;

	/** The raw resource 'step_up_onto_chair_1'. **/
	public static final int step_up_onto_chair_1 = 0x7f0500b4;

	/** The raw resource 'step_up_onto_chair_2'. **/
	public static final int step_up_onto_chair_2 = 0x7f0500b5;

	/** The raw resource 'step_up_onto_chair_3'. **/
	public static final int step_up_onto_chair_3 = 0x7f0500b6;

	/** The raw resource 'step_up_onto_chair_4'. **/
	public static final int step_up_onto_chair_4 = 0x7f0500b7;

	/** The raw resource 'step_up_onto_chair_5'. **/
	public static final int step_up_onto_chair_5 = 0x7f0500b8;

	/** The raw resource 'straight_arm_plank_1'. **/
	public static final int straight_arm_plank_1 = 0x7f0500b9;

	/** The raw resource 'sumo_squat_calf_1'. **/
	public static final int sumo_squat_calf_1 = 0x7f0500ba;

	/** The raw resource 'sumo_squat_calf_2'. **/
	public static final int sumo_squat_calf_2 = 0x7f0500bb;

	/** The raw resource 'sumo_squat_leg_raise_1'. **/
	public static final int sumo_squat_leg_raise_1 = 0x7f0500bc;

	/** The raw resource 'sumo_squat_leg_raise_2'. **/
	public static final int sumo_squat_leg_raise_2 = 0x7f0500bd;

	/** The raw resource 'sumo_squat_leg_raise_3'. **/
	public static final int sumo_squat_leg_raise_3 = 0x7f0500be;

	/** The raw resource 'sumo_squat_leg_raise_4'. **/
	public static final int sumo_squat_leg_raise_4 = 0x7f0500bf;

	/** The raw resource 'tac'. **/
	public static final int tac = 0x7f0500c0;

	/** The raw resource 'triceps_dip_on_chair_1'. **/
	public static final int triceps_dip_on_chair_1 = 0x7f0500c1;

	/** The raw resource 'triceps_dip_on_chair_2'. **/
	public static final int triceps_dip_on_chair_2 = 0x7f0500c2;

	/** The raw resource 'tricip_dip_1'. **/
	public static final int tricip_dip_1 = 0x7f0500c3;

	/** The raw resource 'tricip_dip_2'. **/
	public static final int tricip_dip_2 = 0x7f0500c4;

	/** The raw resource 'wall_push_up_1'. **/
	public static final int wall_push_up_1 = 0x7f0500c5;

	/** The raw resource 'wall_push_up_2'. **/
	public static final int wall_push_up_2 = 0x7f0500c6;

	/** The raw resource 'wall_sit_1'. **/
	public static final int wall_sit_1 = 0x7f0500c7;

	/** The raw resource 'wide_arm_push_up_1'. **/
	public static final int wide_arm_push_up_1 = 0x7f0500c8;

	/** The raw resource 'wide_arm_push_up_2'. **/
	public static final int wide_arm_push_up_2 = 0x7f0500c9;

}
