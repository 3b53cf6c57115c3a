/*
 * Shows a list of BanTimeBean choices in a RecyclerView and lets the user pick one. setItems fills
 * the list, while setCallbacks and setUserIdToBan supply the listeners and the user id. A tap on a
 * row marks it selected and clears the flag on every other bean. It then reports that bean's time
 * to both listeners and rebinds all rows so the highlighted style moves to the new choice.
 */
package com.dallevex.nimo.personal.view.widget

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.personal.bean.BanTimeBean
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.usercard.ui.UserCardBanTimeDialog
import com.dallevex.nimo.utils.ResourceUtils
import io.reactivex.functions.Consumer

class UserCardBanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private  var clickListener: UserCardBanTimeDialog.IOnClickListener?=null
    /**
     * Receives only the chosen bean's time, right after clickListener has been notified.
     */
    private var dialogCallback:Consumer<Any>?=null
    private val items = ArrayList<BanTimeBean>()
    /**
     * Last bean chosen through selectFun; null until the first tap and not reset by setItems.
     */
    private var selectedBean: BanTimeBean? = null
    /**
     * Passed unchanged to onTimeSelected together with the chosen time; stays 0 until
     * setUserIdToBan is called.
     */
    private var userIdToBan:Long = 0

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         // The cast holds because onCreateViewHolder only ever creates TimeViewHolder; the !!
         // below also assumes the item layout contains content_layout, time_text and select_image.
         val holder = holder as TimeViewHolder
        val banBean = items[position]

        updateTextColor(banBean.isSelect, holder.timeText!!)
        updateSelectedStyle(banBean.isSelect, holder.contentLayout!!, holder.selectImage!!, holder.timeText!!)

        holder.timeText?.text = banBean.string
        // The listener captures the position bound at this moment, and selectFun uses it directly
        // as the index into items.
        holder.contentLayout?.setOnClickListener { view ->
            selectFun(position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.user_card_ban_time_item,
            parent,
            false
        )
        return TimeViewHolder(v)
    }

    fun setCallbacks(udbClickListener: UserCardBanTimeDialog.IOnClickListener?,callbackToDialog:Consumer<Any>?){
        clickListener = udbClickListener
        dialogCallback = callbackToDialog

    }

    /**
     * Selected rows get the tinted background, a visible check image and bold text; unselected
     * rows get the grey background, a hidden image and normal weight.
     */
    private fun updateSelectedStyle(isSelect: Boolean, contentLayout: View, selectImage: ImageView, timeText: TextView) {
        if (isSelect) {
            contentLayout.setBackgroundResource(R.drawable.bg_1a622ef7_radius_4)
            selectImage.visibility = View.VISIBLE
            timeText.setTypeface(null,Typeface.BOLD)
        } else {
            contentLayout.setBackgroundResource(R.drawable.bg_f5f5f5_4_radius)
            selectImage.visibility = View.GONE
            timeText.setTypeface(null,Typeface.NORMAL)
        }
    }

    private fun updateTextColor(isSelect: Boolean, timeText: TextView) {
        if (isSelect) {
            timeText.setTextColor(ResourceUtils.getColor2(R.color.color_622DF7))
        } else {
            timeText.setTextColor(ResourceUtils.getColor2(R.color.color_999999))
        }
    }

    /**
     * A null list changes nothing. An empty list keeps the current items but still triggers a full
     * rebind. Otherwise items is refilled with list's elements, so later additions to list itself
     * are not seen.
     */
    fun setItems(list: ArrayList<BanTimeBean>?) {
        list?.run {
            if (size > 0) {
                items.clear()
                items.addAll(list)
            }
            notifyDataSetChanged()

        }
    }

    fun setUserIdToBan(udbUserIdToBan:Long){
        userIdToBan = udbUserIdToBan
    }

    class TimeViewHolder(itemLayout: View) : RecyclerView.ViewHolder(itemLayout) {
        val contentLayout: View? = itemLayout.findViewById(R.id.content_layout)
        val timeText: TextView? = itemLayout.findViewById(R.id.time_text)
        val selectImage: ImageView? = itemLayout.findViewById(R.id.select_image)
    }

    private fun selectFun(position: Int, view: View){
        // Only the bean at the clicked position is marked as selected
        for ((index, bean) in items.withIndex()){
            if (index == position) {
                bean.isSelect = true
                this.selectedBean = bean
            } else {
                bean.isSelect = false
            }
        }

        // Both listeners get the chosen bean's time, and clickListener also gets userIdToBan.
        selectedBean?.run {
           clickListener?.onTimeSelected(time,userIdToBan)
            dialogCallback?.accept(time)
        }
        // A full rebind is needed because the previously selected row must also be restyled
        // through updateTextColor and updateSelectedStyle.
        notifyDataSetChanged()
    }

}
