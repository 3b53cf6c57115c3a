/*
 * Displays a profile feed post made of title, text and pictures, with a bottom bar and a
 * live-notice strip. The constructor inflates the layout into this view and caches its child
 * views. The parent sets the source with setFrom and the type with setDynamicType before bindData,
 * because bindData reads both values. bindData stores the position, data and listener for the root
 * click handler, passes them to each child view and lays out pictures by count. It also records
 * whether the post is under review and sends page-show reports. The click handler always acts on
 * whatever the last bindData stored.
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

/**
 * 个人主页动态界面 -- 文字 + 图片。
 */
class PersonalDynamicImageItemView @JvmOverloads constructor(context: Context,
                                                             attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the result of inflate with this as the parent; View.inflate attaches the layout and
     * returns the parent, so this refers to this view itself.
     */
    private var rootView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var imageView: PersonalDynamicImageView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var lineView:View? = null
    private var bottomMarginView:View? = null

    /**
     * Setting this property replaces only what the getter returns. The child views and click
     * listener were already taken from the original root during init.
     */
    var view: View?
        get() = rootView
        set(value) {
            rootView = value
        }

    /**
     * These three fields are written on each bindData and read later by the root click listener.
     */
    private var position: Int = 0
    private var clickListener: IPersonalDynamicClick? = null
    private var data: BusinessInformationFeedVo? = null

    /**
     * Keeps its previous value when bindData gets null data or the guarded block throws before the
     * audit check, so a recycled view can carry over the prior post's state.
     */
    private var underReview = false

    /**
     * Sent unchanged to the title, text and image child views; stays 3 unless setDynamicType is
     * called.
     */
    private var dynamicType: Int = 3
    /**
     * Values 3 and 4 hide the divider line and show the bottom margin view. The value is also
     * mapped through getFromName for the reports.
     */
    private var from: Int = 1

    init {
        initViews()
    }

    private fun initViews() {
        rootView = inflate(context, R.layout.personal_dynamic_image, this)
        titleView = rootView?.findViewById(R.id.title_view)
        textView = rootView?.findViewById(R.id.text_view)
        imageView = rootView?.findViewById(R.id.dynamic_image)
        bottomView = rootView?.findViewById(R.id.bottom_view)
        liveNoticeView = rootView?.findViewById(R.id.live_notice_view)
        lineView = rootView?.findViewById(R.id.line)
        bottomMarginView = rootView?.findViewById(R.id.view_bottom_margin)

        // While the post is under review, a click shows a toast instead of calling the listener.
        // Nothing happens if no listener has been set yet.
        rootView?.setOnClickListener {
            if (!underReview) {
                clickListener?.onItemClick(100, 1, data?.informationFeedVo, position)
            } else {
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
            }
        }
    }

    /**
     * set from type.
     */
    fun setFrom(from: Int) {
        this.from = from
    }

    fun setDynamicType(dynamicType: Int) {
        this.dynamicType = dynamicType
    }

    fun bindData(position: Int,
                 data: BusinessInformationFeedVo?,
                 clickListener: IPersonalDynamicClick?) {
        // Must run before titleView.bind so the title is drawn for the current source.
        titleView?.setFrom(from)
        var flag=from == 3||from == 4
        if (flag) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        }else{
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }
        this.position = position
        this.clickListener = clickListener
        this.data = data
        // These child views are bound even when data is null; the image view receives the inner
        // feed object, or null.
        titleView?.bind(dynamicType, position, data, clickListener)
        textView?.setData(dynamicType, position, data, clickListener)
        imageView?.setDynamicParams(dynamicType, position, data?.informationFeedVo, clickListener)
        if (data != null) {
            // An exception here skips the rest of this block, including both reports. The bottom
            // and live-notice views below still get bound.
            kotlin.runCatching {
                val pictures = data.informationFeedVo.pictures
                // When the list is empty but not null, the view is reset and then also falls into
                // the else branch below, with an empty list.
                if (pictures == null || pictures.size <= 0) {
                    imageView?.reset()
                }

                // Only audit state 0 marks the post as under review. Any other value clears it.
                if (data.informationFeedVo?.auditStatus == 0) {
                    underReview = true
                } else {
                    underReview = false
                }

                // One picture goes to bindSingleImage, two go to bindTwoImages, and three or more
                // go to bindMultiImages. A null list skips all three.
                if (pictures != null) when (pictures.size) {
                    1 -> {
                        imageView?.bindSingleImage(position,
                            pictures[0],
                            data.informationFeedVo)
                    }
                    2 -> {
                        imageView?.bindTwoImages(position,
                            pictures[0],
                            pictures[1],
                            data.informationFeedVo)
                    }
                    else -> {
                        imageView?.bindMultiImages(position,
                            pictures,
                            data.informationFeedVo)
                    }
                }

                var vid = data.informationFeedVo.videoContentVo?.resourceId ?: ""
                // A two-character prefix is removed only if characters follow it. For example,
                // "v-123" becomes "123", while "v-" stays as it is.
                if (vid.length > 2 && (vid.startsWith("v-") || vid.startsWith("V-"))) {
                    vid = vid.substring(2)
                }
                // The author id falls back to 0 and the content id to an empty string when
                // missing, so the report is still sent.
                PersonalDataReport.reportPostLive(
                    "sys/pageshow/post_card",
                    data.informationFeedVo.authorId?.toLong() ?: 0L,
                    data.informationFeedVo.contentId ?: "",
                    "2",
                    NiMoAppApi.getLanguageId(),
                    vid,
                    BasePersonalDynamicAdapter.getFromName(from),
                    data.informationFeedVo.postSource,
                    data.informationFeedVo.hashTagVo?.hashTagId,
                    data.informationFeedVo.tagIdList,
                    "",
                    position,
                    data.informationFeedVo.postLiveNoticeTimestamp,
                    mapOf(
                        "traceid" to (data.informationFeedVo?.traceId ?: "")
                    )
                )
                // A second page-show report is sent only when the post carries a hashtag id.
                if(data.informationFeedVo.hashTagVo?.hashTagId != null){
                    PersonalDataReport.reportHashTagPost(
                        "sys/pageshow/hashtag/post_card",
                        data.informationFeedVo.hashTagVo.hashTagId,
                        data.informationFeedVo.hashTagVo.hashTagName,
                        data.informationFeedVo.contentId?:"",
                        BasePersonalDynamicAdapter.getFromName(from)
                    )
                }

            }
        }
        // These calls are outside runCatching, so an exception from either view propagates to the
        // caller of bindData.
        bottomView?.bind(101, position, data, clickListener)

        liveNoticeView?.bind(101, position, data, clickListener)
    }

    companion object
}
