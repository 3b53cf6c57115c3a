/*
 * Source-only constants for whether a link session is idle (0) or established (1).
 */
package com.dallevex.live.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * LinkSession的当前状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkSessionState {
    int STATE_IDLE = 0;         // 未连麦
    int STATE_ACTIVE = 1;       // Session建立
}
