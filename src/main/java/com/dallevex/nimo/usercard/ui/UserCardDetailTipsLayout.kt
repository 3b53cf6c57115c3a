/*
 * Fills a flexbox of profile tags for a user card: user level, anchor level, ID, clan badge and
 * decoration level, authenticated-anchor marker, fan and following counts, and a new-user or
 * coin-dealer tag. Construction inflates the layout, caches each child view in a field, hides the
 * new-user tag and caps the flexbox at three lines. Each update method takes a ClickedUserInfo or
 * a plain value, shows or hides its tag and binds a click that forwards to the shared
 * IOnClickListener. setFrom must run before applyPersonalLayoutOrder for the reordering to take
 * effect.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout
import com.dallevex.nimo.common.widget.UnionBadgeLevelView
import com.dallevex.nimo.common.widget.UnionBadgeView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.livingroom.widget.AnchorLevelView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.userinfo.VipIdView
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp

import huya.com.image.manager.ImageLoadManager

class UserCardDetailTipsLayout : MaxLinesFlexBoxLayout {
    var copyImage: ImageView? = null
    var followingText: TextView? = null
    var nimoAnchorText: TextView? = null
    var nimoAnchorLayout: LinearLayout? = null
    var followingLayout: FrameLayout? = null
    var view: View? = null
    var fanLayout: FrameLayout? = null
    var fanText: TextView? = null
    var clanView: UnionBadgeView? = null
    var newUserImage: ImageView? = null
    var idText: VipIdView? = null
    var userLevelView: NiMoUserLevelView? = null
    var anchorLevelView: AnchorLevelView? = null
    var userLevelLayout: FrameLayout? = null
    var anchorLevelLayout: FrameLayout? = null
    var userIdLayout: LinearLayout? = null
    var newUserLayout: FrameLayout? = null
    /**
     * Read when a click happens, not when the handler is bound, so tags bound before
     * setClickListener still reach a listener set later; while null, clicks on those tags do
     * nothing.
     */
    private var clickListener: IOnClickListener? = null
    var unionBadgeLevelLayout: FrameLayout? = null
    var unionBadgeLevelView: UnionBadgeLevelView? = null
    /**
     * Read by updateNewUser for the coin dealer decoration icon and the new-user flag, in place of
     * a parameter.
     */
    private var cardRsp: GetUserInfoCardRsp? = null
    /**
     * The default "user_card" makes applyPersonalLayoutOrder return without changing anything.
     */
    private var from : String? = "user_card"
    /**
     * Looked up once per instance at construction and used only to open the coin dealer charge
     * page from the decoration tag.
     */
    private var personalFeature : IPersonal? = FeatureManager.getFeature(IPersonal::class.java)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The one- and two-argument constructors both chain here, so every instance inflates its
     * children before the three-line cap is set.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
        maxLine = 3
    }

    private fun initViews() {
        // With this layout passed as root, the children are attached to this flexbox and the
        // returned view is the root itself, so the lookups below search this layout's own
        // children.
        this.view = inflate(context, R.layout.user_card_tab_layout, this)
        this.fanLayout = this.view?.findViewById<FrameLayout>(R.id.fan_layout)
        this.fanText = this.view?.findViewById<TextView>(R.id.fan_text)
        this.newUserLayout = this.view?.findViewById<FrameLayout>(R.id.new_user_layout)
        this.newUserImage = this.view?.findViewById<ImageView>(R.id.new_user_image)
        this.userLevelLayout = this.view?.findViewById<FrameLayout>(R.id.user_level_layout)
        this.userLevelView = this.view?.findViewById<NiMoUserLevelView>(R.id.user_level_view)
        this.anchorLevelLayout = this.view?.findViewById<FrameLayout>(R.id.anchor_level_layout)
        this.anchorLevelView = this.view?.findViewById<AnchorLevelView>(R.id.anchor_level_view)
        this.userIdLayout = this.view?.findViewById<LinearLayout>(R.id.id_layout)
        this.idText = this.view?.findViewById<VipIdView>(R.id.id_text)
        this.copyImage = this.view?.findViewById<ImageView>(R.id.copy_image)
        this.clanView = this.view?.findViewById<UnionBadgeView>(R.id.clan_view)
        this.unionBadgeLevelLayout = this.view?.findViewById<FrameLayout>(R.id.union_badge_layout)
        this.unionBadgeLevelView = this.view?.findViewById<UnionBadgeLevelView>(R.id.union_badge_view)
        this.followingLayout = this.view?.findViewById<FrameLayout>(R.id.following_layout)
        this.followingText = this.view?.findViewById<TextView>(R.id.following_text)
        this.nimoAnchorLayout = this.view?.findViewById<LinearLayout>(R.id.nimo_anchor_layout)
        this.nimoAnchorText = this.view?.findViewById<TextView>(R.id.tv_authed_anchor)
        // The new-user tag starts hidden until updateNewUser decides whether to show it.
        hideNewUser()
    }

    fun hideAnchorLevel() {
        this.anchorLevelLayout?.visibility = View.GONE
    }

    fun hideClan() {
        this.clanView?.visibility = View.GONE
    }

    fun hideFan() {
        this.fanLayout?.visibility = View.GONE
    }

    fun hideNewUser() {
        this.newUserLayout?.visibility = View.GONE
    }

    fun hideUnionBadgeLevel() {
        this.unionBadgeLevelLayout?.visibility = View.GONE
    }

    fun hideUserLevel() {
        this.userLevelLayout?.visibility = View.GONE
    }

    /**
     * Shows the authenticated-anchor marker only when iAuthenticated is exactly 1; a null info
     * leaves its current visibility unchanged.
     */
    fun updateNimoAnchor(info: ClickedUserInfo?) {
        if (null != info) {
            this.nimoAnchorLayout?.visibility = (if (1 == info.iAuthenticated) View.VISIBLE else View.GONE);
        }
    }

    fun updateAnchorLevel(level : Int, icon: String?) {
        LogUtil.info("UserCardDetailTipsLayout", "UserCardDetailTipsLayout : updateAnchorLevel level: $level, icon: $icon")
        // A non-positive level or a missing icon hides the tag; for example level 5 with an empty
        // icon and level 0 with an icon are both hidden.
        if (0 >= level || icon.isNullOrEmpty()) {
            hideAnchorLevel()
        } else {
            // Both the outer layout and the inner view are made visible, because hideAnchorLevel
            // hides only the layout.
            this.anchorLevelLayout?.visibility = View.VISIBLE
            this.anchorLevelView?.visibility = View.VISIBLE
            this.anchorLevelView?.showLevel(level, icon)
        }
    }

    /**
     * Shows the clan tag only for a non-empty sClanName; a null info or an empty name hides it.
     * The badge icon and color are passed as null when tGuildBadgeInfo is absent.
     */
    fun updateClan(info: ClickedUserInfo?) {
        if (null == info) {
            hideClan()
            return
        }
        if (!CommonUtil.isEmptyString(info.sClanName)) {
            this.clanView?.visibility = View.VISIBLE
            this.clanView?.setClanName(info.sClanName)
            this.clanView?.setBadgeIcon(info.tGuildBadgeInfo?.let { it.sIconUrl })
            this.clanView?.setBadgeBackground(info.tGuildBadgeInfo?.let { it.sColor })
            // setOnClickListener returns Unit when clanView exists, so the trailing hideClan runs
            // only when clanView is null.
            this.clanView?.setOnClickListener { view ->
                if (this.clickListener != null) {
                    this.clickListener!!.onClanClick()
                }
            } ?: hideClan()
            return
        }
        hideClan()
    }

    /**
     * Always makes the fan tag visible; the label comes from user_profile_data_fans formatted with
     * "Fan", and a null count gives the label and colon with no number after them.
     */
    fun updateFan(count: String?) {
        this.fanLayout?.visibility = View.VISIBLE
        var fan = ResourceUtils.getFormattedString(R.string.user_profile_data_fans, "Fan")
        this.fanText?.text = "$fan: ${count ?: ""}"
        this.fanLayout?.setOnClickListener { view ->
            if (this.clickListener != null) {
                this.clickListener!!.onFanClick()
            }
        }
    }

    /**
     * A null info leaves the following tag as it was; otherwise the text is the localized label,
     * ": " and the raw iFollowing value.
     */
    fun updateFollowing(info: ClickedUserInfo?) {
        if (null == info) {
            return
        }
        this.followingLayout?.visibility = View.VISIBLE
        this.followingText?.text =
            context.resources.getString(R.string.user_profile_data_following) + ": " + info.iFollowing
        this.followingLayout?.setOnClickListener { view ->
            if (this.clickListener != null) {
                this.clickListener!!.onFollowingClick()
            }
        }
    }

    fun setClickListener(iOnClickListener: IOnClickListener?) {
        this.clickListener = iOnClickListener
    }

    /**
     * Decides in order: a non-empty coin dealer decoration icon wins, then iIsNewUser == 1,
     * otherwise the tag is hidden. Any exception thrown inside is swallowed by runCatching.
     */
    fun updateNewUser() {
        this.newUserLayout?.also { layout ->
            runCatching {
                layout.visibility = View.VISIBLE
                val decorationIcon = cardRsp?.tClickedInfo?.sCoinDealerDecorationIcon
                // A coin dealer decoration takes precedence over the new-user tag
                if (!decorationIcon.isNullOrEmpty()) {
                    // Clears the background so only the loaded decoration image shows; clicking it
                    // opens the coin dealer charge page in a web activity.
                    this.newUserImage?.background = null
                    ImageLoadManager.getInstance().with(layout.context)
                        .url(decorationIcon)
                        .into(this.newUserImage)
                    this.newUserLayout?.setOnClickListener {
                        this.personalFeature?.gotoWebActivity(layout.context,
                            PersonalHostUrl.coinDealerChargeUrl.getServerUrl(), "", false)
                    }
                } else if (cardRsp?.tClickedInfo?.iIsNewUser == 1) {
                    // The new-user case keeps the layout's own image and only shows a short toast
                    // when tapped.
                    this.newUserLayout?.setOnClickListener {
                        ToastUtil.showShortText(ResourceUtils.getString2(R.string.newusertag_5))
                    }
                } else {
                    this.newUserLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only takes effect after setFrom("personal"). It passes 1 to 7 to setOrder() on each tag's flexbox
     * params, in the listed sequence. For "user_card", null or any other value nothing changes.
     */
    public fun applyPersonalLayoutOrder() {
        if (from == "user_card") return
        if (from == "personal") {
            (userLevelLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(1)
            (anchorLevelLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(2)
            (userIdLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(3)
            (clanView?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(4)
            (nimoAnchorLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(5)
            (fanLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(6)
            (followingLayout?.layoutParams as FlexboxLayout.LayoutParams?)?.setOrder(7)
        }
    }

    /**
     * Shows the decoration level layout only when the clan name is non-empty, iClanDecorationRank
     * > 0 and sClanDecorationIconUrl is non-empty; for example rank 3 with an empty URL hides it.
     * It also refreshes the name and badge on clanView but does not change that view's visibility.
     */
    public fun updateClanBadge(info: ClickedUserInfo?) {
        if (null == info) {
            hideUnionBadgeLevel()
            return
        }
        if (!CommonUtil.isEmptyString(info.sClanName)) {
            this.unionBadgeLevelLayout?.visibility = View.VISIBLE
            this.clanView?.setClanName(info.sClanName)
            this.clanView?.setBadgeIcon(info.tGuildBadgeInfo?.let {it.sIconUrl})
            this.clanView?.setBadgeBackground(info.tGuildBadgeInfo?.let {it.sColor})
            if (info.iClanDecorationRank > 0 && !TextUtils.isEmpty(info.sClanDecorationIconUrl)) {
                this.unionBadgeLevelView?.visibility = View.VISIBLE
                this.unionBadgeLevelView?.setBadgeLevel(info.iClanDecorationRank, info.sClanDecorationLevelName, info.sClanDecorationIconUrl)
                // The trailing hideUnionBadgeLevel runs only when unionBadgeLevelView is null,
                // since setOnClickListener otherwise returns Unit.
                this.unionBadgeLevelView?.setOnClickListener {
                    this.clickListener?.also { listener ->
                        listener.onDecorationClick()
                    }
                } ?: hideUnionBadgeLevel()
            } else {
                hideUnionBadgeLevel()
            }
        } else {
            hideUnionBadgeLevel()
        }
    }

    /**
     * A null info leaves the ID tag as it was. A non-empty sPersonalizedId shows the VIP ID with
     * its level, drops the background and padding and hides the copy button; otherwise the numeric
     * lNimoId is shown with a copy button.
     */
    public fun updateUserId(info: ClickedUserInfo?) {
        if (null == info) {
            return
        }
        this.userIdLayout?.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(info.sPersonalizedId)) {
            this.idText?.setVipId(info.sPersonalizedId, info.iPersonalizedLevel)
            this.userIdLayout?.background = null
            this.userIdLayout?.setPadding(0, 0, 0, 0)
            this.copyImage?.visibility = View.GONE
        } else {
            this.idText?.setNormalId(info.lNimoId)
            this.copyImage?.visibility = View.VISIBLE;
            this.copyImage?.setOnClickListener(View.OnClickListener setOnClickListener@{ view ->
                val id: String = this.idText?.getNormalID() ?: ""
                CommonUtil.copyToClipboard(NiMoAppApi.getApplication(), id)
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.user_profile_toast_idcopied))
            });
        }
    }

    /**
     * Any value of 0 or less hides the tag; a positive value sets the level and routes taps to
     * onUserLevelClick.
     */
    public fun updateUserLevel(value: Int) {
        LogUtil.info("UserCardDetailTipsLayout", "UserCardDetailTipsLayout : updateUserLevel value: $value")
        if (value > 0) {
            this.userLevelLayout?.visibility = View.VISIBLE
            this.userLevelView?.setUserLevel(value)
            this.userLevelView?.setOnClickListener {
                this.clickListener?.also { listener ->
                    listener.onUserLevelClick()
                }
            }
        } else {
            this.userLevelLayout?.visibility = View.GONE
        }
    }

    /**
     * Must be called before applyPersonalLayoutOrder; passing null means later calls to it change
     * nothing.
     */
    fun setFrom(from: String?) {
        this.from = from
    }

    /**
     * One callback per clickable tag: clan, decoration level, fans, following and user level, each
     * bound by the matching update method.
     */
    public interface IOnClickListener {
        public abstract fun onClanClick()

        public abstract fun onDecorationClick()

        public abstract fun onFanClick()

        public abstract fun onFollowingClick()

        public abstract fun onUserLevelClick()
    }

    companion object
}
