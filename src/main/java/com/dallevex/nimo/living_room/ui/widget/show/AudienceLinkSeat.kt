/*
 * Renders an occupied audience link-mic seat with a nickname, a charm value, a frame decoration
 * and a one-shot seat animation. Callers push data in through setUserInfo, updateCharm and
 * playSeatAnimation. The frame depends on the stored user, the audience link mode, the current
 * anchor id and the seat's width-to-height ratio. Both setUserInfo and onSizeChanged update that
 * ratio and call refreshDecorate, so the frame is reloaded when either the user or the seat shape
 * changes.
 */
package com.dallevex.nimo.living_room.ui.widget.show

import android.animation.Animator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.LogUtil
import com.duowan.NimoStreamer.LinkMicUserInfo
import huya.com.image.manager.ImageLoadManager

class AudienceLinkSeat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), IAudienceLinkSeat {

    private lateinit var charmView: TextView

    private lateinit var firstCharmView: TextView

    private lateinit var animView: NiMoAnimationView

    private lateinit var tvNickName: TextView

    private lateinit var ivDecorate: ImageView

    private var userInfo: LinkMicUserInfo? = null

    /**
     * Seat width over height; it stays at 1.0 until a positive size is known, which selects the
     * 1:1 frame.
     */
    private var aspectRatio:Float = 1.0f

    init {
        initView(context,attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.layout_audience_link_seat,this)

        charmView = findViewById(R.id.tv_user_charm_value)
        firstCharmView = findViewById(R.id.tv_user_charm_value_top1)
        animView = findViewById(R.id.im_view_seat_anim)
        tvNickName = findViewById(R.id.tv_user_nick_name)
        ivDecorate = findViewById(R.id.iv_box_decorate)

        // Hides the animation view when playback ends or is cancelled, so it is shown only while
        // an animation runs.
        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animView.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                animView.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })

    }

    private fun refreshDecorate() {
        val mode = AudienceLinkManager.getInstance().getAudienceLinkMode()
        // The anchor's own seat shows no frame in link mode 3; a null userInfo never equals the
        // anchor id, so it falls through to the else branch.
        if (mode == 3 && userInfo?.lUID == LivingRoomManager.getInstance().currentAnchorId) {
            ivDecorate.setImageBitmap(null)
        } else if (AudienceLinkManager.getInstance().getAudienceLinkMode() == 9 && userInfo?.lUID == LivingRoomManager.getInstance().currentAnchorId
            && LivingMediaSessionManager.getInstance().videoSizeMode == VideoSizeMode.VERTICAL) {
            ivDecorate.setImageBitmap(null)
        }else {
            // Pick the box frame that best matches the seat's aspect ratio
            val params: String?
            when {
                // For example, 300x400 gives 0.75 and the 2:3 URL, 400x400 gives 1.0 and the 1:1
                // URL, and 400x300 gives about 1.33 and the 4:3 URL.
                aspectRatio <= 0.9f -> {
                    params = userInfo?.tBoxInfo?.sBoxUrl_2_3
                }
                aspectRatio <= 1.1f -> {
                    params = userInfo?.tBoxInfo?.sBoxUrl_1_1
                }
                else -> {
                    params = userInfo?.tBoxInfo?.sBoxUrl_4_3
                }
            }
            // isEmpty treats a null URL as empty, so a missing user or box info clears any frame
            // left by an earlier user.
            if (TextUtils.isEmpty(params))
                ivDecorate.setImageBitmap(null)
            else
                ImageLoadManager.getInstance().with(context).url(params).into(ivDecorate)
        }
    }

    // animType 1 plays the dice animation, 2 the boxing animation
    fun playSeatAnimation(animType:Int,scene: Int){
        // The scene number picks the asset folder, so scene 5 loads
        // anim/dice/App_dice_5/data.json; any other animType does nothing.
        if (animType == 1) {
            animView.setAnimation ( "anim/dice/App_dice_${scene}/data.json")
            animView.setImageAssetsFolder("anim/dice/App_dice_${scene}/images/")
            animView.visibility = View.VISIBLE
            animView.playAnimation()
        }else if (animType == 2) {
            animView.setAnimation("anim/boxing/App_${scene}/data.json")
            animView.setImageAssetsFolder("anim/boxing/App_${scene}/images/")
            animView.visibility = View.VISIBLE
            animView.playAnimation()
        }
    }

    /**
     * At most one charm view is visible: the top-ranked one when rankFirst is true, the normal one
     * otherwise; with show false both are hidden but keep their text.
     */
    fun updateCharm(show:Boolean,rankFirst:Boolean,value:Long){
        if (show) {
            if (rankFirst) {
                charmView.visibility = View.GONE
                firstCharmView.visibility = View.VISIBLE
                charmView.text = ""
                firstCharmView.text = value.toString()
            }else{
                charmView.visibility = View.VISIBLE
                firstCharmView.visibility = View.GONE
                charmView.text = value.toString()
                firstCharmView.text = ""
            }
        }else{
            charmView.visibility = View.GONE
            firstCharmView.visibility = View.GONE
        }
    }

    fun setUserInfo(info:LinkMicUserInfo?){
        userInfo = info
        val mode = AudienceLinkManager.getInstance().getAudienceLinkMode()
        // A null info leaves the previous nickname on screen; only the anchor's own seat in mode 3
        // gets an empty name.
        info?.let {
            val nickName =if (mode == 3 && it.lUID == LivingRoomManager.getInstance().currentAnchorId)
                    ""
                else
                    it.sNickName
            tvNickName.text = nickName
        }
        setBackgroundResource(if(mode == 3) 0 else R.drawable.shape_audience_link_seat_max)
        // Before the first layout the height is 0, so the ratio is kept as it was and
        // onSizeChanged corrects it later.
        if (height > 0) {
            aspectRatio = width.toFloat() / height.toFloat()
        }
        refreshDecorate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtil.debugWithTag("AudienceLinkSeat","onSizeChanged $w $h $oldw $oldh")
        if (h > 0 && w > 0) {
            val tmp = (w.toFloat() / h.toFloat())
            // Reloading only on a real ratio change avoids fetching the frame image again when the
            // size changes but the shape stays the same.
            if (tmp != aspectRatio) {
                aspectRatio = tmp
                refreshDecorate()
            }
        }
    }

}
