/*
 * Groups small payload classes for beauty settings, each with public fields set once by its
 * constructor. Value events carry an int, and path events carry a String or a
 * BeautySettingConfig.Filter. StickerEvent pairs a path with a name.
 */
package com.dallevex.nimogameassist.event;

import com.dallevex.nimogameassist.beauty.BeautySettingConfig;

public class BeautyParamEvent {

    public static class BeautyBigEyeEvent{
        public int value;

        public BeautyBigEyeEvent(int value) {
            this.value = value;
        }
    }

    public static class BeautyRetouchEvent{
        public int value;

        public BeautyRetouchEvent(int value) {
            this.value = value;
        }
    }

    public static class BeautySmoothEvent{
        public int value;

        public BeautySmoothEvent(int value) {
            this.value = value;
        }
    }

    public static class StickerEvent{
        public String path;
        public String name;

        public StickerEvent(String path, String name) {
            this.path = path;
            this.name = name;
        }
    }

    /**
     * The only value event that carries a Filter alongside its int.
     */
    public static class MakeupValueEvent{
        public int value;
        public BeautySettingConfig.Filter filter;
        public MakeupValueEvent(int value, BeautySettingConfig.Filter filter) {
            this.value = value;
            this.filter = filter;
        }
    }

    public static class FilterValueEvent{
        public int value;
        public FilterValueEvent(int value) {
            this.value = value;
        }
    }

    /**
     * Carries a Filter object rather than a path String, unlike FilterPathEvent.
     */
    public static class MakeupPathEvent{
        public BeautySettingConfig.Filter filter;
        public MakeupPathEvent(BeautySettingConfig.Filter filter) {
            this.filter = filter;
        }
    }

    public static class FilterPathEvent{
        public String path;
        public FilterPathEvent(String path) {
            this.path = path;
        }
    }

}
