/*
 * Builds and caches four tables of chat message styles, one per style type, each mapping the keys
 * 1 to 5 to a VipStyle. A VipStyle holds Android resource ids for a text color, a background
 * drawable and, depending on the type, a watermark drawable and two extra colors. Each
 * getVipStylesN getter creates its empty table on first call and has initStyles fill it, so later
 * calls return the same populated instance. initStyles picks the resource set for the type with a
 * switch and writes into the matching static table.
 */
package com.dallevex.nimogameassist.utils;

import android.util.SparseArray;

import com.dallevex.nimogameassist.R;

public class NobleVipStyleUtil {

    /**
     * Keys that initStyles switches on; each one selects both a resource set and the static table
     * it is written to, so STYLE_TYPE_3 fills only vipStyles3.
     */
    public static final int STYLE_TYPE_1 = 1;
    public static final int STYLE_TYPE_2 = 2;
    public static final int STYLE_TYPE_3 = 3;
    public static final int STYLE_TYPE_4 = 4;

    /**
     * Holds resource ids, not resolved values: the color fields carry R.color ids that must be
     * resolved through a Context before use. Fields a style type does not set stay 0, which
     * Android never assigns as a resource id.
     */
    public static class VipStyle {
        // 字体颜色
        public int textColor;
        // 关键字颜色
        public int highlightColor;
        // 关键字颜色
        public int accentColor;
        // 背景图片
        public int backgroundRes;
        // 水印图片
        public int watermarkRes;
        // 样式序号
        public int id;
    }

    /**
     * Null until the matching getter first runs; once built, each table holds exactly five entries
     * keyed 1 to 5.
     */
    private static SparseArray<VipStyle> vipStyles1;
    private static SparseArray<VipStyle> vipStyles2;
    private static SparseArray<VipStyle> vipStyles3;
    private static SparseArray<VipStyle> vipStyles4;
    /**
     * Created empty by getStyleNames, which returns the same instance on every later call; nothing
     * in this class adds entries to it.
     */
    private static SparseArray<String> styleNames;

    public static SparseArray<String> getStyleNames(){
        if(styleNames ==null){
            styleNames =new SparseArray<>();
        }
        return styleNames;
    }

    public static SparseArray<VipStyle> getVipStyles1(){
        if(vipStyles1 ==null){
            // The table must be assigned before initStyles runs, because initStyles writes into
            // this static field rather than returning a table; with the two lines swapped the put
            // calls would hit null. The capacity of 5 matches the five styles added.
            vipStyles1 =new SparseArray<>(5);
            initStyles(STYLE_TYPE_1);
        }
        return vipStyles1;
    }

    public static SparseArray<VipStyle> getVipStyles2(){
        if(vipStyles2 ==null){
            vipStyles2 =new SparseArray<>(5);
            initStyles(STYLE_TYPE_2);
        }
        return vipStyles2;
    }

    public static SparseArray<VipStyle> getVipStyles3(){
        if(vipStyles3 ==null){
            vipStyles3 =new SparseArray<>(5);
            initStyles(STYLE_TYPE_3);
        }
        return vipStyles3;
    }

    public static SparseArray<VipStyle> getVipStyles4(){
        if(vipStyles4 ==null){
            vipStyles4 =new SparseArray<>(5);
            initStyles(STYLE_TYPE_4);
        }
        return vipStyles4;
    }

