/*
 * Declares audience-related calls for a room, each returning a ModuleCoreCall, with ProxyDelegate
 * pointing at ShowAudienceModelImpl.
 */
package com.dallevex.nimo.livingroom.model;

import com.dallevex.nimo.livingroom.model.impl.ShowAudienceModelImpl;
import com.dallevex.nimo.usersystem.bean.RelationOptionResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import huya.com.libcommon.udb.bean.taf.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import huya.com.network.base.response.TafNoReturnRsp;
import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

@ProxyDelegate(ShowAudienceModelImpl.class)
public interface IShowAudienceModel extends BaseModule {
    ModuleCoreCall<UserPageUserInfoRsp> getAudienceUserInfo(long roomId);

    /**
     * getAudienceUserInfo takes only a room id; this call also takes the requested user's uid and
     * returns a GetUserInfoRsp.
     */
    ModuleCoreCall<GetUserInfoRsp> getUserInfo(long roomId, long reqUid);

    /**
     * Takes a count, a user id and a room id, while cancelForbidUser takes only the id and the
     * room id.
     */
    ModuleCoreCall<ForbidUserMessageRsp> forbidUserMessage(long iCount, long id, long roomId);

    /**
     * getRelationOption and getRelationStatus have the same id-only shape and the same
     * RelationOptionResponse result.
     */
    ModuleCoreCall<RelationOptionResponse> getRelationOption(long id);

    ModuleCoreCall<TafNoReturnRsp> cancelForbidUser(long id, long roomId);

    ModuleCoreCall<RelationOptionResponse> getRelationStatus(long id);

    ModuleCoreCall<TafNoReturnRsp> cancelBlockUser(long id, long roomId);

    ModuleCoreCall<CheckRoomManagerRsp> checkAudienceRoomManager(long lPresenterUid, long lRequestUid);

}
