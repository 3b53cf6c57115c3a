package com.duowan.HUYA.api;

import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * The QoS calls of the live-launch servant: each request goes as "tReq" and its response comes
 * back as "tRsp".
 */
@NSApi(value = WupProtocol.class)
@WupServant(value = "liveLaunch")
public interface LiveLaunchServant {
    @WupRsp(keys = "tRsp", classes = QosCreateRsp.class)
    NSCall<QosCreateRsp> createQos(@WupReq(value = "tReq") QosCreateReq qosCreateReq);

    @WupRsp(keys = "tRsp", classes = QosDeleteRsp.class)
    NSCall<QosDeleteRsp> deleteQos(@WupReq(value = "tReq") QosDeleteReq qosDeleteReq);
}
