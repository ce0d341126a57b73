/*
 * Int constants named after view ids; as compile-time constants they are copied into callers, so a
 * changed value takes effect only after those callers are rebuilt.
 */
package com.soldanex.gimick.myreminder;

/**
 * Final with no declared constructor, so the compiler supplies a public one; only the static
 * fields are used.
 */
public final class ViewIds {
    /**
     * Names run in character order and values rise in the same order, with no value repeated, so
     * any of them can serve as a distinct case label in a switch.
     */
    public static final int action0 = 2131230727;

    public static final int action_container = 2131230736;

    public static final int action_divider = 2131230738;

    public static final int action_image = 2131230739;

    public static final int action_text = 2131230747;

    public static final int actions = 2131230748;

    public static final int async = 2131230756;

    public static final int blocking = 2131230759;

    public static final int cancel_action = 2131230771;

    public static final int chronometer = 2131230777;

    public static final int end_padder = 2131230801;

    public static final int forever = 2131230813;

    public static final int icon = 2131230818;

    public static final int icon_group = 2131230819;

    public static final int info = 2131230824;

    public static final int italic = 2131230826;

    /**
     * line1 is followed directly by line3; no line2 constant is declared.
     */
    public static final int line1 = 2131230844;

    public static final int line3 = 2131230845;

    public static final int media_actions = 2131230849;

    public static final int normal = 2131230859;

    public static final int notification_background = 2131230860;

    public static final int notification_main_column = 2131230861;

    public static final int notification_main_column_container = 2131230862;

    public static final int right_icon = 2131230876;

    public static final int right_side = 2131230877;

    public static final int status_bar_latest_event_content = 2131230921;

    public static final int tag_transition_group = 2131230927;

    public static final int tag_unhandled_key_event_manager = 2131230928;

    public static final int tag_unhandled_key_listeners = 2131230929;

    public static final int text = 2131230930;

    public static final int text2 = 2131230931;

    public static final int time = 2131230943;

    public static final int title = 2131230944;
}
