package com.duowan.MidExtCommonQuery.api;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(a = WupProtocol.class)
@WupServant(a = "midExtCommonQueryUI")
public interface MidExtCommonQueryUI {
    /**
     * The "tReq" and "tRsp" strings are fixed text, so renaming the parameter or the return type
     * leaves them unchanged.
     */
    @WupRsp(a = "tRsp", b = CommonQueryResp.class)
    NSCall<CommonQueryResp> commonBusiness(@WupReq(a = "tReq") CommonQueryReq commonQueryReq);
}
