/*
 * Declares a remote call that sends a CommonQueryReq under key tReq to the servant
 * midExtCommonQueryUI and receives a CommonQueryResp under key tRsp, wrapped in an NSCall.
 */
package com.duowan.MidExtCommonQuery.api;

import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtCommonQueryUI")
public interface MidExtCommonQueryUI {
    @WupRsp(keys = "tRsp", classes = CommonQueryResp.class)
    NSCall<CommonQueryResp> commonBusiness(@WupReq(value = "tReq") CommonQueryReq commonQueryReq);
}
