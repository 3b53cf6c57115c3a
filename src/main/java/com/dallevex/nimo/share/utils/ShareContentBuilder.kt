/*
 * Produces localized share text for one share action. Callers set the share's values through the
 * companion setters, which write process-wide fields. The constructor picks a strategy from
 * ShareStrategyFactory, asks ShareViewModel to load multi-language settings, and observes the
 * result. When a response arrives, the strategy's key selects a localized template, the
 * placeholders are filled from the companion fields and from the current room and user info, and
 * those fields are then cleared, so each share's values must be set before its response. Callers
 * check isContentReady and then read getContent.
 */
package com.dallevex.nimo.share.utils

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.live_api.info.RoomInfo
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.share.viewmodel.ShareViewModel
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp

/**
 * 取各内容来源策略相关变量的参数
 */
class ShareContentBuilder(private val mActivity: FragmentActivity, private val mShareActionType: Int) {
    /**
     * These fields are shared by every builder, so a build for one share clears the values that
     * any other pending builder would also read.
     */
    companion object {
        private var anchorId: Long = 0
        fun setAnchorId(anchorId: Long) {
            Companion.anchorId = anchorId
        }

        fun setDynamicType(dynamicType: Int) {
            Companion.dynamicType = dynamicType
        }

        private var dynamicType = 0

        /**
         * Extra text of the next share, set with the share's other values.
         */
        private var extraContent: String? = ""

        fun setExtraContent(extraContent: String?) {
            Companion.extraContent = extraContent
        }

        fun setAnchorName(anchorName: String?) {
            Companion.anchorName = anchorName
        }
        private var anchorName: String? = ""

        fun setGameType(gameType: String?) {
            Companion.gameType = gameType
        }
        private var gameType: String? = ""

        fun setGiftName(giftName: String?) {
            Companion.giftName = giftName
        }
        private var giftName: String? = ""

        fun setAwardName(awardName: String?) {
            this.awardName = awardName
        }
        private var awardName: String? = ""

        fun setEventName(eventName: String?) {
            Companion.eventName = eventName
        }
        private var eventName: String? = ""

        fun setScheduleDate(scheduleDate: String?) {
            Companion.scheduleDate = scheduleDate
        }

        fun setScheduleDesc(scheduleDesc: String?) {
            Companion.scheduleDesc = scheduleDesc
        }
        private var scheduleDate: String? = ""
        private var scheduleDesc: String? = ""

        fun setVideoAuthor(videoAuthor: String?) {
            Companion.videoAuthor = videoAuthor
        }

        fun setVideoGameType(videoGameType: String?) {
            Companion.videoGameType = videoGameType
        }
        private var videoAuthor: String? = ""
        private var videoGameType: String? = ""

        private var userName: String? = ""

        fun setVideoName(videoName: String?) {
            Companion.videoName = videoName
        }
        private var videoName: String? = ""

        private var roomTitle: String? = ""
        private var scheduleName: String? = ""

        /**
         * Resolves the strategy's key, looks it up in the response, picks the current language's
         * template and fills it. When the key has no entry, content is left unchanged, so it stays
         * "default" and isContentReady stays false.
         */
        private fun applyLanguageSettings(builder: ShareContentBuilder, rsp: MultiLangSettingsRsp) {
            // Continues only when Lock.tryAcquireForKey(76) succeeds; otherwise this response is ignored
            // and content keeps its current value.
            if(Lock.tryAcquireForKey(76)) {
                val strategy : ShareStrategy?
                var shareContentKey = ""
                strategy = builder.strategy
                // PostStrategy's getShareContent is the inherited empty one, so its type-aware key
                // has to be requested explicitly.
                shareContentKey = if (strategy is PostStrategy) {
                    strategy.getPostContent(anchorId, dynamicType)
                } else {
                    strategy.getShareContent(anchorId)
                }
                val bussMultiLang = rsp.bussMultiLangMap[shareContentKey]
                if (bussMultiLang != null) {
                    val langType = LanguageUtil.getCurrentLanguage()
                    val sign = bussMultiLang.multiLangMap[langType]
                    // Example: if the current language's entry is missing or empty, the "1033"
                    // entry is used. If that is also absent, content becomes the literal
                    // "default", which isContentReady treats as not ready.
                    builder.content = if (sign.isNullOrEmpty()) {
                        bussMultiLang.multiLangMap["1033"] ?: "default"
                    } else {
                        bussMultiLang.multiLangMap[langType] ?: "default"
                    }
                    builder.buildContent()
                }
                LogUtil.error("Rox.content", builder.content)
            }
        }
    }

