/*
 * Int constants named after color resources; as compile-time constants they are copied into
 * callers, so a changed value reaches them only when they are rebuilt.
 */
package com.soldanex.gimick.myreminder;

public final class ColorRes {
    /**
     * Names run in character order and the values rise in that same order.
     */
    public static final int notification_action_color_filter = 2131034238;

    public static final int notification_icon_bg_color = 2131034239;

    public static final int notification_material_background_media_default_color = 2131034240;

    public static final int primary_text_default_material_dark = 2131034246;

    public static final int ripple_material_light = 2131034252;

    public static final int secondary_text_default_material_dark = 2131034254;

    public static final int secondary_text_default_material_light = 2131034255;
}
