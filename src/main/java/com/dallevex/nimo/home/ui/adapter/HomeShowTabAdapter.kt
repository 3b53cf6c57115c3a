/*
 * Shows entertainment labels as selectable tabs; the label whose id equals selectedId gets the
 * selected background and bold text. setData stores the listener and the selected id, appends
 * labels and sends a tracking event for the preselected label. A tap calls the listener, sends a
 * click event carrying the tab name and game id stored by setTabInfo, then selects that label and
 * rebinds every row. Until setTabInfo runs, click events carry an empty tab name and game id 0.
 */
package com.dallevex.nimo.home.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.calnorel.wup.nimo_buss.EntertainmentLable

class HomeShowTabAdapter(private val context: Context) : RecyclerView.Adapter<HomeShowTabAdapter.HomeShowTabTextViewHolder>() {
    private var listener:IOnClickListener? = null
    private val labels :ArrayList<EntertainmentLable> = ArrayList()
    /**
     * Holds a label id, not a list position; onBindViewHolder compares it with each label's id.
     */
    private var selectedId = 0
    private var tabName = ""
    private var gameId: Long = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeShowTabTextViewHolder {
        return HomeShowTabTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_show_cat_item_layout,parent,false))
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: HomeShowTabTextViewHolder, position: Int) {
        // Both branches set the background, selected state and typeface, so a recycled row never
        // keeps its old look.
        if(selectedId == labels[position].id){
            holder.container?.background = context.resources.getDrawable(R.drawable.shape_ffffff_to_17000);
            holder.label?.isSelected = true;
            holder.label?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            holder.container?.background = context.resources.getDrawable(R.drawable.bg_1a000000_to_1affffff_border);
            holder.label?.isSelected = false;
            holder.label?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        holder.label?.text = labels[position].lableName
        // The listener runs first, then tracking, and selectTab's rebind comes last.
        holder.container?.setOnClickListener {
            listener?.onLabelClick(position,labels[position])

            DataTrackerManager.getInstance().track("click/categorytab_label", HashMap<String, String>().apply {
                put("from", "home")
                put("tab_name", tabName)
                put("game_id",gameId.toString())
                put("label_name",labels[position].lableName)
            })
            selectTab(labels[position].id,position,labels[position].lableName)
        }
    }

    /**
     * Labels are appended without clearing, so a second call shows the same labels twice.
     * clickPosition is matched against label ids: 7 selects the label with id 7 wherever it sits.
     * With a null list the listener and selection still change, but no rebind happens.
     */
    fun setData(newData:ArrayList<EntertainmentLable>?, listener: IOnClickListener?, clickPosition:Int){
        this.listener = listener
        selectedId = clickPosition
        newData?.let {
            labels.addAll(it)
            notifyDataSetChanged()

            // Scans every stored label, including ones from earlier calls, so each label whose id
            // matches sends its own event with its index and a fixed category id.
            labels.forEachIndexed { index, it ->
                if(it?.id == clickPosition){
                    DataTrackerManager.getInstance().track("slide/tag_tab", HashMap<String, String>().apply {
                        put("position", index.toString())
                        put("category_id","185")
                        put("tag",it?.id.toString())
                    })
                }
            }
        }
    }

    fun setTabInfo(tabName: String?, gameId: Long) {
        this.tabName = tabName ?: ""
        this.gameId = gameId
    }

    /**
     * Only the id is used: storing it and rebinding every row moves the highlight from the old
     * label to the new one.
     */
    private fun selectTab(clickPosition:Int, position:Int,name:String){
        selectedId = clickPosition
        notifyDataSetChanged()
    }

    interface IOnClickListener {
        fun onLabelClick(position:Int, entertainmentLable: EntertainmentLable)
    }

    class HomeShowTabTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<ViewGroup>(R.id.item_root)
        val label = itemView.findViewById<TextView>(R.id.item_name_tv)
    }
}
