/*
 * Loads an anchor's guild info through the union model and publishes it on guildResult as a
 * WarpResponse. That response carries either the data or the error, together with the caller's
 * tag. All subscriptions go into one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;
import com.calnorel.wup.guild.GuildInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AnchorUnionViewModel extends ViewModel {
    public final MutableLiveData guildResult = new MutableLiveData();

    private IAnchorUnionModel model = new AnchorUnionModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData unionLiveData = new MutableLiveData();
    public final MutableLiveData unionStatus = new MutableLiveData();
    public final MutableLiveData unionError = new MutableLiveData();

    public void loadGuildInfo(final long anchorId, final String tag) {
        // A null tag drops the request before any call is made, so every published response
        // carries the tag it was requested with.
        if (tag == null) {
            return;
        }
        disposables.add(model.fetchAnchorUnionInfo(anchorId).subscribe(new Consumer<GuildInfo>() {
            @Override
            public void accept(GuildInfo info) throws Exception {
                // The success result is dropped when CheckRoomUtil.isNotCurrentAnchor returns true
                // for this anchorId; the error path below publishes without that check.
                if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) {
                    return;
                }
                WarpResponse response = new WarpResponse(info, null, tag);
                guildResult.setValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                guildResult.setValue(new WarpResponse(null, e, tag));
            }
        }));
    }


    /**
     * Observers receive this null and must treat it as "no response" rather than dereference it.
     */
    public void clearResult() {
        guildResult.setValue(null);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
