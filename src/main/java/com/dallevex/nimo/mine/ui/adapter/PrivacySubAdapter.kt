/*
 * Lists the sub-options of one privacy config, but only while the adapter's type equals the
 * FollowList config. For any other type, each row is a bare item_sub_config view that is never
 * bound. In follow-list mode, each row's adapterViewType picks a text row (1) or a switch row (2).
 * onCreateViewHolder appends a matching header layout, and bindItem fills the row. Switch toggles
 * go to the IChangeListener given at construction, tagged with the row's configType and subType.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean

/**
 * _type sets the starting mode until setData replaces it.
 */
class PrivacySubAdapter(_type:Int, listen: IChangeListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        /**
         * isChecked is passed through unchanged. 0 and "" are used when the row's configType or
         * subType is null.
         */
        private fun onSwitchChecked(adapter:PrivacySubAdapter,items: MutableList<Any>,position:Int,button: CompoundButton, isChecked:Boolean) {
            adapter.changeListener?.let {
                it.onCheckedChanged(button, isChecked, (items[position] as PrivacySubDataBean).configType?:0,(items[position] as PrivacySubDataBean).subType?:"")
            }
        }
    }

    private var type:Int? = _type

    private var items:MutableList<Any>? = mutableListOf()

    private var changeListener:IChangeListener? = listen

    private fun isFollowList() : Boolean {
        return type != null && type == PrivacyDataBean.Type.FollowList.value
    }

    override fun getItemCount(): Int {
        return items?.run {
            size
        }?:0
    }

    /**
     * runCatching is inline, so the return inside it leaves getItemViewType directly. The method
     * falls back to type 0 only outside follow-list mode, when the list is null, or when the row
     * is not a PrivacySubDataBean. A null adapterViewType also yields 0.
     */
    override fun getItemViewType(position: Int): Int {
        items?.let {
            runCatching {
                if (isFollowList()) {
                    return (it[position] as PrivacySubDataBean).adapterViewType?:0
                }
            }
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Outside follow-list mode, rows are left unbound.
        if (isFollowList()) {
            bindItem(holder,position)
        }
    }

    /**
     * In follow-list mode, type 1 appends header_typical_item and returns a content holder, and
     * type 2 appends header_account_size_item and returns a switch holder. Any other type, or any
     * type outside that mode, gets the default holder with nothing appended.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_config,parent,false)
        if (isFollowList()) {
            addExtraView(view,viewType)
            if (viewType == 1) {
                return PrivacySubContentViewHolder(view)
            } else if (viewType == 2) {
                return PrivacySubSwitchViewHolder(view)
            }
        }

        return PrivacySubDefaultViewHolder(view)
    }

    private fun bindItem(holder: RecyclerView.ViewHolder,position:Int) {
        // The type is computed again from the current row and must match the holder's class. On a
        // mismatch the holder is left as it was.
        val viewType = getItemViewType(position)
        items?.let {
            runCatching {
                if (viewType == 1) {
                    if (holder is PrivacySubContentViewHolder) {
                        holder.getTextView()?.text = (it[position] as PrivacySubDataBean).content
                    }
                } else if (viewType == 2) {
                    if (holder is PrivacySubSwitchViewHolder) {
                        holder.getCellView()?.setLeftText((it[position] as PrivacySubDataBean).content)
                        holder.getCellView()?.setRightSwitchState((it[position] as PrivacySubDataBean).switchOpen?:true)
                        // The listener is reset on each bind and captures this position, so a
                        // recycled switch reports for the row it now shows.
                        holder.getCellView()?.setRightSwitchOnCheckedListener { button, isChecked ->
                            onSwitchChecked(
                                this@PrivacySubAdapter,
                                it,
                                position,
                                button, isChecked
                            )
                        }
                        // The description is set only for non-empty subContent; nothing here
                        // clears it otherwise.
                        if (!TextUtils.isEmpty((it[position] as PrivacySubDataBean).subContent)) {
                            holder.getCellView()?.setLeftDesText((it[position] as PrivacySubDataBean).subContent)
                        }
                    }
                }
            }
        }
    }

    /**
     * The header is inflated without a parent and added as the row's last child. This happens only
     * when the row root is a ViewGroup. Failures are swallowed, and the row then has no header.
     */
    private fun addExtraView(view:View?,viewType:Int) {
        view?.let {
            runCatching {
                val extraView:View? = if (viewType == 1) {
                    View.inflate(it.context, R.layout.header_typical_item,null)
                } else if (viewType == 2) {
                    View.inflate(it.context, R.layout.header_account_size_item,null)
                } else {
                    null
                }
                if (extraView != null) {
                    if (it is ViewGroup) {
                        it.addView(extraView)
                    }
                }

            }
        }
    }


    fun setData(type: Int?, datas: MutableList<Any>?) {
        // A null type becomes 0, which turns follow-list mode off. The type changes even when
        // datas is null, but then the rows are kept and nothing is rebound.
        this.type = type ?: 0
        datas?.let {
            runCatching {
                items?.run {
                    clear()
                    addAll(it)
                }
                notifyDataSetChanged()
            }
        }
    }


    class PrivacySubDefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class PrivacySubContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemRoot:View? = itemView.findViewById(R.id.container)

        private val textView:TextView? = itemView.findViewById(com.dallevex.nimo.R.id.content_text)
        fun getTextView():TextView? {
            return textView
        }
    }
    class PrivacySubSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root:View? = itemView.findViewById(R.id.root_view)

        private val cellView:ItemCellView? = itemView.findViewById(com.dallevex.nimo.R.id.item_view)
        fun getCellView():ItemCellView? {
            return cellView
        }
    }

    /**
     * configType and subType come from the toggled row, with 0 and "" for nulls.
     */
    interface IChangeListener {
        fun onCheckedChanged(buttonView: View?, isChecked: Boolean?, configType:Int?, subType:String)
    }
}
