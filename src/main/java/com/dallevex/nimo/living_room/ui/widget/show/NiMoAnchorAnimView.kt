/*
 * Plays a one-shot animation from assets on an inflated animation view and hides that view again
 * when the animation ends or is cancelled.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView

/**
 * 主播各种动画
 */
class NiMoAnchorAnimView : ConstraintLayout {

    private lateinit var animView: NiMoAnimationView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.view_nimo_anchor_anim, this)
        animView = findViewById(R.id.nimolr_anchor_anim)
        // Hiding on both end and cancel keeps the view from staying on screen after playback
        // stops.
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animView.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                animView.visibility = GONE
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Only animType 1 and 2 are handled, and any other type leaves the view unchanged. The value
     * is inserted into the asset folder path, so it must match an existing folder under that
     * type's directory.
     */
    fun playTypedAnimation(animType: Int, value: Int) {
        if (animType == 1) {
            animView.setAnimation("anim/dice/App_dice_${value}/data.json")
            animView.setImageAssetsFolder("anim/dice/App_dice_${value}/images/")
            animView.visibility = VISIBLE
            animView.playAnimation()
        } else if (animType == 2) {
            animView.setAnimation("anim/boxing/App_$value/data.json")
            animView.setImageAssetsFolder("anim/boxing/App_${value}/images/")
            animView.visibility = VISIBLE
            animView.playAnimation()
        }
    }
}
