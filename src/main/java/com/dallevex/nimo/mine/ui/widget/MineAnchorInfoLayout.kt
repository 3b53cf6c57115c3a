/*
 * Renders the user header on the mine tab: avatar, nickname, level, ID, follow and fan counts and
 * an SVIP card, or replaces all of it with a login view. The binding is inflated in the
 * constructor, every field is reset to an empty state, and taps on child views are forwarded to
 * one OnViewClickListener that the host sets afterwards. The host pushes data through
 * updateUserInfo, setFollowCounts and updateVipInfo. updateVipInfo always ends in updateSvipLevel,
 * so the card artwork and the label styling follow the same level test. showSvipCardView and
 * hideSvipCardView toggle the card and change the info block's bottom padding to match.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import br.com.soltatia.keyboard.DisplayUtil

import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.commons.utils.isVisible
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.common.LoginView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setLayoutSize
import com.dallevex.nimo.commons.utils.setPaddings
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.mine.databinding.LayoutMineInfoMeBinding
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.svipservant.GetSVipInfoRsp

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class MineAnchorInfoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    companion object

    /**
     * Inflating with this as parent attaches the layout's children directly to this
     * ConstraintLayout. The property must stay declared above the init block, because Kotlin runs
     * initializers in declaration order and resetInfo already reads mBinding.
     */
    private val mBinding: LayoutMineInfoMeBinding = LayoutMineInfoMeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Nullable, and every handler uses a safe call, so taps that arrive before the host assigns a
     * listener are dropped.
     */
    var onViewClickListener: OnViewClickListener? = null


    init {
        resetInfo()
        initListener()
    }

    /**
     * Several views share a callback: textView4 and textView5 both report onFollowingClick,
     * textView2 and textView3 report onFollowerClick, and textView7 and vipIdView both report
     * onIdClick.
     */
    private fun initListener() {
        mBinding.avatarView.setOnClickListener { onViewClickListener?.onAvatarClick() }
        // Tapping the nickname passes whether the edit icon is visible. updateUserInfo shows that
        // icon only for a default nick, so the listener learns whether the name is still the
        // default; tapping the icon itself always passes true.
        mBinding.textView8.setOnClickListener {
            onViewClickListener?.onEditNameClick(mBinding.imageView2.isVisible())
        }
        mBinding.imageView2.setOnClickListener {
            onViewClickListener?.onEditNameClick(true)
        }

        mBinding.textView7.setOnClickListener {
            onViewClickListener?.onIdClick()
        }

        mBinding.vipIdView.setOnClickListener {
            onViewClickListener?.onIdClick()
        }

        mBinding.constraintLayout.setOnClickListener {
            onViewClickListener?.onSvipCardClick()
        }
        mBinding.textView4.setOnClickListener {
            onViewClickListener?.onFollowingClick()
        }

        mBinding.textView5.setOnClickListener {
            onViewClickListener?.onFollowingClick()
        }

        mBinding.textView2.setOnClickListener {
            onViewClickListener?.onFollowerClick()
        }

        mBinding.textView3.setOnClickListener {
            onViewClickListener?.onFollowerClick()
        }

        mBinding.userLevelView.setOnClickListener {
            onViewClickListener?.onLevelClick()
        }


    }

    /**
     * 重置所有的UI信息
     */
    private fun resetInfo() {
        // A null user gives level 0, an empty avatar URL and cleared ID text, unless mystery mode
        // supplies the name and avatar.
        updateUserInfo(null)
        hideSvipCardView()
        setFollowCounts("0", "0")
    }

    private fun setAnchorInfoLayoutBottomPadding(bottomPadding: Int) {
        mBinding.relativeLayout.setPaddings(bottom = bottomPadding)
    }

    /**
     * The caller's offset is added to DisplayUtil.a(context, 64F), so passing 0 still leaves that
     * base top padding.
     */
    fun setTopOffset(topPadding: Int) {
        mBinding.root.setPaddings(top = topPadding + DisplayUtil.a(context, 64F))
    }

    fun hideSvipCardView() {
        LogUtil.info("MineAnchorInfoLayout", "hideSvipCardView")
        mBinding.constraintLayout.setGone()
        // Without the card, the info block gets bottom padding from DisplayUtil.b(context, 20);
        // showSvipCardView makes the same call with 0 instead.
        setAnchorInfoLayoutBottomPadding(DisplayUtil.b(context, 20))
    }

    fun showAnchorInfo() {
        mBinding.relativeLayout.setVisible()
        mBinding.frameLayout.setGone()
        // Mirrors the arrow image for right-to-left layouts each time the info is shown.
        mBinding.imageView1.mirrorForRtl()
    }


    fun showLoginView() {
        mBinding.relativeLayout.setGone()
        mBinding.frameLayout.setVisible()

        // The login view is built only while a top activity exists. Otherwise the frame is made
        // visible with whatever it already held, and an error is logged.
        if (BaseAppManager.getInstance().topActivity != null) {
            val loginView = LoginView("mine", context)
            loginView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            loginView.switchBackground(false)
            // Clearing the frame first keeps at most one LoginView in it when this method is
            // called repeatedly.
            mBinding.frameLayout.removeAllViews()
            mBinding.frameLayout.addView(loginView)
        } else {
            LogUtil.error(
                "MineAnchorInfoLayout",
                "curActivity is null."
            )
        }
    }

    fun showSvipCardView() {
        LogUtil.info("MineAnchorInfoLayout", "showSvipCardView")
        mBinding.constraintLayout.setVisible()
        setAnchorInfoLayoutBottomPadding(DisplayUtil.b(context, 0))
    }


    /**
     * 设置关注数 粉丝数
     */
    fun setFollowCounts(follow: String?, fans: String?) {
        // Null counts show as an empty string, not "0".
        mBinding.textView5.text = follow ?: ""
        mBinding.textView3.text = fans ?: ""
    }

    fun updateVipInfo(vipInfoRsp: GetSVipInfoRsp?) {
        LogUtil.info("MineAnchorInfoLayout", "updateLevel level=${vipInfoRsp?.iLevel ?: 0}")
        // A null response or a level of 0 or less counts as non-SVIP. That case gets the default
        // icon at 36x26 dp with 12 dp start and 2 dp bottom padding, plus the default mask. The
        // SVIP case gets a 72x48 dp icon with no padding.
        if ((vipInfoRsp?.iLevel ?: 0) <= 0) {
            mBinding.imageView3.setLayoutSize(
                width = 36f.dpToPx(),
                height = 26F.dpToPx()
            )
            mBinding.imageView3.setPaddingRelative(
                12F.dpToPx(),
                0,
                0,
                2F.dpToPx()
            )
            mBinding.imageView3.setImageResource(huya.com.libcommon.R.drawable.icon_svip_default)
            mBinding.imageView4.setImageResource(huya.com.libcommon.R.drawable.icon_svip_mask_default)
        } else {
            mBinding.imageView3.setLayoutSize(
                width = 72f.dpToPx(),
                height = 48F.dpToPx()
            )
            mBinding.imageView3.setPaddingRelative(0, 0, 0, 0)
            // The webp URL is preferred; sIcon is used when it is null or empty.
            val image = if (vipInfoRsp?.sIconWebp.isNullOrEmpty()) {
                vipInfoRsp?.sIcon
            }else {
                vipInfoRsp?.sIconWebp
            }
            ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .placeHolder(R.drawable.icon_svip_level_default)
                .url(image)
                .into(mBinding.imageView3)

            // The card background is replaced only when the list has at least one entry, and only
            // its first element is used. Otherwise imageView4 keeps what an earlier call set.
            if (!vipInfoRsp?.vMeTabBG.isNullOrEmpty()) {
                ImageLoadManager.getInstance()
                    .with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(huya.com.libcommon.R.drawable.icon_svip_card_background_default)
                    .url(vipInfoRsp?.vMeTabBG?.get(0))
                    .into(mBinding.imageView4)
            }
        }
        // Level falls back to 0 for a null response, which sends updateSvipLevel down its default
        // branch.
        updateSvipLevel(vipInfoRsp?.iLevel ?: 0)
    }

    fun updateUserInfo(userInfo: UserInfo?) {
        mBinding.userLevelView.setUserLevel(userInfo?.userLevel ?: 0)
        // In mystery mode the name and avatar come from IMysteryApi and the edit icon is hidden.
        // userInfo then feeds only the level and the ID row.
        if (FeatureManager.getFeature(IMysteryApi::class.java).isMysteryOpen()) {
            mBinding.avatarView.setMysteryAvatar(FeatureManager.getFeature(IMysteryApi::class.java).mysteryAvatarUrl(false))
            mBinding.textView8.text = FeatureManager.getFeature(IMysteryApi::class.java).mysteryName() ?: ""
            mBinding.imageView2.setGone()
            // A 14-character name gets weight 0f and a 15-character name gets 1f, so only long
            // names take up the row's leftover space.
            setNickNameWeight(if((FeatureManager.getFeature(IMysteryApi::class.java).mysteryName()?.length
                    ?: 0) < 15) 0f else 1f)
        } else {
            mBinding.avatarView.setAvatarAndCrown(userInfo?.avatarUrl ?: "","")
            // A default nick shows a localized prompt, reveals the edit icon and gets weight 0.
            if (userInfo?.isDefaultNick() == true) {
                mBinding.textView8.text = ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.enter_name_metab1) ?: ""
                mBinding.imageView2.setVisible()
                setNickNameWeight(0F)
            } else {
                mBinding.textView8.text = userInfo?.nickName ?: ""
                mBinding.imageView2.setGone()
                setNickNameWeight(if((userInfo?.nickName?.length?:0) < 15) 0f else 1f)
            }
        }
        // The ID row is refreshed in both modes.
        updateUserId(userInfo)
    }

    /**
     * 更新SVIP等级相关信息
     * @param level Int
     */
    private fun updateSvipLevel(level: Int) {
        // The if expression also yields the label's start margin. At level 0 or below, the label
        // reads "NIMO SVIP" with a vertical gradient over DisplayUtil.a(context, 52F) pixels and a
        // margin of DisplayUtil.b(context, 6). At level 3, for example, it reads "SVIP3" with
        // margin 0.
        val left = if (level <= 0) {
            mBinding.gradientTextView.apply {
                text = "NIMO SVIP  "
                setTextColor(ResourceUtils.getColor(R.color.color_ff361605))
                setShader(LinearGradient(
                    0F,
                    0F,
                    0F,
                    DisplayUtil.a(context, 52F).toFloat(),
                    ResourceUtils.parseColorOrDefault("#FF975523"),
                    ResourceUtils.parseColorOrDefault("#FF663714"),
                    Shader.TileMode.CLAMP
                ))
            }
            mBinding.textView1.setTextColor(ResourceUtils.getColor(R.color.color_ff361605))
            mBinding.imageView1.setImageResource(huya.com.libcommon.R.drawable.icon_svip_guide_right_default)
            mBinding.linearLayout2.background = ResourceUtils.getDrawable(huya.com.libcommon.R.drawable.svip_card_default_bg)
            DisplayUtil.b(context, 6)
        } else {
            mBinding.gradientTextView.apply {
                text = "SVIP$level"
                setTextColor(ResourceUtils.getColor(R.color.color_fff8d3))
                // The same view may hold a gradient from an earlier level-0 call, so the shader is
                // cleared explicitly.
                setShader(null)
            }
            mBinding.textView1.setTextColor(ResourceUtils.getColor(R.color.color_fff8d3))
            mBinding.imageView1.setImageResource(huya.com.libcommon.R.drawable.icon_svip_guide_right_svip)
            mBinding.linearLayout2.background = ResourceUtils.getDrawable(huya.com.libcommon.R.drawable.svip_card_bg)
            0
        }
        // The cast requires the label to sit directly in a ConstraintLayout. Assigning
        // layoutParams back makes the new margin take effect.
        mBinding.gradientTextView.layoutParams = (mBinding.gradientTextView.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = left
        }
    }

    /**
     * Each callback fires from the view taps wired in initListener; onEditNameClick carries the
     * default-nick flag described there.
     */
    interface OnViewClickListener {
        fun onSvipCardClick()
        fun onFollowerClick()
        fun onFollowingClick()
        fun onAvatarClick()
        fun onLevelClick()
        fun onIdClick()
        fun onEditNameClick(isDefaultNick : Boolean)
    }

    /**
     * Only views whose params are LinearLayout.LayoutParams are changed. The sibling weights are
     * forced to 0, so only the nickname can claim extra space.
     */
    private fun setNickNameWeight(nickNameWeight: Float) {
        // 昵称
        mBinding.textView8.layoutParams?.let {
            if(it is LinearLayout.LayoutParams) {
                it.weight = nickNameWeight
            }
        }
        // 编辑昵称
        mBinding.imageView2.layoutParams?.let {
            if(it is LinearLayout.LayoutParams) {
                it.weight = 0f
            }
        }
        // UserleavelVIew
        mBinding.userLevelView.layoutParams?.let {
            if(it is LinearLayout.LayoutParams) {
                it.weight = 0f
            }
        }
        // UID
        mBinding.vipIdView.layoutParams?.let {
            if(it is LinearLayout.LayoutParams) {
                it.weight = 0f
            }
        }
    }
    /**
     * A null user only clears the ID text and leaves visibility as it was.
     */
    private fun updateUserId(userInfo: UserInfo?) {
        if(userInfo == null){
            mBinding.textView7.text = ""
            return
        }
        // A personalized ID takes precedence: the plain ID row is hidden, the VIP ID view is
        // shown, and the nickname width is capped at DisplayUtil.a(context, 100f). The other
        // branch removes the cap.
        if(!TextUtils.isEmpty(userInfo.personalizedId)){
            mBinding.linearLayout.setGone()
            mBinding.vipIdView.setVisible()
            mBinding.vipIdView.setVipId(userInfo.personalizedId,userInfo.personalizedIdLevel)
            mBinding.textView8.setMaxWidth(DisplayUtil.a(context,100f))
        }else{
            mBinding.textView8.setMaxWidth(Int.MAX_VALUE)
            // When userId is null, both ID views keep their previous visibility and text.
            if(userInfo.userId != null){
                mBinding.vipIdView.setGone()
                mBinding.linearLayout.setVisible()
                mBinding.textView6.setVisible()
                mBinding.textView7.setVisible()
                mBinding.textView7.text = userInfo.userId?.toString() ?: ""
            }
        }
    }

}
