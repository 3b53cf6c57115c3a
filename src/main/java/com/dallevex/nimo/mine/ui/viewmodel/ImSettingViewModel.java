/*
 * Holds the results of profile and follow-list requests for a settings screen as LiveData that
 * outlive configuration changes. Each public method starts one request through the message-center
 * model and adds the subscription to a shared CompositeDisposable. It then publishes the response,
 * or null on failure, to the matching LiveData. The profile calls pass the current value of a
 * remote switch, and onCleared disposes every subscription still pending when the ViewModel is
 * destroyed.
 */
package com.dallevex.nimo.mine.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.duowan.Nimo.SetUserProfileRsp;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.mine.model.IMsgCenterModel;
import com.dallevex.nimo.repository.mine.model.impl.IMsgCenterModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Map;

public class ImSettingViewModel extends ViewModel {
    private static final String TAG = "ImSettingViewModel";

    //用户资料LiveData
    public final MutableLiveData<GetUserProfileRsp> userProfileLiveData = new MutableLiveData<>();
    //设置用户资料LiveData
    public final MutableLiveData<SetUserProfileRsp> setProfileLiveData = new MutableLiveData<>();
    //关注列表
    public final MutableLiveData<FollowListWithFriendRsp> followListLiveData = new MutableLiveData<>();

    /**
     * Created in the constructor and shared by all three requests.
     */
    private IMsgCenterModel msgCenterModel;
    /**
     * Collects the subscription of every request so onCleared can cancel those still running.
     */
    private CompositeDisposable disposables;

    public ImSettingViewModel() {
        this.msgCenterModel = new IMsgCenterModelImpl();
        disposables = new CompositeDisposable();
    }

    public void loadUserProfile(ArrayList<String> uids) {
        // Observers get null on failure, so a null in userProfileLiveData means the load failed,
        // not that the profile is empty. LiveData.setValue must run on the main thread, so this
        // depends on where the model's stream delivers its result.
        disposables.add(msgCenterModel
                .getUserProfile2(uids, isSignalGrayReleased())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object rsp) throws Exception {
                        onUserProfileLoaded((GetUserProfileRsp) rsp);
                    }

                    public void onUserProfileLoaded(GetUserProfileRsp rsp) throws Exception {
                        userProfileLiveData.setValue(rsp);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onUserProfileLoadFailed((Throwable) throwable);
                    }

                    public void onUserProfileLoadFailed(Throwable throwable) throws Exception {
                        userProfileLiveData.setValue(null);
                    }
                }));
    }

    public void updateUserProfile(Map<String, String> profileMap) {
        // Same pattern as loadUserProfile: the response, or null on error, goes to
        // setProfileLiveData, and the switch is read again for this call.
        disposables.add(msgCenterModel
                .setUserProfile2(profileMap, isSignalGrayReleased())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object rsp) throws Exception {
                        onUserProfileUpdated((SetUserProfileRsp) rsp);
                    }

                    public void onUserProfileUpdated(SetUserProfileRsp rsp) throws Exception {
                        setProfileLiveData.setValue(rsp);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onUserProfileUpdateFailed((Throwable) throwable);
                    }

                    public void onUserProfileUpdateFailed(Throwable throwable) throws Exception {
                        setProfileLiveData.setValue(null);
                    }
                }));
    }

    public void loadFollowList(int page) {
        // The page size is fixed at 20 and the caller supplies the page index. Each result
        // replaces the previous value in followListLiveData rather than being appended to it.
        disposables.add(msgCenterModel
                .getFollowListWithFriend(page, 20)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object rsp) throws Exception {
                        onFollowListLoaded((FollowListWithFriendRsp) rsp);
                    }

                    public void onFollowListLoaded(FollowListWithFriendRsp rsp) throws Exception {
                        followListLiveData.setValue(rsp);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        onFollowListLoadFailed((Throwable) throwable);
                    }

                    public void onFollowListLoadFailed(Throwable throwable) throws Exception {
                        followListLiveData.setValue(null);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending requests, so no callback writes to the LiveData after the
        // ViewModel is cleared.
        if(!disposables.isDisposed()){
            disposables.dispose();
        }
    }

    private boolean isSignalGrayReleased() {
        // The switch counts as on only when its value is exactly 1. It is read on every call, so a
        // changed value applies from the next request.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }
}
