/*
 * Receives encoder callbacks for errors, stop, typed events and typed info.
 */
package com.dallevex.mint.common.apm;

public interface IEncodeTracker {
    void onEncodeError(int code, String msg);

    void onEncodeStopped();

    void onEncodeEvent(int type, String msg);

    void onEncodeInfo(int type, String msg);
}
