/*
 * Exposes the user card's data and its moderation actions to the UI. Card info and the anchor's
 * guild info are loaded through the models and published on MutableLiveData fields, with null
 * standing for a failed load. The ban and lift-ban actions publish nothing and report their
 * outcome only as a short toast. Every subscription is added through addDisposable, so the base
 * view model owns it.
 */
package com.dallevex.nimo.usercard.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.guild.GuildInfo;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanRsp;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.functions.Consumer;

public class UserInfoViewModel extends BaseViewModel {

    private UserCardModel userCardModel = new UserCardModel();
    /**
     * Read once when the view model is created. loadAnchorUnionInfo does nothing at all if this is
     * null.
     */
    private String currentUserId = CommonViewUtil.getUuid();
    private IAnchorUnionModel anchorUnionModel = new AnchorUnionModelImpl();

    /**
     * Holds the latest guild info, wrapped with the current user id. A failed request posts a
     * wrapper that carries the Throwable and no data, while the success path may post null.
     */
    public final MutableLiveData<WarpResponse<GuildInfo>> anchorUnionLiveData = new MutableLiveData<>();

    public void loadAnchorUnionInfo(long targetUId) {
        if (currentUserId == null)
            return;
        addDisposable(anchorUnionModel.fetchAnchorUnionInfo(targetUId)
                .subscribe(new Consumer<GuildInfo>() {
                    @Override
                    public void accept(GuildInfo guildInfo) {

                        // The response is tagged with currentUserId, and only a wrapper whose uuid
                        // matches it is posted. Otherwise the UI gets a network-error toast and a
                        // null value.
                        WarpResponse<GuildInfo> warpResponse = new WarpResponse<>(
                                guildInfo, null, currentUserId);

                        if (warpResponse.uuid != null && warpResponse.uuid.equals(currentUserId)) {
                            anchorUnionLiveData.setValue(warpResponse);
                        } else {
                            ToastUtil.showShortText("NetWork error");
                            anchorUnionLiveData.setValue(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error wrapper keeps the Throwable so that observers can tell a
                        // failure apart from a missing guild.
                        anchorUnionLiveData.setValue(new WarpResponse<>(null, throwable, currentUserId));
                    }
                })
        );
    }

    /**
     * Holds the latest card response, or null when the request failed, so observers must handle
     * null.
     */
    public final MutableLiveData<GetUserInfoCardRsp> userCardLiveData = new MutableLiveData<>();

    public void loadUserCardInfo(long lClickedUid, long mRoomId, boolean isMysteryMan) {
        // The boolean becomes the int flag the request expects: true becomes 1 and false becomes
        // 0.
        addDisposable(userCardModel.fetchUserInfoCard(lClickedUid, mRoomId, isMysteryMan ? 1 : 0)
                .subscribe(new Consumer<GetUserInfoCardRsp>() {
                    @Override
                    public void accept(GetUserInfoCardRsp getUserInfoCardRsp) {
                        userCardLiveData.setValue(getUserInfoCardRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        userCardLiveData.setValue(null);
                    }
                })
        );
    }

    /**
     * Sends the lifBanUser request for lForbidUid in mRoomId on behalf of anchorId. The arguments
     * are passed to UserCardModel in the same order.
     */
    public void lifBanUser(long anchorId, long lForbidUid, long mRoomId) {
        addDisposable(userCardModel.lifBanUser(anchorId, lForbidUid, mRoomId)
                .subscribe(new Consumer<LifBanUserMessageRsp>() {
                    @Override
                    public void accept(LifBanUserMessageRsp lifBanUserMessageRsp) {
                        // A response counts as success only when it is non-null and its iCode is
                        // 0. Every other code, and any error, shows the generic failure toast.
                        if (lifBanUserMessageRsp != null && lifBanUserMessageRsp.iCode == 0) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.home_roommanager_banned_1));
                        } else {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                    }
                })
        );
    }

    /**
     * Uses the same success rule as lifBanUser, but success shows the generic succeeded text
     * instead of the banned message.
     */
    public void voiceRoomBan(long mRoomId, long mBanId, long mBanTime) {
        addDisposable(userCardModel.voiceRoomBan(mRoomId, mBanId, mBanTime)
                .subscribe(new Consumer<VoiceRoomBanRsp>() {
                    @Override
                    public void accept(VoiceRoomBanRsp voiceRoomBanRsp) {
                        if (voiceRoomBanRsp != null && voiceRoomBanRsp.iCode == 0) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_succeeded));
                        } else {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                    }
                })
        );
    }

    /**
     * Shows the same iCode-based success and failure toasts as voiceRoomBan.
     */
    public void voiceRoomLiftBan(long mRoomId, long mBanId) {
        addDisposable(userCardModel.voiceRoomLiftBan(mBanId, mRoomId)
                .subscribe(new Consumer<VoiceRoomLiftBanRsp>() {
                    @Override
                    public void accept(VoiceRoomLiftBanRsp voiceRoomLiftBanRsp) {
                        if (voiceRoomLiftBanRsp != null && voiceRoomLiftBanRsp.iCode == 0) {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_succeeded));
                        } else {
                            ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.operation_failed));
                    }
                })
        );
    }
}
