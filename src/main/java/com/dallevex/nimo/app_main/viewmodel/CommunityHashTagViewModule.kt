/*
 * Holds the state of the community hashtag screens. It calls CommunityHashTagImpl for hot,
 * country, followed, follow and unfollow requests and publishes each outcome in its own
 * MutableLiveData. Each request subscribes to the stream the model returns, if any, and registers
 * the subscription with addDisposable from BaseViewModel. Failures are published as null, so
 * observers must treat a null value as a failed or empty load rather than wait for a separate
 * error signal.
 */
package com.dallevex.nimo.app_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.app_main.model.CommunityHashTagImpl
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.personal_repository.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryRsp
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wup.nimo_buss.UnFollowHashTagRsp
import huya.com.network.api.ErrorCode

class CommunityHashTagViewModule : BaseViewModel() {
    private val model = CommunityHashTagImpl()
    val hotHashTags = MutableLiveData<GetHotHashTagRsp>()
    val countryHashTags = MutableLiveData<GetCommunityHashTagByCountryRsp>()
    val followedHashTags = MutableLiveData<GetFollowedHashTagRsp>()
    val followResult = MutableLiveData<Any?>()
    val unfollowResult = MutableLiveData<UnFollowHashTagRsp>()
    var currentPage = 0

    /**
     * 取关
     * @param hashTagId 主题id
     */
    fun unfollowHashTag(hashTagId: Int) {
        // An id of 0 is only logged; no request is made, and unfollowResult keeps its previous
        // value.
        if (hashTagId == 0) {
            LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : unFollowHashTag hashTagId: $hashTagId")
            return
        }
        // A null stream from the model means nothing was subscribed, so nothing is added to the
        // disposables.
        val task = model.unfollowHashTag(hashTagId)?.subscribe(
            { unfollowResult.setValue(it) }, { unfollowResult.setValue(null) })
        if (task != null) {
            addDisposable(task)
        }
    }

    /**
     * 关注
     * @param hashTagId 主题id
     */
    fun followHashTag(hashTagId: Int) {
        if (hashTagId == 0) {
            LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : followHashTag hashTagId: $hashTagId")
            return
        }
        val task = model.followHashTag2(hashTagId)?.subscribe(
            { rsp ->
                LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : followHashTag code: " + rsp.getCode())
                // Code 0 publishes the response data. Any other code publishes null and shows a
                // toast: the follow-limit message for 11105, otherwise the raw code as text.
                if (rsp.getCode() == 0) {
                    followResult.setValue(rsp.getData())
                } else if (rsp.getCode() == 11105) { //关注主题数量达到上限
                    followResult.setValue(null)
                    ToastUtil.showShortResource(R.string.follow_upto_limited)
                } else {
                    followResult.setValue(null)
                    ToastUtil.showShortText(rsp.getCode().toString())
                }
            },
            { throwable: Throwable? ->
                followResult.setValue(null)
                // Stream errors get the same treatment as error codes: the code is extracted from
                // the throwable, so the follow-limit case still shows its message.
                val errorCode: Int = ErrorCode.fromThrowable(throwable)
                if (errorCode == 11105) { //关注主题数量达到上限
                    ToastUtil.showShortResource(R.string.follow_upto_limited)
                } else {
                    ToastUtil.showShortText(errorCode.toString())
                }
            }
        )
        if (task != null) {
            addDisposable(task)
        }
    }

    /**
     * 社区内容 国家分页加载
     * @param cursor 起始
     */
    fun loadCountryHashTags(cursor: String?) {
        // Each loaded page replaces the previous value of countryHashTags.
        val task = model.getCommunityHashTagByCountry2(cursor)?.subscribe(
            { countryHashTags.setValue(it) }, { countryHashTags.setValue(null) }
        )
        if (task != null) {
            addDisposable(task)
        }
    }

    /**
     * 关注列表 分页加载
     * @param pageIndex 起始页
     */
    fun loadFollowedHashTags(pageIndex: Int) {
        val task = model.getFollowedHashTag2(pageIndex)
            ?.subscribe(
                { rsp ->
                    if (rsp != null) {
                        // The size is computed only for the log line; the response is published
                        // unchanged, including a null response.
                        val size =
                            if (rsp.hashTagViewList == null || rsp.hashTagViewList.communityHashTagViews == null) 0 else rsp.hashTagViewList!!.communityHashTagViews!!.size
                        LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size: $size")
                    } else {
                        LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size: null")
                    }
                    followedHashTags.setValue(rsp)
                }
            ) { e ->
                LogUtil.info("CommunityHashTagViewModule", "CommunityHashTagViewModule : getFollowedHashTag size: error")
                // Errors publish null, the same value as a null response, so observers cannot tell
                // the two apart.
                followedHashTags.setValue(null)
            }
        if (task != null) {
            addDisposable(task)
        }
    }

    /**
     * 热门话题
     */
    fun loadHotHashTags() {
        val task = model.getHotHashTag2()?.subscribe(
            { hotHashTags.setValue(it) }, { hotHashTags.setValue(null) }
        )
        if (task != null) {
            addDisposable(task)
        }
    }
}
