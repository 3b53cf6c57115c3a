/*
 * Drives a show-love gift panel inflated from a ViewStub. It has three options that exclude each
 * other, a custom tip line with an edit dialog, and an anchor/partner avatar pair with a point
 * count. Tapping an option marks only that indicator and pushes 1, 2 or 3 into the view model's
 * cpLiveData, while setSelectedIndicator changes only the visuals. The custom text and the CP
 * record may be set before show(); they are stored and applied when show() runs. The view model
 * and the details jumper are read at click time, so they can be set at any point before the user
 * taps.
 */
package com.dallevex.nimo.gift.giftFragment

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.viewmodel.ShowLoveViewModel
import com.calnorel.wup.giftreportbase.CPGiftRecord
import huya.com.image.manager.ImageLoadManager

class ShowLoveGiftTips(private val viewStub: ViewStub) {

    private var rootView: View? = null
    private var tipsText: TextView? = null
    private var indicator1: ImageView? = null
    private var indicator2: ImageView? = null
    private var indicator3: ImageView? = null
    private var leftShape: NiMoShapeView? = null
    private var rightShape: NiMoShapeView? = null
    private var leftAvatar: ImageView? = null
    private var rightAvatar: ImageView? = null
    private var diamondText: TextView? = null
    private var diamondIcon: ImageView? = null
    /**
     * Stored so that text set before inflation still appears once show() binds the view.
     */
    private var customTipsText: String? = null
    private var cpGift: CPGiftRecord? = null
    private var detailsJumper: (() -> Unit)? = null
    private var viewModel: ShowLoveViewModel? = null

    /**
     * Reuses a dialog fragment found by its tag, or adds a new one. Nothing happens when the
     * stub's context is not a FragmentActivity.
     */
    private fun showEditDialog() {
        val context = viewStub.context
        if (context is FragmentActivity) {
            val fm = context.supportFragmentManager
            val fragTag = "show_love_edit_dialog"
            val showLoveEditDialog: DialogFragment = (fm.findFragmentByTag(fragTag) ?: ShowLoveTextEditDialog().also {
                fm.beginTransaction().add(it, fragTag).commitAllowingStateLoss()
            }) as ShowLoveTextEditDialog
            val dialog = showLoveEditDialog.dialog
            // A dialog that is null gives false here, so only an existing dialog that is hidden is
            // shown again. A fragment that was just added is left to show itself.
            if (dialog?.isShowing == false) {
                showLoveEditDialog.dialog?.show()
            }
        }
    }

    private fun bindViews(view: View): View {
        rootView = view
        val detailsEntry = view.findViewById<TextView>(R.id.details_entry)
        detailsEntry.setOnClickListener {
            detailsJumper?.invoke()
        }
        // 消费点击事件，防止穿透
        rootView!!.setOnClickListener {
            return@setOnClickListener
        }
        val tv1 = view.findViewById<TextView>(R.id.tips_text1)
        val tv2 = view.findViewById<TextView>(R.id.tips_text2)
        indicator1 = view.findViewById(R.id.select_indicator1)
        indicator2 = view.findViewById(R.id.select_indicator2)
        indicator3 = view.findViewById(R.id.select_indicator3)
        leftShape = view.findViewById(R.id.shape_left)
        rightShape = view.findViewById(R.id.shape_right)
        leftAvatar = view.findViewById(R.id.iv_left)
        rightAvatar = view.findViewById(R.id.iv_right)
        diamondText = view.findViewById(R.id.tv_diamond)
        diamondIcon = view.findViewById(R.id.iv_diamond)

        // Null targets and options that are already selected are skipped, so tapping the same text
        // again does not write the same value to cpLiveData again.
        val switchAction = { target: View? ->
            if (target != null && !target.isSelected) {
                onSelectionChanged(target)
            }
            Unit
        }

        tv1.setOnClickListener {
            switchAction(indicator1)
        }
        tv2.setOnClickListener {
            switchAction(indicator2)
        }

        indicator1?.setOnClickListener {
            if (!it.isSelected) {
                onSelectionChanged(it)
            }
        }
        indicator2?.setOnClickListener {
            if (!it.isSelected) {
                onSelectionChanged(it)
            }
        }
        indicator3?.setOnClickListener {
            if (!it.isSelected) {
                onSelectionChanged(it)
            }
        }

        tipsText = rootView?.findViewById(R.id.tips_text3)
        tipsText?.setOnClickListener {
            // Tapping the third tip line both selects option 3 and opens the editor.
            switchAction(indicator3)
            showEditDialog()
        }

        view.findViewById<ImageView>(R.id.tips_text_edit).setOnClickListener {
            showEditDialog()
        }
        return view
    }

