/*
 * Holds constant integer ids for the push feature's layouts, one per screen or list item, numbered
 * consecutively from the first entry.
 */
package com.dallevex.nimo.features.push;

public final class R$layout {
    public static final int activity_push_following_live = 0x71020000;

    public static final int activity_push_notification_setting = 0x71020001;

    public static final int activity_push_setting = 0x71020002;

    public static final int item_push_setting_header_layout = 0x71020003;

    public static final int layout_following_live_push_all = 0x71020004;

    public static final int nm_push_follow_list_item = 0x71020005;

    private R$layout() {}
}
