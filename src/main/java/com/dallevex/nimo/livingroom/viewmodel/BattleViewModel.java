/*
 * Asks the battle model to switch battle mode and publishes the resulting data through
 * battleLiveData, while keeping a numeric switch state in step with it. Before a new request goes
 * out, a currently shown state-2 value is set to state 1 and republished, so observers see the old
 * battle end before the response arrives. Each request's subscription joins a composite disposable
 * that is cleared when the ViewModel is cleared.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.livingroom.model.IBattleModel;
import com.dallevex.nimo.livingroom.model.impl.BattleModelImpl;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;

import huya.com.nimoarch.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BattleViewModel extends BaseViewModel {

    public final MutableLiveData<BattleSwitchRsp.DataBean> battleLiveData;
    private IBattleModel battleModel;
    private final CompositeDisposable switchDisposables = new CompositeDisposable();
    //1=no battle info or request failed, 2=existing
    private int switchState;

    public BattleViewModel(){
        battleLiveData = new MutableLiveData<>();
        battleModel = new BattleModelImpl();
    }

    public void switchBattle(long roomId, long anchorUid, long gameAnchorId, String gameMatchId, int switchValue, int battleGameType) {
        // Only a value already in state 2 is downgraded; a null value or one in any other state is
        // left as it is.
        if (battleLiveData.getValue() != null && battleLiveData.getValue().getState() == 2) {
            BattleSwitchRsp.DataBean value = battleLiveData.getValue();
            value.setState(1);
            battleLiveData.setValue(value);
        }

        // The observer is raw-typed, so onNext receives Object and casts it to BattleSwitchRsp.
        battleModel.requestBattleSwitch(roomId,anchorUid,gameAnchorId, gameMatchId,switchValue, battleGameType).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d){
                switchDisposables.add(d);
            }
            @Override
            public void onNext(Object data){
                handleSwitchResponse((BattleSwitchRsp) data);
            }
            @Override
            public void onError(Throwable e){
              // A failed request is handled like an empty response: state 1 and a null value.
              switchState = 1;
              battleLiveData.setValue(null);
            }
            @Override
            public void onComplete(){
            }
            public void handleSwitchResponse(BattleSwitchRsp rsp) {
                // Only a non-null response whose data has state 2 is published; a null response,
                // null data or any other state gives state 1 and a null value.
                if (rsp != null && rsp.getData() != null && rsp.getData().getState() == 2) {
                  switchState = 2;
                  battleLiveData.setValue(rsp.getData());
                } else {
                  switchState = 1;
                  battleLiveData.setValue(null);
                }
            }
        });
    }

    public MutableLiveData<BattleSwitchRsp.DataBean> getBattleLiveData(){
        return battleLiveData;
    }

    public int getSwitchState(){
        return switchState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes any request still running, so its callbacks no longer touch
        // battleLiveData after the ViewModel is gone.
        switchDisposables.clear();
    }
}
