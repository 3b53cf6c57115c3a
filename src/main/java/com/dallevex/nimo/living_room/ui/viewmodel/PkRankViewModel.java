/*
 * Loads an anchor's fan ranking and PK ranking from the PK model, each into its own pair of
 * LiveData for the result and its error. Calls are independent and never cancel one another, so
 * repeated loads publish in the order their responses arrive; all are disposed when the ViewModel
 * is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowPkModelImpl;
import com.calnorel.wup.pkbase.PKFanListRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PkRankViewModel extends ViewModel {

    public final MutableLiveData<PKFanListRsp> fanList = new MutableLiveData<>();
    public final MutableLiveData<PKFanListRsp> pkList = new MutableLiveData<>();
    public final MutableLiveData<Throwable> fanListError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> pkListError = new MutableLiveData<>();
    private IShowPkModel model = new LivingShowPkModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();


    public void loadFanList(long anchorId) {
        Disposable subscribe = model.getFanList(anchorId)
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        // Success clears the previous error, so at most one of fanList and
                        // fanListError is non-null after any load.
                        fanList.setValue(rsp);
                        fanListError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fanList.setValue(null);
                        fanListError.setValue(throwable);
                    }
                });
        disposables.add(subscribe);
    }

    public void loadPkList(long anchorId) {

        Disposable subscribe = model.getPkList(anchorId)
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        pkList.setValue(rsp);
                        pkListError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure clears the list and stores the error, the same way loadFanList
                        // does.
                        pkList.setValue(null);
                        pkListError.setValue(throwable);
                    }
                });
        disposables.add(subscribe);

    }




    @Override
    protected void onCleared() {
        super.onCleared();
        // Checking first avoids disposing twice; disposal cancels any load still pending.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }


}
