/*
 * Shows the paid-room entry dialog. payingLimit, diamondCount, displayName and targetUserId are
 * read when createView runs, so they must be set before it. createView fills the tip, name and
 * diamond texts and forwards the two button clicks to clickListener. It also starts an album
 * request whose result fills the banner on the main thread. When no album pages arrive, photoUrl
 * becomes the single page, and refreshView applies the same fallback while the banner is empty.
 */
package com.dallevex.nimo.living_room.ui.widget.payroom

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.dpToPxExact
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.repository.living_room.api.AnchorAlbumService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumReq
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import huya.com.libcommon.R
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 付费房间，支付对话框
 */
class PayRoomPayDialog(activity: Activity) : BaseDialog(activity) {

    var clickListener: ClickListener? = null

    /**
     * Assigned in createView; calling refreshView before then throws for an uninitialized
     * lateinit.
     */
    lateinit var banner: PayRoomAlbumBannerContainer
    lateinit var tvName: TextView
    /**是否超过上限*/
    var payingLimit: Boolean = false
    /**显示的钻石数*/
    var diamondCount: Long = 0L
    /**目标用户ID*/
    var targetUserId: Long = 0L
    /**相册为空时显示的图片*/
    var photoUrl: String? = ""
    /**name*/
    var displayName: String? = ""
    /**
     * Adding to it after dismiss disposes the new subscription immediately, as CompositeDisposable
     * does once disposed.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val view = inflater.inflate(huya.com.libcommon.R.layout.pay_room_pay_view, null, false)
        banner = view.findViewById(huya.com.libcommon.R.id.banner)
        tvName = view.findViewById(huya.com.libcommon.R.id.tv_name)
        banner.setIndicatorPosition(0)
        val tv2 = view.findViewById<TextView>(huya.com.libcommon.R.id.tv_tip)
        // Read only here, so changing payingLimit afterwards does not update the tip.
        tv2.text = ResourceUtils.getString2(if(payingLimit) com.dallevex.nimo.libpayment.R.string.roomtype_paid_enter_paying_limit else com.dallevex.nimo.libpayment.R.string.roomtype_paid_enter_welcome)
        tvName.text = displayName

        val diamondTv = view.findViewById<TextView>(huya.com.libcommon.R.id.tv4)
        val leaveTv = view.findViewById<TextView>(huya.com.libcommon.R.id.tv3)
        diamondTv.text = buildDiamondText()

        diamondTv.setOnClickListener{ clickListener?.onFirstClick(this, it) }
        leaveTv.setOnClickListener { clickListener?.onSecondClick(this, it) }
        // Disposing stops onNext from touching the banner after the dialog closes.
        setOnDismissListener { disposables?.dispose() }

        requestBackgroundWall()
        return view
    }

    fun refreshView() {
        tvName.text = displayName
        // Fills pages only while the banner is empty, so an album already loaded is kept; an empty
        // photoUrl yields an empty list.
        if (banner.getListSize() == 0) {
            val list = ArrayList<PayRoomAlumBanner>()
            if (!TextUtils.isEmpty(photoUrl)) {
                list.add(PayRoomAlumBanner(photoUrl!!))
            }
            banner.setBannerData(list, true)
        }
    }

    private fun buildDiamondText():SpannableStringBuilder{
        val mDrawableVip = ResourceUtils.getDrawable2(R.drawable.ic_account_unit_diamond)
        mDrawableVip.setBounds(0,0,16f.dpToPxExact().toInt(),16f.dpToPxExact().toInt())
        val imageSpan = VerticalImageSpan(mDrawableVip)
        // The icon replaces the '-' and the count follows with no space, e.g. 120 shows the icon
        // then 120.
        return SpannableStringBuilder("-").apply {
            setSpan(imageSpan,0,1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(diamondCount.toString())
        }
    }

    private fun requestBackgroundWall(){
        val req = BackGroundWallAlbumReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        // Sent as 0 unless set before createView.
        req.targetUserUdbId = targetUserId
        (NS.get(AnchorAlbumService::class.java) as AnchorAlbumService)
            .backGroundWallAlbum(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BackGroundWallAlbumRsp> {

                override fun onError(e: Throwable) {
                    LogUtil.error("PayRoomPayDialog", "backGroundWallAlbum fail")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables?.add(d)
                }

                override fun onNext(t: BackGroundWallAlbumRsp) {
                    val photoInforList = java.util.ArrayList<PayRoomAlumBanner>()
                    t.photoInfos?.let { photoInfos ->
                        runCatching {
                            photoInfos.forEach {
                                photoInforList.add(PayRoomAlumBanner(it.photoUrl))
                            }
                        }
                    }
                    // Falls back to photoUrl when the response had no usable photos.
                    if(photoInforList.size == 0 && !TextUtils.isEmpty(photoUrl)){
                        photoInforList.add(PayRoomAlumBanner(photoUrl!!))
                    }
                    banner.setBannerData(photoInforList, true)
                    banner.setAutoPlay(true)
                }

                override fun onComplete() {

                }
            })
    }


    interface ClickListener{
        fun onFirstClick(payDialog: PayRoomPayDialog, view: View)
        fun onSecondClick(payDialog: PayRoomPayDialog, view: View)
    }
}
