/*
 * Loads and keeps the logged-in user's intimacy progress toward one anchor for the gift panel.
 * loadProgress records the anchor and requests its progress, ignoring replies that belong to
 * another anchor, while updateProgress accepts pushed values that do not move backward. Both
 * publish through progressLiveData, and onCleared disposes any pending request.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftPanelFansViewModel extends ViewModel {
    private FansModelImpl fansModel;
    private CompositeDisposable disposables;
    private MutableLiveData<GetIntimacyProgressBarResponse> progressLiveData = new MutableLiveData<>();
    private long anchorId;

    public GiftPanelFansViewModel() {
        fansModel = new FansModelImpl();
        disposables = new CompositeDisposable();
    }

    /**
     * The anchor id is stored before the request so a reply for an earlier anchor fails the id
     * check and is ignored. Without a logged-in user nothing is requested; a null reply clears the
     * data and errors are swallowed.
     */
    public void loadProgress(long anchorId) {
        this.anchorId = anchorId;
        if (UserMgr.getInstance().getUserInfo() != null) {
            Disposable subscribe = fansModel.getIntimacyProgressBar(anchorId, UserMgr.getInstance().getUserInfo().udbUserId.longValue()).subscribe(new Consumer<GetIntimacyProgressBarResponse>() {
                @Override
                public void accept(GetIntimacyProgressBarResponse response) throws Exception {
                    if (response != null) {
                        //过滤主播和当前界面不符合的数据
                        if (response.anchorId == GiftPanelFansViewModel.this.anchorId) {
                            progressLiveData.postValue(response);
                        }
                    } else {
                        progressLiveData.postValue(null);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
            disposables.add(subscribe);
        }
    }

    public MutableLiveData<GetIntimacyProgressBarResponse> getProgressLiveData() {
        return progressLiveData;
    }

    /**
     * Ignores a value that goes back: same status with a lower level (old 5, new 4), or same level
     * with less intimacy (old 120, new 100). getValue sees only values already delivered, not a
     * postValue still pending.
     */
    public void updateProgress(GetIntimacyProgressBarResponse response) {
        if (progressLiveData.getValue() != null) {
            GetIntimacyProgressBarResponse oldP = progressLiveData.getValue();
            if (oldP.status == response.status && oldP.level > response.level) {
                return;
            }
            if (oldP.level == response.level && oldP.nowIntimate > response.nowIntimate) {
                return;
            }
        }
        progressLiveData.postValue(response);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public long getAnchorId() {
        return anchorId;
    }
}
