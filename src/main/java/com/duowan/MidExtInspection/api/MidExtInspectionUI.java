/*
 * Declares one remote call on the midExtInspectionUI servant over WupProtocol, as its annotations
 * state, with the result wrapped in an NSCall.
 */
package com.duowan.MidExtInspection.api;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(value = WupProtocol.class)
@WupServant(value = "midExtInspectionUI")
public interface MidExtInspectionUI {
    /**
     * The request is bound to the key tReq, and the reply is read from key tRsp as a
     * TextReportSDKFormExtResp.
     */
    @WupRsp(keys = "tRsp", classes = TextReportSDKFormExtResp.class)
    NSCall<TextReportSDKFormExtResp> textReportSDKFormExt(@WupReq(value = "tReq") TextReportSDKFormExtReq request);
}
