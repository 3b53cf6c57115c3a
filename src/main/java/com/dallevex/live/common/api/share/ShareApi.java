package com.dallevex.live.common.api.share;

/**
 * 分享接口：分享到哪里，分享什么
 */
public interface ShareApi {

    /** Where a share goes. */
    enum Type {
    }

    /** What a share carries. */
    enum ContentType {
        LINK
    }
}