    /**
     * Keeps exactly one indicator selected and maps indicator1, indicator2 and indicator3 to the
     * values 1, 2 and 3.
     */
    private fun onSelectionChanged(selected: View) {
        indicator1?.isSelected = selected == indicator1
        indicator2?.isSelected = selected == indicator2
        indicator3?.isSelected = selected == indicator3
        if (selected == indicator1) {
            viewModel?.cpLiveData?.value = 1
        } else if (selected == indicator2) {
            viewModel?.cpLiveData?.value = 2
        } else if (selected == indicator3) {
            viewModel?.cpLiveData?.value = 3
        }
    }

    fun setCustomTipsText(customTipsText: String) {
        this.customTipsText = customTipsText
        // Before inflation tipsText is null, so only the stored value changes.
        tipsText?.text = customTipsText
    }

    /**
     * Before inflation the record is only stored; show() loads the avatars later.
     */
    fun setCpGift(record: CPGiftRecord?) {
        cpGift = record
        if (rootView != null) {
            val roomInfo = GiftManager.instance.getRoomInfo()
            ImageLoadManager.getInstance().with(rootView!!.context).url(roomInfo.anchorAvatarUrl).into(leftAvatar)
            if (cpGift != null) {
                ImageLoadManager.getInstance().with(rootView!!.context).url(cpGift!!.sAvatarUrl).into(rightAvatar)
                diamondText?.text = cpGift!!.lPoint.toString()
            } else {
                rightAvatar?.setImageResource(R.drawable.ic_show_love_avatar_default)
                diamondText?.text = "0"
            }
        }
    }

    /**
     * Changes only the selected state and never writes cpLiveData. An id outside 1 to 3 clears all
     * three indicators.
     */
    fun setSelectedIndicator(selectedId: Int) {
        indicator1?.isSelected = selectedId == 1
        indicator2?.isSelected = selectedId == 2
        indicator3?.isSelected = selectedId == 3
    }

    fun hide() {
        rootView?.visibility = View.GONE
    }

    /**
     * Returns false before the first show(), because rootView is still null then.
     */
    fun isShowing() = rootView?.visibility == View.VISIBLE

    fun setDetailsJumper(detailsJumper: () -> Unit) {
        this.detailsJumper = detailsJumper
    }

    fun setViewModel(vm: ShowLoveViewModel?) {
        viewModel = vm
    }

    fun show() {
        (if (rootView == null) {
            // Only the first show() inflates and binds. Later calls reuse rootView.
            viewStub.inflate().let {
                return@let bindViews(it)
            }
        } else {
            rootView
        }!!).apply {
            visibility = View.VISIBLE
        }

        customTipsText?.let {
            tipsText?.text = it
        }

        // The avatars and points reload on every show. A null cpGift gives the default avatar and
        // "0".
        rootView?.apply {
            val roomInfo = GiftManager.instance.getRoomInfo()
            ImageLoadManager.getInstance().with(context).url(roomInfo.anchorAvatarUrl).into(leftAvatar)
            if (cpGift != null) {
                ImageLoadManager.getInstance().with(context).url(cpGift!!.sAvatarUrl).into(rightAvatar)
                diamondText?.text = cpGift!!.lPoint.toString()
            } else {
                rightAvatar?.setImageResource(R.drawable.ic_show_love_avatar_default)
                diamondText?.text = "0"
            }
        }
    }
}
