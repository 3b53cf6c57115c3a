/*
 * Source-only constants for a linked user's state: none, invited by the host, or online.
 */
package com.dallevex.live.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上麦成员的当前状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkUserState {
    int STATE_NONE = 0;         // 没有连麦
    int STATE_INVITED = 1;      // 主持人已邀请
    int STATE_ONLINE = 2;       // 成功上麦
}
