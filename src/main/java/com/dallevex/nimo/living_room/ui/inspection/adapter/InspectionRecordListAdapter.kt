/*
 * Lists streamer operation records. Each row shows a circular avatar, the nickname, a
 * remaining-time label and an action button that hands its record to the listener. setData
 * replaces the whole list, and removeRecord takes out one record with an item-removed
 * notification.
 */
package com.dallevex.nimo.living_room.ui.inspection.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.streamer_patrol_recommendation.StreamerPatrolRecommendationSystemOperationRecord
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class InspectionRecordListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list of records; setData and removeRecord are the only writers.
     */
    private val records = mutableListOf<StreamerPatrolRecommendationSystemOperationRecord>()
    private var listener: OnClickInspectionRecordListener? = null

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemRecord = records[position]
        // onCreateViewHolder creates no other holder type, so this cast holds for every row.
        val recordHolder = holder as InspectionRecordViewHolder
        // The circular placeholder shows while the avatar loads and also if loading fails.
        ImageLoadManager.getInstance().with(recordHolder.itemView.context)
                .url(itemRecord.streamerAvatar)
                .asCircle()
                .res(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(recordHolder.avatarView)
        recordHolder.nicknameView.text = itemRecord.streamerNickname
        // A time range of 3 gets a fixed label; any other value shows the minutes left until
        // endTime.
        if (itemRecord.effectiveTimeRange == 3) {
            recordHolder.timeView.text = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_inspection_14)
        } else {
            // Remaining minutes at bind time, truncated: an endTime 150,000 ms away gives 150 s,
            // then 2. The label is not updated until the row is bound again, and an endTime
            // already past gives zero or a negative value.
            val timeMinutes = (itemRecord.endTime - System.currentTimeMillis()) / 1000 / 60
            recordHolder.timeView.text = String.format(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_inspection_13), timeMinutes)
        }
        recordHolder.actionView.setOnClickListener{
            listener?.onRecordClick(itemRecord)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InspectionRecordViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_record, parent, false))
    }

    /**
     * Matches by equals and removes only the first match; a record not in the list is ignored.
     */
    fun removeRecord(item: StreamerPatrolRecommendationSystemOperationRecord) {
        val index = records.indexOf(item)
        if (index > -1) {
            records.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun setListener(listener: OnClickInspectionRecordListener?) {
        this.listener = listener
    }

    /**
     * Copies the given records into the adapter's list, so later changes to the caller's list are
     * not seen, then redraws every row.
     */
    fun setData(list: List<StreamerPatrolRecommendationSystemOperationRecord>) {
        records.clear()
        records.addAll(list)
        notifyDataSetChanged()
    }

    class InspectionRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.item_recommend_record_avatar)
        val nicknameView: TextView = itemView.findViewById(R.id.item_recommend_record_nickname)
        val timeView: TextView = itemView.findViewById(R.id.item_recommend_record_time)
        val actionView: TextView = itemView.findViewById(R.id.item_recommend_record_action)
    }

    interface OnClickInspectionRecordListener {
        fun onRecordClick(itemRecord: StreamerPatrolRecommendationSystemOperationRecord)
    }
}
