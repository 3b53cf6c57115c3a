/*
 * Wraps the community hashtag remote calls: follow, unfollow, hot tags, tags by country and the
 * user's followed tags. Each method fills a request with the shared base parameters from
 * NetworkCoreManager and any paging or id fields. It then calls the matching
 * ICommunityHashTagService method obtained from NS. It returns that Observable, subscribed on the
 * IO scheduler and observed on the Android main thread, or null if the service returned null.
 */
package com.dallevex.nimo.app_main.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSResponse
import com.calnorel.wup.nimo_buss.FollowHashTagReq
import com.calnorel.wup.nimo_buss.FollowHashTagRsp
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryReq
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryRsp
import com.calnorel.wup.nimo_buss.GetFollowedHashTagReq
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagReq
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wup.nimo_buss.UnFollowHashTagRsp
import com.calnorel.wup.nimo_buss.UnfollowHashTagReq
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommunityHashTagImpl {
    /**
     * Only this method returns its response wrapped in NSResponse; the others return the raw
     * response type.
     */
    fun followHashTag2(hashTagId: Int): Observable<NSResponse<FollowHashTagRsp>>? {
        val followHashTagReq = FollowHashTagReq()
        // Read on every call, so each request carries whatever base parameters the network manager
        // holds at that moment.
        followHashTagReq.baseParam = NetworkCoreManager.getInstance().baseParam
        followHashTagReq.hashTagId = hashTagId
        // subscribeOn(io) moves the upstream work off the caller's thread, and
        // observeOn(mainThread) delivers results where subscribers may touch UI. The cast targets
        // a non-null type, so only a null from the service method makes this return null.
        return (NS.get(ICommunityHashTagService::class.java) as ICommunityHashTagService).followHashTag(followHashTagReq)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getCommunityHashTagByCountry2(cursor: String?): Observable<GetCommunityHashTagByCountryRsp>? {
        val getCommunityHashTagByCountryReq = GetCommunityHashTagByCountryReq()
        getCommunityHashTagByCountryReq.baseParam = NetworkCoreManager.getInstance().baseParam
        // Fixed page size of 20; the cursor string is forwarded unchanged, null included.
        getCommunityHashTagByCountryReq.size = 20
        getCommunityHashTagByCountryReq.cursor = cursor
        return (NS.get(ICommunityHashTagService::class.java) as ICommunityHashTagService).getCommunityHashTagByCountry(getCommunityHashTagByCountryReq)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getFollowedHashTag2(pageIndex: Int): Observable<GetFollowedHashTagRsp>? {
        val getFollowedHashTagReq = GetFollowedHashTagReq()
        // Uses page-number paging, unlike the cursor paging above, with the same page size of 20.
        getFollowedHashTagReq.pageIndex = pageIndex
        getFollowedHashTagReq.pageCount = 20
        getFollowedHashTagReq.baseParam = NetworkCoreManager.getInstance().baseParam
        return (NS.get(ICommunityHashTagService::class.java) as ICommunityHashTagService).getFollowedHashTag(getFollowedHashTagReq)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getHotHashTag2(): Observable<GetHotHashTagRsp>? {
        val getHotHashTagReq = GetHotHashTagReq()
        getHotHashTagReq.baseParam = NetworkCoreManager.getInstance().baseParam
        // Carries no paging or id fields, only the base parameters.
        return (NS.get(ICommunityHashTagService::class.java) as ICommunityHashTagService).getHotHashTag(getHotHashTagReq)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the raw UnFollowHashTagRsp, unlike followHashTag2, so follow and unfollow results
     * reach callers in different shapes.
     */
    fun unfollowHashTag(hashTagId: Int): Observable<UnFollowHashTagRsp>? {
        val unfollowHashTagReq = UnfollowHashTagReq()
        unfollowHashTagReq.baseParam = NetworkCoreManager.getInstance().baseParam
        unfollowHashTagReq.hashTagId = hashTagId
        return (NS.get(ICommunityHashTagService::class.java) as ICommunityHashTagService).unFollowHashTag(unfollowHashTagReq)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }
}
