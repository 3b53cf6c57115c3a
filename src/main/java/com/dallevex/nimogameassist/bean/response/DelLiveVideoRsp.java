package com.dallevex.nimogameassist.bean.response;

/**
 * Answer to a video delete: only its code and message.
 */
public class DelLiveVideoRsp extends BaseRsp {
}
