/*
 * Shows a vertical list of an anchor's stickers in a FrameLayout that hides itself whenever the
 * list is empty. Callers set a listener, then push data through applyStickers or updateStickers.
 * These copy the list into the view's own stickers field, then either hand it to the adapter
 * through openSticker or hide the view through closeSticker, and finally report a show event.
 * Clicks travel from the adapter to an inner listener, which forwards them to the caller's
 * listener and reports a click event with the anchor ID saved by the last applyStickers call.
 */
package com.dallevex.nimo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveconfigservant.GiftINSticker
import com.calnorel.wup.liveconfigservant.INSticker
import com.calnorel.wup.liveconfigservant.SpeechINSticker
import com.calnorel.wup.nimobase.GiftItem
import java.util.ArrayList
import java.util.HashMap

class AnchorStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var recyclerView: AnchorStickerRecyclerView? = null
    private var adapter: AnchorStickerAdapter? = null
    private var listener: IOnAnchorStickerListener? = null
    private var anchorId: Long = 0
    /**
     * The view owns this list: applyStickers clears and refills it in place, and openSticker
     * passes this same instance to the adapter each time.
     */
    private var stickers: ArrayList<INSticker> = ArrayList()

    init {
        initView()
    }

    private fun initView() {
        rootView = inflate(context, R.layout.anchor_sticker_view, this)
        recyclerView = rootView?.findViewById(R.id.sticker_recycler)
        adapter = AnchorStickerAdapter(context).apply {
            // The inner listener reads the listener field at click time, so setListener can be
            // called after construction; until then a click only sends the report, and getGiftItem
            // returns null.
            setListener(object : IOnAnchorStickerListener {
                override fun getGiftItem(giftId: Int): GiftItem? {
                    return listener?.getGiftItem(giftId)
                }


                override fun onStickerClick(
                    sticker: INSticker?,
                    giftSticker: GiftINSticker?,
                    position: Int
                ) {
                    listener?.onStickerClick(sticker, giftSticker, position)
                    // anchorId is whatever the latest applyStickers stored, and a null sticker is
                    // reported with an empty sticker_id.
                    var map = HashMap<String, String>()
                    map["ayyuid"] = anchorId.toString()
                    map["sticker_id"] = sticker?.sID ?: ""
                    DataReportManager.getInstance().reportEvent("click/interact_sticket_popup", map)
                }

                override fun onSpeechStickerClick(
                    sticker: INSticker?,
                    speechINSticker: SpeechINSticker?,
                    position: Int
                ) {
                    listener?.onSpeechStickerClick(sticker, speechINSticker, position)
                    var map = HashMap<String, String>()
                    map["ayyuid"] = anchorId.toString()
                    map["sticker_id"] = sticker?.sID ?: ""
                    DataReportManager.getInstance().reportEvent("click/interact_sticket_popup", map)
                }

            })
        }
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Only the last of the four spacing values is non-zero (6dp); which side it applies to is
        // decided by CommonItemDecoration.
        recyclerView?.addItemDecoration(
            CommonItemDecoration(
                DensityUtil.dip2px(context, 0f),
                DensityUtil.dip2px(context, 0f),
                DensityUtil.dip2px(context, 0f),
                DensityUtil.dip2px(context, 6f)
            )
        )
    }


    /**
     * Joins the IDs of the non-null stickers with commas, so IDs a and b give "a,b", and a null or
     * empty list gives an empty sticker_id. is_first is "0" for event-driven updates and "1"
     * otherwise.
     */
    private fun reportShowStickers(isFromEvent: Boolean, stickers: ArrayList<INSticker>?) {
        var stickerString = ""
        stickers?.forEach {
            if (stickerString.isNotEmpty()) {
                stickerString += ","
            }
            it?.let { sticker ->
                stickerString += sticker.sID
            }
        }
        var map = HashMap<String, String>()
        map["ayyuid"] = anchorId.toString()
        map["sticker_id"] = stickerString.toString()
        map["is_first"] = if (isFromEvent) "0" else "1"
        DataReportManager.getInstance().reportEvent("show/interact_sticket_popup", map)

    }

    fun closeSticker(from: String) {
        LogUtil.info(TAG, "AnchorStickerView : closeSticker from: $from")
        visibility = GONE
    }

    fun openSticker(from: String) {
        LogUtil.info(
            TAG,
            "AnchorStickerView : openSticker from: $from, isNotEmpty: ${stickers.isNotEmpty()}"
        )
        // An empty list leaves the view as it is rather than hiding it; hiding is done only by
        // closeSticker.
        if (stickers.isNotEmpty()) {
            adapter?.setStickers(stickers)
            if (visibility != View.VISIBLE) {
                visibility = VISIBLE
            }
        }
    }

    fun refreshAdapter() {
        // Skipped while hidden, because openSticker sets the stickers on the adapter again before
        // the view is shown.
        if (visibility == View.VISIBLE) {
            adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG: String = "AnchorStickerView"
    }

    interface IOnAnchorStickerListener {
        fun onStickerClick(sticker: INSticker?, giftSticker: GiftINSticker?, position: Int)
        fun onSpeechStickerClick(sticker: INSticker?, speechINSticker: SpeechINSticker?, position: Int)
        fun getGiftItem(giftId: Int): GiftItem?
    }


    fun setListener(listener: IOnAnchorStickerListener) {
        this.listener = listener
    }


    fun applyStickers(
        isFromEvent: Boolean,
        anchorId: Long,
        list: ArrayList<INSticker>?
    ) {
        LogUtil.info(TAG, "AnchorStickerView : updateRsp list size: ${list?.size ?: "empty"}")
        this.anchorId = anchorId
        // A null list is treated like an empty one, so the view hides. The show report below is
        // still sent, and it is built from the list passed in, not from the copy.
        if (list != null) {
            stickers.clear()
            stickers.addAll(list)
        } else {
            stickers.clear()
        }
        if (stickers.isEmpty()) {
            closeSticker("updateRsp")
        } else {
            openSticker("updateRsp")
        }
        reportShowStickers(isFromEvent, list)

    }

    /**
     * Entry point for event-pushed updates, so its report carries is_first "0".
     */
    fun updateStickers(anchorId: Long, stickers: ArrayList<INSticker>?) {
        applyStickers(true, anchorId, stickers)
    }

}
