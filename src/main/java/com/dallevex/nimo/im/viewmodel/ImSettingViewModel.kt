package com.dallevex.nimo.im.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnorel.wup.nimo_buss.FollowListWithFriendRsp
import com.calnorel.wup.nimobase.GetUserProfileRsp
import com.calnorel.wup.nimobase.SetUserProfileRsp
import com.duowan.NimoStreamer.MsgSession
import com.dallevex.nimo.im.impl.IMsgCenterModelImpl
import com.dallevex.nimo.im.model.IMsgCenterModel
import io.reactivex.disposables.CompositeDisposable

/**
 * The IM settings of the user: loads the user profile (stranger message settings) into
 * userProfileData and saves changes to it (result in setUserProfileLiveData), and the user's follows page by page into followListLiveData; a failed load
 * posts null. It also keeps the page's stranger sessions.
 */
class ImSettingViewModel : ViewModel() {

    @JvmField
    val userProfileData = MutableLiveData<GetUserProfileRsp>()
    @JvmField
    val setUserProfileLiveData = MutableLiveData<SetUserProfileRsp>()
    @JvmField
    val followListLiveData = MutableLiveData<FollowListWithFriendRsp>()

    private val msgCenterModel: IMsgCenterModel = IMsgCenterModelImpl()
    private val disposables = CompositeDisposable()
    private var sessionList: List<MsgSession> = emptyList()

    fun updateSessionList(sessions: List<MsgSession>) {
        sessionList = sessions
    }

    fun requestUserProfile(uids: ArrayList<String>) {
        // The model's getUserProfile request stands under the name deleteSessions; it goes through
        // the NS service, as the other message-center requests do.
        disposables.add(
            msgCenterModel.deleteSessions(uids, true)
                .subscribe({ rsp -> userProfileData.value = rsp as GetUserProfileRsp? },
                    { userProfileData.value = null })
        )
    }

    fun setUserProfile(profile: Map<String, String>) {
        // The model's setUserProfile request stands under the name updateUserProfile.
        disposables.add(
            msgCenterModel.updateUserProfile(profile, true)
                .subscribe({ rsp -> setUserProfileLiveData.value = rsp as SetUserProfileRsp? },
                    { setUserProfileLiveData.value = null })
        )
    }

    fun loadFollowList(page: Int) {
        // The model's followListWithFriend request stands under the name getMessageList.
        disposables.add(
            msgCenterModel.getMessageList(page, 20)
                .subscribe({ rsp -> followListLiveData.value = rsp as FollowListWithFriendRsp? },
                    { followListLiveData.value = null })
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
