package com.dallevex.nimo.personal.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.nimo_buss.CommunityHashTagView

import huya.com.image.manager.ImageLoadManager

/**
 * List item for a community hash tag; bind() picks the layout by viewType and forwards item and
 * follow clicks to IOnClickListener.
 */
class PersonalHashTagItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * viewType:
     * 1, 2: compact layout, vertically centered, without subscriber count and description
     * 3, 4: full layout with subscriber count, description and unread count; 4 hides the follow button
     */

    private var rootView: View? = null
    private var headLayout: ViewGroup? = null
    private var hashTagImage: ImageView? = null
    private var titleText: TextView? = null
    private var peopleNumText: TextView? = null
    private var contentText: TextView? = null
    private var followStrokeView: TextView? = null
    private var unreadNotifyView: TextView? = null
    private var position = 0

    private var subscribed = false
    private var clickListener: IOnClickListener? = null
    private var followClicked = false
    private var itemData: CommunityHashTagView? = null
    private var cornerRadius =
        DensityUtil.dip2px(NiMoAppApi.getApplication(), 4f)
    private var viewType: Int = 0
    private var personalFeature: IPersonal? =  FeatureManager.getFeature(IPersonal::class.java)

    init {
        initViews()
    }

    /**
     * Does nothing until bind() has supplied data.
     */
    private fun refreshView() {
        if (itemData == null) {
            return
        }

        var isShowDesc = true

        when (viewType) {
            1, 2 -> {
                isShowDesc = false
                titleText?.visibility
                val constraintSet = ConstraintSet()
                // Starts from the inflated layout's current constraints, then pins each view to
                // both parent edges so it sits vertically centered in the compact row.
                constraintSet.clone(this)
                headLayout?.let {
                    constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                hashTagImage?.let {
                    constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                titleText?.let {
                    constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                followStrokeView?.let {
                    constraintSet.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.connect(it.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                constraintSet.applyTo(this)
                peopleNumText?.visibility = View.GONE
                contentText?.visibility = View.GONE
            }
            3, 4 -> {
                peopleNumText?.visibility = View.VISIBLE
                contentText?.visibility = View.VISIBLE
                titleText?.visibility = View.VISIBLE

                if (viewType == 4) {
                    followStrokeView?.visibility = View.GONE
                } else {
                    followStrokeView?.visibility = View.VISIBLE
                }

                itemData?.let {
                    // A zero or negative count hides the badge.
                    if (it.newContentCount > 0) {
                        unreadNotifyView?.visibility = View.VISIBLE
                        unreadNotifyView?.text =
                            if (it.newContentCount > 99) "${it.newContentCount}+" else "${it.newContentCount}"
                    } else {
                        unreadNotifyView?.visibility = View.GONE
                    }

                }

            }
            else -> {

            }
        }

        itemData?.let {

            // An empty icon URL falls back to the bundled default image instead of loading.
            if (it.icon.isNotEmpty()) {
                ImageLoadManager.getInstance().with(context).url(it.icon).rectRoundCorner(cornerRadius).into(hashTagImage)
            } else {
                hashTagImage?.setImageDrawable(context.resources.getDrawable(R.drawable.personal_hash_tag_default))
            }

            //设置标题
            if (it.hashName != null) {
                titleText?.text = it.hashName
            } else {
                titleText?.text = ""
            }

            // 如果没有内容则不显示
            if (it.describe.isEmpty() || !isShowDesc) {
                contentText?.visibility = View.GONE
            } else {
                contentText?.visibility = View.VISIBLE
                contentText?.text = it.describe
            }

            // The count is shortened by NumberConvertUtil, then followed by a space and the
            // localized subscribe label.
            val tempSubscribe = NumberConvertUtil.formatShortCountWithBillions(it.followCount)
            peopleNumText?.text = tempSubscribe + " " + context.resources.getString(R.string.topic_subscribe_7)

            //设置话题状态
            updateSubscribeState(it.followStatus == 1)
        }

    }

    fun initViews() {
        // Inflating with this as the parent attaches the layout to this view and returns this, so
        // the click listener below covers the whole item.
        rootView = View.inflate(context, R.layout.personal_hash_tag_item, this)

        headLayout = rootView?.findViewById(R.id.hash_tag_head_layout)
        hashTagImage = rootView?.findViewById(R.id.hash_tag_image)
        titleText = rootView?.findViewById(R.id.title_text)
        peopleNumText = rootView?.findViewById(R.id.people_num_text)
        contentText = rootView?.findViewById(R.id.content_text)
        followStrokeView = rootView?.findViewById(R.id.hash_tag_text)
        unreadNotifyView = rootView?.findViewById(R.id.iv_unread_notify)

        followStrokeView?.setOnClickListener { onFollowClick(it) }
        rootView?.setOnClickListener {
            onContainerClick(it)
        }
    }

    private fun onFollowClick(view: View) {
        // Logged-out users get a toast and the login screen; no subscribe callback is fired.
        if (!UserMgr.getInstance().isLogin) {
            ToastUtil.showShortResource(R.string.login_first)
            val bundle = Bundle()
            bundle.putString("from", "live_gift")
            bundle.putInt("templateType", 1)
            personalFeature?.launchLogin(context,bundle)
            return
        }

        if (itemData != null) {
            //当前的状态是否点击关注的状态
            this.followClicked = true
            // Only requests the opposite state; subscribed and the button change only when the
            // caller later calls updateSubscribeState.
            val isSubscribe = !subscribed
            clickListener?.onSubscribeClick(isSubscribe, itemData!!)
        }
    }

    private fun onContainerClick(view: View?) {
        if (itemData != null) {
            // Clears the count on the shared data object before the callback, so the listener sees
            // zero and a later bind keeps the badge hidden.
            itemData?.newContentCount = 0
            unreadNotifyView?.visibility = View.GONE
            clickListener?.onItemClick(position, itemData!!)
        }
    }

    /**
     * A null data still clears itemData, so clicks are then ignored, but refreshView returns early
     * and the views keep the previous item's content.
     */
    fun bind(from: Int, position: Int, data: CommunityHashTagView?, iOnClickListener: IOnClickListener?) {
        this.viewType = from
        this.position = position
        clickListener = iOnClickListener
        itemData = data
        refreshView()
    }

    /**
     * Also called by the list owner after a subscribe result, so the button can follow the
     * confirmed state.
     */
    fun updateSubscribeState(isSubscribe: Boolean) {
        this.subscribed = isSubscribe

        if (isSubscribe) {
            followStrokeView?.background = resources.getDrawable(R.drawable.bg_common_f5f5f5_radius8)
            followStrokeView?.text = context?.resources?.getString(R.string.topic_subscribe_5)
            followStrokeView?.setTextColor(context?.resources?.getColor(R.color.color_999999)?:0)
        } else {
            followStrokeView?.background = resources.getDrawable(R.drawable.bg_stroke_8a61ff_4_radius)
            followStrokeView?.text = context?.resources?.getString(R.string.follow)
            followStrokeView?.setTextColor(context?.resources?.getColor(R.color.color_622DF7)?:0)
        }
    }

    companion object

    interface IOnClickListener {
        fun onItemClick(position: Int, itemData: CommunityHashTagView)
        fun onSubscribeClick(isSubscribe: Boolean, itemData: CommunityHashTagView)
    }

}