    /**
     * Scoped to the activity, so builders created in the same activity share one ShareViewModel
     * and its settings LiveData.
     */
    private var viewModel: ShareViewModel = ViewModelProviders.of(mActivity).get(ShareViewModel::class.java)
    private var strategy: ShareStrategy = ShareStrategyFactory.instance.getStrategy(mShareActionType)
    /**
     * Marks that no template has been applied yet; isContentReady compares against this exact
     * string.
     */
    private var content = "default"

    init {
        LogUtil.error("Rox.mShareActionType",mShareActionType.toString())
        viewModel.loadMultiLangSettings("18")
        // The observer is bound to the activity's lifecycle, and each response it receives
        // overwrites content with that response's template before filling it again.
        viewModel.multiLangSettings
            .observe(mActivity, Observer<MultiLangSettingsRsp> {
                applyLanguageSettings(
                    this,
                    it
                )
            })
    }

    /**
     * Fills the placeholders of content in place, then clears the companion fields so the next
     * share starts empty; it must run only after content holds a template. Example: the template
     * "Watch {$ANCHOR_NAME} play" with anchorName "abc" becomes "Watch abc play", and a null field
     * is written as the text null.
     */
    private fun buildContent() {
        // 非视频分享时用当前直播间信息补全占位内容
        if (videoName?.isEmpty() == true) {
            // Only an empty, non-null videoName reaches this point; a null videoName skips the
            // room fill-in. The room's title fills anchorName only when the caller left it empty.
            val info: RoomInfo? = LiveFeatureSdk.getRoomInfoLiveData().value
            info?.let {
                if (TextUtils.isEmpty(anchorName)){
                    anchorName = it.title
                }
                gameType = it.coverUrl
                roomTitle = it.category
            }
        }

        // userName always comes from the logged-in user, not from a setter. With no user info it
        // keeps its previous value, which is empty after any earlier build.
        val userInfo = UserMgr.getInstance().getUserInfo()
        userInfo?.let {
            userName = it.nickName
        }

        // 替换文案中的占位符
        content = content.replace("{\$ANCHOR_NAME}", anchorName.toString(), false)
            .replace("{\$GAME_TYPE}", gameType.toString(), false)
            .replace("{\$USER_NAME}", userName.toString(), false)
            .replace("{\$SCHEDULE_NAME}", scheduleName.toString(), false)
            .replace("{\$VIDEO_NAME}", videoName.toString(), false)
            .replace("{\$ROOM_TITLE}", roomTitle.toString(), false)
            .replace("{\$PICKME_GIFTNAME}", giftName.toString(), false)
            .replace("{\$EVENT_NAME}", eventName.toString(), false)
            .replace("{\$VIDEO_AUTHOR}", videoAuthor.toString(), false)
            .replace("{\$VIDEO_GAMETYPE}", videoGameType.toString(), false)
            .replace("{\$SCHEDULE_DATE}", scheduleDate.toString(), false)
            .replace("{\$SCHEDULE_DESC}", scheduleDesc.toString(), false)
        // 清空缓存，防止下次分享时使用
        anchorName = ""
        gameType = ""
        userName = ""
        roomTitle = ""
        videoName = ""
        giftName = ""
        eventName = ""
        scheduleName = ""
        videoAuthor = ""
        videoGameType = ""
        scheduleDate = ""
        scheduleDesc = ""

        // anchorId is reset to 0 here while dynamicType keeps its value, so a later isContentReady
        // call computes the key with anchorId 0.
        anchorId = 0
    }

    /**
     * True only when the strategy yields a non-empty key and content is no longer "default"; a
     * strategy whose key is empty never reports ready.
     */
    fun isContentReady(): Boolean {
        return if (strategy is PostStrategy) {
            val postContent = (strategy as PostStrategy).getPostContent(anchorId, dynamicType)
            if (postContent.isNotEmpty() && content != "default") {
                true
            } else false
        } else {
            if ((strategy.getShareContent(anchorId)).isNotEmpty() && content != "default") {
                true
            } else false
        }
    }

    /**
     * Returns the filled text, or "default" if no template has been applied yet, so check
     * isContentReady first.
     */
    fun getContent(): String {
        return content
    }
}
