/*
 * Declares audience calls for a show room: list, rank, count, gift rank, info, status,
 * contribution and history, plus mute, unmute, kick and block actions. Only getAudienceStatus and
 * unmuteAudience have typed results; the rest emit untyped values.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.linkmicserverbase.GetLinkMicUserInfoByUIDRsp;

import io.reactivex.Observable;

public interface IShowAudienceModel {
    Observable getAudienceList(long vid, long totalCount, long page, long voiceInfoList);

    Observable getAudienceRank(int audienceSourceType, long vid, long voiceGiftInfo);

    Observable getAudienceCount(int audienceSourceType, long vid, long totalCount);

    Observable getAudienceGiftRank(int audienceSourceType, long iChannelId, long subscribeId);

    Observable getAudienceInfo(long iChannelId);

    /**
     * Emits a CharmValueRsq rather than an untyped value.
     */
    Observable<CharmValueRsq> getAudienceStatus(long iChannelId);

    Observable getAudienceContribution(int audienceSourceType, long vid, long voiceGiftInfo);

    Observable muteAudience(long iChannelId);

    /**
     * Emits a GetLinkMicUserInfoByUIDRsp, so the unmute result carries link-mic user info.
     */
    Observable<GetLinkMicUserInfoByUIDRsp> unmuteAudience(long iChannelId);

    Observable kickAudience(long iChannelId);

    Observable setAudienceBlock(long i, long subid, boolean active);

    Observable getAudienceHistory(int audienceSourceType, long vid, long voiceGiftInfo);
}
