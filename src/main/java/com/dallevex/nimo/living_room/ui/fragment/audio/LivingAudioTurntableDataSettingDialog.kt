/*
 * Shows a bottom-anchored dialog that lists integer values and reports the one the user taps.
 * Callers build it with newInstance, which packs the user and room ids into arguments that
 * onCreate reads back. They then call setData and setOnItemSelectListener. The values live in
 * dataList, which the dialog owns. The inner adapter copies them into its own displayList when
 * setupViews creates it, and again on each setData once the view exists. A tap passes the value to
 * the listener and dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ToastUtil

class LivingAudioTurntableDataSettingDialog : BaseDialogFragment() {

    private var udbUserId = 0L

    private var roomId = 0L

    /**
     * Nullable because Bundle.getString can return null even when the key is present; it stays an
     * empty string when the argument is absent.
     */
    private var roomLcid: String? = ""

    /**
     * Receives the tapped value; while it is null, a tap only closes the dialog.
     */
    private var itemSelectListener: OnItemSelectListener? = null

    private var rootView: View? = null

    /**
     * Holds the values on the dialog itself so that setData can run before the view and adapter
     * exist.
     */
    private val dataList = ArrayList<Int>()
    private var adapter: LuckyTurntableDataSettingAdapter? = null

    private var recyclerView: RecyclerView? = null

    private var closeButton: TextView? = null

    /**
     * Stretches the window to full width, anchors it at the bottom centre and dims the content
     * behind it to 65%; any error while applying these attributes is swallowed, leaving the
     * default window settings.
     */
    override fun onConfigureWindow(window: Window?) {
        window?.let {
            try{
                it.setWindowAttributesWithAnim(
                    dimAmount = 0.65f,
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                    null
                )
            }catch (throwable:Throwable){

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        // Each key is read only when present, so missing arguments keep the defaults 0, 0 and an
        // empty string; the keys match those written by newInstance.
        arguments?.let {
            try {
                if (it.containsKey("udbUserId")) {
                    this.udbUserId = it.getLong("udbUserId")
                }
                if (it.containsKey("roomId")) {
                    this.roomId = it.getLong("roomId")
                }
                if (it.containsKey("room_lcid")) {
                    this.roomLcid = it.getString("room_lcid")
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the layout root's own layout parameters are not applied and
        // the window size comes from onConfigureWindow.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_luckyturntable_data_setting, null, false)

        closeButton = rootView?.findViewById(R.id.tv_close)
        recyclerView = rootView?.findViewById(R.id.recyclerview)

        // Must run after both lookups, because setupViews wires the views through the fields just
        // assigned.
        setupViews()

        return rootView
    }

    fun setupViews() {
        closeButton?.setOnDebounceClickListener {
            dismissAllowingStateLoss()
        }

        // The adapter copies dataList when it is constructed, so values passed to setData before
        // the view was created appear on the first display.
        adapter = LuckyTurntableDataSettingAdapter(dataList)

        recyclerView?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Qualified with the dialog's name because inside run the bare name would mean the
            // RecyclerView's own adapter property.
            adapter = this@LivingAudioTurntableDataSettingDialog.adapter
        }
    }

    fun setOnItemSelectListener(iItemListener: OnItemSelectListener?) {
        itemSelectListener = iItemListener
    }

    /**
     * A null list is ignored and the current values stay. If the adapter does not exist yet, the
     * update call is skipped and setupViews later picks up dataList. For example,
     * setData(listOf(1, 5, 10)) before show yields three rows once the view is built.
     */
    fun setData(listData: List<Int>?) {
        if (listData != null) {
            dataList.clear()
            dataList.addAll(listData)
            adapter?.updateData(dataList)
        }
    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can be shown after the host has saved its
     * state without throwing; any other exception is logged and reported with a short toast
     * instead of propagating to the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShortText("dialog error")
        }
    }

    companion object {

        /**
         * Passes the values through the arguments Bundle, which the fragment framework restores
         * when the dialog is recreated.
         */
        fun newInstance(
            udbUserId: Long, roomId: Long, roomLcid: String
        ): LivingAudioTurntableDataSettingDialog {
            val dialog = LivingAudioTurntableDataSettingDialog()
            val bundle = Bundle()
            bundle.putLong("udbUserId", udbUserId)
            bundle.putLong("roomId", roomId)
            bundle.putString("room_lcid", roomLcid)
            dialog.arguments = bundle
            return dialog
        }
    }

    interface OnItemSelectListener {

        fun onItemSelected(data: Int)
    }

    /**
     * Keeps the dialog's list reference in listData and a separate copy in displayList; row text
     * comes from displayList, while the value sent to the listener is read from listData at the
     * same position.
     */
    inner class LuckyTurntableDataSettingAdapter(private val listData: List<Int>) :
        RecyclerView.Adapter<DataViewHolder>() {

        private val displayList = ArrayList<Int>()

        init {
            displayList.clear()
            displayList.addAll(listData)
        }

        override fun getItemCount(): Int = displayList.size

        override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
            holder.textView?.text = displayList[position].toString()
            // Selecting a value reports it to the listener and closes the dialog
            holder.textView?.setOnDebounceClickListener {
                itemSelectListener?.let {
                    it.onItemSelected(listData[position])
                }
                // Closes with dismiss, whereas the close button uses dismissAllowingStateLoss.
                dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_luckyturntable_data_setting, parent, false)
            return DataViewHolder(view)
        }

        /**
         * Replaces the whole copy and redraws every row; setData calls it with the dialog's
         * dataList.
         */
        fun updateData(listData: List<Int>) {
            displayList.clear()
            displayList.addAll(listData)
            notifyDataSetChanged()
        }
    }

    class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val textView = itemView.findViewById<TextView>(R.id.tv_data)
    }
}
