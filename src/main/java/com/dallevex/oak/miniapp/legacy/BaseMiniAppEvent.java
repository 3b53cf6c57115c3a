/*
 * A base for events scoped to a single MiniAppInfo. The matches method is false when this event's
 * info is null, and otherwise uses MiniAppInfo.equals.
 */
package com.dallevex.oak.miniapp.legacy;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class BaseMiniAppEvent {
    public final MiniAppInfo miniAppInfo;

    public BaseMiniAppEvent(MiniAppInfo miniAppInfo) {
        this.miniAppInfo = miniAppInfo;
    }

    public boolean matches(MiniAppInfo miniAppInfo) {
        return this.miniAppInfo != null && this.miniAppInfo.equals(miniAppInfo);
    }
}
