/*
 * Renders the header row of a post card: author nickname, avatar, relative post time, a follow
 * button or a "more" icon, an under-review label and a live indicator. bind stores the feed item,
 * listener, position and type, then redraws through updateView. setFrom and setOfflineState only
 * store state, which later redraws and click handlers read, so call them before bind for a redraw
 * to reflect them. The companion-object handlers get the view instance and either send a numbered
 * action to IPersonalDynamicClick.onItemClick or post a follow event. When the post is under
 * review, every handler shows a toast instead.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.utils.PersonalTimePersonalityUtil
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.event.CommunityClickFollowEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

class PersonalDynamicTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var titleViewLayout: ConstraintLayout? = null
    private var avatarView: AvatarView? = null
    private var nicknameText: TextView? = null
    private var followText: TextView? = null
    private var timeText: TextView? = null
    private var prepareText: TextView? = null
    private var moreImage: ImageView? = null
    private var headOnlineLayout: FrameLayout? = null

    /**
     * Adapter position, passed back unchanged in every click callback and follow event.
     */
    private var position = 0
    private var businessFeed: BusinessInformationFeedVo? = null
    private var clickListener: IPersonalDynamicClick? = null
    /**
     * Values 100 and 101 choose the report source name; 102 and 103 are the special types that
     * limit clicks.
     */
    private var dynamicType = 0
    private var offline = false
    private var underReview = false
    private var canClickVideo = true
    /**
     * Screen source code: 3 and 4 show the follow button, 2, 3 and 4 allow the live indicator, and
     * it is mapped to a report name for avatar clicks.
     */
    private var from = 1

    init {
        initViews()
    }

    companion object {
        /**
         * Action 5. For a special type whose author is the signed-in user and which is offline,
         * the tap does nothing, not even reporting.
         */
        private fun onTitleLayoutClick(model: PersonalDynamicTitleView,view: View){
            if(model.isSpecialType() && model.isSelfAuthor() && model.offline){
                return
            }
            if(model.underReview){
                ToastUtil.showShortText(model.context.resources.getString(R.string.content_under_review_2))
            } else {
                model.clickListener?.onItemClick(model.dynamicType, 5, model.businessFeed?.informationFeedVo, model.position)
            }
            // The avatar-click report is sent only while the live indicator is hidden; a missing
            // layout counts as hidden, because the elvis applies before the comparison.
            if (model.headOnlineLayout?.visibility?:View.GONE == View.GONE){
                model.reportEvent(
                    "usr/click/avatar/post_card",
                    model.businessFeed?.informationFeedVo,
                    "",
                    model.dynamicType,
                    BasePersonalDynamicAdapter.getFromName(model.from)
                )
            }
        }

        /**
         * Action 7, raised from the live indicator, which updateView shows only for sources 2, 3
         * and 4 while streamStatus is 1.
         */
        private fun onHeadOnlineClick(model: PersonalDynamicTitleView, view: View){
            if(model.underReview){
                ToastUtil.showShortText(model.context.resources.getString(R.string.content_under_review_2))
            } else {
                model.clickListener?.onItemClick(model.dynamicType, 7, model.businessFeed?.informationFeedVo, model.position)
            }
        }

        private fun onMoreClick(model: PersonalDynamicTitleView, view: View){
            // Sent with action 13 as extras, for example offline true gives isOffLine "1".
            val maps = hashMapOf<String, String>().apply {
                put("isOffLine", if (model.offline) "1" else "0")
            }
            // Special types ignore the tap when the video can't be clicked or the post is offline;
            // other types ignore both flags.
            if(model.isSpecialType() && (!model.canClickVideo || model.offline)){
                return
            }
            if(model.underReview){
                ToastUtil.showShortText(model.context.resources.getString(R.string.content_under_review_2))
            } else {
                model.clickListener?.onItemClick(model.dynamicType, 13, model.businessFeed?.informationFeedVo, model.position, null, maps)
            }
        }

        /**
         * Reached through a debounced listener. Only sources 3 and 4 post an event, with codes
         * 3012 and 3013; other sources, or an offline post, do nothing.
         */
        private fun onFollowClick(model: PersonalDynamicTitleView, view: View?){
            if(model.underReview){
                ToastUtil.showShortText(model.context.resources.getString(R.string.content_under_review_2))
                return
            }
            if(!model.offline){
                val type = when(model.from){
                    3 ->  3012
                    4 ->  3013
                    else -> null
                }
                type?.let {
                    EventBusManager.postIfHasSubscriber(CommunityClickFollowEvent(it, model.businessFeed?.informationFeedVo, model.position))
                }
            }
        }
    }

    /**
     * Source name is "1" for type 100, "2" for 101 and "3" otherwise. Any exception, such as an
     * authorId that won't parse, silently drops the report.
     */
    private fun reportEvent(eventId: String, data: InformationFeedVo?, status: String, type: Int, from: String) {
        try {
            var sourceName = "3"
            when (type) {
                100 -> sourceName = "1"
                101 -> sourceName = "2"
            }
            data?.let {
                var videoId = it.videoContentVo?.resourceId ?: ""
                // Strips a "v-" or "V-" prefix only when something follows it: "v-123" becomes
                // "123", while "v-" stays as is.
                if (videoId.length > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                    videoId = videoId.substring(2)
                }
                PersonalDataReport.reportPostLikeStatus(
                    eventId,
                    it.authorId?.toLong() ?: 0L,
                    it.contentId ?: "",
                    sourceName,
                    NiMoAppApi.getLanguageId(),
                    videoId,
                    from,
                    it.postSource,
                    status,
                    it.hashTagVo?.hashTagId,
                    it.tagIdList,
                    ""
                )
            }
        } catch (e: Throwable) {
        }
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated children to this view, so each
        // findViewById below searches this view's own layout.
        rootView = inflate(context, R.layout.personal_dynamic_title_view, this)
        titleViewLayout = rootView?.findViewById(R.id.title_view_layout)
        avatarView = rootView?.findViewById(R.id.head_img)
        nicknameText = rootView?.findViewById(R.id.nickname_text)
        timeText = rootView?.findViewById(R.id.time_text)
        moreImage = rootView?.findViewById(R.id.more_img)
        followText = rootView?.findViewById(R.id.tv_follow)
        prepareText = rootView?.findViewById(R.id.prepare_text)
        headOnlineLayout = rootView?.findViewById(R.id.head_online_layout)

        // The listeners hold this view and read its fields when tapped, so they always see the
        // most recent bind.
        titleViewLayout?.setOnClickListener { onTitleLayoutClick(this, it) }
        headOnlineLayout?.setOnClickListener { onHeadOnlineClick(this, it) }
        moreImage?.setOnClickListener { onMoreClick(this, it) }
        followText?.setOnDebounceClickListener {
            onFollowClick(this, it)
        }
    }

    /**
     * 当前作者是否是自己
     */
    private fun isSelfAuthor(): Boolean {
        // A missing authorId becomes "0". With no user info the result is false, so the author is
        // never treated as self.
        return if (UserMgr.getInstance().hasUserInfo()) {
            val id = businessFeed?.informationFeedVo?.authorId?:"0"
            (id.toLong() == UserMgr.getInstance().udbUserId)
        } else {
            false
        }
    }

    private fun isSpecialType(): Boolean{
        // Special types are the only ones whose title and more clicks depend on the offline flag.
        return dynamicType == 102 || dynamicType == 103
    }

    private fun updateView() {
        businessFeed?.let {
            try {
                // Any exception in this block is swallowed, which can leave the header partly
                // updated from a previous item.
                nicknameText?.text = it.informationFeedVo.authorNickName ?: ""
                avatarView?.setAvatar(it.informationFeedVo.authorAvatarUrl ?: "")
                // createTime is in seconds and is scaled to milliseconds, e.g. 1500 becomes
                // 1500000.
                timeText?.text = PersonalTimePersonalityUtil.formatTimeAgo(it.informationFeedVo.createTime * 1000L)
                // A follow count of one or more counts as following.
                if(from == 3 || from == 4){
                    moreImage?.visibility = View.GONE
                    followText?.visibility = View.VISIBLE
                    updateFollowButton(it.informationFeedVo.follow >= 1)
                } else {
                    moreImage?.visibility = View.VISIBLE
                    followText?.visibility = View.GONE
                }
                // Only an auditStatus of 0 marks the post as under review; every other status
                // clears underReview and the review label, which matters when this view is reused.
                if(it.informationFeedVo?.auditStatus == 0){
                    underReview = true
                    prepareText?.visibility = View.VISIBLE
                } else {
                    underReview = false
                    prepareText?.visibility = View.GONE
                }
                // Reset to GONE for other sources or stream states, so a reused view doesn't keep
                // a stale live indicator.
                headOnlineLayout?.visibility = if ((from == 3 || from == 2 || from == 4) && it.informationFeedVo.streamStatus == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun updateFollowButton(isFollow: Boolean) {
        // Without signed-in user info, the plain follow style shows even when the post says the
        // author is followed.
        if (UserMgr.getInstance().hasUserInfo() && isFollow) {
            followText?.text = ResourceUtils.getString2(R.string.post_card_following)
            followText?.setTextColor(ResourceUtils.getColor2(R.color.common_text_white))
            followText?.setBackgroundResource(R.drawable.common_button_gray)
        } else {
            followText?.setTextColor(ResourceUtils.getColor2(R.color.common_text_purple))
            followText?.text = ResourceUtils.getString2(R.string.follow)
            followText?.setBackgroundResource(R.drawable.common_button_purple_stroke_radius4)
        }
    }

    /**
     * Redraws at once from the stored values. Source and offline state are not passed in, so the
     * previous values stay in effect.
     */
    fun bind(dynamicType: Int, position: Int, data: BusinessInformationFeedVo?, onClickListener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = onClickListener
        this.businessFeed = data
        this.dynamicType = dynamicType
        updateView()
    }

    /**
     * Only stores the flags for later taps; nothing is redrawn.
     */
    fun setOfflineState(isOffLine: Boolean, isCanClickVideo: Boolean) {
        this.offline = isOffLine
        this.canClickVideo = isCanClickVideo
    }

    /**
     * Takes effect at the next bind, because updateView reads it only then; click handlers read it
     * at once.
     */
    fun setFrom(from: Int) {
        this.from = from
    }

}
