/*
 * Shows a pop-up envelope with a cover face and a result face that turn about a shared vertical
 * axis in 3D. setData stores the type, data and listener and binds the cover; hide() then makes
 * everything GONE and posts showEnvelope, which pops the whole view in and sets pivots and camera
 * distance. Tapping open while logged in reports onOpen and flips the cover away; the caller then
 * calls showResult to flip the result face in. Either result button shrinks the view and reports
 * onResult. All callbacks run on the main looper through the shared handler, which is emptied on
 * detach.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import com.dallevex.nimo.EnveloperBean
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.login.manager.UserMgr

class EnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both face views are assigned in initViews from the inflated layout, so they are ready before
     * any public method runs.
     */
    private lateinit var coverView: EnvelopeCoverView
    private lateinit var resultView: EnvelopeResultView
    /**
     * Stays NORMAL until setData runs, and is passed back unchanged in every listener callback.
     */
    private var type: LivingEnveloperContainer.Type = LivingEnveloperContainer.Type.NORMAL
    private var enveloperData: EnveloperBean? = null
    private var isLand = false
    private var clickListener: LivingEnveloperContainer.IOnClickListener? = null
    /**
     * Every posted runnable in this class goes through this handler, so a single
     * removeCallbacksAndMessages(null) drops them all.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.living_envelope_view, this)
        coverView = findViewById(R.id.envelope_cover_view)
        resultView = findViewById(R.id.envelope_result_view)

        // The view starts hidden and becomes visible only through showEnvelope.
        visibility = View.GONE
        resultView.visibility = View.GONE

        bindClickListeners()
    }

    private fun bindClickListeners() {
        coverView.getOpenLayout().setOnDebounceClickListener {
            // Without user info the cover stays in place and no listener call is made; a login
            // screen is launched instead, with request code 20010.
            if (UserMgr.getInstance().hasUserInfo()) {
                clickListener?.onOpen(type, enveloperData)
                hideCover()
            } else {
                val bundle = Bundle()
                bundle.putString("from", "live_gift")
                // The context must be an Activity, or this cast throws ClassCastException.
                LiveFeatureSdk.launchLogin(context as Activity, 20010, bundle)
            }
        }
        // Only the cover is flipped away here; the envelope container itself stays visible.
        coverView.getCloseView().setOnDebounceClickListener {
            hideCover()
            clickListener?.onDismiss(type, enveloperData)
        }
        // Both result buttons run the same shrink-then-onResult path, so the listener cannot tell
        // confirm from close.
        resultView.getConfirmView().setOnDebounceClickListener {
            shrinkAndGoneView(this) {
                clickListener?.onResult(type, enveloperData)
            }
        }
        resultView.getCloseView().setOnDebounceClickListener {
            shrinkAndGoneView(this) {
                clickListener?.onResult(type, enveloperData)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A pending showEnvelope or pivot setup would otherwise still run after the view has left
        // the window.
        handler.removeCallbacksAndMessages(null)
    }

    // Resets the views, then pops the envelope in on the next loop
    fun hide() {
        visibility = View.GONE
        resultView.visibility = View.GONE
        // Because showEnvelope is posted, the view stays GONE at least until the next main-loop
        // message.
        handler.post { showEnvelope() }
    }

    fun showResult(type: LivingEnveloperContainer.Type, data: EnveloperBean?) {
        // Binding happens before the flip starts, so the face turns in already showing the new
        // data.
        resultView.bindResult(type, data)
        flipInResult()
    }

    fun setData(
        isLand: Boolean,
        type: LivingEnveloperContainer.Type,
        data: EnveloperBean?,
        listener: LivingEnveloperContainer.IOnClickListener
    ) {
        this.isLand = isLand
        this.type = type
        this.clickListener = listener
        this.enveloperData = data
        coverView.bindEnvelope(type, data)
    }

    // Flip in result view with half-flip effect
    private fun flipInResult() {
        resultView.run {
            visibility = View.VISIBLE
            // Starting at -90 degrees the face is edge-on and invisible, then turns flat over 170
            // ms. setListener(null) clears any listener left by an earlier animate() call, because
            // each view reuses one animator.
            rotationY = -90f
            animate()
                .rotationY(0f)
                .setDuration(170L)
                .setListener(null)
                .start()
        }
    }

    // Flips the cover away and hides it
    private fun hideCover() {
        // The cover turns to 90 degrees (edge-on) over 230 ms. The end handler then resets the
        // rotation to 0 and hides the cover, so the next showEnvelope shows it flat.
        coverView.animate()
            .rotationY(90f)
            .setDuration(230L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    coverView.rotationY = 0f
                    coverView.visibility = View.GONE
                }
            })
            .start()
    }

    // Pop-in: fade in, scale up past full size, then settle
    private fun playPopAnimation(targetView: View) {
        // Start values are set before the animators are built, so the first frame is already small
        // and transparent.
        targetView.alpha = 0f
        targetView.scaleX = 0.25f
        targetView.scaleY = 0.25f

        val fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f).apply {
            duration = 30L
        }
        val scaleXUp = ObjectAnimator.ofFloat(targetView, "scaleX", 0.25f, 1.1f).apply {
            duration = 260L
        }
        val scaleYUp = ObjectAnimator.ofFloat(targetView, "scaleY", 0.25f, 1.1f).apply {
            duration = 260L
        }
        val scaleXDown = ObjectAnimator.ofFloat(targetView, "scaleX", 1.1f, 1f).apply {
            duration = 340L
        }
        val scaleYDown = ObjectAnimator.ofFloat(targetView, "scaleY", 1.1f, 1f).apply {
            duration = 340L
        }

        AnimatorSet().apply {
            // Timeline: the fade runs 0–30 ms and the scale grows from 0.25 to 1.1 over 0–260 ms.
            play(fadeIn).with(scaleXUp).with(scaleYUp)
            // The shrink back from 1.1 to 1.0 starts when scaleXUp ends and runs 260–600 ms, so
            // the whole pop lasts 600 ms.
            play(scaleXDown).with(scaleYDown).after(scaleXUp)
            start()
        }
    }

    // Shrinks the view, hides it and then runs onEnd
    fun shrinkAndGoneView(targetView: View, onEnd: (() -> Unit)?) {
        // The scale drops from its current value to 0.25 over 260 ms and speeds up toward the end.
        // On end the scale is restored to 1 before GONE, so the next pop begins from full-size
        // state, and onEnd runs last.
        targetView.animate()
            .scaleX(0.25f)
            .scaleY(0.25f)
            .setDuration(260L)
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                }
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    targetView.scaleX = 1f
                    targetView.scaleY = 1f
                    targetView.visibility = GONE
                    onEnd?.invoke()
                }
            })
            .start()
    }

    private fun showEnvelope() {
        visibility = View.VISIBLE
        coverView.visibility = View.VISIBLE
        playPopAnimation(this@EnvelopeView)
        // Sizes are read in a later message so that layout from the visibility change can run
        // first; a width of 0 would put the pivot at the corner.
        handler.post {
            coverView.pivotX = coverView.width / 2f
            coverView.pivotY = coverView.height / 2f
            // The result face pivots around the cover's center, so both faces turn about the same
            // axis.
            resultView.pivotX = coverView.width / 2f
            resultView.pivotY = coverView.height / 2f

            // Adjust camera distance for 3D effect
            val distance = 8000f
            // The camera distance is scaled by screen density, so density 3 gives 24000. This
            // keeps the perspective similar across screens.
            coverView.cameraDistance = resources.displayMetrics.density * distance
            resultView.cameraDistance = distance * resources.displayMetrics.density
        }
    }
}
