/*
 * Holds the personal page's follow state in LiveData: it loads following and fan lists through
 * PersonalFollowModelImpl and follows or unfollows an anchor through the IPersonal feature.
 * Callers first observe the LiveData from the getters and then call the load or follow methods,
 * each of whose results replaces the current value. Subscriptions are handed to BaseViewModel
 * through addDisposable or subscribeWithCallbacks.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class PersonalFollowViewModel : BaseViewModel() {

    private var modelImpl: PersonalFollowModelImpl? = PersonalFollowModelImpl()
    /**
     * FeatureManager may return null here; followAnchor and unfollowAnchor then return at once
     * without doing anything.
     */
    private var personalFeature: IPersonal? = FeatureManager.getFeature(IPersonal::class.java)
    private var followersLiveData: MutableLiveData<GetAnchorFollowOrFanListRsp>? = MutableLiveData()
    private var followingLiveData: MutableLiveData<GetAnchorFollowOrFanListRsp>? = MutableLiveData()
    /**
     * Shared by followAnchor and unfollowAnchor, so an observer cannot tell from this LiveData
     * alone which action produced a result.
     */
    private var followAnchorLiveData: MutableLiveData<FollowResult>? = MutableLiveData()


    fun getFollowAnchorLiveData(): MutableLiveData<FollowResult>? {
        return followAnchorLiveData
    }

    fun getFollowingLiveData(): MutableLiveData<GetAnchorFollowOrFanListRsp>? {
        return followingLiveData
    }

    fun getFollowersLiveData(): MutableLiveData<GetAnchorFollowOrFanListRsp>? {
        return followersLiveData
    }

    fun followAnchor(anchorId:Long,roomId:Long) {
        if (personalFeature == null) {
            return
        }
        // The callback's result is cast to FollowResult? before it is posted, so a result of any
        // other type would throw inside the callback.
        addDisposable(personalFeature!!.followAnchor(anchorId,roomId,4, "Personal"
        ) { t ->

            followAnchorLiveData?.value = t as FollowResult?
        })
    }

    fun unfollowAnchor(anchorId:Long) {
        if (personalFeature == null) {
            return
        }
        addDisposable(personalFeature!!.unFollowAnchor(anchorId,4,"Personal") { t ->

            followAnchorLiveData?.value = t as FollowResult?
        })
    }

    fun loadFollowers(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long) {
        LogUtil.debugWithTag(
            "PersonalFollowViewModel",
            "PersonalFollowViewModel : getFollowers pageIndex: " + pageIndex + ", pageCount: " + pageCount
        )
        // Setting value directly uses LiveData.setValue, which must run on the main thread, so
        // this callback has to be delivered there. A null response is posted as it is and reaches
        // observers as null; on error only the stack trace is printed and the previous list stays
        // in the LiveData.
        modelImpl?.getFollowers(udbUserId, pageIndex, pageCount, pos)?.apply {
            subscribeWithCallbacks(this,
                    {
                        followersLiveData?.value = it
                        it?.apply {
                            // Counts fall back to 0 when followInfos is null, so the log line
                            // never fails on a missing list.
                            LogUtil.info("PersonalFollowViewModel","PersonalFollowViewModel : getFollowers size : " +
                                    "${followInfos?.size ?: 0}, fanCount: $fanCount"
                            )
                        }
                    },
                    { t ->
                        t?.printStackTrace()
                    }
            )
        }
    }

    fun loadFollowing(udbUserId: Long, pageIndex: Long, pageCount: Int, pos: Long) {
        // Follows the same path as loadFollowers for the following list, but has no request log
        // line and logs subscribeCount instead of fanCount.
        modelImpl?.getFollowing(udbUserId, pageIndex, pageCount, pos)?.apply {
            subscribeWithCallbacks(this,
                    {
                        followingLiveData?.value = it
                        it?.apply {
                            LogUtil.info("PersonalFollowViewModel","PersonalFollowViewModel : getFollowing size : " +
                                    "${followInfos?.size ?: 0}, subscribeCount: $subscribeCount"
                            )
                        }
                    },
                    { t ->
                        t?.printStackTrace()
                    }
            )
        }
    }

}
