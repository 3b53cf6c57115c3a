/*
 * Shows a horizontal strip of paid chat records taken from the activity's
 * ExpensivePayChatViewModel, and opens a PayChatDisplayDialog anchored over the item that was
 * tapped. onFinishInflate installs the layout manager, the inner adapter and a LiveData observer.
 * Each emitted list is diffed by RecordDiffUtilCallback against payChatDisplayItems and dispatched
 * to the adapter, then copied into that list, which every bind reads. A fully visible item opens
 * the dialog at once; a partly visible one is scrolled first, and the dialog follows after a
 * delay. selectedRecord remembers the record behind the open dialog, so the observer can dismiss
 * the dialog once that record disappears.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.impl.worldmarquee.CallbackTextEffectTask
import com.dallevex.nimo.impl.worldmarquee.PushRichTextUtil
import com.dallevex.nimo.living_room.R as LivingRoomR
import com.dallevex.nimo.living_room.ui.viewmodel.ExpensivePayChatViewModel
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatRecord

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R
import huya.com.libcommon.utils.SystemUI

/**
 * View for PayChatDisplay
 */
class PayChatDisplayContainer @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attributeSet, defStyleAttr) {

    private val densityScale = DensityUtil.getDensityScale(context)
    /**
     * Read from the first attribute of the PayChatDisplayContainer styleable in init, defaulting
     * to true, and passed unchanged to every PayChatDisplayDialog.newInstance call.
     */
    private var isDialogEnabled = true
    /**
     * Set each time a dialog opens; the observer clears it and dismisses the dialog when no
     * incoming record matches it under isSameRecord.
     */
    private var selectedRecord: PayChatRecord? = null
    private var selectedPosition = -1

    /**
     * View is backed by a Adapter
     */

    private val payChatDisplayItems by lazy(LazyThreadSafetyMode.NONE) { createItemList() }
    /**
     * Resolved on first use; null when the context is not a FragmentActivity, which is why every
     * use goes through safe calls.
     */
    private val payChatViewModel by lazy(LazyThreadSafetyMode.NONE) { createPayChatViewModel(context) }


    /**
     * A missing resources or configuration yields -1, which counts as portrait, so the status bar
     * shift is then applied.
     */
    private val isLandscape: Boolean
        get() {
            val screenOrientation = resources?.configuration?.orientation ?: -1
            return Configuration.ORIENTATION_LANDSCAPE == screenOrientation
        }

