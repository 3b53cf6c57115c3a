/*
 * Builds one feed card from a title, a text body, an action row and a live-notice child, binds
 * them all to the same card data, and reports a page-show event for the card. setFrom must run
 * before bind. bind reads from to configure the title, to choose between the divider and the
 * bottom margin, and to name the source in both reports. Child views are bound with card type 100.
 * A tap anywhere on the card sends type 100 with action code 1, unless the card is under review.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ToastUtil

class PersonalDynamicContentItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var dividerLine : View? = null
    private var bottomMarginView : View? = null

    /**
     * 卡片数据
     */
    private var feedData: BusinessInformationFeedVo? = null

    /**
     * 点击回调处理
     */
    private var clickListener: IPersonalDynamicClick? = null

    /**
     * 信息流所在位置
     */
    private var position:Int = 0

    /**
     * 是否在审核中
     */
    private var underReview = false

    /**
     * Source code read by bind. It stays 1 until setFrom changes it.
     */
    private var from: Int = 1

    init {
        initViews()
    }

    private fun initViews(){
        rootView = View.inflate(context, R.layout.personal_dynamic_content,this)
        titleView =  rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        liveNoticeView = rootView?.findViewById(R.id.live_notice_view)
        dividerLine = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        // The review flag checked here belongs to this view and is set in bind. The whole card and
        // the action row therefore each block taps on their own.
        rootView?.setOnClickListener {
            if(underReview){
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                return@setOnClickListener
            }
            clickListener?.onItemClick(100, 1, feedData?.informationFeedVo, position)
        }
    }

    fun bind(position: Int,data:BusinessInformationFeedVo?,iOnClickListener: IPersonalDynamicClick?){
        titleView?.setFrom(from)
        // Sources 3 and 4 hide the divider and show the bottom margin. Every other source,
        // including the default 1, does the reverse.
        if (from != 3 &&
               from != 4) {
            dividerLine?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }else{
            dividerLine?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        }
        clickListener = iOnClickListener
        feedData = data
        this.position = position

        // With null data, the children are not rebound and the review flag keeps its previous
        // value. The stored data still becomes null, so a later tap passes null to the listener.
        data?.run{
            // An exception from any child bind skips the review flag update and both reports for
            // this bind.
            runCatching {
                titleView?.bind(100,position,this,iOnClickListener)
                textView?.setData(100,position,this,iOnClickListener)
                bottomView?.bind(100,position,this,iOnClickListener)
                liveNoticeView?.bind(100,position,this,iOnClickListener)
                // 0 sets the flag, and any other status clears it. This flag is tracked
                // separately from the child's.
                underReview = informationFeedVo?.auditStatus == 0

                var videoResourceId = informationFeedVo?.videoContentVo?.resourceId ?: ""

                // The prefix is stripped only when the id is longer than two characters. For
                // example, "v-123" becomes "123", "v-" alone is kept, and "x-123" is unchanged.
                if (videoResourceId.length > 2) {
                    if (videoResourceId.startsWith("v-") || videoResourceId.startsWith("V-")){
                        videoResourceId = videoResourceId.substring(2)
                    }
                }
                // This report is sent on every bind, so rebinding the same card reports it again.
                PersonalDataReport.reportPostLive(
                    "sys/pageshow/post_card",
                    informationFeedVo.authorId?.toLong() ?: 0L,
                    informationFeedVo.contentId ?: "",
                    "1",
                    NiMoAppApi.getLanguageId(),
                    videoResourceId,
                    BasePersonalDynamicAdapter.getFromName(from),
                    informationFeedVo.postSource,
                    informationFeedVo.hashTagVo?.hashTagId,
                    informationFeedVo.tagIdList,
                    "",
                    position,
                    informationFeedVo.postLiveNoticeTimestamp,
                    mapOf("traceid" to (informationFeedVo?.traceId ?: ""))
                )

                // The hashtag report is sent only when the card carries a hashtag id.
                if (informationFeedVo.hashTagVo?.hashTagId != null) {
                    PersonalDataReport.reportHashTagPost(
                        "sys/pageshow/hashtag/post_card",
                        informationFeedVo.hashTagVo?.hashTagId,
                        informationFeedVo.hashTagVo?.hashTagName,
                        informationFeedVo.contentId ?: "",
                        BasePersonalDynamicAdapter.getFromName(from)
                    )
                }
            }
        }
    }

    /**
     * The new value takes effect on the next bind. Calling this after bind does not change views
     * that are already configured.
     */
    fun setFrom(from:Int){
        this.from = from
    }
}
