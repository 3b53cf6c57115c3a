package com.dallevex.nimogameassist.bean;

/**
 * Review state of the anchor's show cover, by the code the server sends (0 in review, 1 passed,
 * any other code not passed); COVER_NONE is used while no cover has been reviewed yet.
 */
public enum CoverStatus {
    COVER_NONE(-1),
    COVER_IN_PROGRESS(0),
    COVER_NOT_PENALTIES(1);

    public final int code;

    CoverStatus(int code) {
        this.code = code;
    }

    /**
     * null for a code that is none of these (a cover that did not pass).
     */
    public static CoverStatus forCode(int code) {
        for (CoverStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
