/*
 * Tracks the contacts picked for sharing and loads pages of users to pick from. Each loader
 * fetches one page through followApi for the logged-in user's UDB id and posts the response to its
 * own LiveData. Both subscriptions go into one CompositeDisposable, which onCleared disposes so
 * that no result arrives after the ViewModel is gone. The selection is a plain ArrayList changed
 * in place with no locking. shareDate and searchKeyword are plain fields that the screen reads and
 * writes.
 */
package com.dallevex.nimo.share.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.share.entity.ShareIMDate
import com.dallevex.nimo.share.model.IFollowInfoApi
import com.dallevex.nimo.share.model.impl.FollowModelImpl
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.disposables.CompositeDisposable

class ShareIMViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    val followListResult = MutableLiveData<GetAnchorFollowOrFanListRsp?>()
    val fanListResult = MutableLiveData<GetAnchorFollowOrFanListRsp?>()
    private var followApi: IFollowInfoApi = FollowModelImpl()

    fun loadFollowList(pageNum: Long, pageSize: Int) {
        // postValue works from any thread, and no observeOn is applied here, so the callback's
        // thread does not matter.
        disposables.add(followApi.getAnchorFanList(UserMgr.getInstance().getUdbUserId(), pageNum, pageSize)
                .subscribe({
                    followListResult.postValue(it)
                }, {
                    // errors are ignored here
                }))
    }
    fun loadFanList(pageNum: Long, pageSize: Int) {
        disposables.add(followApi.getAnchorFollowList(UserMgr.getInstance().getUdbUserId(), pageNum, pageSize)
                .subscribe({
                    fanListResult.postValue(it)
                }, {
                    // Unlike loadFollowList, a failure posts null, so observers can tell an error
                    // apart from a page.
                    fanListResult.postValue(null)
                }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }


    val selectedUsers = ArrayList<ContactUser>()
    val selectedCountResult = MutableLiveData(-1)
    var shareDate: ShareIMDate? = null
    var searchKeyword: String? = ""

    /**
     * There is no duplicate check, so adding the same user twice leaves two entries.
     */
    fun addUser(it: ContactUser) {
        selectedUsers.add(it)
    }

    fun addAllUsers(set: ArrayList<ContactUser>) {
        selectedUsers.addAll(set)
    }

    /**
     * Ids come back in selection order, and duplicates are kept.
     */
    fun getSelectedUserIds() : List<Long> {
        val selectedUserId = mutableListOf<Long>()
        selectedUserId.addAll(selectedUsers.map { it.lId })
        return selectedUserId
    }

    /**
     * Matches by lId rather than by object, so every entry with that id goes, duplicates included.
     */
    fun removeUser(user: ContactUser) {
        selectedUsers.removeAll {
            it.lId == user.lId
        }
    }
    /**
     * Returns false for an empty selection.
     */
    fun hasTypeZeroUser(): Boolean {
        return selectedUsers.firstOrNull { it.contactType == 0 } != null
    }
    fun hasTypeOneUser() : Boolean {
        return selectedUsers.firstOrNull { it.contactType == 1 } != null
    }

    companion object
}
