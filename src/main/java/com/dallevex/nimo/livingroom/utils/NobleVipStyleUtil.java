/*
 * Builds static lookup tables that map a noble level to a VipStyle holding text color, background
 * and icon resource ids, one table per chat display mode. The chat, game-black, bubble and
 * live-show getters create their SparseArray on first call and then fill it through fillStyles
 * with a type code. The pending, live, game and show getters only create an empty array, which
 * this class never fills. All tables and the selected type are static, so every caller shares the
 * same instances for the life of the process.
 */
package com.dallevex.nimo.livingroom.utils;

import android.util.SparseArray;

import com.dallevex.nimo.component.vipstyle.R;

public abstract class NobleVipStyleUtil {

    /**
     * Starts at -1 and changes only through setSelectedType; nothing in this class reads it to
     * choose a table.
     */
    private static int selectedType = -1;

    /**
     * Filled by fillStyles case 1; like the other raw arrays filled here, its values are VipStyle
     * objects keyed by level.
     */
    private static SparseArray chatStyles;
    private static SparseArray gameStyles;
    private static SparseArray showStyles;
    /**
     * The only table typed with String values; it starts empty and nothing here adds to it.
     */
    private static SparseArray<String> pendingStyles;
    private static SparseArray liveStyles;
    private static SparseArray gameBlackStyles; // 游戏房默认公屏聊天颜色
    private static SparseArray bubbleStyles; // 泡泡模式
    private static SparseArray liveShowStyles; // 秀场房

    /**
     * Plain holder; level doubles as the table key, and any id left unassigned stays 0, as
     * iconResId does for level 1 in case 1.
     */
    public static class VipStyle {
        public int level;
        public int bgResId;
        public int textColorResId;
        public int iconResId;
    }

    //默认公屏聊天颜色(白色)
    public static SparseArray getGameBlackStyles() {
        // The field must be assigned before fillStyles runs, because fillStyles writes straight
        // into the static field; calling it first would throw NullPointerException. The capacity
        // of 5 is only an initial size, and the array grows to hold the six entries.
        if(gameBlackStyles == null){
            gameBlackStyles = new SparseArray(5);
            fillStyles(2);
        }
        return gameBlackStyles;
    }
    //泡泡模式
    public static SparseArray getBubbleStyles() {
        // Same lazy pattern as above, filled with type 3.
        if(bubbleStyles == null){
            bubbleStyles = new SparseArray(5);
            fillStyles(3);
        }
        return bubbleStyles;
    }
    public static SparseArray getChatStyles() {
        // Same lazy pattern, filled with type 1.
        if(chatStyles ==null){
            chatStyles = new SparseArray(5);
            fillStyles(1);
        }
        return chatStyles;
    }

    public static SparseArray<String> getPendingStyles() {
        // Created empty, with no fillStyles call, so callers see size 0 until entries are added
        // outside this class.
        if (pendingStyles == null) {
            pendingStyles = new SparseArray();
        }
        return pendingStyles;
    }

    public static SparseArray getLiveStyles() {
        if (liveStyles == null) {
            liveStyles = new SparseArray();
        }
        return liveStyles;
    }

    public static SparseArray getGameStyles() {
        if (gameStyles == null) {
            gameStyles = new SparseArray();
        }
        return gameStyles;
    }

    public static SparseArray getLiveShowStyles() {
        if (liveShowStyles == null) {
            // Same lazy pattern, filled with type 4.
            liveShowStyles = new SparseArray(5);
            fillStyles(4);
        }
        return liveShowStyles;
    }

    public static SparseArray getShowStyles() {
        if (showStyles == null) {
            showStyles = new SparseArray();
        }
        return showStyles;
    }


