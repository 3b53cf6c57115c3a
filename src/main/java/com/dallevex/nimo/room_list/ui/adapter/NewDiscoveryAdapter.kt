/*
 * Feeds a RecyclerView with Card items, choosing a layout per position and binding live-room cards
 * to game, show or audio holders. getItemViewType maps each card to a view type,
 * onCreateViewHolder inflates the holder for that type, and onBindViewHolder fills it from the
 * card's first room. The click listener, exposure tracker and the two image URL replacers are held
 * as fields and passed into every live bind, so their setters must run before binding if holders
 * are to receive non-null values. Cards arrive through setDisplayList and are read back from the
 * base adapter's mDataList.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.utils.dpToPxRound
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.homepage.exposure.HomeLiveItemExposure
import com.dallevex.nimo.homepage.listener.OnLiveItemClickListener
import com.dallevex.nimo.homepage.viewholer.LiveAudioViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveEmptyStubViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveGameViewHolder
import com.dallevex.nimo.homepage.viewholer.LiveShowViewHolder
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.Card
import huya.com.libcommon.R

class NewDiscoveryAdapter(private val context: Context) :
    BaseRcvAdapter<Card, RecyclerView.ViewHolder>() {

    companion object

    private var displayList: List<Card> = mDataList

    private var itemClickListener: OnLiveItemClickListener? = null
    private var liveItemExposure: HomeLiveItemExposure? = null
    private var allEmpty = false

    /**
     * Game holders get their own replacer instance. Each replacer is built on first use, at the
     * first bind of the matching holder kind, and both enable the alpha flag.
     */
    private val gameUrlReplaceImpl by lazy { createGameUrlReplaceImpl() }
    /**
     * Shared by show and audio holders.
     */
    private val showUrlReplaceImpl by lazy { createShowUrlReplaceImpl() }

    private fun createGameUrlReplaceImpl(): ImageRequestUrlReplaceImpl {
        return ImageRequestUrlReplaceImpl().apply {
            setAlphaFlag(true)
        }
    }

    private fun createShowUrlReplaceImpl(): ImageRequestUrlReplaceImpl {
        return ImageRequestUrlReplaceImpl().apply {
            setAlphaFlag(true)
        }
    }

    /**
     * Returns 1, 2 or 3 for cardType 1 cards whose first room resolves to a known cover style, or
     * else carries templateType 1 to 3. Every other card returns its own cardType, so
     * onCreateViewHolder sees raw cardType values. A missing card gives -1. Example: a cardType 1
     * card with an unrecognised style and templateType 5 returns 1 and gets a game holder; a
     * cardType 536870911 card returns itself and gets the empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        try {
            // 先按首个直播间的封面样式区分，其次按模板类型，最后按卡片类型
            val roomView = safeGet(mDataList, position)?.let { card ->
                if (card.cardType == 1) card.liveRoomView?.get(0) else null
            }
            // roomView is null for cards that are not cardType 1, so they skip straight to the
            // cardType fallback.
            if (roomView != null) {
                return when (LivingRoomUtil.resolveViewCoverStyle(roomView)) {
                    LivingRoomUtil.compactStyle -> 1
                    LivingRoomUtil.defaultStyle -> 2
                    LivingRoomUtil.wideStyle -> 3
                    else -> safeGet(mDataList, position)?.let { card ->
                        if (card.cardType == 1) {
                            // Only reached when the style is none of the three. A templateType of
                            // 1, 2 or 3 becomes the view type; any other value falls through to
                            // cardType.
                            card.liveRoomView?.get(0)?.templateType?.let { templateType ->
                                if (templateType == 1 || templateType == 2 || templateType == 3) return templateType
                            }
                        }
                        card.cardType
                    } ?: -1
                }
            }
            return safeGet(mDataList, position)?.cardType ?: -1
        } catch (e: Throwable) {
            // Any exception, such as get(0) on an empty liveRoomView list, yields -1, which
            // onCreateViewHolder turns into a stub holder.
            return -1
        }
    }

    /**
     * Empty and filler holders are set up for any card. Live holders are bound only for cardType 1
     * cards with a first room; every other position keeps whatever its holder already shows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        mDataList?.let { list ->
            safeGet(list, position)?.let { card ->
                when (viewHolder) {
                    is EmptyViewHolder -> viewHolder.fillHeightIfAllEmpty(allEmpty)
                    is OtherViewHolder -> viewHolder.configureItemLayout()
                }
                // Cards with a null or empty room list stop here, after the empty and filler setup
                // above has already run.
                card.liveRoomView?.firstOrNull()?.let { view ->
                    if (card.cardType != 1) {
                        LogUtil.warn("NewDiscoveryAdapter", "return, card type not is live_room type=${card.cardType}")
                        // Leaves only the inner let, skipping the live binding for this position.
                        return@let
                    }

                    when (viewHolder) {
                        is EmptyViewHolder -> {
                            viewHolder.fillHeightIfAllEmpty(allEmpty)
                        }
                        is OtherViewHolder -> {
                            viewHolder.configureItemLayout()
                        }
                        is LiveShowViewHolder -> {
                            viewHolder.updateLiveShowItem(
                                context,
                                position,
                                view,
                                showUrlReplaceImpl,
                                itemClickListener,
                                liveItemExposure,
                                true
                            )
                            // Set after the bind call, so the container ends up transparent
                            // whatever that call left on it.
                            viewHolder.groupContainer?.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
                        }
                        is LiveAudioViewHolder -> {
                            // Audio holders use the show replacer and take no trailing flag,
                            // unlike the show and game binds.
                            viewHolder.bindRoom(
                                context,
                                position,
                                view,
                                showUrlReplaceImpl,
                                itemClickListener,
                                liveItemExposure
                            )
                            viewHolder.groupContainer?.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
                        }
                        is LiveGameViewHolder -> {
                            // Game holders are the only ones given gameUrlReplaceImpl.
                            viewHolder.updateLiveGameItem(
                                context,
                                position,
                                view,
                                gameUrlReplaceImpl,
                                itemClickListener,
                                liveItemExposure,
                                true
                            )
                            viewHolder.groupContainer?.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent))
                        }
                    }
                }
            }
        }
    }

    /**
     * Any view type other than 1, 2, 3 and the two special values falls to else, including -1 from
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                viewHolder = LiveGameViewHolder(
                    inflater.inflate(
                        R.layout.item_live_room_v2_discovery,
                        parent,
                        false
                    )
                )
            }
            2 -> {
                viewHolder = LiveShowViewHolder(
                    inflater.inflate(
                        R.layout.item_live_room_v2_follow,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                viewHolder = LiveAudioViewHolder(
                    inflater.inflate(
                        R.layout.item_live_room_v2_discovery_audio,
                        parent,
                        false
                    )
                )
            }
            // empty item type
            536870911 -> {
                val emptyView = inflater.inflate(
                    com.dallevex.nimo.libpayment.R.layout.layout_home_empty_layou_subject,
                    parent,
                    false
                )
                viewHolder = EmptyViewHolder(emptyView)
            }
            // other item type
            536870912 -> {
                val otherView = inflater.inflate(
                    com.dallevex.nimo.libpayment.R.layout.layout_other_item_holder,
                    parent,
                    false
                )
                viewHolder = OtherViewHolder(otherView)
            }
            else -> {
                // Debug builds inflate the stub layout; release builds wrap a bare View with no
                // content.
                if (AppProvider.getAppInfo().isDebug()) {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(
                            com.dallevex.nimo.libpayment.R.layout.item_live_room_empty_stub,
                            parent,
                            false
                        )
                    viewHolder = LiveEmptyStubViewHolder(view)
                } else {
                    viewHolder = LiveEmptyStubViewHolder(
                        View(parent.context)
                    ) // 返回一个占位 ViewHolder
                }
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // Zero when the base list is null.
        return mDataList?.size ?: 0
    }

    /**
     * Returns the base adapter's list reference itself, so changes made through it affect what the
     * adapter shows.
     */
    val dataList2: MutableList<Card>
        get() = mDataList

    fun setLiveItemExposure(liveItemExposure: HomeLiveItemExposure?) {
        this.liveItemExposure = liveItemExposure
    }



    /**
     * JvmName makes Java callers see this as showDisplayList(); Kotlin callers still use
     * setDisplayList.
     */
    @JvmName("showDisplayList")
    fun setDisplayList(value: List<Card>) {
        displayList = value
        // The other methods read cards from mDataList, not from displayList.
        setData(value)
    }

    fun setItemClickListener(itemClickListener: OnLiveItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    class EmptyViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        private val rootView = root

        /**
         * Only a true flag changes anything: the root is stretched to the parent's height. False
         * leaves the current params untouched, including a MATCH_PARENT set on an earlier bind.
         */
        fun fillHeightIfAllEmpty(isAllEmpty: Boolean) {
            if (isAllEmpty) {
                rootView.layoutParams = rootView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

    }

    class OtherViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        private val rootView = root


        fun configureItemLayout() {
            // The cast relies on the params RecyclerView generates when the view is inflated
            // against it in onCreateViewHolder.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            itemView.visibility = View.VISIBLE
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fixed row height of 48dp, converted to pixels by dpToPxRound.
            params.height = 48F.dpToPxRound().toInt()
            itemView.layoutParams = params
        }


    }
}
