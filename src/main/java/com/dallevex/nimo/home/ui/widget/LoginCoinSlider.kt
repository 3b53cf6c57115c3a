/*
 * Swaps one bottom tab's icon for a coin for about eight seconds and back, and shows the guide
 * popup above that tab. init finds the tab's custom view, inflates the coin from a ViewStub and
 * chains four scale animations into one AnimatorSet. scheduleStart posts startAnimation, which
 * starts the set and shows the popup, and reset cancels the set and restores the icon.
 */
package com.dallevex.nimo.home.ui.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.utils.CommonViewUtil

class LoginCoinSlider(private val bottomTab: TabLayout, private val mineTabPosition: Int) {

    private var guildPop: LoginCoinGuildPop?=null
    private var tabIconLayout: FrameLayout? = null
    private var coinView : ImageView ? = null
    private var animatorSet: AnimatorSet? = null

    init {
        val tabAt = bottomTab.getTabAt(mineTabPosition)
        val mineTvTabView = tabAt?.customView

        val vsCoin = mineTvTabView?.findViewById<ViewStub>(R.id.vs_tab_icon)
        tabIconLayout = mineTvTabView?.findViewById<FrameLayout>(R.id.fl_tab_icon)

        // If the tab has no custom view or stub, coinView and tabIconLayout stay null and the
        // animators change nothing.
        val inflate = vsCoin?.inflate()
        coinView = inflate?.findViewById<ImageView>(R.id.iv_tab_icon)
        val coinAnimation1 = createAnimator(tabIconLayout,coinView,1f,0f,true)
        val coinAnimation2 = createAnimator(tabIconLayout,coinView,0f,1f,false)
        val coinAnimation3 = createAnimator(tabIconLayout,coinView,1f,0f,false)
        // The set's 150 ms duration is given to each of the four children but leaves this start
        // delay intact, so the coin stays for 7700 ms and a full run takes 4 × 150 + 7700 = 8300
        // ms.
        coinAnimation3.startDelay = 7700
        val coinAnimation4 = createAnimator(tabIconLayout,coinView,0f,1f,true)
        animatorSet = AnimatorSet().apply {
            this.duration = 150
            playSequentially(coinAnimation1, coinAnimation2, coinAnimation3, coinAnimation4)
        }
    }

    /**
     * isOrigin picks the scaled view on every frame: true scales the tab icon and hides the coin,
     * false scales the coin and hides the tab icon, so the order in the set decides which one
     * shows.
     */
    private fun createAnimator(tabItemIcon:FrameLayout?, iVCoin:ImageView?, s: Float, e: Float,isOrigin:Boolean): ValueAnimator {
        return ValueAnimator.ofFloat(s, e).apply {
            addUpdateListener { animation ->
                val value = animation.animatedValue.toString().toFloat()
                if (isOrigin){
                    scaleView(value,tabItemIcon)
                    hideCoin(iVCoin)
                }else{
                    scaleView(value,iVCoin)
                    setIconVisibility(View.INVISIBLE)
                }
            }
        }
    }

    private fun hideCoin(imageView: ImageView?) {
        if (imageView != null)
            imageView.visibility = View.INVISIBLE
    }

    private fun scaleView(value: Float,view: View?) {
        if (view != null){
            view.scaleX = value
            view.scaleY = value
            view.visibility = View.VISIBLE
        }
    }

    private fun setIconVisibility(visibility:Int) {
        if (tabIconLayout != null){
            tabIconLayout?.visibility = visibility
        }
    }

    private fun showGuildPop(bottomTab: TabLayout) {
        val tabAt = bottomTab.getTabAt(mineTabPosition)
        val tabView = tabAt?.customView
        // Skips the popup when the tab has no custom view or its Activity is destroyed; the cast
        // requires the tab's context to be an Activity.
        if (tabView != null && !CommonViewUtil.isActivityDestroyed(bottomTab.context as Activity) ) {
            guildPop= LoginCoinGuildPop(bottomTab.context)
            guildPop?.showAboveTarget(tabView)
        }
    }

    fun dismissGuildPop(){
        guildPop?.dismiss()
    }

    public fun isCoinVisible():Boolean {
        return coinView != null && coinView?.visibility == View.VISIBLE
    }

    fun reset() {
        // Cancelling can stop the chain at any step, so the views are then forced back to a hidden
        // coin and a full-size visible tab icon.
        animatorSet?.cancel()
        hideCoin(coinView)
        scaleView(1f,tabIconLayout)
        setIconVisibility(View.VISIBLE)
    }

    private fun startAnimation(slider: LoginCoinSlider) {
        slider.animatorSet?.start()
        slider.showGuildPop(bottomTab)
    }

    public fun scheduleStart() {
        //开启登录领iCoin的动画和弹窗
        val createTimestamp = LoginCoinSwitchManager.instance.timestamp
        // Example: a timestamp of 1200 gives a delay of 1800 ms, while 3000 or more starts at
        // once.
        val differTime = if (createTimestamp < 3000) 3000 - createTimestamp else 0L
        bottomTab.postDelayed({
            startAnimation(this)
        }, differTime)
    }
}
