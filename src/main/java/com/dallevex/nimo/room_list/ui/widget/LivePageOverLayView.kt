/*
 * Shows a streamer overlay for one live room card, with a name, room title, circular avatar,
 * follow button and tag row; a click on the whole view opens the living room. bind stores the
 * LiveRoomView and list position and fills the child views, and unbind clears the room and
 * restores placeholders. Every click handler reads liveRoom and does nothing while it is null, so
 * clicks only act after bind. Each constructor calls initView, which inflates and wires the child
 * views.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.tagview.EventTagLayout
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class LivePageOverLayView : ConstraintLayout {

    private lateinit var tvAnchorName: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvFollow: TextView
    private lateinit var ivAvatar: ImageView
    private lateinit var tagLayout: EventTagLayout
    private lateinit var lnEnterRoom: LinearLayout
    /**
     * List position of the bound room, reported with the room click in openRoom.
     */
    private var position = 0

    /**
     * Room currently shown; it is null before bind and after unbind, and the click handlers return
     * early while it is null.
     */
    private var liveRoom: LiveRoomView? = null
    /**
     * Extra callback run after openRoom when the whole view is clicked.
     */
    private var clickListener: (() -> Unit)? = null
    /**
     * The dp2 dimension in pixels, used as the tag row's corner radius in bindData.
     */
    private val tagMargin =
        CommonApplication.getContext().resources.getDimension(R.dimen.dp2)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Logged-in users follow the anchor as LIVE content from "explore". Other users are sent to
     * login with from=entertainment, which needs the view's context to be an Activity because of
     * the cast.
     */
    private fun onFollowClick() {
        val bean = liveRoom ?: return
        if (UserMgr.getInstance().hasUserInfo()) {
            LivingRoomUtil.followAnchor(bean.anchorId , bean.id , LivingRoomUtil.ContentType.LIVE , "explore") { result: FollowResult ->
                if (result.isSuccess) {
                    bean.isFollow = true
                    // The view may have been rebound to another room while the request ran, so the
                    // button changes only if the same bean is still shown; the bean itself is
                    // marked followed either way.
                    if (liveRoom === bean) {
                        tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.has_follow)
                        tvFollow.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.streamer_profile_follow_success)
                }
            }
        } else {
            val bundle = Bundle().apply {
                putString("from", "entertainment")
            }
            LoginUtil.openLoginFromContext(context as Activity, bundle)
        }
    }

    private fun initView(context: Context) {
        // Attaching to this view makes the layout's children its own, so the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.entertainment_view_living_framelayout_layer, this, true)

        tvAnchorName = findViewById(R.id.tv_live_anchor_name)
        tvTitle = findViewById(R.id.tv_live_anchor_title)
        tvFollow = findViewById(R.id.tv_live_anchor_is_follow)
        ivAvatar = findViewById(R.id.iv_live_anchor_avatar)
        tagLayout = findViewById(R.id.living_room_tag_view_layout)
        lnEnterRoom = findViewById(R.id.ln_enter_live_room_be_hero_right)

        ivAvatar.setOnClickListener { openAnchorPersonal() }
        tvTitle.setOnClickListener { openAnchorPersonal() }

        tvFollow.setOnClickListener { onFollowClick() }

        // The room is opened before the external listener runs.
        setOnClickListener {
            openRoom()
            clickListener?.invoke()
        }
    }

    private fun openAnchorPersonal() {
        liveRoom?.run {
            EntertainmentDataReporter.reportCreatorAvatarClick(this.anchorId , false)
            PersonalUtil.openPersonalPage(context, this.anchorId, this.id, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
        }
    }

    /**
     * Fills the views from liveRoom and does nothing when it is null. A followed room shows the
     * followed text without an icon; an unfollowed one shows the follow text with a star icon.
     */
    private fun bindData(){
        liveRoom?.run {
            tvAnchorName.text = this.anchorName
            tvTitle.text = this.roomTheme

            tvFollow.visibility = View.VISIBLE
            if (this.isFollow) {
                tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.has_follow)
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            } else {
                tvFollow.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.follow)
                tvFollow.setCompoundDrawablesWithIntrinsicBounds(com.dallevex.nimo.libpayment.R.drawable.ic_follow_star,0,0,0)
            }

            ImageLoadManager.getInstance().with(context)
                .url(this.anchorAvatarUrl)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar)

            // The tag row starts from reset() and is then configured from the room's superscript
            // text and type and its activity label.
            tagLayout.reset()
                .setTextWithColorType(this.getSuperscriptText(), this.getSuperscriptType())
                .setCornerRadius(tagMargin, 0)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setActivityLabel(this.activityLabelView)
                .apply()
        }
    }

    /**
     * Returns the views to an empty state for unbind: blank texts, a hidden follow button and tag
     * row, and the placeholder avatar.
     */
    private fun resetView(){
        tvAnchorName.text = ""
        tvTitle.text = ""

        tvFollow.visibility = View.GONE

        ImageLoadManager.getInstance().with(context)
            .res(R.drawable.place_holder_avatar_circle)
            .asCircle()
            .into(ivAvatar)

        tagLayout.visibility = View.GONE
    }

    fun bind(roomBean: LiveRoomView?, pos: Int) {
        liveRoom = roomBean
        position = pos
        bindData()
    }

    /**
     * Reports the click with the position and room. It then starts the living room activity by
     * class name, passing the room id, anchor id, room type, template type and business type,
     * tagged from=explore. It does nothing while unbound.
     */
    fun openRoom(){
        val bean = liveRoom?:return
        EntertainmentDataReporter.reportLiveRoomClick(position, bean)
        val intent = Intent()
        intent.setClassName(
            context,
            "com.dallevex.nimo.living_room.ui.LivingRoomActivity"
        )
        val bundle = Bundle()
        bundle.putString("from", "explore")
        bundle.putLong("roomId", bean.id)
        bundle.putLong("anchorId", bean.anchorId)
        if (!CommonUtil.isEmptyString(bean.roomType.toString())) {
            bundle.putLong("room_type_list", bean.roomType)
        }
        bundle.putInt("templateType", bean.templateType)
        bundle.putInt("businessType", bean.businessType)
        intent.putExtras(bundle)
        LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
    }

    fun setClickListener(onClick: () -> Unit){
        clickListener = onClick
    }

    /**
     * Dropping the room first turns later clicks into no-ops before the views are reset.
     */
    fun unbind(){
        liveRoom = null
        resetView()
    }

    /**
     * Takes a View visibility constant, such as View.GONE, for the enter room row.
     */
    fun setEnterRoomVisibility(visibility: Int){
        lnEnterRoom.visibility = visibility
    }
}
