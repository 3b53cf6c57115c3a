/*
 * Builds a login-entry banner that inflates its layout, binds each provider button to a login
 * launch and reports show and click events for the page that hosts it. Construction calls
 * initViews first, which finds the views, sets colors, handles the coin guide and reports the show
 * event. It then fills typeData and calls setupButtons, which hides unsupported provider buttons
 * and ties each view to a fixed index of typeData. Every click goes through flyToLoginActivity,
 * which packs the chosen type and origin into a Bundle and asks the ILoginSdkApi feature to start
 * login. The origin string mFrom ("follow" or "mine") picks the event names, the extras and
 * whether the coin guide shows.
 */
package com.dallevex.nimo.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.LoginImage
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.commons.utils.setInvisible
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.util.LinkedHashMap

/**
 * The from argument is stored in mFrom; any value other than "follow" or "mine" gets no events and
 * no origin extras.
 */
class LoginView @JvmOverloads constructor (
    from: String?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    var mBtnOne: LoginImage? = null
    var mBtnTwo: LoginImage? = null
    var mBtnThree: LoginImage? = null
    var mBtnFour: LoginImage? = null
    var mBtnFive: LoginImage? = null
    var moreText: TextView? = null
    var loginText: TextView? = null
    var secondTitleText: TextView? = null
    var ivRightArrow: ImageView? = null
    var shadowFrameLayout: ShadowFrameLayout? = null
    var backgroundFrameLayout: FrameLayout? = null
    var ivLoginCoinGuide: ImageView? = null
    var hasAttached = false

    var mFrom: String? = null
    var iLoginSdkApi: ILoginSdkApi? = null

    var typeData: List<String>? = null


    init {
        mFrom = from
        iLoginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        initViews()
        // Index order matters: bindTypeButtons maps 0 to 4 onto buttons one, two, three, four and
        // moreText. This must be assigned before setupButtons, because a null list skips all
        // binding.
        typeData = listOf(
            "phone",
            "facebook",
            "twitter",
            ThirdLoginUtil.getFourthLoginType(),
            "other"
        )
        setupButtons()
    }

    private fun setupButtons() {
        bindTypeButtons()
    }

    @SuppressLint("CheckResult")
    private fun flyToLoginActivity(type: String?) {
        LogUtil.debugWithTag("LoginView", "alex LoginView : flyToLoginActivity type : $type")
        // A null type does nothing: no event and no launch.
        if (type != null) {
            try {
                val loginInfo: MutableMap<String, String> = LinkedHashMap()
                val extras = Bundle()
                extras.putString("loginView_third", type)
                loginInfo["method"] = type
                // "follow" sends loginView_from 2 and "mine" sends 1. Other origins send only
                // loginView_third and report no click event.
                if (mFrom == "follow") {
                    extras.putInt("loginView_from", 2)
                    extras.putString("from", "follow_tab")
                    //打点 Follow Page
                    DataReportManager.getInstance().reportEvent("usr/click/follow_page/top_login_entrance", loginInfo)
                } else if (mFrom == "mine") {
                    extras.putInt("loginView_from", 1)
                    extras.putString("from", "me_info")
                    //打点 Mine Page
                    DataReportManager.getInstance().reportEvent("usr/click/me_page/top_login_entrance", loginInfo)
                }

                // Login starts only when the context is an Activity, with request code 1001. Any
                // other context ends here silently.
                if (context is Activity) iLoginSdkApi?.launchLogin((context as Activity), 1001, extras)
            } catch (e: Throwable) {
                // If any step throws, login is launched again with an empty Bundle, so the chosen
                // type and origin are dropped.
                iLoginSdkApi?.launchLogin(context, Bundle())
            }
        }
    }

    @SuppressLint("WrongViewCast")
    private fun initViews() {
        // Inflating into this view must come before every findViewById below, or they return null.
        inflate(context, R.layout.mine_login_view_layout, this)
        setBackgroundColor(context.resources.getColor(R.color.color_transparent))
        ivRightArrow = findViewById(R.id.iv_right_arrow)
        ivRightArrow?.mirrorForRtl()
        mBtnOne = findViewById(R.id.btn_one)
        mBtnTwo = findViewById(R.id.btn_two)
        mBtnThree = findViewById(R.id.btn_three)
        mBtnFour = findViewById(R.id.btn_four)
        shadowFrameLayout = findViewById(R.id.fl_shadow)
        backgroundFrameLayout = findViewById(R.id.fl_background)
        // Only the image changes here. The fourth button still launches the type from
        // ThirdLoginUtil.getFourthLoginType().
        if (!ThirdLoginUtil.isSupported(OpenType.GG) && ThirdLoginUtil.isSupported(OpenType.HUAWEI)) {
            mBtnFour?.setImageResource(R.drawable.login_huawei)
        }
        ivLoginCoinGuide = findViewById(R.id.iv_login_coin_guide)
        loginText = findViewById(R.id.login_text)
        secondTitleText = findViewById(R.id.second_title_text)
        moreText = findViewById(R.id.more_text)

        // The night-mode color is read once, at construction.
        if (NightShiftManager.getInstance().isNightMode) {
            //设置字体颜色
            moreText?.setTextColor(ResourceUtils.getColor2(R.color.color_666666))
        } else {
            moreText?.setTextColor(ResourceUtils.getColor2(R.color.color_999999))
        }

        val moreTextString = moreText?.text

        if (moreTextString != null) {
            try {
                val stringBuffer =
                    StringBuffer().append(moreTextString)
                moreText?.text = stringBuffer
            } catch (e: Throwable) {

            }
        }

        // Both title texts start the generic "all" login rather than a specific provider.
        loginText?.setOnClickListener { flyToLoginActivity("all") }
        secondTitleText?.setOnClickListener { flyToLoginActivity("all") }
        updateCoinGuide()
        // The show event is reported once per construction, not each time the view is attached.
        if (mFrom == "follow") {
            //打点 Follow Page
            DataReportManager.getInstance().reportEvent("sys/show/follow_page/top_login_entrance", null)
            secondTitleText?.text = ResourceUtils.getString2(R.string.login_followpage_topguide)
        } else if (mFrom == "mine") {
            //打点 Mine Page
            DataReportManager.getInstance().reportEvent("sys/show/me_page/top_login_entrance", null)
        }
    }

    private fun updateCoinGuide() {

        // The guide shows only when the SDK reports it as enabled and the origin is "mine". A
        // missing SDK counts as disabled, so the image is hidden.
        if ((iLoginSdkApi?.loginCoinGuideIsEnable() ?: false) && "mine" == mFrom) {
            iLoginSdkApi?.loginCoinGuide(context, ivLoginCoinGuide)
        } else {
            ivLoginCoinGuide?.visibility = GONE
        }
    }

    private fun bindTypeButtons() {
        // Hidden buttons still get tags and listeners below; only their visibility changes.
        if (!ThirdLoginUtil.isSupported(OpenType.FB)) {
            mBtnTwo?.visibility = GONE
        }

        if (!ThirdLoginUtil.isSupported(OpenType.TW)) {
            mBtnThree?.visibility = GONE
        }

        // Each view's tag holds the same type string that its click passes on.
        typeData?.let {
            mBtnOne?.tag = it[0]
            mBtnOne?.setOnClickListener { v -> flyToLoginActivity(it[0]) }
            mBtnThree?.tag = it[2]
            mBtnThree?.setOnClickListener { v -> flyToLoginActivity(it[2]) }
            mBtnTwo?.tag = it[1]
            mBtnTwo?.setOnClickListener { v -> flyToLoginActivity(it[1]) }
            mBtnFour?.tag = it[3]
            mBtnFour?.setOnClickListener { v -> flyToLoginActivity(it[3]) }
            moreText?.tag = it[4]
            moreText?.setOnClickListener { v -> flyToLoginActivity(it[4]) }
        }
    }

    /**
     * 使用新阴影背景, 或使用旧背景
     * @param use 使用新背景
     */
    fun switchBackground(use: Boolean) {
        // The two background layers are exclusive: true shows the shadow layer and hides the plain
        // one, and false does the reverse.
        if (use) {
            shadowFrameLayout?.setVisible()
            backgroundFrameLayout?.setInvisible()
        } else {
            shadowFrameLayout?.setInvisible()
            backgroundFrameLayout?.setVisible()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    companion object {
        fun isOneDayPassed(): Boolean {
            // The stored time defaults to 0L, so a missing key makes the check return true.
            val lastMS = SharedPreferenceManager.getLong("home_preference", "login_view_one_day", 0L)
            // The limit is 86,400,000 ms, and the comparison is strict. For example, a value
            // stored exactly 86,400,000 ms ago gives false, while one stored 86,400,001 ms ago
            // gives true.
            return System.currentTimeMillis() - lastMS > 24 * 60 * 60 * 1000
        }
    }
}
