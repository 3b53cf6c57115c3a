/*
 * Shows a user's live rooms as a RecyclerView list: each row gets the room theme, the viewer
 * count, a cover image and a host badge. A tap on a row is passed to the IPersonalGoRoom listener.
 * The rows are held in rooms: setData replaces them, appendData adds to the end, and each picks
 * the matching RecyclerView notification. Every cover is loaded through one shared urlReplacer.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

/**
 * personUdbUserId is the profile owner's id; rows whose anchorId matches it show the host badge.
 */
class PersonalRoomAdapter(private val context: Context?, private val personUdbUserId: Long, private var goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom?) : RecyclerView.Adapter<PersonalRoomAdapter.PersonalRoomViewHolder>() {

    /**
     * Backing list for every row: getItemCount and onBindViewHolder read it, and setData and
     * appendData change it in place.
     */
    private var rooms: MutableList<LiveRoomView>? = arrayListOf()
    private val urlReplacer: ImageRequestUrlReplaceImpl = ImageRequestUrlReplaceImpl()

    /**
     * Sets up the shared urlReplacer once, before any bind, so every cover request uses the same
     * alpha flag and the same 360 by 360 size.
     */
    init {
        urlReplacer.setAlphaFlag(true)
                ?.setWidth(360)
                ?.setHeight(360)
    }

    /**
     * The click reaches the listener only when a context was given, and anything the listener
     * throws is caught here.
     */
    private fun notifyRoomClick(pos: Int, roomView: LiveRoomView, view: View) {
        if (context != null) {
            try {
                goRoomListener?.onRoomClick(pos, roomView)
            } catch (e: Throwable) {
            }
        }
    }

    override fun getItemCount(): Int {
        return rooms?.size ?: 0
    }

    /**
     * Adds newList after the current rows. If the list already had rows and newList is not empty,
     * only the new range is announced; for example, 5 rooms plus 3 gives
     * notifyItemRangeInserted(5, 3). If the list was empty, or newList is empty, a full
     * notifyDataSetChanged is sent instead. A null newList changes nothing.
     */
    fun appendData(newList: MutableList<LiveRoomView>?) {
        try {
            if (newList != null) {
                val lastIndex = rooms?.size ?: 0
                val newSize = newList.size
                rooms?.addAll(newList)
                if (lastIndex > 0 && newSize > 0) {
                    notifyItemRangeInserted(lastIndex, newSize)
                } else {
                    notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun onBindViewHolder(holder: PersonalRoomViewHolder, position: Int) {
        try {
            // Positions outside the list are skipped, so the holder keeps whatever it showed
            // before.
            if (rooms != null && position >= 0 && position < rooms?.size!!) {
                val room = rooms!![position]
                room.takeIf { it != null }?.also {
                    // The listener captures the position and the room from this bind, so it
                    // reports the row the holder was last bound to.
                    holder.itemView.setOnClickListener {
                        notifyRoomClick(position, room, it)
                    }
                    room.roomTheme.let {
                        holder.roomNameView?.apply {
                            text = it ?: ""
                        }
                    }
                    room.viewerNum.toString().let {
                        holder.roomMemberView?.apply {
                            text = it
                        }
                    }
                    // The cover is the screenshot whose screenshotKey is 2. If there is no such
                    // screenshot, or its url is null, the anchor avatar is used.
                    val roomListScreenShot = room.roomScreenshots
                    var imageUrl = room.anchorAvatarUrl
                    val screenShotBeen = roomListScreenShot?.find { n -> n.screenshotKey == 2 }

                    if (screenShotBeen != null) {
                        imageUrl = screenShotBeen.url ?: room.anchorAvatarUrl
                    }

                    holder.roomImage?.apply {
                        ImageLoadManager
                                .getInstance()
                                .with(NiMoAppApi.getApplication())
                                .placeHolder(R.drawable.place_holder_avatar)
                                .setAnimationType(3)
                                .imageRequestUrlReplace(urlReplacer)
                                .url(imageUrl)
                                .rectRoundCorner(DensityUtil.dp2px(context, 8f))
                                .into(this)
                    }
                    holder.hostImage?.apply {
                        // Visibility is set in both branches because holders are reused for other
                        // rooms.
                        if (room.anchorId == personUdbUserId) {
                            visibility = View.VISIBLE
                        } else {
                            visibility = View.GONE
                        }
                    }
                }

            }
        } catch (e: Throwable) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalRoomViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.personal_room_item_layout, parent, false)
        return PersonalRoomViewHolder(view)
    }

    /**
     * Replaces all rows with data and redraws the whole list. An empty data clears the list, while
     * a null one leaves the current rows in place.
     */
    fun setData(data: MutableList<LiveRoomView>?) {
        try {
            if (data != null) {
                rooms?.clear()
                data.let { rooms?.addAll(it) }
                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
        }
    }

    class PersonalRoomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val roomImage: ImageView? = itemView.findViewById(R.id.room_image)
        val hostImage: ImageView? = itemView.findViewById(R.id.host_image) //默认不可见 如果用户id 等于房间内的 id 可见
        val roomNameView: TextView? = itemView.findViewById(R.id.room_name)                 //房间主题
        val roomMemberView: TextView? = itemView.findViewById(R.id.room_member)             //房间热度
    }
}
