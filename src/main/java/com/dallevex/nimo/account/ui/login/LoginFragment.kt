/*
 * Shows the login screen, either as a rounded dialog or full screen. It offers up to two primary
 * third-party buttons, a horizontal list of the remaining platforms, a phone-login entry and a
 * quick-login row for an account read from UserMgr. onCreate fetches the ILoginSdkApi feature and
 * reads the arguments. onViewCreated binds the lateinit views, loads the quick-login account and
 * sizes the content. initViews uses those bound views, so it has to run after them: it registers
 * iLoginCallBack and the adapter, then renders the tips, quick login and platform buttons. The
 * platform list arrives later through onPlatformInfoLoaded, which refills platformList, re-renders
 * and may start a login that the arguments asked for. A login success is held back while the SIM
 * location is forbidden, and it is finished in onSimLocationForbiddenChanged, which the fragment
 * observes from onResume until onStop.
 */
package com.dallevex.nimo.account.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.account.ui.LoginActivity
import com.dallevex.nimo.account.ui.adapter.LoginThirdAdapter
import com.dallevex.nimo.account.ui.view.ILoginView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.utils.setRoundCornersClipped
import com.dallevex.nimo.commons.views.widget.ViewTooltip
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.AppLoginData
import com.dallevex.nimo.login.sim.SimLocationForbiddenObserver
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.sydarel.bean.ResCheckRegMobile
import huya.com.image.manager.ImageLoadManager
import java.util.ArrayList
import java.util.HashMap

class LoginFragment : BaseLoginFragment(), SimLocationForbiddenObserver {

    private var loginThirdAdapter: LoginThirdAdapter? = null
    private lateinit var contentView: ViewGroup
    private var bgImage: ImageView? = null
    private lateinit var closeImage: ImageView
    private lateinit var login1Layout: ViewGroup
    private lateinit var login2Layout: ViewGroup
    private lateinit var login1Icon: ImageView
    private lateinit var login2Icon: ImageView
    private lateinit var login1Text: TextView
    private lateinit var login2Text: TextView
    /**
     * Tooltip last attached above a primary login icon; updateThirdLogin hides it before each
     * re-render.
     */
    private var tooltip: ViewTooltip.TooltipView? = null
    private var roomType: Int = 0
    private var changeLand: Boolean = false
    private var targetActivityClassName: String? = null
    private var isDialog: Boolean = false
    private var isLand: Boolean = false
    private lateinit var shapeAvatar: NiMoShapeView
    private lateinit var ivAvatar: ImageView
    private lateinit var lnRoomNotice: LinearLayout
    private lateinit var ivRoomNoticeIcon: ImageView
    private lateinit var ivNewUserNoticeIcon: ImageView
    private lateinit var tvRoomNoticeText: TextView
    private lateinit var ivNimoLogo: ImageView
    private lateinit var bottonLayout: ViewGroup
    private lateinit var tvLoginTips: TextView
    private lateinit var tvNewUserTips: TextView
    private lateinit var lnNewUserTips: LinearLayout
    /**
     * Avatar URL from the "anchor_avatar" argument; when it is non-empty, updateLoginTips can show
     * the avatar notice instead of the plain tip.
     */
    private var anchorAvatar: String? = null
    /**
     * Third-party type requested by the caller through "loginView_third"; with a positive
     * mHasLoginViewTypeForLoginView it triggers an automatic login once platforms load, or a
     * direct jump to phone login when it equals "phone".
     */
    private var mThirdLoginTypeForLoginView: String = ""
    private var mHasLoginViewTypeForLoginView: Int = 0

    /**
     * Account from UserMgr.logoutLogin; a uid above 0 switches the screen to the quick-login row
     * and makes the portrait dialog taller.
     */
    private var appLoginData: AppLoginData? = null
    private lateinit var ivQuickLoginAvatar: ImageView
    private lateinit var tvQuickLoginNick: TextView
    private lateinit var btnQuickLogin: TextView
    /**
     * Computed in onCreate from loginSdkApi.isNewUser(24); it is false when the API is
     * unavailable.
     */
    private var isNewUser = false

    private lateinit var phoneLoginLayout: ViewGroup

