/*
 * Supplies preset MicPosRects for one co-host tile. Each preset holds a layout rect for the tile
 * on the canvas, plus video and audio rects for its content, all as fractions. Each call returns a
 * new object, and TranscodingUserBuilder.build turns the layout rect together with the video or
 * audio rect into pixels.
 */
package com.dallevex.nimogameassist.agora.config;

import com.dallevex.nimogameassist.agora.model.MicItemPosRect;
import com.dallevex.nimogameassist.agora.model.MicPosRects;

/**
 * 连麦悬浮窗每个item在悬浮窗内的相对位置
 */
public class MicItemPosConfig {
    /**
     * 下层音频显示
     */
    public static MicPosRects createMicLayoutBottom(){
        MicPosRects micPosRects = new MicPosRects();
        // The -1 dimension makes TranscodingUserBuilder.build derive it from the other side and
        // the canvas aspect ratio, so the tile comes out square in pixels. On a 480 by 864 canvas,
        // height 0.1232 yields a width of about 0.2218.
        micPosRects.setLayoutRect(new MicItemPosRect(0.0213f, 0.3674f, -1, 0.1232f));
        micPosRects.setvRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setaRect(new MicItemPosRect(0, 0.6f, 0.4f, 0.4f));
        return micPosRects;
    }

    /**
     * 中层音频显示
     */
    public static MicPosRects createMicLayoutMiddle(){
        MicPosRects micPosRects = new MicPosRects();
        // Same tile size as the bottom preset but with a larger vertical offset, and its audio
        // rect starts at 0 instead of 0.6.
        micPosRects.setLayoutRect(new MicItemPosRect(0.0213f, 0.5029f, -1, 0.1232f));
        micPosRects.setvRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setaRect(new MicItemPosRect(0, 0, 0.4f, 0.4f));
        return micPosRects;
    }

    /**
     * 左半屏
     */
    public static MicPosRects createLeftHalfLayout(){
        MicPosRects micPosRects = new MicPosRects();
        micPosRects.setLayoutRect(new MicItemPosRect(0, 0, 0.5f, 1));
        micPosRects.setvRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setaRect(new MicItemPosRect(0, 0, 1, 1));
        return micPosRects;
    }

    /**
     * 右半屏
     */
    public static MicPosRects createRightHalfLayout(){
        MicPosRects micPosRects = new MicPosRects();
        micPosRects.setLayoutRect(new MicItemPosRect(0.5f, 0, 0.5f, 1));
        micPosRects.setvRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setaRect(new MicItemPosRect(0, 0, 1, 1));
        return micPosRects;
    }

    /**
     * 满屏
     */
    public static MicPosRects createFullLayout(){
        MicPosRects micPosRects = new MicPosRects();
        micPosRects.setLayoutRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setvRect(new MicItemPosRect(0, 0, 1, 1));
        micPosRects.setaRect(new MicItemPosRect(0, 0, 1, 1));
        return micPosRects;
    }

}
