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

/**
 * Every method here goes to the servant "midExtAuthUI" and names its request "tReq" and its
 * response "tRsp". Each returns an NSCall, not a finished result.
 */
@NSApi(a = WupProtocol.class)
@WupServant(a = "midExtAuthUI")
public interface MidExtAuthUI {
    @WupRsp(a = "tRsp", b = GetJWTResp.class)
    NSCall<GetJWTResp> getJWT(@WupReq(a = "tReq") GetJWTReq getJWTReq);

    @WupRsp(a = "tRsp", b = GetUserExtAuthorizeResp.class)
    NSCall<GetUserExtAuthorizeResp> getUserExtAuthorizeInfo(@WupReq(a = "tReq") GetUserExtAuthorizeReq getUserExtAuthorizeReq);

    @WupRsp(a = "tRsp", b = UserExtAuthorizeResp.class)
    NSCall<UserExtAuthorizeResp> userExtAuthorize(@WupReq(a = "tReq") UserExtAuthorizeReq userExtAuthorizeReq);
}
