package com.dallevex.mint.filter.api.beatuty.config;

/**
 * The beauty adjustments a value can be set for. THIN_FACE and its variants may carry the path of
 * the face warp effect that applies them.
 */
public enum BeautyKey {
    WHITE,
    DERMADRASION,
    BIG_EYE,
    THIN_FACE,
    THIN_FACE_NATURAL,
    THIN_FACE_ROUND_FACE,
    THIN_FACE_LONG_FACE,
    THIN_FACE_OVAL_FACE,
    SHAVED_FACE,
    SMALL_FACE,
    FACE_CHIN,
    THIN_NOSE,
    BRIGHT_EYE,
    EYE_DISTANCE,
    EYE_ANGLE,
    MONTH_FRAME,
    LONG_NOSE,
    LONG_NOSE_V2,
    HAIR_LINE,
    CHEEKBONE,
    SHARPNESS_INTENSITY,
    BLACK_EYE,
    DECREE,
    LOWER_JAW_BONE,
    SHRINKING,
    THIN_BODY;

    private String effectPath;

    public String getEffectPath() {
        return effectPath;
    }

    public void setEffectPath(String effectPath) {
        this.effectPath = effectPath;
    }

    public int value() {
        return ordinal();
    }
}
