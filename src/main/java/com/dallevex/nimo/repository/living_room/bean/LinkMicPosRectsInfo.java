/*
 * Holds the position rectangles of each linked-mic slot in a live room, keyed by a slot enum. Each
 * slot maps to a LinkMicPosRects with three rectangles (layoutRect, vRect and aRect), and each
 * rectangle is an x, y, w, h set of floats. Copying walks the map and rebuilds every rectangle so
 * the copy can change without touching the source, while the rect setters write into existing
 * objects instead of replacing them. Two enums turn int codes into a mic mode or a slot and fall
 * back to a default for unknown codes.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LinkMicPosRectsInfo {
    /**
     * A value may be null; getLinkMicPosRects then returns null, just as it does for an absent
     * slot.
     */
    private Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> micRectsMap = new HashMap<>();

    /**
     * Builds an independent copy: each non-null LinkMicPosRects is rebuilt through
     * createNewLinkMicPosRects, so later setaRect, setvRect or setLayoutRect calls on one side
     * never reach the other, and the key set stays the same.
     */
    public LinkMicPosRectsInfo copyLinkMicPosRectsInfo() {
        LinkMicPosRectsInfo copyLinkMicPosRectsInfo = new LinkMicPosRectsInfo();
        Iterator<SHOW_MIC_SEQUENCE> it = micRectsMap.keySet().iterator();
        while (it.hasNext()) {
            SHOW_MIC_SEQUENCE showMicSequence = it.next();
            LinkMicPosRects linkMicPosRects = micRectsMap.get(showMicSequence);
            if (linkMicPosRects != null) {
                copyLinkMicPosRectsInfo.putLinkMicPosRects(showMicSequence, linkMicPosRects.createNewLinkMicPosRects());
            } else {
                // linkMicPosRects is null in this branch, so the key is kept with a null value.
                copyLinkMicPosRectsInfo.putLinkMicPosRects(showMicSequence, linkMicPosRects);
            }
        }
        return copyLinkMicPosRectsInfo;
    }

    public LinkMicPosRects getLinkMicPosRects(SHOW_MIC_SEQUENCE show_mic_sequence) {
        return micRectsMap.get(show_mic_sequence);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect this object.
     */
    public Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> getMicRectsMap() {
        return micRectsMap;
    }

    public void putLinkMicPosRects(SHOW_MIC_SEQUENCE show_mic_sequence, LinkMicPosRects linkMicPosRects) {
        micRectsMap.put(show_mic_sequence, linkMicPosRects);
    }

    /**
     * Replaces the map reference itself, so this object and the caller then share the caller's
     * map.
     */
    public void setMicRectsMap(Map<SHOW_MIC_SEQUENCE, LinkMicPosRects> map) {
        micRectsMap = map;
    }

    /**
     * Builds "{KEY:value,...,}" by walking the keys in HashMap order, leaving a comma before the
     * closing brace. For example, one default slot prints
     * "{LIVING_FIRST_MIC:{layoutRect:{x=0.0,y=0.0,w=0.0,h=0.0},vRect:{...},aRect:{...}},}".
     */
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("{");
        Iterator<SHOW_MIC_SEQUENCE> it = micRectsMap.keySet().iterator();
        while (it.hasNext()) {
            SHOW_MIC_SEQUENCE showMicSequence = it.next();
            buffer.append(showMicSequence.toString());
            buffer.append(":");
            buffer.append(micRectsMap.get(showMicSequence));
            buffer.append(",");
        }
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * Mic display mode stored as an int code: 1 for video and 2 for audio.
     */
    public enum SHOW_LIVING_MIC_MODE {
        LIVING_MIC_VIDEO_MODE(1),
        LIVING_MIC_AUDIO_MODE(2);
        /**
         * The initializer 1 is overwritten, since each constant passes its own value to the
         * constructor.
         */
        private int value = 1;

        SHOW_LIVING_MIC_MODE(int value) {
            this.value = value;
        }

        /**
         * Searches the constants one by one for a matching value; an unmatched code such as 0 or 3
         * falls back to LIVING_MIC_VIDEO_MODE.
         */
        public static SHOW_LIVING_MIC_MODE getSHOW_LIVING_MIC_MODE(int livingMicModeValue) {
            SHOW_LIVING_MIC_MODE[] showLivingMicMode = SHOW_LIVING_MIC_MODE.values();
            for (SHOW_LIVING_MIC_MODE item : showLivingMicMode) {
                if (item.getValue() == livingMicModeValue) {
                    return item;
                }
            }
            return LIVING_MIC_VIDEO_MODE;
        }

        public int getValue() {
            return value;
        }

        /**
         * This changes the shared enum constant for the whole process: after
         * LIVING_MIC_AUDIO_MODE.setValue(5), looking up code 2 returns LIVING_MIC_VIDEO_MODE.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Slot codes used as the keys of micRectsMap.
     */
    public enum SHOW_MIC_SEQUENCE {
        LIVING_ANCHOR_MY_MIC(-2),//主动自己的连麦显示
        LIVING_ANCHOR_ORDER_MIC(-1),
        LIVING_FIRST_MIC(1), LIVING_SECOND_MIC(2);//直播连麦
        private int value = 1;

        SHOW_MIC_SEQUENCE(int value) {
            this.value = value;
        }

        /**
         * Uses the same lookup as the mode enum; unknown codes such as 0 or 3 both map to
         * LIVING_FIRST_MIC, so they land on the same map key.
         */
        public static SHOW_MIC_SEQUENCE getSHOW_MIC_SEQUENCE(int sequence) {
            SHOW_MIC_SEQUENCE[] showMicSequences = SHOW_MIC_SEQUENCE.values();
            for (SHOW_MIC_SEQUENCE item : showMicSequences) {
                if (item.getValue() == sequence) {
                    return item;
                }
            }
            return LIVING_FIRST_MIC;
        }

        public int getValue() {
            return value;
        }

        /**
         * As with the mode enum, this changes the constant for every user of it.
         */
        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * A rectangle of four floats with no setters; LinkMicPosRects writes these fields directly.
     */
    public static class LinkMicItemPosRect {
        float h;
        float w;
        float x;
        float y;

        /**
         * The arguments come in x, y, w, h order, although the fields are declared h, w, x, y.
         */
        public LinkMicItemPosRect(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        /**
         * Copies the four primitive floats, so the new rectangle shares no state with this one.
         */
        public LinkMicItemPosRect copyNewLinkMicItemPosRect() {
            LinkMicItemPosRect linkMicItemPosRect = new LinkMicItemPosRect(this.x, this.y, this.w, this.h);
            return linkMicItemPosRect;
        }

        public float getH() {
            return this.h;
        }

        public float getW() {
            return this.w;
        }

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        public String toString() {
            return "{" + "x=" + this.x + ",y=" + this.y + ",w=" + this.w + ",h=" + this.h + "}";
        }
    }

    /**
     * A slot's three rectangles: aRect and vRect default to (0,0,1,1) and layoutRect to (0,0,0,0).
     */
    public static class LinkMicPosRects {
        private LinkMicItemPosRect aRect = new LinkMicItemPosRect(0.0f, 0.0f, 1.0f, 1.0f);
        private LinkMicItemPosRect layoutRect = new LinkMicItemPosRect(0.0f, 0.0f, 0.0f, 0.0f);
        private LinkMicItemPosRect vRect = new LinkMicItemPosRect(0.0f, 0.0f, 1.0f, 1.0f);

        /**
         * Makes a deep copy: each rectangle is duplicated with copyNewLinkMicItemPosRect, so the
         * copy's setters write into its own objects.
         */
        public LinkMicPosRects createNewLinkMicPosRects() {
            LinkMicPosRects copyLinkMicPosRects = new LinkMicPosRects();
            if (this.aRect != null) {
                copyLinkMicPosRects.aRect = this.aRect.copyNewLinkMicItemPosRect();
            }
            if (this.layoutRect != null) {
                copyLinkMicPosRects.layoutRect = this.layoutRect.copyNewLinkMicItemPosRect();
            }
            if (this.vRect != null) {
                copyLinkMicPosRects.vRect = this.vRect.copyNewLinkMicItemPosRect();
            }
            return copyLinkMicPosRects;
        }

        public LinkMicItemPosRect getLayoutRect() {
            return layoutRect;
        }

        public LinkMicItemPosRect getaRect() {
            return aRect;
        }

        public LinkMicItemPosRect getvRect() {
            return vRect;
        }

        /**
         * Copies the four values into the existing layoutRect instead of storing the argument, so
         * references obtained from getLayoutRect see the change; a null argument is ignored.
         */
        public void setLayoutRect(LinkMicItemPosRect linkMicItemPosRect) {
            if (linkMicItemPosRect != null) {
                this.layoutRect.x = linkMicItemPosRect.x;
                this.layoutRect.y = linkMicItemPosRect.y;
                this.layoutRect.w = linkMicItemPosRect.w;
                this.layoutRect.h = linkMicItemPosRect.h;
            }
        }

        /**
         * Uses the same copy-in rule as setLayoutRect: values are written into the existing aRect,
         * and null is ignored.
         */
        public void setaRect(LinkMicItemPosRect linkMicItemPosRect) {
            if (linkMicItemPosRect != null) {
                this.aRect.x = linkMicItemPosRect.x;
                this.aRect.y = linkMicItemPosRect.y;
                this.aRect.w = linkMicItemPosRect.w;
                this.aRect.h = linkMicItemPosRect.h;
            }
        }

        /**
         * Also copies into the existing vRect rather than keeping the argument's reference.
         */
        public void setvRect(LinkMicItemPosRect linkMicItemPosRect) {
            if (linkMicItemPosRect != null) {
                this.vRect.x = linkMicItemPosRect.x;
                this.vRect.y = linkMicItemPosRect.y;
                this.vRect.w = linkMicItemPosRect.w;
                this.vRect.h = linkMicItemPosRect.h;
            }
        }

        /**
         * Prints the rectangles in layoutRect, vRect, aRect order through each rectangle's
         * toString.
         */
        public String toString() {
            return "{layoutRect:" + layoutRect + ",vRect:" + vRect + ",aRect:" + aRect + "}";
        }
    }
}
