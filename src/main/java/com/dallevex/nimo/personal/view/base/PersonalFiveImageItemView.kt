/*
 * Shows one feed post with images as a list item: it inflates its own layout, passes the bound
 * feed data to title, text, image, bottom and live-notice child views, and sends page-show
 * analytics for the post. bind stores the position, listener, feed data and review flag, which
 * onContentClick later reads. Set from and dynamicType before bind, since bind reads both.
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

class PersonalFiveImageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr){
    private var itemView: View? = null
    private var titleView: PersonalDynamicTitleView? = null
    private var textView: PersonalDynamicTextView? = null
    private var imageView: PersonalFiveImageView? = null
    private var bottomView: PersonalDynamicBottomView? = null
    private var liveNoticeView: PersonalDynamicLiveNoticeView? = null
    private var lineView: View? = null
    private var bottomMarginView: View? = null
    private var clickListener: IPersonalDynamicClick? = null
    private var position: Int = 0
    private var feedData: BusinessInformationFeedVo? = null
    /**
     * Passed unchanged to the title, text and image child views on each bind.
     */
    var dynamicType: Int = 3
    /**
     * Read during bind for the title view, the divider-or-margin choice and the source name sent
     * with the analytics reports.
     */
    var from: Int = 1
    /**
     * Keeps its previous value when a bind has no informationFeedVo, so a reused item can carry
     * over an earlier post's state.
     */
    private var underReview: Boolean = false//audit status for image

    init {
        initViews()
    }

    private fun initViews() {
        // With this view as root, inflate attaches the layout here and returns this view, so
        // itemView starts out as the item itself.
        itemView = View.inflate(context, R.layout.personal_five_dynamic_img, this)
        titleView = itemView?.findViewById(R.id.title_view)
        textView = itemView?.findViewById(R.id.text_view)
        imageView = itemView?.findViewById(R.id.dynamic_image)
        bottomView = itemView?.findViewById(R.id.bottom_view)
        liveNoticeView = itemView?.findViewById(R.id.live_notice_view)
        lineView = itemView?.findViewById(R.id.line)
        bottomMarginView = itemView?.findViewById(R.id.view_bottom_margin)

        // A tap anywhere on the item that no child consumes reaches onContentClick.
        itemView?.setOnClickListener { onContentClick(it) }
    }


    fun getView(): View? {
        return itemView
    }

    /**
     * Only swaps the stored reference; the child view fields and the click listener stay on the
     * original layout.
     */
    fun setView(view: View?) {
        itemView = view
    }


    /**
     * An under-review post shows a toast and stops; otherwise the last bound feed and position go
     * to the listener with the fixed codes 100 and 1, and nothing happens before the first bind.
     */
    private fun onContentClick(view: View) {
        if (underReview) {
            ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
            return
        }
        clickListener?.onItemClick(100, 1, feedData?.informationFeedVo, position)
    }


    fun bind(position: Int, data: BusinessInformationFeedVo?, iOnClickListener: IPersonalDynamicClick?) {
        titleView?.setFrom(from)

        // "from" values 3 and 4 show the bottom margin instead of the divider line
        if (from == 3 || from == 4) {
            lineView?.visibility = View.GONE
            bottomMarginView?.visibility = View.VISIBLE
        } else {
            lineView?.visibility = View.VISIBLE
            bottomMarginView?.visibility = View.GONE
        }

        // Kept so onContentClick reports the same item that was bound.
        this.position = position
        this.clickListener = iOnClickListener
        this.feedData = data

        titleView?.bind(dynamicType, position, data, iOnClickListener)
        textView?.setData(dynamicType, position, data, iOnClickListener)
        imageView?.setDynamicParams(dynamicType, position, data?.informationFeedVo, iOnClickListener)

        // With null data, image binding and reporting are skipped, but the bottom and live-notice
        // views below are still bound.
        if (data != null) {
            // Any Throwable from image binding or reporting is swallowed here, so the bottom and
            // live-notice binds still run.
            try {
                data.informationFeedVo?.let {
                    // auditStatus 0 marks the post as under review and any other value clears it.
                    if (it.auditStatus == 0) {
                        underReview = true
                    } else {
                        underReview = false
                    }
                }

                val imageList = data.informationFeedVo?.pictures
                // An empty or null list resets the image view, and because its size is not 1 it
                // then also goes through bindMultiImages.
                if (imageList == null || imageList.size <= 0) {
                    imageView?.reset()
                }

                // Only the single-image path uses this first post picture.
                val bean = data.informationFeedVo?.postPictures?.firstOrNull()

                if (imageList?.size == 1) {
                    imageView?.bindSingleImage(position, imageList[0], bean, data.informationFeedVo)
                } else {
                    imageView?.bindMultiImages(position,imageList,data.informationFeedVo)
                }

                // A null informationFeedVo throws here, and the catch below turns that into no
                // reports being sent.
                val informationFeedVo = data.informationFeedVo!!
                //埋点
                val hashTagVo = informationFeedVo.hashTagVo
                val video_id = informationFeedVo.videoContentVo?.resourceId.orEmpty()
                var videoId = video_id
                // Strips a two-character prefix, so "v-123" becomes "123"; a bare "v-" is kept,
                // because its length is not above 2.
                if (videoId.length > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                    videoId = videoId.substring(2)
                }

                PersonalDataReport.reportPostLive(
                    "sys/pageshow/post_card",
                    informationFeedVo.authorId?.toLong() ?: 0L,
                    informationFeedVo.contentId ?: "",
                    "2",
                    NiMoAppApi.getLanguageId(),
                    videoId,
                    BasePersonalDynamicAdapter.getFromName(from),
                    informationFeedVo.postSource,
                    hashTagVo?.hashTagId,
                    informationFeedVo.tagIdList,
                    "",
                    position,
                    informationFeedVo.postLiveNoticeTimestamp,
                    mutableMapOf("traceid" to informationFeedVo.traceId.orEmpty())
                )

                //上报独立标签
                if (hashTagVo?.hashTagId != null) {

                    // Only sent when the post carries a hashtag id.
                    PersonalDataReport.reportHashTagPost(
                        "sys/pageshow/hashtag/post_card",
                        hashTagId = hashTagVo.hashTagId,
                        hashTagName = hashTagVo.hashTagName,
                        postId = informationFeedVo.contentId ?: "",
                        from = BasePersonalDynamicAdapter.getFromName(from)
                    )
                }


            } catch (ignore: Throwable) {

            }
        }

        // Both views get the fixed type 101 whatever dynamicType is, along with the possibly null
        // data.
        bottomView?.bind(101,position, data, iOnClickListener)
        liveNoticeView?.bind(101,position, data, iOnClickListener)


    }

    companion object

}