    /**
     * Creates five fresh VipStyle objects with ids 1 to 5 and, for a known type, fills their
     * resources and stores each under its own id, so get(3) returns the style whose id is 3. A
     * type outside 1 to 4 matches no case and the objects are dropped without touching any table.
     */
    private static synchronized void initStyles(int type) {
        VipStyle vipStyle1 = new VipStyle();
        vipStyle1.id = 1;
        VipStyle vipStyle2 = new VipStyle();
        vipStyle2.id = 2;
        VipStyle vipStyle3 = new VipStyle();
        vipStyle3.id = 3;
        VipStyle vipStyle4 = new VipStyle();
        vipStyle4.id = 4;
        VipStyle vipStyle5 = new VipStyle();
        vipStyle5.id = 5;
        switch (type) {
            case STYLE_TYPE_1:
                vipStyle1.textColor = R.color.br_color_AEA89D;
                vipStyle1.backgroundRes = R.drawable.br_bg_living_chat_vip_1;
                vipStyle1.watermarkRes = R.drawable.br_living_chat_watermark_vip1;
                vipStyle2.textColor = R.color.br_color_7BB7FF;
                vipStyle2.backgroundRes = R.drawable.br_bg_living_chat_vip_2;
                vipStyle2.watermarkRes = R.drawable.br_living_chat_watermark_vip2;
                vipStyle3.textColor = R.color.br_color_FF6D7A;
                vipStyle3.backgroundRes = R.drawable.br_bg_living_chat_vip_3;
                vipStyle3.watermarkRes = R.drawable.br_living_chat_watermark_vip3;
                vipStyle4.textColor = R.color.br_color_BA53E7;
                vipStyle4.backgroundRes = R.drawable.br_bg_living_chat_vip_4;
                vipStyle4.watermarkRes = R.drawable.br_living_chat_watermark_vip4;
                vipStyle5.textColor = R.color.br_color_FF9F31;
                vipStyle5.backgroundRes = R.drawable.br_bg_living_chat_vip_5;
                vipStyle5.watermarkRes = R.drawable.br_living_chat_watermark_vip5;
                vipStyles1.put(vipStyle1.id,vipStyle1);
                vipStyles1.put(vipStyle2.id,vipStyle2);
                vipStyles1.put(vipStyle3.id,vipStyle3);
                vipStyles1.put(vipStyle4.id,vipStyle4);
                vipStyles1.put(vipStyle5.id,vipStyle5);
                break;
            case STYLE_TYPE_2:
                // Same five-entry layout as STYLE_TYPE_1 with a second set of backgrounds and
                // watermarks; highlightColor and accentColor stay 0.
                vipStyle1.textColor = R.color.br_color_726E64;
                vipStyle1.backgroundRes = R.drawable.br_living_game_chat_bg_black_vip1;
                vipStyle1.watermarkRes = R.drawable.br_living_chat_watermark_black_vip1;
                vipStyle2.textColor = R.color.br_color_4B81C2;
                vipStyle2.backgroundRes = R.drawable.br_living_game_chat_bg_black_vip2;
                vipStyle2.watermarkRes = R.drawable.br_living_chat_watermark_black_vip2;
                vipStyle3.textColor = R.color.br_color_822F36;
                vipStyle3.backgroundRes = R.drawable.br_living_game_chat_bg_black_vip3;
                vipStyle3.watermarkRes = R.drawable.br_living_chat_watermark_black_vip3;
                vipStyle4.textColor = R.color.br_color_7E449C;
                vipStyle4.backgroundRes = R.drawable.br_living_game_chat_bg_black_vip4;
                vipStyle4.watermarkRes = R.drawable.br_living_chat_watermark_black_vip4;
                vipStyle5.textColor = R.color.br_color_BF884A;
                vipStyle5.backgroundRes = R.drawable.br_living_game_chat_bg_black_vip5;
                vipStyle5.watermarkRes = R.drawable.br_living_chat_watermark_black_vip5;
                vipStyles2.put(vipStyle1.id,vipStyle1);
                vipStyles2.put(vipStyle2.id,vipStyle2);
                vipStyles2.put(vipStyle3.id,vipStyle3);
                vipStyles2.put(vipStyle4.id,vipStyle4);
                vipStyles2.put(vipStyle5.id,vipStyle5);
                break;
            case STYLE_TYPE_3:
                vipStyle1.textColor = R.color.color_918B7E;
                vipStyle1.backgroundRes = R.drawable.br_living_public_game_land_chat_bg_vip1;
                // Types 3 and 4 set watermarkRes to 0, the same value a new VipStyle already has,
                // so these styles carry no watermark resource.
                vipStyle1.watermarkRes = 0;
                vipStyle2.textColor = R.color.br_color_4B81C2;
                vipStyle2.backgroundRes = R.drawable.br_living_public_game_land_chat_bg_vip2;
                vipStyle2.watermarkRes = 0;
                vipStyle3.textColor = R.color.br_color_A5333D;
                vipStyle3.backgroundRes = R.drawable.br_living_public_game_land_chat_bg_vip3;
                vipStyle3.watermarkRes = 0;
                vipStyle4.textColor = R.color.br_color_9448BC;
                vipStyle4.backgroundRes = R.drawable.br_living_public_game_land_chat_bg_vip4;
                vipStyle4.watermarkRes = 0;
                vipStyle5.textColor = R.color.br_color_AF7D43;
                vipStyle5.backgroundRes = R.drawable.br_living_public_game_land_chat_bg_vip5;
                vipStyle5.watermarkRes = 0;
                vipStyles3.put(vipStyle1.id,vipStyle1);
                vipStyles3.put(vipStyle2.id,vipStyle2);
                vipStyles3.put(vipStyle3.id,vipStyle3);
                vipStyles3.put(vipStyle4.id,vipStyle4);
                vipStyles3.put(vipStyle5.id,vipStyle5);
                break;
            case STYLE_TYPE_4:
                vipStyle1.textColor = R.color.br_color_FFFFFF;
                // Only this type sets highlightColor and accentColor; for types 1 to 3 both remain
                // 0, so code reading them has to treat 0 as no color resource.
                vipStyle1.highlightColor = R.color.br_color_FFE4DFC9;
                vipStyle1.accentColor = R.color.br_color_FFD1C6AA;
                vipStyle1.backgroundRes = R.drawable.br_living_show_chat_bg_vip1;
                vipStyle1.watermarkRes = 0;
                vipStyle2.textColor = R.color.br_color_4DC4FF;
                vipStyle2.highlightColor = R.color.br_color_FF97F6FF;
                vipStyle2.accentColor = R.color.br_color_FF4DC4FF;
                vipStyle2.backgroundRes = R.drawable.br_living_show_chat_bg_vip2;
                vipStyle2.watermarkRes = 0;
                vipStyle3.textColor = R.color.br_color_FF6E66;
                vipStyle3.highlightColor = R.color.br_color_FFFF968B;
                vipStyle3.accentColor = R.color.br_color_FFFF5252;
                vipStyle3.backgroundRes = R.drawable.br_living_show_chat_bg_vip3;
                vipStyle3.watermarkRes = 0;
                vipStyle4.textColor = R.color.br_color_FF89F5;
                vipStyle4.highlightColor = R.color.br_color_FFEF9BFF;
                vipStyle4.accentColor = R.color.br_color_FFD14FFF;
                vipStyle4.backgroundRes = R.drawable.br_living_show_chat_bg_vip4;
                vipStyle4.watermarkRes = 0;
                vipStyle5.textColor = R.color.br_color_FFDA74;
                vipStyle5.highlightColor = R.color.br_color_FFFFF3B8;
                vipStyle5.accentColor = R.color.br_color_FFFFB44A;
                vipStyle5.backgroundRes = R.drawable.br_living_show_chat_bg_vip5;
                vipStyle5.watermarkRes = 0;
                vipStyles4.put(vipStyle1.id,vipStyle1);
                vipStyles4.put(vipStyle2.id,vipStyle2);
                vipStyles4.put(vipStyle3.id,vipStyle3);
                vipStyles4.put(vipStyle4.id,vipStyle4);
                vipStyles4.put(vipStyle5.id,vipStyle5);
                break;
        }
    }

}
