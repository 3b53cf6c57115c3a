/*
 * Fetches the battle-switch data for the signed-in user's current room and publishes the outcome
 * to battleSwitchLiveData for observers. refreshBattleSwitch gathers anchor, room, game and
 * country values from user and live-setting singletons. It runs the request on an IO thread and
 * delivers the result on the main thread. A response and a failure both end up as the LiveData
 * value, with failure shown as null.
 */
package com.dallevex.nimogameassist.revenue.manager;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.revenue.api.RevenueApi;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : PkSwitch数据的manager
 * </pre>
 */

public class RevenueManager {


    /**
     * Holds the latest response; it is null after a failed request or a null response.
     */
    public final MutableLiveData<BattleSwitchRsp> battleSwitchLiveData=new MutableLiveData<>();


    /**
     * Both branches leave the LiveData holding exactly the given value, so a null response clears
     * any earlier one.
     */
    private void publishBattleSwitch(BattleSwitchRsp battleSwitchRsp) {
        if (battleSwitchRsp != null ) {
            battleSwitchLiveData.setValue(battleSwitchRsp);
        } else {
            battleSwitchLiveData.setValue(null);
        }
    }

    public void refreshBattleSwitch(final int businessType) {
        UserInfo userInfo =  UserMgr.getInstance().getUserInfo();
        // Without a signed-in user nothing is requested and the LiveData keeps its previous value.
        if (userInfo == null) {
            return;
        }

        long anchorId=userInfo.udbUserId;


        long roomId= Properties.timestamp.get();

        // 1：游戏直播，2：ShowTime
        long gameId=-1;
        // gameId stays -1 for any businessType other than 1 or 2, and for ShowTime when no label
        // data is set.
        if (businessType== 1) {
            gameId= LiveConfigProperties.getLastChannelLabelData().getGameId();
        }else if (businessType== 2){
            if (ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData()!=null)
                gameId= ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId();
        }

        String anchorIdCountryCode;
        // TextUtils.isEmpty treats null and empty alike, so either case falls back to "US".
        if (!TextUtils.isEmpty(UserMgr.getInstance().getUserInfo().countryCode)) {
            anchorIdCountryCode= UserMgr.getInstance().getUserInfo().countryCode;
        }else {
            anchorIdCountryCode="US";
        }

        int roomSort=0;
        // observeOn the main thread is needed because LiveData.setValue must be called from the
        // main thread; roomSort is always sent as 0.
        RevenueApi.fetchBattleSwitch(anchorId,roomId,gameId,anchorIdCountryCode,roomSort,businessType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BattleSwitchRsp>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BattleSwitchRsp battleSwitchRsp) {
                    publishBattleSwitch(battleSwitchRsp);
                }


                @Override
                public void onError(Throwable e) {
                    // Any failure, including a rejected response code, shows up as a null value,
                    // the same as a null response.
                    battleSwitchLiveData.setValue(null);
                }

                @Override
                public void onComplete() {

                }
            });


    }



}
