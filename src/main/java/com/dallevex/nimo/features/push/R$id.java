/*
 * Holds constant integer ids for the push-settings views, including the ones the push view
 * bindings look up, such as rv_following_live and the item_* rows.
 */
package com.dallevex.nimo.features.push;

public final class R$id {
    /**
     * Values step up by one from this entry through the last field, in declaration order. A new id
     * must take a value used neither here nor in R$layout, whose constants sit in a separate
     * block.
     */
    public static final int enable_mask = 0x71010000;

    public static final int item_all_follow_live_push = 0x71010001;

    public static final int item_anchor_live_push_remind = 0x71010002;

    public static final int item_at_view = 0x71010003;

    public static final int item_banner_notification_show = 0x71010004;

    public static final int item_chat_push = 0x71010005;

    public static final int item_comment_engagement_push = 0x71010006;

    public static final int item_following_live = 0x71010007;

    public static final int item_interaction_push = 0x71010008;

    public static final int item_like_engagement_push = 0x71010009;

    public static final int item_live_recommend_push = 0x7101000a;

    public static final int item_official_push = 0x7101000b;

    public static final int item_official_remind = 0x7101000c;

    public static final int item_other_push = 0x7101000d;

    public static final int item_recommend_anchor = 0x7101000e;

    public static final int item_same_location_push = 0x7101000f;

    public static final int item_system_notification_permission = 0x71010010;

    public static final int item_video_recommend_push = 0x71010011;

    public static final int iv_avatar = 0x71010012;

    public static final int iv_push_toolbar_back = 0x71010013;

    public static final int rl_root_view = 0x71010014;

    public static final int rv_following_live = 0x71010015;

    public static final int rv_setting_push_list = 0x71010016;

    public static final int tgb_push_switch_right = 0x71010017;

    public static final int tv_anchor_fans = 0x71010018;

    public static final int tv_anchor_name = 0x71010019;

    public static final int tv_toolbar_title = 0x7101001a;

    public static final int wrap_avatar_root = 0x7101001b;

    public static final int wrap_push_setting_root = 0x7101001c;

    public static final int wrap_push_toolbar = 0x7101001d;

    /**
     * The private constructor keeps this a constant holder that is never instantiated.
     */
    private R$id() {}
}
