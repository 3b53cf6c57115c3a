/*
 * Shows a login reward popup. The bonus count and the source are read from the launch bundle in
 * initData3. initView then builds the reward text, with a coin icon and the count drawn in gold,
 * starts an animation that closes the screen when it ends, and reports a show event. Both ways of
 * closing go through finish. finish posts LoginToStreamEvent only when the screen was opened from
 * "home_anchor_live" and killed is false. initView reads bonusCount, so the bundle values must
 * already be stored when it runs.
 */
package com.dallevex.nimo.account.ui

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.event.LoginToStreamEvent
import com.dallevex.nimo.utils.ResourceUtils

class LoginRewardActivity : BaseActivityKt() {
    private lateinit var animView: NiMoAnimationView
    private lateinit var closeView: ImageView
    private lateinit var textView: TextView
    /**
     * Stays 0 when the bundle is null or has no "bonusCount" key.
     */
    private var bonusCount = 0
    /**
     * Compared against "home_anchor_live" in finish, and stays "" when no "from" value is given.
     */
    private var fromSource = ""

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Orientation requests are ignored for this activity
    }

    override fun initData3(bundle: Bundle?) {
        super.initData3(bundle)
        // When the bundle is null, both fields keep their defaults of 0 and "".
        bundle?.run {
            bonusCount = getInt("bonusCount",0)
            fromSource = getString("from","")
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_login_reward
    }

    override fun getTransitionMode(): Int {
        return 5
    }

    override fun initView() {
        animView = findViewById(R.id.anim_reward);
        closeView = findViewById(R.id.iv_close);
        textView = findViewById(R.id.tv_reward_text)

        closeView.setOnClickListener {
            finish()
        }

        val bonusCountStr = bonusCount.toString()
        // The literal word "unit" is passed as the format argument so it can be located below and
        // covered by the coin image.
        val text = ResourceUtils.getFormattedString(R.string.receive_coin_success,"unit", bonusCountStr)
        val spannable = SpannableStringBuilder(text)
        spannable.run {
            // indexOf returns the first occurrence of "unit". The span then covers its 4
            // characters, so an index of 10 covers 10 up to 14.
            val index = indexOf("unit")
            setSpan(
                    ImageSpan(this@LoginRewardActivity,R.drawable.ic_account_unit_coin),index,index + 4,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            // The span covers the first occurrence of the digits. A count of 50 gives "50", and
            // the gold colour spans those 2 characters.
            val valueIndex = indexOf(bonusCountStr)
            setSpan(ForegroundColorSpan(Color.parseColor("#FFFFD700")),valueIndex,valueIndex + bonusCountStr.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        textView.text = spannable

        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Finishing on animation end keeps the popup up for exactly one run of the animation,
            // unless the close button is tapped first.
            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animView.playAnimation()

        DataReportManager.getInstance().reportEvent("show/newuser_login_coin_popup",null)
    }

    /**
     * Both the close button and the animation end land here, so the stream event is decided in one
     * place after super.finish has run.
     */
    override fun finish() {
        super.finish()
        if (!killed && fromSource == "home_anchor_live") {
            EventBusManager.postIfHasSubscriber(LoginToStreamEvent())
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }
}
