/*
 * Callback notified when an extension-list request starts, and on failure with the affected
 * extension uuid.
 */
package com.dallevex.oak.miniapp.core;

public interface OnRequestExtListCallback {
    void onStart();

    void onFailure(String extUuid, Object fail);
}