    /**
     *
     * @param styleType 4:秀场房,3:泡泡模式,2:游戏房默认公屏,1:聊天
     */
    private static void fillStyles(int styleType){
        // Builds six fresh VipStyle objects on each call: levels 1 to 5 and one extra entry under
        // key -99. Separate calls therefore never share instances between tables.
        VipStyle vipStyle0 = new VipStyle();
        vipStyle0.level = 1;

        VipStyle vipStyle1 = new VipStyle();
        vipStyle1.level = 2;

        VipStyle vipStyle2 = new VipStyle();
        vipStyle2.level = 3;

        VipStyle vipStyle3 = new VipStyle();
        vipStyle3.level = 4;

        VipStyle vipStyle4 = new VipStyle();
        vipStyle4.level = 5;

        VipStyle vipStyleAt = new VipStyle();
        // The -99 key sits outside the level range, so a lookup by level 1 to 5 never returns this
        // entry by accident.
        vipStyleAt.level = -99;

        // Each case writes only into its own static table, so that table must already be non-null
        // when the case runs.
        switch (styleType){
            case 1:
                // In this case the -99 and level 1 entries get no icon, so iconResId stays 0,
                // while levels 2 to 5 get watermark icons.
                vipStyleAt.textColorResId = R.color.color_1A1A1A;
                vipStyleAt.bgResId = R.drawable.bg_public_item_at;

                vipStyle0.textColorResId = R.color.color_1A1A1A;
                vipStyle0.bgResId = 0;

                vipStyle1.textColorResId = R.color.liveroom_game_comment_text_royal_wolf;
                vipStyle1.bgResId = R.drawable.bg_living_chat_vip_2;
                vipStyle1.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_wolf;

                vipStyle2.textColorResId = R.color.liveroom_game_comment_text_royal_lion;
                vipStyle2.bgResId = R.drawable.bg_living_chat_vip_3;
                vipStyle2.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_lion;

                vipStyle3.textColorResId = R.color.liveroom_game_comment_text_royal_phoenix;
                vipStyle3.bgResId = R.drawable.bg_living_chat_vip_4;
                vipStyle3.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_phoenix;

                vipStyle4.textColorResId = R.color.liveroom_game_comment_text_royal_dragon;
                vipStyle4.bgResId = R.drawable.bg_living_chat_vip_5;
                vipStyle4.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_dragon;

                // Put order does not matter: SparseArray keeps its keys sorted, so keyAt(0) is -99
                // and keyAt(1) is 1.
                chatStyles.put(vipStyleAt.level,vipStyleAt);
                chatStyles.put(vipStyle0.level,vipStyle0);
                chatStyles.put(vipStyle1.level,vipStyle1);
                chatStyles.put(vipStyle2.level,vipStyle2);
                chatStyles.put(vipStyle3.level,vipStyle3);
                chatStyles.put(vipStyle4.level,vipStyle4);
                break;
            case 2:
                // Same layout as case 1 but with night icons and black backgrounds, and every id
                // is set explicitly, including the zeros.
                vipStyleAt.textColorResId = R.color.color_d9ffffff;
                vipStyleAt.bgResId = R.drawable.bg_public_item_at;
                vipStyleAt.iconResId = 0;

                vipStyle0.textColorResId = R.color.color_d9ffffff;
                vipStyle0.bgResId = 0;
                vipStyle0.iconResId = 0;

                vipStyle1.textColorResId = R.color.liveroom_game_comment_text_royal_wolf;
                vipStyle1.bgResId = R.drawable.living_game_chat_bg_black_vip2;
                vipStyle1.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_wolf_night;

                vipStyle2.textColorResId = R.color.liveroom_game_comment_text_royal_lion;
                vipStyle2.bgResId = R.drawable.living_game_chat_bg_black_vip3;
                vipStyle2.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_lion_night;

                vipStyle3.textColorResId = R.color.liveroom_game_comment_text_royal_phoenix;
                vipStyle3.bgResId = R.drawable.living_game_chat_bg_black_vip4;
                vipStyle3.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_phoenix_night;

                vipStyle4.textColorResId = R.color.liveroom_game_comment_text_royal_dragon;
                vipStyle4.bgResId = R.drawable.living_game_chat_bg_black_vip5;
                vipStyle4.iconResId = R.drawable.liveroom_comment_icon_royal_watermark_dragon_night;

                gameBlackStyles.put(vipStyleAt.level,vipStyleAt);
                gameBlackStyles.put(vipStyle0.level,vipStyle0);
                gameBlackStyles.put(vipStyle1.level,vipStyle1);
                gameBlackStyles.put(vipStyle2.level,vipStyle2);
                gameBlackStyles.put(vipStyle3.level,vipStyle3);
                gameBlackStyles.put(vipStyle4.level,vipStyle4);
                break;
            case 3:
                // Bubble mode sets every icon to 0 and, unlike cases 1 and 2, gives level 1 a
                // background of its own.
                vipStyleAt.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_horse;
                vipStyleAt.bgResId = R.drawable.living_public_game_land_chat_bg_at;
                vipStyleAt.iconResId = 0;

                vipStyle0.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_horse;
                vipStyle0.bgResId = R.drawable.living_public_game_land_chat_bg_vip1;
                vipStyle0.iconResId = 0;

                vipStyle1.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_wolf;
                vipStyle1.bgResId = R.drawable.living_public_game_land_chat_bg_vip2;
                vipStyle1.iconResId = 0;

                vipStyle2.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_lion;
                vipStyle2.bgResId = R.drawable.living_public_game_land_chat_bg_vip3;
                vipStyle2.iconResId = 0;

                vipStyle3.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_phoenix;
                vipStyle3.bgResId = R.drawable.living_public_game_land_chat_bg_vip4;
                vipStyle3.iconResId = 0;

                vipStyle4.textColorResId = R.color.liveroom_game_bubblemode_comment_text_royal_dragon;
                vipStyle4.bgResId = R.drawable.living_public_game_land_chat_bg_vip5;
                vipStyle4.iconResId = 0;

                bubbleStyles.put(vipStyleAt.level,vipStyleAt);
                bubbleStyles.put(vipStyle0.level,vipStyle0);
                bubbleStyles.put(vipStyle1.level,vipStyle1);
                bubbleStyles.put(vipStyle2.level,vipStyle2);
                bubbleStyles.put(vipStyle3.level,vipStyle3);
                bubbleStyles.put(vipStyle4.level,vipStyle4);
                break;
            case 4:// 秀场房（马、狼、狮子、凤凰、龙）
                // Mirrors case 3 with the live-show colors and backgrounds; again no entry has an
                // icon.
                vipStyleAt.textColorResId = R.color.liveroom_liveshow_comment_text_royal_horse;
                vipStyleAt.bgResId = R.drawable.bg_public_item_at_show;
                vipStyleAt.iconResId = 0;

                vipStyle0.textColorResId = R.color.liveroom_liveshow_comment_text_royal_horse;
                vipStyle0.bgResId = R.drawable.living_show_chat_bg_vip1;
                vipStyle0.iconResId = 0;

                vipStyle1.textColorResId = R.color.liveroom_liveshow_comment_text_royal_wolf;
                vipStyle1.bgResId = R.drawable.living_show_chat_bg_vip2;
                vipStyle1.iconResId = 0;

                vipStyle2.textColorResId = R.color.liveroom_liveshow_comment_text_royal_lion;
                vipStyle2.bgResId = R.drawable.living_show_chat_bg_vip3;
                vipStyle2.iconResId = 0;

                vipStyle3.textColorResId = R.color.liveroom_liveshow_comment_text_royal_phoenix;
                vipStyle3.bgResId = R.drawable.living_show_chat_bg_vip4;
                vipStyle3.iconResId = 0;

                vipStyle4.textColorResId = R.color.liveroom_liveshow_comment_text_royal_dragon;
                vipStyle4.bgResId = R.drawable.living_show_chat_bg_vip5;
                vipStyle4.iconResId = 0;

                liveShowStyles.put(vipStyleAt.level,vipStyleAt);
                liveShowStyles.put(vipStyle0.level,vipStyle0);
                liveShowStyles.put(vipStyle1.level,vipStyle1);
                liveShowStyles.put(vipStyle2.level,vipStyle2);
                liveShowStyles.put(vipStyle3.level,vipStyle3);
                liveShowStyles.put(vipStyle4.level,vipStyle4);
                break;
            // Any other type code fills nothing, so the table created by the getter stays empty.
            default:
                break;
        }
    }

    public static int getSelectedType() {
        return selectedType;
    }

    public static void setSelectedType(int type) {
        selectedType = type;
    }
}
