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
@NSApi(a = WupProtocol.class)
public interface IPKWupApi {

    @WupFunc(a = "nimoui", b = "askPK")
    Observable<AskPKRsp> askPK(AskPKReq request);

    @WupFunc(a = "nimoui", b = "answerPK")
    Observable<AnswerPKRsp> answerPK(AnswerPKReq request);

    @WupFunc(a = "nimoui", b = "getPKPrefabPunishment")
    Observable<PKPrefabPunishmentRsp> getPKPrefabPunishment(PKPrefabPunishmentReq request);

    @WupFunc(a = "nimoui", b = "getPKRecord")
    Observable<PKRecordRsp> getPKRecord(PKRecordReq request);

    @WupFunc(a = "nimoui", b = "cancelPK")
    Observable<CancelPKRsp> cancelPK(CancelPKReq request);

    @WupFunc(a = "nimoui", b = "getPKFanList")
    Observable<PKFanListRsp> getPKFanList(PKFanListReq request);

    @WupFunc(a = "nimoui", b = "getPKSummary")
    Observable<PKSummaryRsp> getPKSummary(PKSummaryReq request);
}
