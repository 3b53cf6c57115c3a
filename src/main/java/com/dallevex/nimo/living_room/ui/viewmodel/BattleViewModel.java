/*
 * Starts a battle through the battle model and publishes the outcome on switchResult. Observers
 * get the response's DataBean when its state is 2, and null otherwise, including on error. The
 * private state field records the same outcome as 2 or 1. Subscriptions are kept in one
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.model.IBattleModel;
import com.dallevex.nimo.repository.living_room.model.impl.BattleModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BattleViewModel extends ViewModel {
    private int state;

    public final MutableLiveData switchResult = new MutableLiveData();

    public MutableLiveData getSwitchResult() {
        return switchResult;
    }

    private IBattleModel model = new BattleModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void switchBattle(long tId, long anchorId, long uid, String source, int version, int num) {
        // Before the new request, a held result in state 2 is set to state 1 and posted again.
        // Observers see that change at once, before the response can replace it with new data or
        // null.
        if (switchResult.getValue() != null && ((BattleSwitchRsp.DataBean) switchResult.getValue()).getState() == 2) {
            BattleSwitchRsp.DataBean value = (BattleSwitchRsp.DataBean) switchResult.getValue();
            value.setState(1);
            switchResult.setValue(value);
        }
        Disposable disposable = model.startBattle(tId, anchorId, uid, source, version, num).subscribe(new Consumer<BattleSwitchRsp>() {
            @Override
            public void accept(BattleSwitchRsp battleSwitchRsp) throws Exception {
                // Any response that is null, has no data, or has a state other than 2 is handled
                // exactly like an error: state becomes 1 and observers get null.
                if (battleSwitchRsp != null && battleSwitchRsp.getData() != null && battleSwitchRsp.getData().getState() == 2) {
                    state = 2;
                    switchResult.setValue(battleSwitchRsp.getData());
                } else {
                    state = 1;
                    switchResult.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                state = 1;
                switchResult.setValue(null);
            }
        });
        disposables.add(disposable);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
