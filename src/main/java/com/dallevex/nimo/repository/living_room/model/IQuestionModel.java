/*
 * Declares a remote questionnaire submission. The annotations bind the interface to a protocol and
 * a servant, and bind the method to a named remote function.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.questionnaireservant.SubmitQuestionnaireReq;
import com.calnorel.wup.questionnaireservant.SubmitQuestionnaireRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(WupProtocol.class)
@WupServant("xyzui")
public interface IQuestionModel {

    /**
     * 提交问卷内容给服务器
     */
    @WupFunc("submitQuestionnaire")
    Observable<SubmitQuestionnaireRsp> submitQuestionnaire(@Body SubmitQuestionnaireReq request);
    }
