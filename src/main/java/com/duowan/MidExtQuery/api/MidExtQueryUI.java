package com.duowan.MidExtQuery.api;

import com.duowan.MidExtQuery.GetIncrementalUpdateSourceReq;
import com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * Every method here goes to the servant "midExtQueryUI" and names its request "tReq" and its
 * response "tRsp". Each returns an NSCall, not a finished result.
 */
@NSApi(a = WupProtocol.class)
@WupServant(a = "midExtQueryUI")
public interface MidExtQueryUI {
    @WupRsp(a = "tRsp", b = GetProfileExtListResp.class)
    NSCall<GetProfileExtListResp> getProfileExtList(@WupReq(a = "tReq") GetProfileExtListReq getProfileExtListReq);

    @WupRsp(a = "tRsp", b = GetIncrementalUpdateSourceResp.class)
    NSCall<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(@WupReq(a = "tReq") GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq);
}
