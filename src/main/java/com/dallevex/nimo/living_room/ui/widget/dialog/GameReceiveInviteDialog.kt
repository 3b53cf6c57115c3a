package com.dallevex.nimo.living_room.ui.widget.dialog

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.commons.views.widget.CircleProgressView
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.gamehallbase.GameHallInviteNotice
import com.duowan.Nimo.RichText
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Bottom-anchored invite dialog. It closes on accept, on refuse or when the countdown reaches
 * zero, and it reports the choice through callback.
 */
class GameReceiveInviteDialog : BaseDialogFragment(), View.OnClickListener {

    var inviteNotice: GameHallInviteNotice? = null
    var callback: ((Boolean) -> Unit)? = null
    private var refuseButton: TextView? = null
    private var progressView: CircleProgressView? = null
    private var countdownTimer: Disposable? = null
   val avatarSize = ResourceUtils.getDimensionPixelSize2(R.dimen.dp18)
    /**
     * Default countdown of 10 s. onCreateView replaces it with the notice's own value.
     */
    var countdownMillis=10 * 1000L
        private set

    private fun loadAvatar(url: String) {
        val avatar = BitmapPoolUtil.getInstance().get(url)
        // A live cached bitmap for this url means there is nothing to load.
        if (avatar != null && !avatar.isRecycled)
            return
        Glide.with(CommonApplication.getContext()).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    // Scales by height so the bitmap is avatarSize tall, keeping its aspect ratio.
                    // For example, a 72 px high image with avatarSize 54 gives a scale of 0.75 on
                    // both axes.
                    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        val scale = avatarSize.toFloat() / resource.height.toFloat()
                        val matrix = Matrix()
                        matrix.postScale(scale, scale);
                        val bitmap = Bitmap.createBitmap(resource, 0, 0, resource.width, resource.height, matrix, true)
                        bitmap?.let { BitmapPoolUtil.getInstance().put(url, it) }
                        // Re-parses the rich text now that the scaled bitmap is in the pool.
                        AndroidSchedulers.mainThread().scheduleDirect { refreshInviteText() }
                        return false
                    }
                }).into(avatarSize, avatarSize)
    }

    private fun loadRichTextImages(richText: RichText) {
        richText.mRichLabel?.values?.forEach { richLabel ->
            // type 2 labels carry a picture
            if (richLabel.iType == 2) {
                richLabel.tPic?.let {
                    if (!CommonUtil.isEmpty(it.sUrl)) {
                        loadAvatar(richLabel.tPic.sUrl)
                    }
                }
            }
        }
    }

    fun refreshInviteText() {
        inviteNotice?.let { notice ->
            view?.let {
                // The view can be null when a load finishes before the view exists or after it is
                // destroyed.
                it.findViewById<TextView?>(R.id.tv_desc)?.text = PushRichTextUtil.getInstance().parseRichText(notice.tRichText)
            }
        }
    }

    override fun onConfigureWindow(window: Window?) {
        window?.applyWindowAttributes(0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are ignored, so only accept, refuse or the timeout close the
        // dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_game_receive_invite, null)
        val acceptButton = view.findViewById<TextView>(R.id.tv_accept)
        refuseButton = view.findViewById(R.id.tv_refuse)
        progressView = view.findViewById<CircleProgressView>(R.id.progress_view)

        inviteNotice?.let {
            // Whole seconds times 1000, so the value is always a multiple of the 200 ms tick.
            countdownMillis = it.iCountDownSec * 1000L;
            val title = view.findViewById<TextView>(R.id.tv_title)
            val gameImage = view.findViewById<ImageView>(R.id.iv_game_bg)
            val desc = view.findViewById<TextView>(R.id.tv_desc)
            title.text = it.sDesc
            ImageLoadManager.getInstance().with(context).url(it.sImage).into(gameImage)
            it.tRichText?.mContent?.entries?.forEach {
                if (it != null) {
                    // Turns literal backslash-n sequences into real line breaks, in place in the
                    // notice, before parsing.
                    it.setValue(it.value?.replace("\\n","\n"))
                }
            }
            // Starts the image loads, then parses at once. Each finished load re-parses through
            // refreshInviteText.
            loadRichTextImages(it.tRichText) // 解析mRichLabel， 获取avatar
            desc.text = PushRichTextUtil.getInstance().parseRichText(it.tRichText)
        }

        inviteNotice?.tInviter?.let {
            val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)
            val tvNickName = view.findViewById<TextView>(R.id.tv_nick_name)
            var ivSex = view.findViewById<ImageView>(R.id.iv_sex)
            tvNickName.text = it.sNickname

                when (it.iGender) {
                    1 -> {
                        ivSex.setImageResource(R.drawable.icon_sex_male)
                    }
                    2 -> {
                        ivSex.setImageResource(R.drawable.icon_sex_female)
                    }
                    else -> {
                        ivSex.setImageResource(R.drawable.icon_sex_other)
                    }
                }
            ImageLoadManager.getInstance().with(context).url(it.sAvatarUrl).error(R.drawable.place_holder_avatar_circle).placeHolder(R.drawable.place_holder_avatar_circle).asCircle().into(ivAvatar)
        }

        acceptButton.setOnClickListener(this)
        refuseButton?.setOnClickListener(this)
        startCountdown()
        return view
    }

    private fun startCountdown() {
        // Drops any countdown still running, so a recreated view never drives two timers.
        if (countdownTimer?.isDisposed == false) {
            countdownTimer?.dispose()
        }
        // Ticks every 200 ms, starting immediately. With 10000 ms, take(51) emits 10000, 9800, …
        // 0.
        Observable.interval(0, 200, TimeUnit.MILLISECONDS).take(countdownMillis / 200 + 1).map { countdownMillis - it * 200 }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onComplete() {
                if (countdownTimer?.isDisposed == false) {
                    countdownTimer?.dispose()
                }
            }

            override fun onSubscribe(d: Disposable) {
                // Kept here so onNext can stop the stream at zero.
                countdownTimer = d
            }

            override fun onNext(t: Long) {
                // Fraction left, from 1.0 down to 0.
                progressView?.setProgress((t.toFloat() / countdownMillis))
                // Whole seconds, truncated: 9800 shows 9.
                refuseButton?.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.ludo_invitation_refuse_icon) + "(${t/1000})"
                // A timeout counts as a refusal and reports false.
                if (t == 0L) {
                    countdownTimer!!.dispose()
                    ToastUtil.showShortText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.starshow_guestlive_overlink))
                    callback?.invoke(false)
                    dismissAllowingStateLoss()
                }
            }

            override fun onError(e: Throwable) {
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_accept -> {
                // Disposing the timer right after the callback stops a later timeout from
                // reporting a second result.
                callback?.invoke(true)
                if (countdownTimer?.isDisposed == false) {
                    countdownTimer?.dispose()
                }
                dismissAllowingStateLoss()
            }
            R.id.tv_refuse -> {
                callback?.invoke(false)
                if (countdownTimer?.isDisposed == false) {
                    countdownTimer?.dispose()
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Stops the ticks if the dialog is destroyed without a button press.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countdownTimer?.isDisposed == false) {
            countdownTimer?.dispose()
        }
    }
}