    private var tipsLayoutPhone: ViewGroup? = null
    private lateinit var otherLoginRecyclerView: RecyclerView
    private lateinit var gdprTipsText: TextView

    companion object {
        /**
         * Copies the caller's bundle first, so the three keys written afterwards replace any
         * values the caller passed under the same names.
         */
        fun newInstance(isDialogMode: Boolean,
                        screenType: Int,
                        isLand: Boolean,
                        bundle: Bundle?): LoginFragment {
            val loginFragment = LoginFragment()
            val args = Bundle()
            bundle?.let {
                args.putAll(it)
            }
            args.putBoolean("is_dialog", isDialogMode)
            args.putBoolean("isLand", isLand)
            args.putInt("screen_type", screenType)
            loginFragment.arguments = args
            return loginFragment
        }
    }


    /**
     * Sizes only the dialog form for the non-streamer app: full-screen modes, a missing API and
     * the streamer app all return unchanged. In landscape the content is 420dp wide and wraps its
     * height, and the logo and button margins shrink. In portrait only the height is set: 456dp
     * when the quick-login account has a uid above 0, otherwise 420dp (for example, no account
     * gives 420dp). In portrait nothing is applied if the view has no layout params yet.
     */
    private fun adjustLayoutParams() {
        if (isFullScreen()) {
            return
        }

        val api = loginSdkApi
        if (api == null || api.isStreamerApp()) {
            return
        }

        if (isLand) {
            val layoutParams = contentView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width = DensityUtil.dip2px(context, 420f)
            } else {
                contentView.layoutParams =
                        ViewGroup.LayoutParams(DensityUtil.dip2px(context, 420f), ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            (ivNimoLogo.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DensityUtil.dip2px(context, 20f)
            (bottonLayout.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = DensityUtil.dip2px(context, 108f)
        } else {
            val layoutParams = contentView.layoutParams
            if (layoutParams != null) {
                appLoginData?.let {
                    if (it.uid > 0) {
                        layoutParams.height = DensityUtil.dip2px(context, 456f)

                    } else {
                        layoutParams.height = DensityUtil.dip2px(context, 420f)
                    }
                } ?:  run {
                    layoutParams.height = DensityUtil.dip2px(context, 420f)
                }
                contentView.layoutParams = layoutParams
            }
        }
    }

    /**
     * runCatching discards any exception thrown while reading the bundle; fields assigned before
     * the throw keep their new values and the rest keep their defaults, with from defaulting to
     * "other".
     */
    private fun parseArguments() {
        arguments?.let {
            runCatching {
                isDialog = it.getBoolean("is_dialog")
                roomType = loginSdkApi?.getRoomType(it) ?: 0
                changeLand = it.getBoolean("change_land")
                targetActivityClassName = it.getString("targetActivityClassName")
                from = it.getString("from", "other")
                isLand = it.getBoolean("isLand", false)
                anchorAvatar = it.getString("anchor_avatar")
            }
        }
    }

    /**
     * 读取登录VH回调后传入的第三方登录类型和来源
     * @param arguments Bundle?
     */
    private fun readLoginViewArgs(arguments: Bundle?) {
        // Missing keys fall back to "" and 0, which leaves both the automatic login and the phone
        // jump disabled.
        arguments?.let {
            mThirdLoginTypeForLoginView = it.getString("loginView_third","")
            mHasLoginViewTypeForLoginView = it.getInt("loginView_from",0)
            LogUtil.info("LoginFragment", "LoginFragment : initFromLoginView fromLoginViewType : $mThirdLoginTypeForLoginView, hasLoginViewType : $mHasLoginViewTypeForLoginView")
        }
    }

    /**
     * Set when a login succeeded while the SIM location was forbidden, so
     * onSimLocationForbiddenChanged knows that a success is still waiting to be completed.
     */
    private var waitForbiddenWhite = false

    /**
     * True in screen mode 1, or when the SIM location is forbidden and not allowed;
     * bindClickListeners hides the close icon when it is true.
     */
    private fun canCloseLogin(): Boolean {
        return LoginActivity.screenMode == 1
                || (LoginSdk.instance.isSimLocationForbidden()
                && !LoginSdk.instance.isSimLocationAllowed())
    }

    /**
     * Screen modes 1 and 2 count as full screen; the phone-click report labels them "full" and
     * "full_noforce", and any other mode "half".
     */
    private fun isFullScreen(): Boolean {
        return LoginActivity.screenMode == 1 || LoginActivity.screenMode == 2
    }

    private fun setupPlaceholder() {
    }

    /**
     * Picks one of three header states. Inside a room, in the dialog form and in the non-streamer
     * app, it shows the avatar notice when the anchor avatar is known and the source is one of the
     * listed values, and the normal tip otherwise. Outside that case a new user gets the new-user
     * tip. Everything else, including a null loginSdkApi (the == false checks fail), gets the
     * normal tip.
     */
    private fun updateLoginTips() {

        // Each of these eight sources has its own branch in showAvatarNotice; a source added here
        // also needs a branch there, or the notice keeps whatever icon and text it already has.
        val comeForCommentOrGift = (arrayListOf("live_talk", "live_gift", "click_bottom_send_gift", "follow_anchor", "show_follow_anchor",
                "chest_layout", "new_display_popup", "new_rewards")).contains(from)
        if (isInRoom && !isFullScreen() && loginSdkApi?.isStreamerApp() == false) {
            if (!TextUtils.isEmpty(anchorAvatar) && comeForCommentOrGift) {
                showAvatarNotice()
                return
            }
            showNormalTips()
            return
        }
        if (isNewUser && !isFullScreen() && loginSdkApi?.isStreamerApp() == false) {
            showNewUserTips()
            return
        }
        showNormalTips()
    }

    /**
     * Hides the avatar and new-user views and shows the logo with a message chosen by source: the
     * IM text for "me_message", the stream text for "home_anchor_live", otherwise the forced-login
     * text in full screen and the guide text in the dialog.
     */
    private fun showNormalTips() {
        tvLoginTips.visibility = View.VISIBLE
        ivNimoLogo.visibility = View.VISIBLE
        shapeAvatar.visibility = View.GONE
        lnRoomNotice.visibility = View.GONE
        tvNewUserTips.visibility = View.GONE
        lnNewUserTips.visibility = View.GONE

        if (from == "me_message") {
            tvLoginTips.text = ResourceUtils.getString(R.string.new_login_im)
        } else if (from == "home_anchor_live") {
            tvLoginTips.text = ResourceUtils.getString(R.string.new_login_stream)
        } else {
            tvLoginTips.text = if (isFullScreen()) ResourceUtils.getString(R.string.force_login1) else ResourceUtils.getString(R.string.new_login_guide)
        }
    }

    /**
     * Replaces the logo with the anchor avatar and a notice row whose icon and text depend on
     * from. "new_display_popup" shows the separate new-user icon and sets no drawable on the room
     * icon.
     */
    private fun showAvatarNotice() {
        tvLoginTips.visibility = View.GONE
        ivNimoLogo.visibility = View.GONE
        shapeAvatar.visibility = View.VISIBLE
        lnRoomNotice.visibility = View.VISIBLE
        tvNewUserTips.visibility = View.GONE
        lnNewUserTips.visibility = View.GONE

        ImageLoadManager.getInstance()
                .with(context).url(anchorAvatar).into(ivAvatar)
        when (from) {
            "live_talk" -> {
                ivRoomNoticeIcon.visibility = View.VISIBLE
                ivNewUserNoticeIcon.visibility = View.GONE
                ivRoomNoticeIcon.setImageResource(R.drawable.ic_login_notice_chat)
                tvRoomNoticeText.text = ResourceUtils.getString(R.string.new_login_comment_guide)
            }
            "live_gift", "click_bottom_send_gift" -> {
                ivRoomNoticeIcon.visibility = View.VISIBLE
                ivNewUserNoticeIcon.visibility = View.GONE
                ivRoomNoticeIcon.setImageResource(R.drawable.ic_login_notice_gift)
                tvRoomNoticeText.text = ResourceUtils.getString(R.string.new_login_gift_guide)
            }
            "follow_anchor", "show_follow_anchor", "new_rewards" -> {
                ivRoomNoticeIcon.visibility = View.VISIBLE
                ivNewUserNoticeIcon.visibility = View.GONE
                ivRoomNoticeIcon.setImageResource(R.drawable.ic_login_notice_follow)
                tvRoomNoticeText.text = ResourceUtils.getString(R.string.new_login_follow_guide)
            }
            "chest_layout" -> {
                ivRoomNoticeIcon.visibility = View.VISIBLE
                ivNewUserNoticeIcon.visibility = View.GONE
                ivRoomNoticeIcon.setImageResource(R.drawable.ic_login_notice_box)
                tvRoomNoticeText.text = ResourceUtils.getString(R.string.new_login_treasure_guide)
            }
            "new_display_popup" -> {
                ivRoomNoticeIcon.visibility = View.GONE
                ivNewUserNoticeIcon.visibility = View.VISIBLE
                tvRoomNoticeText.text = ResourceUtils.getString(R.string.login_new_tag_guide)
            }
        }
    }

    /**
     * Uses the same source-to-text choice as showNormalTips, but writes it into the new-user tip
     * views and hides the logo.
     */
    private fun showNewUserTips() {
        tvLoginTips.visibility = View.GONE
        ivNimoLogo.visibility = View.GONE
        shapeAvatar.visibility = View.GONE
        lnRoomNotice.visibility = View.GONE
        tvNewUserTips.visibility = View.VISIBLE
        lnNewUserTips.visibility = View.VISIBLE
        if (from == "me_message") {
            tvNewUserTips.text = ResourceUtils.getString(R.string.new_login_im)
        } else if (from == "home_anchor_live") {
            tvNewUserTips.text = ResourceUtils.getString(R.string.new_login_stream)
        } else {
            tvNewUserTips.text = if (isFullScreen()) ResourceUtils.getString(R.string.force_login1) else ResourceUtils.getString(R.string.new_login_guide)
        }
    }

    /**
     * A uid above 0 swaps the two primary buttons for the avatar, nickname and quick-login button.
     * Null data or a uid of 0 or below restores the primary buttons.
     */
    private fun updateQuickLogin() {
        appLoginData?.let {
            if (it.uid > 0) {
                login1Layout.visibility = View.GONE
                login2Layout.visibility = View.GONE
                ivQuickLoginAvatar.visibility = View.VISIBLE
                tvQuickLoginNick.visibility = View.VISIBLE
                btnQuickLogin.visibility = View.VISIBLE
                ImageLoadManager.getInstance().with(context)
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(it.avatarUrl)
                        .asCircle()
                        .into(ivQuickLoginAvatar)
                tvQuickLoginNick.text = it.nickname
            } else {
                login1Layout.visibility = View.VISIBLE
                login2Layout.visibility = View.VISIBLE
                ivQuickLoginAvatar.visibility = View.GONE
                tvQuickLoginNick.visibility = View.GONE
                btnQuickLogin.visibility = View.GONE
            }
        } ?: run {
            login1Layout.visibility = View.VISIBLE
            login2Layout.visibility = View.VISIBLE
            ivQuickLoginAvatar.visibility = View.GONE
            tvQuickLoginNick.visibility = View.GONE
            btnQuickLogin.visibility = View.GONE
        }
    }

    private fun updateThirdLogin() {
        // Last login type saved in preferences; it decides which primary icon gets the "last
        // choice" tooltip and is passed to the adapter for the list items.
        extraFrom = SharedPreferenceManager.ReadStringPreferences(loginSdkApi?.getSettingFileKey(),loginSdkApi?.getLoginLastTypeKey(), "")
        appLoginData?.let {
            // With a quick-login account the phone entry is hidden and every platform goes into
            // the list, with a "phonenum" item inserted third. For example, [a, b, c] becomes [a,
            // b, phonenum, c] and [a] becomes [a, phonenum]. No last type is passed to the
            // adapter.
            if (it.uid > 0) {
                phoneLoginLayout.visibility = View.GONE
                tooltip?.visibility = View.GONE
                val pList = ArrayList<PlatformInfo>()
                pList.addAll(platformList)
                val phoneNumInfo = PlatformInfo("phonenum", 0)
                if (pList.size >= 2) {
                    pList.add(2, phoneNumInfo)
                } else {
                    pList.add(phoneNumInfo)
                }
                loginThirdAdapter?.setPlatformData(pList, "", (isFullScreen() || loginSdkApi?.isStreamerApp() == true))
                return
            }
        }

        phoneLoginLayout.visibility = View.VISIBLE
        tooltip?.visibility = View.GONE
        // The phone tips are shown only when the stored last type is all digits and at least five
        // characters long, for example "12345"; this method never hides them again.
        if (extraFrom!!.length >= 5 && extraFrom!!.matches(Regex("\\d+"))) {
            tipsLayoutPhone?.visibility = View.VISIBLE
        }

        var showTooltipView: View? = null
        // Starts at 1 and doubles for each filled primary slot, giving 1, 2 or 4 for zero, one or
        // two platforms; 4 means both slots are used.
        var showTooltip = 1

        if (platformList.size > 0) {
            showTooltip = showTooltip shl 1
            val type = platformList[0].type!!
            login1Icon.setImageResource(getPlatformIconRes(type))
            login1Text.text = getPlatformName(type)
            if (platformList[0].type == extraFrom) {
                showTooltipView = login1Icon
            }
        }

        if (platformList.size > 1) {
            showTooltip = showTooltip shl 1
            val type = platformList[1].type
            login2Icon.setImageResource(getPlatformIconRes(type))
            login2Text.text = getPlatformName(type)
            if (platformList[1].type == extraFrom) {
                showTooltipView = login2Icon
            }
        }

        // 因为显示两个，所以这里skipPlatform=1(显示1个)变为2 (显示两个),大于2既显示更多
        val showMore = showTooltip >= 4

        val pList = ArrayList<PlatformInfo>()
        // The list starts after the platforms already shown as buttons. For example, three
        // platforms give 4, skipIndex 2 and a list holding only the third one. A single platform
        // gives skipIndex 1, which is out of range, so the list is empty; an empty platformList
        // also leaves it empty.
        val skipIndex = if (showMore) 2 else 1
        if (skipIndex in 0 until platformList.size) {
            pList.addAll(platformList.subList(skipIndex, platformList.size))
        }
        loginThirdAdapter?.setPlatformData(pList, extraFrom, (isFullScreen() || loginSdkApi?.isStreamerApp() == true))

        // The tooltip appears only when the last type matches one of the two primary buttons. It
        // stays until it is tapped, because autoHide is off and clickToHide is on.
        if (showTooltipView != null) {
            tooltip = ViewTooltip.on(showTooltipView)
                    .autoHide(false, 0L)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.CENTER)
                    .position(ViewTooltip.Position.TOP)
                    .text(ResourceUtils.getString(R.string.login_lastchoice))
                    .textColor(Color.WHITE)
                    .corner(15)
                    .distanceWithView(0)
                    .textSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    .color(resources.getColor(R.color.color_622df7))
                    .withShadow(false)
                    .show()
        }

    }

    /**
     * Both primary buttons check the network first, do nothing if their slot has no platform, and
     * then switch on loading with a transparent status overlay before calling doThirdLogin.
     */
    private fun bindClickListeners() {
        login1Layout.setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable()) {
                LogUtil.info("LoginFragment", "LoginFragment : setListener login1Layout network error")
                ToastUtil.showShortResource(R.string.network_error)
                return@setOnClickListener
            }
            if (platformList.size > 0) {
                isLoading = true
                showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
                doThirdLogin(platformList[0].type, 1)
            }
        }
        login2Layout.setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable()) {
                LogUtil.info("LoginFragment", "LoginFragment : setListener login2Layout network error")
                ToastUtil.showShortResource(R.string.network_error)
                return@setOnClickListener
            }
            if (platformList.size > 1) {
                isLoading = true
                showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
                doThirdLogin(platformList[1].type, 1)
            }
        }
        phoneLoginLayout.setOnClickListener {

            activity?.let {

                if (CommonViewUtil.isActivityInvalid(it)) {
                    return@let
                }
                val arguments = arguments
                // Opens the phone check screen with request code 3005, then reports the click with
                // platform "phone" and a shape derived from the screen mode.
                loginSdkApi?.launchCheckPhoneActivity(it, arguments, 3005, isDialog)
                HashMap<String, String>().let {map ->
                    map["platform"] = "phone"
                    map["shape"] = when(LoginActivity.screenMode) {
                        1 -> "full"
                        2 -> "full_noforce"
                        else -> "half"
                    }
                    DataReportManager.getInstance().reportEvent("login_platform_click", map)
                }
            }
        }

        // Only the visibility is changed here; the click listener below is still attached, and it
        // finishes the activity unless the activity is invalid.
        if (canCloseLogin() || (loginSdkApi?.isStreamerApp() == true)) {
            closeImage.visibility = View.GONE
        }
        closeImage.setOnClickListener {
            activity?.let{
                if (CommonViewUtil.isActivityInvalid(it)) {
                    return@let
                }
                it.finish()
            }
        }

        btnQuickLogin.setOnClickListener {
            appLoginData?.let {
                // loginMode is set before the login starts, so that an error reported in
                // onAccountLoginError can show "quicklogin" in its toast.
                loginMode = "quicklogin"
                DataReportManager.getInstance().reportEvent("click/nick_login", HashMap<String, String>().apply {
                    put("from", from)
                })
                loginViewModule?.loginWithAppData(it)
            }
        }
    }

    /**
     * Runs only when the caller requested a type and passed a positive source. It starts that
     * third-party login for the first loaded platform whose type matches, then stops; if no
     * platform matches, nothing happens.
     */
    private fun applyPlatformList(platformList: List<PlatformInfo>?) {
        if (!TextUtils.isEmpty(mThirdLoginTypeForLoginView) && mHasLoginViewTypeForLoginView > 0) {
            platformList?.let {
                for (platformInfo in it) {
                    if (platformInfo != null) {
                        if (mThirdLoginTypeForLoginView == platformInfo.type) {
                            isLoading = true
                            showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
                            doThirdLogin(mThirdLoginTypeForLoginView, 1)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog form in the non-streamer app gets 16dp clipped corners. Other non-streamer cases,
     * including a null loginSdkApi (null != true), get a translucent background chosen by night
     * mode. In day mode on API 28 and later, the window also lays out without system-bar limits.
     * The streamer app keeps its layout background.
     */
    private fun applyBackground() {
        if (!isFullScreen() && (loginSdkApi?.isStreamerApp() == false)) {
            contentView.setRoundCornersClipped(DensityUtil.dip2px(context, 16f))
        } else if (loginSdkApi?.isStreamerApp() != true) {
            if (NightShiftManager.getInstance().isNightMode()) {
                contentView.setBackgroundColor(Color.parseColor("#F51A1A1A"))
            } else {
                contentView.setBackgroundColor(Color.parseColor("#EFFFFFFF"))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }
            }
        }
    }

    /**
     * Registered with loginViewModule in initViews; it receives platform lists, login results and
     * errors from the login module.
     */
    private val iLoginCallBack = object : ILoginView {

        override fun onPlatformsLoaded(platformInfoList: MutableList<Any>) {

        }

        override fun onLoginSuccess() {
            val isSimLocationForbidden = LoginSdk.instance.isSimLocationForbidden()
            LogUtil.info("LoginFragment", "onLoginSuccess, isSimLocationForbidden: $isSimLocationForbidden")
            // When the SIM location is forbidden, the loading state stays on and the success is
            // parked in waitForbiddenWhite until onSimLocationForbiddenChanged (or the started
            // timeout) settles it.
            if (!isSimLocationForbidden) {
                isLoading = false
                hideError()
                loginSuccessEvent()
            } else {
                waitForbiddenWhite = true
                LoginSdk.instance.startSimLocationTimeout()
            }
        }

        override fun onPlatformInfoLoaded(platformInfoList: MutableList<Any>?) {
            LogUtil.info("LoginFragment", "LoginFragment : onGetThirdPlatformListSuccess size: ${platformInfoList?.size}")
            platformInfoList?.let {
                platformList.clear()
                // Replaces the whole list with the filtered channels, then re-renders the buttons
                // before any automatic login starts.
                platformList.addAll(ThirdLoginUtil.filterChannels(it) as List<PlatformInfo>)
                updateThirdLogin()
                applyPlatformList(platformList)
            }
        }

        override fun showMessage(msg: String?) {

        }

        override fun hideLoading() {

        }

        override fun onMobileChecked(checkRegMobile: ResCheckRegMobile?, mobilePrefix: String, mobile: String, code: Int, msg: String?) {

        }

        // Re-renders the platform buttons, which also hides the last-choice tooltip.
        override fun onPhoneLoginError(code: Int, msg: String?) {
            updateThirdLogin()
        }

        override fun onAccountLoginError(code: Int, msg: String?) {
            // The toast is skipped for codes 2035 and 2 only; the loading reset and onLoginFailed
            // still run for every code.
            if (code != 2035
                && code != 2) {
                ToastUtil.showShortText("[$code] mode: $loginMode $msg")
            }
            isLoading = false
            hideError()
            // For code 10305 the quick-login account is read again and both button sections are
            // re-rendered to match it.
            if (code == 10305) {
                appLoginData = UserMgr.getInstance().logoutLogin
                updateQuickLogin()
                updateThirdLogin()
            }
            this@LoginFragment.onLoginFailed(code, msg)
        }
    }

    /**
     * Builds the horizontal platform list before the first updateThirdLogin, because that method
     * passes data to the adapter. At this point platformList may still be empty until
     * onPlatformInfoLoaded arrives.
     */
    override fun initViews() {
        super.initViews()

        loginViewModule?.setView(iLoginCallBack)

        loginThirdAdapter = LoginThirdAdapter()
        otherLoginRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        otherLoginRecyclerView.adapter = loginThirdAdapter
        loginThirdAdapter?.setItemClickListener(itemClickListener)

        setupPlaceholder()
        updateLoginTips()
        updateQuickLogin()
        updateThirdLogin()
        bindClickListeners()
        setupGdprText(gdprTipsText)
    }

    override fun getLayoutId(): Int {
        // Uses the full-screen layout in screen modes 1 and 2 or in the streamer app, and the
        // dialog layout otherwise.
        return if (isFullScreen() || loginSdkApi?.isStreamerApp() == true) R.layout.fragment_login_full_screen_layout
        else R.layout.fragment_login_dialog_layout
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLoadingTargetView(): View? {
        // Returns null before the view exists.
        return view?.findViewById(R.id.loading_layout)
    }

    /**
     * Acts only when a user is logged in and a success was parked. The flag is cleared first, so
     * any later notification is ignored. A white-listed user completes the login; anyone else gets
     * a toast and a rejected-area report. isForbidLocation is only logged.
     */
    override fun onSimLocationForbiddenChanged(isForbidLocation: Boolean, isWhiteUser: Boolean) {
        val isLogin = UserMgr.getInstance().hasUserInfo()
        LogUtil.info("LoginFragment", "onSimLocationForbiddenState, isForbidLocation: $isForbidLocation ;isWhiteUser: $isWhiteUser ;isLogin: $isLogin; isWaitForbiddenWhiteState: $waitForbiddenWhite")
        if (isLogin && waitForbiddenWhite) {
            waitForbiddenWhite = false
            isLoading = false
            hideError()
            if (isWhiteUser) {
                loginSuccessEvent()
            } else {
                ToastUtil.showLongResToast(R.string.not_allow_tip)
                DataReportManager.getInstance().reportEvent("sys/login_failed/rejeceted_area", null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // loginSdkApi is assigned before super.onCreate runs, and parseArguments and isNewUser
        // read it afterwards.
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        super.onCreate(savedInstanceState)
        isNewUser = loginSdkApi?.isNewUser(24) ?: false
        parseArguments()
        // The caller's login request is read only on a fresh creation, so a recreated fragment
        // does not repeat the automatic login or the phone jump.
        if (savedInstanceState == null) {
            readLoginViewArgs(arguments)
        }
        setReportEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Observed from onResume until onStop; a change that arrives while the fragment is stopped
        // is not seen here.
        LoginSdk.instance.addSimLocationForbiddenObserver(this)
    }

    override fun onStop() {
        super.onStop()
        LoginSdk.instance.removeSimLocationForbiddenObserver(this)
    }

    /**
     * A successful VK result with a non-null payload is passed on as a VK third-party login; a
     * successful result without a payload does nothing. A failure goes through the same path as
     * account errors. runCatching discards any exception thrown along the way.
     */
    fun handleVkLoginResult(loginVkResult: LoginVkResult) {
        runCatching {
            if (loginVkResult.success) {
                loginVkResult.result?.let {
                    loginViewModule?.loginWithThirdPartyResult(OpenType.VK, it)
                }
            } else {
                iLoginCallBack.onAccountLoginError(loginVkResult.errorCode, loginVkResult.errorMessage)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The API is fetched again if it is null, because it is needed to forward the result.
        if (loginSdkApi == null) {
            loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        }
        // Results that carry data are always forwarded. Without data, only request code 140 with
        // result code 0 (Activity.RESULT_CANCELED) is forwarded.
        if (data != null) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
        } else if (requestCode == 140
            && resultCode == 0) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view.findViewById(R.id.content_layout)
        bgImage = view.findViewById(R.id.bg_image)
        closeImage = view.findViewById(R.id.logo_close)
        login1Layout = view.findViewById(R.id.login_1_layout)
        login2Layout = view.findViewById(R.id.login_2_layout)
        login1Icon = view.findViewById(R.id.login_1_icon)
        login2Icon = view.findViewById(R.id.login_2_icon)
        login1Text = view.findViewById(R.id.login_1_text)
        login2Text = view.findViewById(R.id.login_2_text)
        phoneLoginLayout = view.findViewById(R.id.phone_login_layout)
        tipsLayoutPhone = view.findViewById(R.id.tips_layout_phone)

        otherLoginRecyclerView = view.findViewById(R.id.other_recycler_view)
        gdprTipsText = view.findViewById(R.id.gdpr_tips)

        shapeAvatar = view.findViewById(R.id.shape_avatar)
        ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
        lnRoomNotice = view.findViewById(R.id.ln_living_room_notice)
        ivRoomNoticeIcon = view.findViewById(R.id.iv_notice_icon)
        ivNewUserNoticeIcon = view.findViewById(R.id.iv_notice_new_user)
        tvRoomNoticeText = view.findViewById(R.id.tv_notice)
        ivNimoLogo = view.findViewById(R.id.logo_image)
        bottonLayout = view.findViewById(R.id.fl_button_container)
        tvLoginTips = view.findViewById(R.id.login_tips_text)
        this.tvNewUserTips = view.findViewById(R.id.tv_tips_new_user)
        this.lnNewUserTips = view.findViewById(R.id.ln_tips_new_user)

        ivQuickLoginAvatar = view.findViewById<ImageView>(R.id.iv_user_avatar)
        tvQuickLoginNick = view.findViewById<TextView>(R.id.tv_user_nickname)
        btnQuickLogin = view.findViewById<TextView>(R.id.btn_quick_login)

        // This must be loaded before adjustLayoutParams, which chooses the portrait height from
        // this account's uid.
        appLoginData = UserMgr.getInstance().logoutLogin

        val rtl = CommonUtil.isRtlLocale()
        // Right-to-left locales use a mirrored background for the room notice.
        if (rtl) {
            lnRoomNotice.setBackgroundResource(R.drawable.bg_login_notice_rtl)
        } else {
            lnRoomNotice.setBackgroundResource(R.drawable.bg_login_notice)
        }

        applyBackground()
        adjustLayoutParams()

        loginSdkApi?.let {
            if (it.isStreamerApp()) {
                ivNimoLogo.setImageDrawable(context?.resources?.getDrawable(R.drawable.login_dialog_logo_streamer))
            }
        }
        // 直接跳转至手机号登录
        if (!TextUtils.isEmpty(mThirdLoginTypeForLoginView) && mHasLoginViewTypeForLoginView > 0) {
            // Only the "phone" request is handled here, by opening the phone check screen straight
            // away with the same request code 3005 as the phone button; other types wait for the
            // platform list in applyPlatformList.
            if (mThirdLoginTypeForLoginView == "phone") {
                activity?.let {
                    val arguments = arguments
                    loginSdkApi?.launchCheckPhoneActivity(it, arguments, 3005, isDialog)
                }
            }
        }
    }

}
