/*
 * Describes where each link-mic view sits, using rectangles given as fractions of a container
 * rather than pixels. A map links each mic sequence to three rectangles (layout, video and audio),
 * and two enums turn int codes into a mode or a sequence. copyLinkMicPosRectsInfo and
 * createNewLinkMicPosRects build deep copies, so a snapshot can change without touching its
 * source. The LinkMicPosRects setters instead copy values into the existing rectangles.
 */
package com.dallevex.nimo.livingroom.bean;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class LinkMicPosRectsInfo {
    /*
     * 连麦模式相关枚举
     * */
    public enum SHOW_LIVING_MIC_MODE {
        LIVING_MIC_VIDEO_MODE(1),
        LIVING_MIC_AUDIO_MODE(2);

        private int value;

        SHOW_LIVING_MIC_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
        /*
         * 根据value数值 获取对应的枚举类型
         * */
        public static SHOW_LIVING_MIC_MODE getSHOW_LIVING_MIC_MODE(int value) {
            SHOW_LIVING_MIC_MODE[] showLivingMicMode = SHOW_LIVING_MIC_MODE.values();
            for (SHOW_LIVING_MIC_MODE mode : showLivingMicMode) {
                if (mode.getValue() == value) {
                    return mode;
                }
            }
            return LIVING_MIC_VIDEO_MODE;
        }
    }

    /*
     * 连麦逻辑相关枚举
     * */
    public enum SHOW_MIC_SEQUENCE {
        LIVING_ANCHOR_MY_MIC(-2),
        LIVING_ANCHOR_ORDER_MIC(-1),
        LIVING_FIRST_MIC(1),
        LIVING_SECOND_MIC(2);

        private int value;

        SHOW_MIC_SEQUENCE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /*
         * 根据value数值 获取对应的枚举类型
         * */
        public static SHOW_MIC_SEQUENCE getSHOW_MIC_SEQUENCE(int value) {
            SHOW_MIC_SEQUENCE[] sequence = SHOW_MIC_SEQUENCE.values();
            for (SHOW_MIC_SEQUENCE showMicSequence : sequence) {
                if (showMicSequence.getValue() == value) {
                    return showMicSequence;
                }
            }
            return LIVING_FIRST_MIC;
        }
    }

    /**
     * Four fractions that place an area. For example, x=0.5 and w=0.5 on a 1080-pixel-wide view
     * cover pixels 540 to 1080. The fields are package-private so that the LinkMicPosRects setters
     * can write them directly.
     */
    public static class LinkMicItemPosRect {
        //区域原点相对layout view width的百分比
        float x;
        //区域原点相对layout view height的百分比
        float y;
        //区域宽度为layout view width的百分比
        float w;
        //区域高度为layout view height的百分比
        float h;

        public LinkMicItemPosRect(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        //获取每个区域的副本
        public LinkMicItemPosRect copyNewLinkMicItemPosRect() {
            // Returns a new object with the same four floats, so later changes to either one leave
            // the other untouched.
            return new LinkMicItemPosRect(x, y, w, h);
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getW() {
            return w;
        }

        public float getH() {
            return h;
        }

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "x=" + x +
                    ",y=" + y +
                    ",w=" + w +
                    ",h=" + h +
                    '}';
        }
    }

    //每个连麦 View的区域更新信息
    public static class LinkMicPosRects {

        //layout 区域
        private LinkMicItemPosRect layoutRect = new LinkMicItemPosRect(0, 0, 0, 0);
        //video区域，相对于layout_rect的比例
        private LinkMicItemPosRect vRect = new LinkMicItemPosRect(0, 0, 1, 1);
        //音频区域，相对于layout_rect的比例
        private LinkMicItemPosRect aRect = new LinkMicItemPosRect(0, 0, 1, 1);

        /**
         * By default the layout rectangle is empty at the origin, and the video and audio
         * rectangles cover the whole layout (0,0,1,1). The getters return the live rectangles, so
         * changing one from outside changes this object.
         */
        public LinkMicItemPosRect getLayoutRect() {
            return layoutRect;
        }

        //获取LinkMicPosRects的副本
        public LinkMicPosRects createNewLinkMicPosRects() {
            // Starts from new defaults and puts a copy of each rectangle in place, so the result
            // shares no rectangle object with this instance.
            LinkMicPosRects linkMicPosRects = new LinkMicPosRects();
            if (this.aRect != null) {
                linkMicPosRects.aRect = this.aRect.copyNewLinkMicItemPosRect();
            }
            if (this.layoutRect != null) {
                linkMicPosRects.layoutRect = this.layoutRect.copyNewLinkMicItemPosRect();
            }
            if (this.vRect != null) {
                linkMicPosRects.vRect = this.vRect.copyNewLinkMicItemPosRect();
            }
            return linkMicPosRects;
        }

        public void setLayoutRect(LinkMicItemPosRect layoutRect) {
            // Copies the four values into the existing rectangle rather than keeping the argument.
            // A reference obtained earlier from getLayoutRect therefore sees the update, and the
            // caller's object stays separate. A null argument leaves the rectangle unchanged.
            if (layoutRect != null) {
                this.layoutRect.x = layoutRect.x;
                this.layoutRect.y = layoutRect.y;
                this.layoutRect.w = layoutRect.w;
                this.layoutRect.h = layoutRect.h;
            }
        }

        public LinkMicItemPosRect getvRect() {
            return vRect;
        }

        public void setvRect(LinkMicItemPosRect vRect) {
            // Same copy-in rule as setLayoutRect; a null argument is ignored.
            if (vRect != null) {
                this.vRect.x = vRect.x;
                this.vRect.y = vRect.y;
                this.vRect.w = vRect.w;
                this.vRect.h = vRect.h;
            }
        }

        public LinkMicItemPosRect getaRect() {
            return aRect;
        }

        public void setaRect(LinkMicItemPosRect aRect) {
            // Same copy-in rule as setLayoutRect; a null argument is ignored.
            if (aRect != null) {
                this.aRect.x = aRect.x;
                this.aRect.y = aRect.y;
                this.aRect.w = aRect.w;
                this.aRect.h = aRect.h;
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "{" +
                    "layoutRect:" + layoutRect +
                    ",vRect:" + vRect +
                    ",aRect:" + aRect +
                    '}';
        }
    }

    /*
     * 所有连麦view的区域信息集合
     * */
    private Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> micRectsMap = new HashMap<>();

    //获取LinkMicPosRectsInfo的副本
    public LinkMicPosRectsInfo copyLinkMicPosRectsInfo() {
        // Builds a new info whose map holds deep copies of each entry; a key mapped to null stays
        // mapped to null in the copy. The enum keys are shared, not copied.
        LinkMicPosRectsInfo linkMicPosRectsInfo = new LinkMicPosRectsInfo();
        for (SHOW_MIC_SEQUENCE mic_sequence : micRectsMap.keySet()) {
            //进行深度复制 值不进行引用复制
            LinkMicPosRects cur_linkMicPosRects = micRectsMap.get(mic_sequence);
            if(cur_linkMicPosRects != null){
                linkMicPosRectsInfo.putLinkMicPosRects(mic_sequence,cur_linkMicPosRects.createNewLinkMicPosRects());
            }else{
                linkMicPosRectsInfo.putLinkMicPosRects(mic_sequence, cur_linkMicPosRects);
            }
        }
        return linkMicPosRectsInfo;
    }

    public Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> getMicRectsMap() {
        return micRectsMap;
    }

    public void setMicRectsMap(Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> micRectsMap) {
        // Keeps the caller's map itself rather than a copy, so later changes through either
        // reference show up in both.
        this.micRectsMap = micRectsMap;
    }

    public void putLinkMicPosRects(SHOW_MIC_SEQUENCE mic_sequence, LinkMicPosRects linkMicPosRects) {
        // Holds one entry per sequence: putting a sequence again replaces its rects, and a null
        // value is stored as given.
        this.micRectsMap.put(mic_sequence, linkMicPosRects);
    }

    //获取指定linkmicview的信息
    public LinkMicPosRects getLinkMicPosRects(SHOW_MIC_SEQUENCE mic_sequence) {
        // Returns null both for a sequence that is absent and for one stored with null.
        return this.micRectsMap.get(mic_sequence);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists entries as SEQUENCE:{...} in HashMap iteration order, with a comma after every
        // entry, including the last one before the closing brace.
        StringBuilder st = new StringBuilder("{");
        for (SHOW_MIC_SEQUENCE mic_sequence : micRectsMap.keySet()) {
            st.append(mic_sequence.toString()).append(":").append(micRectsMap.get(mic_sequence)).append(",");
        }
        st.append("}");
        return st.toString();
    }
}
