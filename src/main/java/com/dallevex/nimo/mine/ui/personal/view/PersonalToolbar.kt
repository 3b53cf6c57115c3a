/*
 * Turns a Toolbar into a personal-page header whose back button, avatar, name and more button
 * change as an app bar collapses or expands. The layout is inflated and its views bound during
 * construction. The host attaches the listener from getAppBarStateChangeListener to an
 * AppBarLayout. Its callbacks set alpha values, tints and the background, and post each state
 * change on the event bus. setToolbarInfo fills in the avatar and nickname from a user info card
 * response, and taps on back or more are passed to onToolbarClickListener.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.mine.ui.personal.event.PersonalAppBarStateChangedEvent
import com.dallevex.nimo.mine.ui.widget.AppBarStateChangeListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.image.manager.ImageLoadManager

@SuppressLint("NonConstantResourceId")
class PersonalToolbar : Toolbar, View.OnClickListener {
    /**
     * These lateinit views are assigned in bindViews, which the three-argument constructor calls
     * through initView, so every constructor leaves them set.
     */
    lateinit var tvBarName: TextView
    lateinit var backBtn: ImageView
    lateinit var ivHead: ImageView
    /**
     * Every use of this view goes through a safe call, so tint and alpha updates are skipped when
     * it is null.
     */
    private var moreLayout: ImageView? = null
    private var userInfoData: PersonalUserInfoBean? = null
    var onToolbarClickListener: OnToolbarClickListener? = null

    private val appBarStateChangeListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
            // COLLAPSED shows the head and name fully over the solid background, and EXPANDED
            // hides them over a transparent one.
            if (state === State.COLLAPSED) {
                ivHead.alpha = 1f
                tvBarName.alpha = 1f
                moreLayout?.alpha = 1f
                setBackgroundColor(ContextCompat.getColor(context, R.color.common_bg))
                moreLayout?.setColorFilter(ContextCompat.getColor(context, R.color.color_personal_back_button_collapsed))
                backBtn.setColorFilter(ContextCompat.getColor(context, R.color.color_personal_back_button_collapsed))
            } else if (state === State.EXPANDED) {
                ivHead.alpha = 0f
                tvBarName.alpha = 0f
                moreLayout?.alpha = 1f
                setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
                moreLayout?.setColorFilter(ContextCompat.getColor(context, R.color.color_personal_back_button_expanded))
                backBtn.setColorFilter(ContextCompat.getColor(context, R.color.color_personal_back_button_expanded))
            }
            // This is posted for every state, including IDLE, where neither branch above changes
            // the views.
            EventBusManager.postIfHasSubscriber(PersonalAppBarStateChangedEvent(state))
        }

        override fun onOffsetProgress(state: State, offset: Float) {
            // Only IDLE is interpolated here, because the two end states are set completely by
            // onStateChanged.
            if (state != State.IDLE) {
                return
            }
            // The offset is used directly as alpha, so 0 hides the head and name and 1 shows them
            // fully.
            ivHead.alpha = offset
            tvBarName.alpha = offset
            // ArgbEvaluator blends each channel from the expanded tint toward the collapsed tint,
            // so an offset of 0.5 gives the colour halfway between them.
            backBtn.setColorFilter(
                ArgbEvaluator().evaluate(offset, ContextCompat.getColor(context, R.color.color_personal_back_button_expanded), ContextCompat.getColor(context, R.color.color_personal_back_button_collapsed)) as Int
            )
            moreLayout?.setColorFilter(
                ArgbEvaluator().evaluate(offset, ContextCompat.getColor(context, R.color.color_personal_back_button_expanded), ContextCompat.getColor(context, R.color.color_personal_back_button_collapsed)) as Int
            )
            setBackgroundColor(
                ArgbEvaluator().evaluate(offset, ContextCompat.getColor(context, android.R.color.transparent), ContextCompat.getColor(context, R.color.common_bg)) as Int
            )
            // The more button dims toward the middle and recovers at both ends: an offset of 0 or
            // 1 gives alpha 1, 0.2 gives 0.8, and 0.5 gives 0.5.
            if (offset < .5) {
                moreLayout?.alpha = 1f - offset
            } else {
                moreLayout?.alpha = offset
            }
        }
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    /**
     * A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    private fun bindViews() {
        backBtn = findViewById(R.id.back_btn)
        ivHead = findViewById(R.id.iv_bar_head)
        tvBarName = findViewById(R.id.tv_bar_name)
        moreLayout = findViewById(R.id.more_layout)

    }

    /**
     * This is looked up once per instance, and a null result counts as not being in an audio room.
     */
    private val personalFeature: IPersonal? =
        FeatureManager.getFeature(IPersonal::class.java)

    private fun initView() {
        // The layout must be inflated into this toolbar before bindViews, or findViewById finds
        // nothing to bind.
        inflate(getContext(), R.layout.personal_toolbar, this)
        bindViews()
        backBtn.setOnClickListener(this)
        moreLayout?.setOnClickListener(this)
    }

    fun getAppBarStateChangeListener(): AppBarStateChangeListener {
        return appBarStateChangeListener
    }

    fun setUserInfoData(personalUserInfoData: PersonalUserInfoBean?) {
        userInfoData = personalUserInfoData
    }

    fun loadAvatar(avatarUrl: String?, avatarBoxUrl: String) {
        // A null or empty URL returns early, so the previous image stays on screen.
        if (avatarUrl.isNullOrEmpty()) {
            return
        }
        // The same circular placeholder is used while loading and on error.
        ImageLoadManager.getInstance().with(ivHead.context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(avatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle_new)
            .error(R.drawable.place_holder_avatar_circle_new).into(ivHead)
    }

    override fun onClick(view: View) {
        // If no listener is set, both taps are ignored.
        when (view.id) {
            R.id.back_btn -> onToolbarClickListener?.onBackClick(view)
            R.id.more_layout -> onToolbarClickListener?.onMoreClick(view)
        }
    }

    interface OnToolbarClickListener {
        fun onMoreClick(view: View)
        fun onBackClick(view: View)
    }

    fun setToolbarInfo(userInfoCard: GetUserInfoCardRsp?) {
        userInfoCard?.let { rsp ->
            runCatching {
                val tClickedInfo = rsp.tClickedInfo
                tClickedInfo?.let {
                    if (tClickedInfo.sAvatarUrl.isNullOrEmpty().not()) {
                        // The box URL starts from the card's own field and is replaced by the
                        // tAvatarBox value when that object is present.
                        var avatarBoxUrl: String = tClickedInfo.sDynamicAvatarBoxUrl
                        tClickedInfo.tAvatarBox?.let { avatarBox ->
                            avatarBoxUrl = avatarBox.sDynamicAvatarBoxUrl
                            // Scene 1 avatar boxes are only kept inside an audio room
                            if (tClickedInfo.tAvatarBox.iScene == 1) {
                                // Using != true also clears the box when personalFeature is null.
                                if(personalFeature?.getIsInAudioRoom() != true) {
                                    avatarBoxUrl = ""
                                }
                            }
                        }
                        loadAvatar(tClickedInfo.sAvatarUrl, avatarBoxUrl)
                    }
                    // The nickname is set even when the avatar URL is empty, and a null name
                    // becomes empty text.
                    setViewNickName(tClickedInfo.sNickName)
                }
            }
        }
    }


    fun setViewNickName(nickName: String?) {
        tvBarName.text = nickName ?: ""
    }
}
