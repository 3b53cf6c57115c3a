/*
 * Shows up to four live rooms as rounded cover images, marks the rooms hosted by the given user,
 * and forwards taps to an IPersonalGoRoom callback. updateRooms stores the user id and the
 * callback, refills the shared rooms list and refreshes everything. onBindViewHolder then reads
 * that list and picks an image URL for each room. It loads the image through ImageLoadManager
 * using one URL-replace config, which init sets once. Exceptions in binding, clicking and updating
 * are caught by runCatching and ignored.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

class UserAudioRoomItemAdapter(context: Context, iPersonalGoRoom: IPersonalGoRoom?) :
    RecyclerView.Adapter<UserAudioRoomItemAdapter.UserAudioRoomItemViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until the first updateRooms call that has data.
     */
    private var rooms: MutableList<LiveRoomView>? = arrayListOf()

    /**
     * Compared with each room's anchorId. A null value hides the host badge on every item.
     */
    private var userId: Long? = 0L

    private var context: Context? = context

    private var goRoomCallback: IPersonalGoRoom? = iPersonalGoRoom

    private val imageUrlReplace = ImageRequestUrlReplaceImpl()

    init {
        // The setters are chained with safe calls, so a null return skips the rest. The 360×360
        // config is shared by every image load in this adapter.
        imageUrlReplace.setAlphaFlag(true)?.setWidth(360)?.setHeight(360)
    }

    override fun getItemCount(): Int = rooms?.size ?: 0

    override fun onBindViewHolder(holder: UserAudioRoomItemViewHolder, position: Int) {

        rooms?.let {

            runCatching {

                // An out-of-range position throws here. runCatching catches it, and the holder
                // keeps whatever it showed before.
                val roomDetail = it.get(position)

                roomDetail?.let {item ->

                    // 主持人
                    if (userId != null && item.anchorId == userId) {
                        // Both branches set visibility because holders are recycled; without the
                        // else, a reused holder would keep a stale badge.
                        holder.hostImage?.visibility = View.VISIBLE
                    } else {
                        holder.hostImage?.visibility = View.GONE
                    }

                    // The listener captures this bind's position and item, and each rebind
                    // replaces it. The tap reaches the callback only when context is non-null.
                    holder.itemView?.setOnClickListener { view ->

                        if (context != null) {

                            runCatching {

                                if (goRoomCallback != null) {
                                    goRoomCallback?.onRoomClick(position, item)
                                }
                            }
                        }
                    }

                    // The anchor avatar is the fallback when no matching screenshot exists.
                    var imgUrl =  item.anchorAvatarUrl

                    // 优先使用开播截图列表里 screenshotKey 为 2 的图
                    val roomScreenshots = item.roomScreenshots
                    if (roomScreenshots != null && roomScreenshots.isNotEmpty()) {

                        // find returns the first match, so with keys [1, 2, 2] the second entry is
                        // used.
                        val screenshot = roomScreenshots.find { i ->

                            return@find i.screenshotKey == 2
                        }

                        if (screenshot != null) {

                            // A matching screenshot with a null url still falls back to the
                            // avatar.
                            imgUrl = screenshot.url ?: item.anchorAvatarUrl
                        }
                    }
                    // The image loads through the application context, with an 8dp corner radius
                    // converted to pixels for this view's display.
                    holder.roomImage?.let { img ->

                        ImageLoadManager.getInstance()
                            .with(NiMoAppApi.application)
                            .placeHolder(R.drawable.place_holder_avatar)
                            .setAnimationType(3)
                            .imageRequestUrlReplace(imageUrlReplace)
                            .url(imgUrl)
                            .rectRoundCorner(DensityUtil.dp2px(img.context, 8F))
                            .into(img)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAudioRoomItemViewHolder {

        return UserAudioRoomItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.personal_user_audio_room_item, parent, false))
    }

    class UserAudioRoomItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val roomImage = itemView.findViewById<ImageView>(R.id.room_image)
        val hostImage = itemView.findViewById<ImageView>(R.id.host_image)
    }

    /**
     * The callback and user id are replaced even when data is null; only the list update depends
     * on data being non-null.
     */
    fun updateRooms(udbUserId: Long?, data: List<LiveRoomView>?, iPersonalGoRoom: IPersonalGoRoom?) {
        this.goRoomCallback = iPersonalGoRoom
        this.userId = udbUserId
        data?.let {

            runCatching {

                if (rooms == null) {

                    rooms = arrayListOf()
                }

                rooms?.clear()

                // With 6 rooms, subList(0, 4) keeps indices 0 to 3; with 3 rooms, all 3 are
                // copied.
                if (data.size > 4) {

                    rooms?.addAll(data.subList(0, 4))
                } else {

                    rooms?.addAll(data)
                }


                notifyDataSetChanged()
            }
        }
    }

    interface IPersonalGoRoom {
        /**
         * position is the adapter position captured when the item was bound.
         */
        fun onRoomClick(position: Int, liveRoomView: LiveRoomView?)
    }
}
