/*
 * Hosts an animation view inflated from a layout and plays an effect whose resource path
 * GiftEffectResourceMgr finds from a stored URL, as an IMP4View. setUrl must come before play,
 * because play looks up whatever URL is stored at that moment. Detaching releases the animation
 * view.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dallevex.nimo.gifteffect.NiMoAwesomeAnimationView
import com.dallevex.nimo.living_room.ui.widget.animation.GiftEffectAdapter
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr
import com.dallevex.nimo.usercard.ui.IMP4View

class UserInfoMp4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),IMP4View {
    companion object
    var mp4View: NiMoAwesomeAnimationView? = null
    var view: View? = null
    var mp4Url: String? = ""

    init {
        view = View.inflate(context, R.layout.bottom_mp4_view, this)
        mp4View = view?.findViewById(R.id.bottom_mp4_view)
        // The adapter is set once here, and every later play uses it.
        mp4View?.setAdapter(GiftEffectAdapter())
    }

    override fun play() {
        // The path is looked up on every play call, so a URL changed between calls takes effect on
        // the next play.
        val path = GiftEffectResourceMgr.getInstance().getGiftPath(mp4Url)
        mp4View?.setZipPath(path)
        mp4View?.pause()
    }

    override fun setUrl(url: String) {
        mp4Url = url
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The shown code sets up the animation view only in init, so it is not set up again if the
        // view is attached again after this release.
        mp4View?.release()
    }
}
