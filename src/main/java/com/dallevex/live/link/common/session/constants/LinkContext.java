/*
 * Source-only annotation used as a holder of string constants, which serve as keys for the client
 * data map sent with session requests.
 */
package com.dallevex.live.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 信令维度的链路分析
 */

@Retention(RetentionPolicy.SOURCE)
public @interface LinkContext {
    String TRACK_PREFIX = "link_session_track-->";

    String CLIENT_UA = "client_ua";
    String STREAM_NAME = "stream_name";
    String VIDEO_WIDTH = "video_width";
    String VIDEO_HEIGHT = "video_height";
    String VIDEO_BITRATE_KBIT = "video_bitrate_kbit";
    String IS_LANDSCAPE = "is_landscape";
    String ERROR_MESSAGE = "error_message";
    String MIX_STRATEGY = "mix_stragy";
    String IS_AUTOREJECT = "is_autoreject";
    String ENDPK_REASON = "endpk_reason";
    String ENDPK_PID = "endpk_pid";
    String ENDPK_NICK = "endpk_nick";
    String USER_NICK = "user_nick";
    String USE_LINKMIC = "use_linkmic";
    String GAME_ID = "game_id";
    String SUPPORT_MULTI_STREAM = "support_multi_stream";
    String HAS_VIDEO = "has_video";
    String REJECT_CODE = "reject_code";
    /**
     * rejectLink puts the reject reason under this key in a copy of the client data, so this
     * string goes out as-is in the request map.
     */
    String REJECT_MSG = "reject_msg";
    String MULTI_STREAM_LIST = "multi_stream_list";
}