    init {
        // The TypedArray must be recycled once the value is read; index 0 is the first attribute
        // declared in this styleable.
        val typedArray = context.obtainStyledAttributes(attributeSet, LivingRoomR.styleable.PayChatDisplayContainer, defStyleAttr, 0)
        isDialogEnabled = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    /**
     * Matches records by sContent, iType and lAnchorId only; two nulls match and a single null
     * never does. Unlike areItemsTheSame it ignores tRichTextItem, so a record whose rich text
     * changed still counts as present and keeps the dialog open.
     */
    private fun isSameRecord(record1: PayChatRecord?, record2: PayChatRecord?): Boolean = when {
        record1 == null && record2 == null -> true
        record1 != null && record2 == null -> false
        record1 == null && record2 != null -> false
        else -> {
            val sContent = record1!!.sContent
            val target2SContent = record2!!.sContent
            sContent == target2SContent && record1.iType == record2.iType && record1.lAnchorId == record2.lAnchorId
        }
    }

    /**
     * Linear scan that stops at the first match; an empty list gives false.
     */
    private fun containsRecord(list: List<PayChatRecord?>, record: PayChatRecord?): Boolean {
        list.forEach {
            if (isSameRecord(it, record)) {
                return true
            }
        }
        return false
    }

    /**
     * The diff must be computed against the old contents before payChatDisplayItems is replaced,
     * because the callback reads that same list. With no adapter attached, nothing happens, and
     * the stored list is left unchanged as well.
     */
    private fun updateRecords(payChatRecords: List<PayChatRecord>) {
        adapter?.let {
            val diffResult = DiffUtil.calculateDiff(RecordDiffUtilCallback(payChatDisplayItems, payChatRecords))
            diffResult.dispatchUpdatesTo(it)
            payChatDisplayItems.clear()
            payChatDisplayItems.addAll(payChatRecords)
        }
    }

    /**
     * Runs after the scroll delay, so it checks the position and the activity again: the list may
     * have shrunk or the activity may have finished in the meantime. The rect is measured afresh
     * because the item has moved.
     */
    private fun showDialogDelayed(position: Int, mView: View) {
        if (context is FragmentActivity) {
            (context as FragmentActivity).apply {
                if (payChatDisplayItems.size <= position || CommonViewUtil.isActivityInvalid(this)) {
                    return
                }

                val tempRect = Rect()
                mView.getGlobalVisibleRect(tempRect)
                if (!isLandscape) {
                    // Portrait rects are shifted up by the status bar height before they reach the
                    // dialog; for example, a 72 px bar turns a top of 1500 into 1428. Landscape
                    // rects pass through unchanged.
                    tempRect.top -= SystemUI.getStatusBarHeight()
                    tempRect.bottom -= SystemUI.getStatusBarHeight()
                }
                // The third argument is half the visible height; an item 96 px tall gives 48f.
                PayChatDisplayDialog.newInstance(payChatDisplayItems[position],
                        tempRect, tempRect.height() / 2f, isDialogEnabled).showDialog(
                        this@apply,
                        "PayChatDisplayDialog")
                // Recorded only after the dialog is shown, so the observer can later dismiss it if
                // this record goes away.
                selectedPosition = position
                selectedRecord = payChatDisplayItems[position]
            }
        }

    }

    /**
     * removeObservers(owner) drops every observer of payChatRecords registered with this activity,
     * not only the one added in onFinishInflate.
     */
    override fun onDetachedFromWindow() {
        (context as? FragmentActivity)?.let {
            //解除绑定
            payChatViewModel?.payChatRecords?.removeObservers(it)
        }
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // HORIZONTAL is RecyclerView's own orientation constant, inherited by this subclass.
        this.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        //Close item animation to prevent item flash if had animation.
        this.itemAnimator = null
        // Inside with, this is the new adapter, so the assignment at the end of the block attaches
        // it to this RecyclerView.
        with(PayChatDisplayAdapter()) {
            onItemClick = onItemClick@{ mView, position ->
                val tempRect = Rect()
                mView.getGlobalVisibleRect(tempRect)

                if (!isLandscape) {
                    tempRect.top -= SystemUI.getStatusBarHeight()
                    tempRect.bottom -= SystemUI.getStatusBarHeight()
                }

                // A zero or negative visible width or height means the item is not on screen, so
                // the click is ignored.
                if (tempRect.bottom - tempRect.top <= 0 || tempRect.right - tempRect.left <= 0) {
                    //被控件被隐藏
                    return@onItemClick
                }

                // The container's own visible rect is compared with the item's left edge to decide
                // which way to scroll.
                val localVisibleRect = Rect()
                getGlobalVisibleRect(localVisibleRect)
                // The item counts as fully visible only when its visible width equals its measured
                // width, for example 200 of 200 px.
                if (tempRect.right - tempRect.left == mView.measuredWidth) {
                    PayChatDisplayDialog.newInstance(payChatDisplayItems[position],
                            tempRect, tempRect.height() / 2f, isDialogEnabled).showDialog(
                            context as FragmentActivity,
                            "PayChatDisplayDialog")

                    selectedPosition = position
                    selectedRecord = payChatDisplayItems[position]
                } else {
                    //view part visible or not visible
                    if (tempRect.left == localVisibleRect.left) {
                        //view is in the right part.
                        smoothScrollBy((mView.measuredWidth - (tempRect.right - tempRect.left)) * -1, 0)
                    } else {
                        //view is in the left part.
                        smoothScrollBy(mView.measuredWidth - (tempRect.right - tempRect.left), 0)
                    }

                    // The dialog waits 500 ms so the smooth scroll can finish. For example, an
                    // item 200 px wide with 150 px visible scrolls by -50 when its visible left
                    // edge equals the container's, and by +50 otherwise; showDialogDelayed then
                    // measures it again.
                    postDelayed({
                        showDialogDelayed(position, mView)
                    }, 500)
                }

            }
            adapter = this
        }

        //観察控件数据
        (context as? FragmentActivity)?.let {
            // Observing with the activity as lifecycle owner delivers updates only while it is
            // started, and stops delivery when it is destroyed.
            payChatViewModel?.payChatRecords?.observe(it, Observer { payChatRecords ->
                if (payChatRecords != null) {
                    // The list is replaced before the containment check, so the check sees the
                    // same records the adapter now shows.
                    updateRecords(payChatRecords)
                    //检查弹框是否需要显示
                    if (selectedRecord != null && !containsRecord(payChatRecords, selectedRecord)) {
                        //要显示的更新已移除，这个时候也要将弹框隐藏
                        selectedRecord = null
                        ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("PayChatDisplayDialog") as? BaseDialogFragment)?.apply {
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // after the activity's state has been saved.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
        }
    }

    /**
     * Lookups may return null if the layout lacks an id, which is why the binding code uses safe
     * calls throughout.
     */
    inner class PayChatDisplayViewHolder(view: View) : ViewHolder(view) {
        val avatarView = itemView.findViewById<ImageView>(LivingRoomR.id.pcdAvatarImageView)
        val countTextView = itemView.findViewById<TextView>(LivingRoomR.id.pcdCountTextView)

        val iconView = itemView.findViewById<ImageView>(LivingRoomR.id.pcdIconImageView)
        val progressBar = itemView.findViewById<ProgressBar>(LivingRoomR.id.pcdProgressBar)
        val badgeView = itemView.findViewById<FansBadgeView>(LivingRoomR.id.pcdBadgeView)
    }

    inner class PayChatDisplayAdapter : Adapter<PayChatDisplayViewHolder>() {
        /**
         * Assigned once in onFinishInflate; it receives the clicked item view and its adapter
         * position.
         */
        var onItemClick: ((View, Int) -> Unit)? = null

        override fun getItemCount(): Int = payChatDisplayItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChatDisplayViewHolder = PayChatDisplayViewHolder(
                LayoutInflater.from(parent.context).inflate(LivingRoomR.layout.item_pay_chat_display_layout, parent, false))

        override fun onBindViewHolder(holder: PayChatDisplayViewHolder, position: Int) {
            holder.apply {
                // The tag holds the bound record so the asynchronous rich text callback can check,
                // by identity, that the row was not rebound meanwhile.
                countTextView?.tag = payChatDisplayItems[position]
                avatarView?.let {
                    ImageLoadManager.getInstance().with(it.context)
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(payChatDisplayItems[position].sAvatarUrl)
                            .asCircle()
                            .placeHolder(R.drawable.place_holder_avatar_circle_new)
                            .error(R.drawable.place_holder_avatar_circle_new)
                            .into(it)
                }

                // The position is read when the click happens, not at bind time; it is negative
                // (NO_POSITION) for a row removed before layout, and such clicks are dropped.
                itemView.setOnClickListener {
                    if (adapterPosition >= 0) {
                        onItemClick?.invoke(it, adapterPosition)
                    }
                }

                // When options is null or has no entry for this iType, the styling below is
                // skipped, and only the avatar, tag and click listener are refreshed.
                PayChatOptionsManager.options
                        ?.find { it.iType == payChatDisplayItems[position].iType }
                        ?.let { payChatOption ->
                            kotlin.runCatching {
                                // runCatching swallows any exception from the whole styling block.
                                // Rule type 1 shows rich text, 2 shows a fans badge, and any other
                                // value shows the option's count with the icon.
                                if (payChatDisplayItems[position].iRuleType == 1) {
                                    val richText = payChatDisplayItems[position].tRichTextItem?.tList

                                    if (null != richText) {
                                        // If all images are cached, the text is parsed
                                        // synchronously; otherwise a task parses it later and
                                        // reports back through onComplete.
                                        if (PushRichTextUtil.getInstance().hasCachedImages(richText)) {
                                            //Direct show
                                            countTextView?.text = PushRichTextUtil.getInstance().parseRichTextSafe(richText)
                                        } else {
                                            //Will return a span text when Callback complete.
                                            val boundRecord = payChatDisplayItems[position]
                                            // The image height is 20 dp when iSource is 1 and 14
                                            // dp otherwise, converted to pixels.
                                            val richTextHeight = DensityUtil.dip2px(context, if (payChatDisplayItems[position].iSource == 1) 20f else 14f)
                                            val callbackTextEffectTask = CallbackTextEffectTask(richText, richTextHeight,
                                                    object : CallbackTextEffectTask.OnImageCacheComplete {
                                                        // Runs after the images are cached, so it sets the
                                                        // text only if the container is still attached and
                                                        // the row still carries boundRecord.
                                                        override fun onComplete() {
                                                            //Check view is attached or not.
                                                            if (!this@PayChatDisplayContainer.isAttachedToWindow) {
                                                                return
                                                            }
                                                            //Skip if the row now shows another record.
                                                            if (countTextView?.tag !== boundRecord) {
                                                                return
                                                            }

                                                            countTextView?.text = PushRichTextUtil.getInstance().parseRichTextSafe(richText)
                                                        }
                                                    })

                                            PushRichTextUtil.getInstance().runTaskAsync(callbackTextEffectTask)
                                        }
                                    }
                                    iconView?.visibility = View.GONE
                                    badgeView?.visibility = View.GONE
                                } else if (payChatDisplayItems[position].iRuleType == 2) {
                                    // A missing key gives null through the safe call, and a
                                    // non-numeric value throws and gives 0; either way, setBadge
                                    // below receives 0.
                                    val level = try {
                                        payChatDisplayItems[position].mExtraData["level"]?.toInt()
                                    } catch (e: Exception) {
                                        0
                                    }
                                    val name = payChatDisplayItems[position].mExtraData["name"] ?: ""
                                    val badge = payChatDisplayItems[position].mExtraData["icon"] ?: ""

                                    countTextView?.text = ""
                                    badgeView?.setBadge(level ?: 0, name, badge, 1)
                                    badgeView?.visibility = View.VISIBLE
                                    iconView?.visibility = View.GONE
                                } else {
                                    countTextView?.text = "${payChatOption.iCount}"
                                    iconView?.visibility = View.VISIBLE
                                    badgeView?.visibility = View.GONE
                                }

                                // Both layers use the same corner radius; the background takes
                                // sContentBgColor and the fill takes sPreviewColor, each parsed
                                // with a fallback.
                                val bgDrawable = CornersDrawable(ResourceUtils.parseColorOrDefault(payChatOption.sContentBgColor), ResourceUtils.getDimension2(context, R.dimen.dp18))
                                val dp2pxf = CornersDrawable(ResourceUtils.parseColorOrDefault(payChatOption.sPreviewColor), ResourceUtils.getDimension2(context, R.dimen.dp18))
                                // The ClipDrawable reveals the fill from the start edge, in
                                // proportion to the level the ProgressBar derives from progress
                                // over max.
                                val progressDrawable = ClipDrawable(dp2pxf, Gravity.START, ClipDrawable.HORIZONTAL)

                                // The background and progress ids let the ProgressBar locate the
                                // right layers inside the LayerDrawable.
                                progressBar?.progressDrawable = LayerDrawable(arrayOf(bgDrawable, progressDrawable)).apply {
                                    setId(0, android.R.id.background)
                                    setId(1, android.R.id.progress)
                                }

                                // With iDurationS = 60 and iTimeLeftS = 15, the bar shows a
                                // quarter of its width filled.
                                progressBar?.max = payChatOption.iDurationS
                                progressBar?.progress = payChatDisplayItems[position].iTimeLeftS
                            }
                        }
            }
        }

        /**
         * DiffUtil passes the payload 32 from getChangePayload, and only the progress is refreshed
         * for it. Any other non-empty payload changes nothing, and an empty one triggers a full
         * bind.
         */
        override fun onBindViewHolder(holder: PayChatDisplayViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                if (payloads.contains(32)) {
                    holder.progressBar?.progress = payChatDisplayItems[position].iTimeLeftS
                }
            }
        }

    }

    /**
     * Compares the current items with the incoming list so the adapter gets fine-grained
     * notifications instead of a full refresh.
     */
    inner class RecordDiffUtilCallback(private val oldList: List<PayChatRecord?>, private val newList: List<PayChatRecord?>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * A null on either side never counts as the same item; identity also requires equal
         * tRichTextItem.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldRecord = oldList[oldItemPosition]
            val newRecord = newList[newItemPosition]

            return newRecord != null && null != oldRecord
                    && newRecord.tRichTextItem == oldRecord.tRichTextItem
                    && newRecord.sContent == oldRecord.sContent
                    && newRecord.iType == oldRecord.iType
                    && newRecord.lAnchorId == oldRecord.lAnchorId

        }

        /**
         * Adds iTimeLeftS to the identity fields, so a tick of the countdown marks a record as
         * changed but not replaced.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldRecord = oldList[oldItemPosition]
            val newRecord = newList[newItemPosition]

            return newRecord != null && null != oldRecord
                    && newRecord.tRichTextItem == oldRecord.tRichTextItem
                    && newRecord.sContent == oldRecord.sContent
                    && newRecord.iType == oldRecord.iType
                    && newRecord.lAnchorId == oldRecord.lAnchorId
                    && newRecord.iTimeLeftS == oldRecord.iTimeLeftS
        }

        /**
         * DiffUtil asks for a payload only when items are the same but contents differ. Since
         * iTimeLeftS is the only field beyond identity, it differs in that case, so 32 is returned
         * and a partial bind follows.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldRecord = oldList[oldItemPosition]
            val newRecord = newList[newItemPosition]

            if (null != newRecord && null != oldRecord) {
                if (oldRecord.iTimeLeftS != newRecord.iTimeLeftS) {
                    return 32
                }
            }

            return null

        }
    }


    companion object {
        /**
         * Creates the mutable backing list that the adapter and updateRecords share.
         */
        private fun createItemList() = ArrayList<PayChatRecord>()

        /**
         * Scoped to the activity, so every container in the same activity gets one shared
         * ExpensivePayChatViewModel; any other context yields null.
         */
        private fun createPayChatViewModel(context: Context): ExpensivePayChatViewModel? {
            return (context as? FragmentActivity)?.run {
                ViewModelProviders.of(this).get(ExpensivePayChatViewModel::class.java)
            }
        }
    }

}
