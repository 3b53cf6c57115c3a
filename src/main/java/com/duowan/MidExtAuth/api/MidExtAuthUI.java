/*
 * Declares a remote service on servant "midExtAuthUI" whose calls go through the WupProtocol-based
 * NS layer. Each of the three methods sends its single request struct under the key "tReq". It
 * returns an NSCall typed to the response struct that the layer decodes from the reply key "tRsp".
 */
package com.duowan.MidExtAuth.api;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtAuth.GetJWTResp;
import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtAuthUI")
public interface MidExtAuthUI {
    /**
     * The key and class here tell the layer where to find the reply and which type to decode it
     * into; they must agree with the generic type of the returned NSCall.
     */
    @WupRsp(keys = "tRsp", classes = GetJWTResp.class)
    NSCall<GetJWTResp> getJWT(@WupReq(value = "tReq") GetJWTReq getJWTReq);

    @WupRsp(keys = "tRsp", classes = GetUserExtAuthorizeResp.class)
    NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq(value = "tReq") GetUserExtAuthorizeReq getUserExtAuthorizeReq);

    @WupRsp(keys = "tRsp", classes = UserExtAuthorizeResp.class)
    NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq(value = "tReq") UserExtAuthorizeReq userExtAuthorizeReq);
}
