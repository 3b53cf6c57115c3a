/*
 * Builds and shows a list dialog anchored to the bottom of the screen, where the user picks one or
 * more rows and then confirms or cancels. Setters store options in fields and return the dialog so
 * calls can be chained. show() calls createDialog(), which builds the Dialog, its views and the
 * ChoiceAdapter once, and then pushes the stored title, items, listeners and preselected positions
 * into them. The adapter holds the live selection: getSelectedItems() reads it back, and the
 * confirm button passes it to DialogClickListener.onConfirm. Options that only createDialog()
 * reads, such as single choice and background, must be set before the first show().
 */
package com.dallevex.nimo.common.widget.choice

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * show() registers this object as the dialog's key listener, so back presses go through onKey
 * instead of the default cancel handling.
 */
class CommonChoiceDialog(private val activity: Activity) :
    DialogInterface.OnKeyListener {

    private var cancelable: Boolean = true

    private var title: String? = null
    private var contentView: View? = null
    private var titleView: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var dialog: Dialog? = null
    private var window: Window? = null
    private var rootLayout: RelativeLayout? = null

    private var canceledOnTouchOutside: Boolean = true
    private var singleChoice: Boolean = true
    private var backgroundColor: Int = R.color.common_dialog_color_ffffff
    private val layoutResId = R.layout.common_dialog_choice

    private var density: Float = 0.toFloat()

    private var dialogClickListener: DialogClickListener? = null
    private var itemClickListener: ChoiceAdapter.OnItemChoiceClickListener? = null
    /**
     * Holds the preselection until show() hands it to the adapter. The setters replace it rather
     * than merge into it, so setSelectedPositions([0, 1]) followed by setSelectedPosition(2)
     * leaves [2].
     */
    private var selectedPositions = ArrayList<Int>()
    private var titleBackgroundColor: Int = 0
    private var interceptListener: ChoiceAdapter.OnItemChoiceClickInterceptListener? = null
    private var hasCancelItem = true
    private var confirmTextColor = ResourceUtils.getColor2(R.color.common_btn_color_red)
    private var backgroundDrawable: Drawable? = null
    private var showCheck: Boolean = true
    private var itemList: ArrayList<String>? = null
    private var inflater: LayoutInflater? = null

    private var adapter: ChoiceAdapter? = null

    init {
        density = activity.resources.displayMetrics.density
    }

    /**
     * 刷新adapter
     */
    fun refresh() {
        // Clears the adapter's selection. It does nothing before createDialog() has built the
        // adapter.
        adapter?.clearSelection()
    }

    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        dialog?.also {
            // Skips dismissal when the dialog is not showing or when CommonViewUtil reports the
            // activity invalid.
            if (it.isShowing && !CommonViewUtil.isActivityInvalid(activity)) {
                it.dismiss()
            }
        }
    }

    fun getBackgroundColor(): Int {
        return backgroundColor
    }

    fun getSelectedItems(): ArrayList<Int> {
        // There is no adapter before createDialog() runs, so this returns a new empty list rather
        // than the stored preselection.
        return adapter?.getSelectedPositions() ?: ArrayList()
    }

    fun createDialog() {
        // The builder runs only while dialog is null, so later calls reuse the same views and
        // adapter. Setter changes made after that reach only what show() reapplies.
        dialog ?: Dialog(activity, R.style.BottomDialog).also { tmp ->
            dialog = tmp

            val dio = tmp
            // This call has to come before setContentView, because Android requires window
            // features to be requested before content is added.
            dio.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.inflater = LayoutInflater.from(activity)
            val contentView = LayoutInflater.from(activity).inflate(layoutResId, null, false).also {
                this.contentView = it
            }
            titleView = contentView.findViewById<TextView>(R.id.tv_bottom_title)
            confirmView = contentView.findViewById<TextView>(R.id.tv_bottom_confirm)
            cancelView = contentView.findViewById<TextView>(R.id.tv_bottom_cancel)
            recyclerView = contentView.findViewById<RecyclerView>(R.id.list_bottom_dialog)
            rootLayout = contentView.findViewById<RelativeLayout>(R.id.llt_root_dialog).apply {
                // The adapter captures singleChoice here, when it is constructed, so
                // setSingleChoice has no effect on it after the first build.
                if (null == this@CommonChoiceDialog.adapter) {
                    this@CommonChoiceDialog.adapter = ChoiceAdapter(singleChoice)
                }

                // The background resource is applied only during this one-time build.
                this.setBackgroundResource(getBackgroundColor())
            }

            recyclerView!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView!!.adapter = adapter
            dio.setContentView(contentView)
            window = dio.window?.apply {
                this.setGravity(Gravity.BOTTOM)
            }
            // The layout params are read after setContentView because the view was inflated with
            // no parent, and its params are filled in only when the window attaches it. The width
            // is then forced to the full screen width in pixels.
            val layoutParams = contentView.layoutParams
            layoutParams.width = activity.resources.displayMetrics.widthPixels
            contentView.layoutParams = layoutParams
        }
    }

    fun setSelectedPosition(position: Int): CommonChoiceDialog {
        selectedPositions.clear()
        selectedPositions.add(position)
        return this
    }

    fun setSelectedPositions(selectedPositions: ArrayList<Int>): CommonChoiceDialog {
        this.selectedPositions.clear()
        // Copies the elements, so later changes to the caller's list do not alter the
        // preselection.
        this.selectedPositions.addAll(selectedPositions)
        return this
    }

    fun setDialogBackground(@ColorRes dialogBackground: Int) {
        this.backgroundColor = dialogBackground
    }

    fun setDialogClickListener(dialogClickListener: DialogClickListener): CommonChoiceDialog {
        this.dialogClickListener = dialogClickListener
        return this
    }

    /**
     * 如果设置为true,用户点击取消项是执行取消回调
     */
    fun setHasCancelItem(hasCancelItem: Boolean): CommonChoiceDialog {
        this.hasCancelItem = hasCancelItem
        return this
    }

    /**
     * 可以选择
     */
    fun setShowCheck(showCheck: Boolean): CommonChoiceDialog {
        this.showCheck = showCheck
        return this
    }

    /**
     * adapter单选
     */
    fun setSingleChoice(singleChoice: Boolean): CommonChoiceDialog {
        this.singleChoice = singleChoice
        return this
    }

    fun setItemList(itemList: ArrayList<String>): CommonChoiceDialog {
        this.itemList = itemList
        return this
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        var ret = false
        // Handles only the first back-key event, not auto-repeats. That event is consumed even
        // when cancelable is false, so the dialog then ignores back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (cancelable) {
                dialogClickListener?.onCancel()
                dismissDialog()
            }
            ret = true
        }
        return ret
    }

    fun setInterceptListener(interceptListener: ChoiceAdapter.OnItemChoiceClickInterceptListener): CommonChoiceDialog {
        this.interceptListener = interceptListener
        return this
    }

    /**
     * This method and unselectItem go straight to the adapter and do nothing before the first
     * createDialog().
     */
    fun selectItem(pos: Int) {
        adapter?.select(pos)
    }


    /**
     * 设置title
     */
    fun setTitle(title: String): CommonChoiceDialog {
        this.title = title
        return this
    }

    fun unselectItem(pos: Int) {
        adapter?.deselect(pos)
    }

    fun show() {
        createDialog()
        if (titleBackgroundColor != 0) {
            titleView?.setBackgroundColor(titleBackgroundColor)
        }

        confirmView?.also {
            if (confirmTextColor != 0) {
                it.setTextColor(confirmTextColor)
            }
        }

        // A null or empty title hides the title view instead of showing blank text.
        if (!CommonUtil.isEmpty(title)) {
            titleView?.visibility = View.VISIBLE
            titleView?.text = title
        } else {
            titleView?.visibility = View.GONE
        }
        if (backgroundDrawable != null) {
            rootLayout?.also {
                it.setBackgroundResource(ResourceUtils.getColor2(R.color.color_transparent))
                it.setBackground(backgroundDrawable)
            }
        }
        // Stored options are pushed into the adapter on every show(), so setter changes made
        // between shows take effect here. The item list is replaced only when one was set.
        adapter?.setSelectable(showCheck)
        itemList?.also { adapter?.setItems(it) }
        adapter?.setOnItemChoiceClickInterceptListener(interceptListener)
        adapter?.setOnItemChoiceClickListener(itemClickListener)
        adapter?.setSelectedPositions(selectedPositions)
        confirmView?.setOnClickListener {
            // adapter is non-null here because createDialog() at the top of show() always creates
            // it.
            dialogClickListener?.onConfirm(adapter!!.getSelectedPositions())
            dismissDialog()
        }

        cancelView?.also {
            if (hasCancelItem) {
                it.visibility = View.VISIBLE
                // Cancel only notifies the listener. Unlike confirm and back, it does not dismiss
                // the dialog.
                it.setOnClickListener {
                    //执行取消回调
                    dialogClickListener?.onCancel()
                }
            } else {
                it.visibility = View.GONE
            }
        }
        dialog?.also {
            // Touch-outside behaviour, cancelable and the key listener are reapplied on each show.
            it.setCanceledOnTouchOutside(canceledOnTouchOutside)
            it.setCancelable(cancelable)
            it.setOnKeyListener(this)
        }?.show()

    }

    /**
     * 确认弹窗内容的点击回调
     */
    interface DialogClickListener {
        fun onConfirm(selectedList: ArrayList<Int>)

        fun onCancel()
    }
}
