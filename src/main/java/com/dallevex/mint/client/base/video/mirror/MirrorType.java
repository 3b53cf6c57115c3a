package com.dallevex.mint.client.base.video.mirror;

/**
 * Which outputs are mirrored, as bit flags: PREVIEW (1), ENCODE (2) or both (3); NONE is 0.
 */
public class MirrorType {

    public static final int NONE = 0;
    public static final int PREVIEW = 1;
    public static final int ENCODE = 2;
    public static final int BOTH = PREVIEW | ENCODE;

    public static boolean isPreviewMirror(int mirrorType) {
        return (mirrorType & PREVIEW) != 0;
    }

    public static boolean isEncodeMirror(int mirrorType) {
        return (mirrorType & ENCODE) != 0;
    }
}
