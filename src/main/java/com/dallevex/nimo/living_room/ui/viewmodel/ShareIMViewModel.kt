/*
 * Holds state for sharing to chat contacts: paged follower and following lists and the set of
 * chosen contacts. Both fetch methods use the current user's id, pass the paging cursor through
 * and post the response to LiveData. Their subscriptions are collected in one composite that is
 * disposed in `onCleared`. Selected contacts sit in a plain list that allows duplicates, and
 * removal matches by `lId`.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.IFollowInfoApi
import com.dallevex.nimo.repository.living_room.model.impl.FollowModelImpl
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.disposables.CompositeDisposable

class ShareIMViewModel : ViewModel() {
    companion object

    var shareDate: ShareIMDate? = null
    /**
     * After `onCleared` disposes this, any subscription added to it is disposed right away.
     */
    private val disposables = CompositeDisposable()
    val followersLiveData = MutableLiveData<GetAnchorFollowOrFanListRsp>()
    val followingsLiveData = MutableLiveData<GetAnchorFollowOrFanListRsp>()
    private var followApi: IFollowInfoApi = FollowModelImpl()
    val selectedUsers = arrayListOf<ContactUser>()
    val selectionCount = MutableLiveData<Int>(-1)
    var searchKeyword: String? = ""

    /**
     * Nothing is de-duplicated here; `removeId` later drops every entry with the same `lId`.
     */
    fun addAllUsers(set: ArrayList<ContactUser>) {
        selectedUsers.addAll(set)
    }

    fun addUser(user: ContactUser) {
        selectedUsers.add(user)
    }

    fun getFollowers(lastId: Long, pageSize: Int) {
        val ob = followApi.getFanList(
                UserMgr.getInstance().getUserId(),
                lastId,
                pageSize
        )
        // Errors are swallowed and nothing is posted, so observers see no update when a fetch
        // fails.
        disposables.add(
                ob.subscribe({
                    followersLiveData.postValue(it)
                }) {}

        )
    }

    fun getFollowings(lastId: Long, pageSize: Int) {
        val ob = followApi.getFollowList(
                UserMgr.getInstance().getUserId(),
                lastId,
                pageSize)
        disposables.add(
                ob.subscribe({
                    followingsLiveData.postValue(it)
                }) {
                    // Unlike followers, a failure posts null, so observers of `followingsLiveData`
                    // must handle a null value.
                    followingsLiveData.postValue(null)
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun containsContactTypeZero(): Boolean =
            selectedUsers.any { it.contactType == 0 }

    fun containsContactTypeOne(): Boolean =
            selectedUsers.any { it.contactType == 1 }

    fun removeId(user: ContactUser) {
        selectedUsers.removeAll { it.lId == user.lId }
    }

    /**
     * Builds a new list on every read, so callers get a snapshot that later selection changes do
     * not affect.
     */
    val selectedUserIds: List<Long>
        get() {
            return arrayListOf<Long>().apply {
                addAll(selectedUsers.map { it.lId })
            }
        }

}
