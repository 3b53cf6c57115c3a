/*
 * Builds the localized share text for one share type. The constructor takes a strategy from the
 * factory, asks the activity-scoped ShareViewModel to load multi-language settings, and observes
 * the result. When settings arrive, the strategy's template key selects an entry, and the current
 * language's text (or the "1033" text) becomes content. fillPlaceholders then substitutes room,
 * user and caller-set values. Callers read content once isContentReady returns true, and the
 * placeholder values live in the companion object, where all instances share them.
 */
package com.dallevex.nimo.livingroom.widget.share

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil

/**
 * 分享文案的构建器
 */
class ShareContentBuilder(private val mActivity: FragmentActivity, private val shareActionType : Int) {

    companion object {
        const val TAG_ANCHOR_NAME = "{\$ANCHOR_NAME}"
        const val TAG_GAME_TYPE = "{\$GAME_TYPE}"
        const val TAG_USER_NAME = "{\$USER_NAME}"
        const val TAG_ROOM_TITLE = "{\$ROOM_TITLE}"
        const val TAG_PICKME_GIFTNAME = "{\$PICKME_GIFTNAME}"
        const val TAG_VIDEO_NAME = "{\$VIDEO_NAME}"
        const val TAG_SCHEDULE_NAME = "{\$SCHEDULE_NAME}"
        /**
         * These mutable values are shared by every builder, so a caller can set them before the
         * settings arrive; fillPlaceholders clears most of them after each fill, so they apply to
         * one fill only.
         */
        var anchorName: String? = ""
        var roomTypeName: String? = ""
        var userName: String? = ""
        var roomTheme: String? = ""
        var scheduleName: String? = ""
        var videoName: String? = ""
        var pickmeGiftName: String? = ""
        const val SHARE_SOURCE_ID = "18"
    }

    /**
     * ViewModelProviders.of(mActivity) scopes the view model to the activity, so builders in the
     * same activity share one ShareViewModel and its multiLangSettings.
     */
    private var viewModel : ShareViewModel = ViewModelProviders.of(mActivity).get(ShareViewModel::class.java)

    private var strategy : ShareStrategy = ShareStrategyFactory.instance.getStrategy(shareActionType)

    /**
     * Holds the sentinel "default" until a template text is found. isContentReady compares against
     * this exact string, and the same value is stored when neither the lcid entry nor the "1033"
     * entry exists.
     */
    var content: String = "default"


    init{
        LogUtil.d("Xel.mShareActionType", "$shareActionType")
        viewModel.load()
        viewModel.multiLangSettings.observe(mActivity, object : Observer<Any> {

            override fun onChanged(lang: Any?) {
                applyLanguageSettings(lang as MultiLangSettingsRsp?)
            }

            /**
             * 接收请求结果回调，修被对应的分享文案的内容
             */
            private fun applyLanguageSettings(settings: MultiLangSettingsRsp?) {
                // The lookup and fill run only when Lock.tryLock() returns true; otherwise this
                // update is skipped and content keeps its value.
                if (Lock.tryLock()) {
                    // The strategy's template key picks the entry; a key with no entry leaves
                    // content unchanged and skips the fill.
                    val setting = settings!!.bussMultiLangMap[strategy.getTemplate()]
                    if (setting != null) {
                        val lcid = LanguageUtil.currentLcid()
                        LogUtil.d("Xel.lcid", "$lcid get")
                        // For example, if the map holds only "1033" mapped to "Watch
                        // {$ANCHOR_NAME}", any other lcid falls back to that text; if "1033" is
                        // missing too, content becomes "default".
                        content = if (setting.multiLangMap[lcid].isNullOrEmpty()) {
                            setting.multiLangMap["1033"] ?: "default"
                        } else {
                            setting.multiLangMap[lcid] ?: "default"
                        }
                        refreshContent() //更新文案
                    }
                    LogUtil.d("Xel.content", "$content")
                }
            }
        })
    }

    fun isContentReady(): Boolean {
        // Both checks are needed: the fallback strategy has an empty key, and content stays
        // "default" until a settings lookup succeeds.
        return strategy.getTemplate().isNotEmpty() && content != "default"
    }

    /**
     * 根据模板补全文案
     */
    private fun refreshContent() {
        fillPlaceholders()
    }

    private fun fillPlaceholders() {
        // room info is only used when no video name has been set
        if (videoName?.isEmpty() == true) {
            LivingRoomManager.getInstance().roomInfo.propertiesValue?.let {
                anchorName = it.anchorName
                roomTypeName = it.roomTypeName
                roomTheme = it.roomTheme
            }
        }

        // With no user info, userName keeps whatever the caller set.
        UserMgr.getInstance().userInfo?.let {
            userName = it.nickName
        }

        // Each tag is replaced wherever it appears. For example, "{$ANCHOR_NAME} plays
        // {$GAME_TYPE}" with anchorName "host1" and roomTypeName "chess" becomes "host1 plays
        // chess". Content is overwritten, so the tags are gone after one fill.
        content = content
                .replace(TAG_ANCHOR_NAME, "$anchorName")
                .replace(TAG_GAME_TYPE, "$roomTypeName")
                .replace(TAG_USER_NAME, "$userName")
                .replace(TAG_SCHEDULE_NAME, "$scheduleName")
                .replace(TAG_VIDEO_NAME, "$videoName")
                .replace(TAG_ROOM_TITLE, "$roomTheme")
                .replace(TAG_PICKME_GIFTNAME, "$pickmeGiftName")

        // The values are cleared after the fill because the fields are shared, which keeps one
        // share's values out of the next builder.
        anchorName = ""
        roomTypeName = ""
        userName = ""
        roomTheme = ""
        videoName = ""
        pickmeGiftName = ""
    }

}
