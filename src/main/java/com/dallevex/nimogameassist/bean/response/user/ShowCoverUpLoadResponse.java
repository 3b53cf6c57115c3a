package com.dallevex.nimogameassist.bean.response.user;

import com.dallevex.nimogameassist.bean.response.BaseRsp;

/**
 * Answer to a show cover upload: only its code and message.
 */
public class ShowCoverUpLoadResponse extends BaseRsp {
}
