/*
 * Shows the share, comment and like row of a feed card and turns taps on it into listener
 * callbacks. bind stores the position, listener, card data and card type, clears the review flag,
 * then calls refreshState. refreshState paints the like icon, text colour and counts from the
 * card's feed data, and it can set the review flag. Each of the three click handlers reads the
 * stored fields at tap time, so the callback gets the values from the latest bind. While the card
 * is under review, every tap shows a toast instead of reaching the listener.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ToastUtil

class PersonalDynamicBottomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Holds the result of inflating the layout into this view with this as root, so the lookups
     * below search this view's own children.
     */
    private var rootView : View? = null

    /**
     * 分享
     */
    private var shareLayout: LinearLayout? = null
    private var shareImage: ImageView? = null
    private var shareText: TextView? = null

    /**
     * 评论
     */
    private var commentLayout:LinearLayout? = null
    private var commentImage:ImageView? = null
    private var commentText:TextView? = null

    /**
     * 点赞
     */
    private var likeLayout:LinearLayout? = null
    private var likeImage:ImageView? = null
    private var likeText:TextView? = null

    /**
     * 信息流所在位置
     */
    private var position:Int = 0

    /**
     * 卡片数据
     */
    private var feedData: BusinessInformationFeedVo? = null

    /**
     * 点击回调处理
     */
    private var clickListener: IPersonalDynamicClick? = null

    /**
     * 动态卡片类型
     */
    private var dynamicType: Int = 0

    /**
     * 是否在审核中
     */
    private var underReview = false

    init {

        initViews()
    }

    private fun initViews(){
        rootView = View.inflate(context, R.layout.personal_dynamic_bottom_view,this)
        shareLayout = rootView?.findViewById(R.id.share_layout)
        shareImage = rootView?.findViewById(R.id.share_img)
        shareText = rootView?.findViewById(R.id.share_text)
        commentLayout = rootView?.findViewById(R.id.comment_layout)
        commentImage = rootView?.findViewById(R.id.comment_img)
        commentText = rootView?.findViewById(R.id.comment_text)
        likeLayout = rootView?.findViewById(R.id.like_layout)
        likeImage = rootView?.findViewById(R.id.like_img)
        likeText = rootView?.findViewById(R.id.like_text)
        // Share sends action code 10, comment sends 11 and like sends 12, each with the stored
        // card type, the inner feed object and the list position. A null listener makes the tap do
        // nothing after the review check.
        shareLayout?.setOnClickListener {
            if(underReview){
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                return@setOnClickListener
            }
            clickListener?.onItemClick(dynamicType,
                10,feedData?.informationFeedVo,position)
        }

        commentLayout?.setOnClickListener {
            if(underReview){
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                return@setOnClickListener
            }
            clickListener?.onItemClick(dynamicType,
                11,feedData?.informationFeedVo,position)
        }

        likeLayout?.setOnClickListener {
            if(underReview){
                ToastUtil.showShortText(context.resources.getString(R.string.content_under_review_2))
                return@setOnClickListener
            }
            clickListener?.onItemClick(dynamicType,
                12,feedData?.informationFeedVo,position)
        }
    }

    private fun refreshState(dynamicType:Int){
        val cardVo = feedData
        if (cardVo != null) {
            // An exception inside this block silently stops the remaining updates. A failure while
            // setting the like state therefore also leaves the comment count unchanged and the
            // review flag false.
            runCatching {
                //点赞状态
                val isLike = cardVo.informationFeedVo.favor != 0 &&
                        cardVo.informationFeedVo.favor == 1
                val likeCount = cardVo.informationFeedVo.likeCount
                // isLike is true only when favor is exactly 1. A value of 0, 2 or anything else
                // shows the unlike icon and grey text.
                if(isLike){
                    likeImage?.setImageDrawable(likeImage?.context?.getDrawable(R.drawable.personal_dynamic_like))
                }else{
                    likeImage?.setImageDrawable(likeImage?.context?.getDrawable(R.drawable.personal_dynamic_unlike))
                }
                likeText?.let {
                    it.setTextColor(it.context.resources.getColor(
                        if(isLike){
                            R.color.color_ff4040
                        }else{
                            R.color.common_text_color_dark_grey
                        }
                    ))
                }
                // A negative count such as -3 is shown as 0. Zero and positive counts are shown as
                // they are.
                likeText?.text = if(likeCount >= 0) "$likeCount" else "0"
                commentText?.run {
                    runCatching {
                        // A null comment count, or a null feed object, leaves the text empty
                        // rather than showing 0.
                        text = feedData?.informationFeedVo?.commentCount?.toString() ?: ""
                    }
                }
                // auditStatus 0 marks the card under review. Any other value leaves the flag
                // cleared, as bind resets it before each refresh.
                if(cardVo.informationFeedVo?.auditStatus == 0){
                    underReview = true
                }
            }
        }
    }

    /**
     * With null data, the icons and counts from the previous bind stay on screen, while the review
     * flag is still cleared and the stored data becomes null.
     */
    fun bind(dynamicType:Int,position: Int, data: BusinessInformationFeedVo?, iOnClickListener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = iOnClickListener
        this.feedData = data
        this.dynamicType = dynamicType
        // This reset must come before refreshState, because refreshState only ever sets the flag
        // and never clears it.
        this.underReview = false
        refreshState(dynamicType)
    }
}
