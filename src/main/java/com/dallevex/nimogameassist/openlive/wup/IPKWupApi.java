package com.dallevex.nimogameassist.openlive.wup;

import com.calnorel.wup.pkbase.PKRecordReq;
import com.duowan.NimoStreamer.AnswerPKReq;
import com.duowan.NimoStreamer.AnswerPKRsp;
import com.duowan.NimoStreamer.AskPKReq;
import com.duowan.NimoStreamer.AskPKRsp;
import com.duowan.NimoStreamer.CancelPKReq;
import com.duowan.NimoStreamer.CancelPKRsp;
import com.duowan.NimoStreamer.PKFanListReq;
import com.duowan.NimoStreamer.PKFanListRsp;
import com.duowan.NimoStreamer.PKPrefabPunishmentReq;
import com.duowan.NimoStreamer.PKPrefabPunishmentRsp;
import com.duowan.NimoStreamer.PKRecordRsp;
import com.duowan.NimoStreamer.PKSummaryReq;
import com.duowan.NimoStreamer.PKSummaryRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * Function: PK相关协议, on the same servant as the link calls in ILinkWupApi.
 **/
@NSApi(value = WupProtocol.class)
public interface IPKWupApi {

    @WupFunc(servant = "nimoui", value = "askPK")
    Observable<AskPKRsp> askPK(AskPKReq request);

    @WupFunc(servant = "nimoui", value = "answerPK")
    Observable<AnswerPKRsp> answerPK(AnswerPKReq request);

    @WupFunc(servant = "nimoui", value = "getPKPrefabPunishment")
    Observable<PKPrefabPunishmentRsp> getPKPrefabPunishment(PKPrefabPunishmentReq request);

    @WupFunc(servant = "nimoui", value = "getPKRecord")
    Observable<PKRecordRsp> getPKRecord(PKRecordReq request);

    @WupFunc(servant = "nimoui", value = "cancelPK")
    Observable<CancelPKRsp> cancelPK(CancelPKReq request);

    @WupFunc(servant = "nimoui", value = "getPKFanList")
    Observable<PKFanListRsp> getPKFanList(PKFanListReq request);

    @WupFunc(servant = "nimoui", value = "getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(PKSummaryReq request);
}
