package com.dallevex.hyencoder;

/**
 * Attribute sets of the encoding scenarios.
 */
public class InnerDefine {

    public static class AttrUtil {

        /** Normal encoding: a key frame every 2 seconds, main profile, constant bitrate, no dump. */
        public static HYCAttributes defaultAttributes() {
            return new HYCAttributes()
                    .setInt("attr_uint32_keyFrameInterval", 2)
                    .setInt("attr_uint32_profile", 1)
                    .setInt("attr_uint32_rcMode", 0)
                    .setInt("attr_uint32_enableDump", 0);
        }

        /** Low delay: a key frame every second and the baseline profile, which has no B-frames. */
        public static HYCAttributes lowDelayAttributes() {
            return defaultAttributes()
                    .setInt("attr_uint32_keyFrameInterval", 1)
                    .setInt("attr_uint32_profile", 0);
        }
    }
}
