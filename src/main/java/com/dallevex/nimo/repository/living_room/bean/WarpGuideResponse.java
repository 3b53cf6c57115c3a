/*
 * Wraps a result value, a Throwable and an anchor id in one object; data and error are final,
 * while anchorId can be reassigned.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class WarpGuideResponse<T> {
    public final T data;
    public final Throwable error;
    public long anchorId; //主播的id

    public WarpGuideResponse(T data, Throwable error, long anchorId) {
        this.data = data;
        this.error = error;
        this.anchorId = anchorId;
    }
}
