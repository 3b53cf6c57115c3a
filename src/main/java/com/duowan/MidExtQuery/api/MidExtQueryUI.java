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
@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtQueryUI")
public interface MidExtQueryUI {
    @WupRsp(keys = "tRsp", classes = GetProfileExtListResp.class)
    NSCall<GetProfileExtListResp> getProfileExtList(@WupReq(value = "tReq") GetProfileExtListReq getProfileExtListReq);

    @WupRsp(keys = "tRsp", classes = GetIncrementalUpdateSourceResp.class)
    NSCall<GetIncrementalUpdateSourceResp> getIncrementalUpdateSource(@WupReq(value = "tReq") GetIncrementalUpdateSourceReq getIncrementalUpdateSourceReq);
}
