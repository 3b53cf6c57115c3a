/*
 * Feeds a RecyclerView of message-center interaction rows, where each entry is a MsgDataItem that
 * getItemViewType sorts into one of five row kinds and onCreateViewHolder inflates a matching
 * holder for. Data enters through setItems, appendItems and insertSessionItems, and
 * updateFollowState edits follow flags in place and rebinds the touched rows. For plain message
 * rows onBindViewHolder fills the header parts itself, such as avatar, name, date, unread badge
 * and level views, then hands the body to MessageInteractionViewHolder; the other holders bind
 * themselves. The session from setSession and the source from setSourceFrom are adapter state read
 * while binding and clicking, so they should be set before rows bind. User taps are routed to one
 * OnMessageInteractionClickListener, and most of them also send an analytics event through
 * DataReportManager.
 */
package com.dallevex.nimo.im.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.api.info.ImJumpLiveroomInfo
import com.dallevex.nimo.repository.mine.bean.MsgDataItem
import com.dallevex.nimo.im.bean.RecommendStreamer
import com.dallevex.nimo.im.utils.MessageJumpHelper
import com.dallevex.nimo.im.utils.TimeUtils
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.entity.jce.MsgCommType
import com.calnorel.wup.msgcenterstruct.MsgItem
import com.duowan.NimoStreamer.MsgSession
import com.calnorel.wup.msgcenterstruct.MsgUserAttribute
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.dallevex.nimogameassist.bean.tafbean.UserInfo

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Keeps all rows in one list, with the holder classes nested inside so that the inner holders can
 * reach the listener, the shared date formatter and the source string directly.
 */
class MessageInteractionListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Typed as Any, but every reader casts entries to MsgDataItem, so only MsgDataItem objects
     * should be added. The adapter owns this list, and the setters copy into it rather than
     * keeping the caller's list.
     */
    private val items = ArrayList<Any>()

    /**
     * The avatar and name handlers of plain rows and the recommend holders read this field when
     * tapped. bindMessage and FollowViewHolder.bind get it by value instead, so a listener set
     * after a row is bound reaches those handlers only once the row binds again.
     */
    private var listener: OnMessageInteractionClickListener? = null

    /**
     * Created once with the device locale when the adapter is built, and shared by every bind
     * through TimeUtils.formatChatTime.
     */
    private val timeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())

    /**
     * Captured once when the adapter is built, so every row's date is formatted against that
     * instant rather than the moment of binding.
     */
    private val currentDate: Date = Date()

    /**
     * Replaces the whole list with a copy of the given entries and redraws every row; an empty
     * list leaves the adapter empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Empties the list and redraws, leaving no rows at all.
     */
    fun clearItems() {
        this.items.clear()
        notifyDataSetChanged()
    }

    /**
     * Only stores the reference; rows that are already bound keep the listener they were given
     * until they bind again, except for the avatar and name taps of plain rows.
     */
    fun setListener(listener: OnMessageInteractionClickListener?) {
        this.listener = listener
    }

    fun getListener(): OnMessageInteractionClickListener? {
        return listener
    }

    /**
     * Linear search that matches lSrcMsgId, not lMsgId, and returns the first hit. An id of zero
     * or below, or an empty list, gives -1 at once. Entries whose msgItem is null are skipped. For
     * source ids [7, 9, 9], a search for 9 returns 1.
     */
    fun findPositionByMsgId(msgId: Long): Int {
        if (msgId <= 0 || items.size <= 0) {
            return -1
        }
        for (i in 0 until items.size) {
            val msgItem = (items[i] as MsgDataItem).msgItem ?: continue
            if (msgId == msgItem.lSrcMsgId) {
                return i
            }
        }
        return -1
    }

    /**
     * Adds the new entries at the end and announces only the new range, so existing rows are not
     * rebound. With 20 rows and 5 new ones the call is notifyItemRangeInserted(20, 5).
     */
    fun appendItems(otherItems: List<Any>) {
        val oldSize = items.size
        val addSize = otherItems.size
        items.addAll(otherItems)
        notifyItemRangeInserted(oldSize, addSize)
    }

    /**
     * Turns each raw MsgItem of the session into a MsgDataItem through parseMsgItem and puts them
     * at the top of the list, keeping session order. A null or empty vMsgItem inserts nothing.
     */
    fun insertSessionItems(session: MsgSession) {
        val otherItem = ArrayList<Any>()
        session.vMsgItem?.let {
            for (i in it.indices) {
                val item = MsgDataItem()
                item.parseMsgItem(it[i])
                otherItem.add(item)
            }
        }

        val addSize = otherItem.size
        items.addAll(0, otherItem)
        // With three new items on a list of ten, rows 0 to 2 are announced as inserted and the old
        // rows shift to 3 to 12. When nothing was added, the whole list is refreshed instead of
        // announcing an empty range.
        if (addSize <= 0) {
            notifyDataSetChanged()
        } else notifyItemRangeInserted(0, addSize)
    }

    /**
     * Walks every row and updates each one tied to the anchor, not just the first, rebinding each
     * changed position. Recommend rows store a boolean that is true for any isFollow above zero.
     * Message rows copy the raw integer into iIsFollowSrc, and the bind code shows that as
     * followed only when it equals 1.
     */
    fun updateFollowState(anchorId: Long, isFollow: Int) {
        for (i in items.indices) {
            val item = items[i] as MsgDataItem
            // Streamer rows are checked first, so a row that has a streamer is matched only by the
            // streamer's anchor id, even if it also carries MsgCommType data.
            if (item.streamer != null) {
                // 推荐主播
                if (item.streamer!!.streamer.anchorId == anchorId) {
                    item.streamer!!.streamer.isFollow = isFollow > 0
                    notifyItemChanged(i)
                }
            } else if (item.data is MsgCommType) {
                // 普通消息
                val commType = item.data as MsgCommType
                // A null source user never matches, so such rows keep their state.
                if (commType.tSrcUser?.lUserId == anchorId) {
                    commType.tSrcUserAttribute?.iIsFollowSrc = isFollow
                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Stores the session that every later bind uses for the unread badge, the quick-button choice
     * and the jump target. While it is null the badge is left untouched, the quick button is
     * hidden and jumps use -1 for the session id and type.
     */
    fun setSession(session: MsgSession?) {
        this.session = session
    }

    /**
     * Maps each row to a view type, and onCreateViewHolder must use the same numbers: 2 for the
     * empty placeholder, 4 for the recommend title, 3 for a recommend streamer, 1 for MsgCommType
     * type 274, and 0 for everything else, including out-of-range positions. The order of checks
     * settles overlaps, so an empty item that also has a streamer still shows as empty. A type 275
     * row returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0 || position >= items.size) {
            return 0
        }
        val item = items[position] as MsgDataItem
        if (item.isEmptyItem) {
            return 2
        }
        if (item.isRecommendTitle) {
            return 4
        }
        if (item.streamer != null) {
            return 3
        }
        if (item.data is MsgCommType) {
            return when ((item.data as MsgCommType).iMsgType) {
                274 -> {
                    1
                }
                else -> {
                    0
                }
            }
        }
        return 0
    }

    /**
     * Dispatches on the holder class rather than the view type, which works because
     * onCreateViewHolder built each holder for its type. Title and empty holders need no data, and
     * streamer rows bind only when a streamer exists. Message rows without a msgItem or
     * MsgCommType data return before any binding.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast comes before any holder check, so every entry must be a MsgDataItem, even for
        // placeholder rows.
        val item = items[position] as MsgDataItem
        if (holder is FollowRecommendTitleViewHolder) {
            return
        }
        if (holder is FollowEmptyViewHolder) {
            return
        }
        if (holder is FollowRecommendViewHolder) {
            item.streamer?.let {
                holder.bind(it)
            }
            return
        }
        if (item.msgItem == null || item.data == null || item.data !is MsgCommType) {
            return
        }
        val msgItem = item.msgItem!!
        val msgCommType = item.data as MsgCommType
        // Type 274 rows land here and are bound entirely inside FollowViewHolder.
        if (holder is FollowViewHolder) {
            holder.bind(
                session,
                msgItem,
                msgCommType,
                listener
            )
            return
        }
        val userInfo = msgCommType.tSrcUser
        val srcAttribute = msgCommType.tSrcUserAttribute

        // A holder that gets this far was created for view type 0, so it is a
        // MessageInteractionViewHolder.
        holder as MessageInteractionViewHolder
        // A null user or null URLs fall back to empty strings before reaching the avatar view.
        holder.avatarView.setAvatarAndCrown(
            if (userInfo?.sAvatarUrl == null) "" else userInfo.sAvatarUrl,
            if (userInfo?.sAvatarBoxUrl == null) "" else userInfo.sAvatarBoxUrl
        )

        holder.nameView.text = if (userInfo == null) null else userInfo.sNickName
        // Formatted against the adapter's captured currentDate; an empty result hides the date
        // view.
        val messageDate = TimeUtils.formatChatTime(currentDate, msgItem.lTime, timeFormat)
        if (CommonUtil.isEmptyString(messageDate)) {
            holder.dateView.visibility = View.GONE
        } else {
            holder.dateView.visibility = View.VISIBLE
            holder.dateView.text = messageDate
        }
        // The badge shows on rows whose position is below the session's new-message count. With a
        // count of 3, rows 0 to 2 show it and row 3 onward hides it. It depends on position, which
        // matches insertSessionItems putting new messages at the top. Without a session the badge
        // visibility is not touched.
        if (session != null) {
            holder.unreadBadge.visibility =
                if (position < session!!.getINewMsgCount()) View.VISIBLE else View.GONE
        }

        // Reads royalLevel and userLevel from mBizData as decimal strings. Any exception, such as
        // one from a non-numeric value, is caught by runCatching and ends the block early without
        // failing the bind.
        if (msgCommType.mBizData != null) {
            runCatching {
                val bizData = msgCommType.mBizData

                // A missing or empty value counts as 0, which hides the decoration.
                val royalLevel =
                    if (TextUtils.isEmpty(bizData["royalLevel"])) 0 else Integer.parseInt(
                        bizData["royalLevel"]!!
                    )
                if (royalLevel > 0) {
                    // Levels above 5 use the level-5 style, so 8 becomes 5 and the pooled bitmap
                    // key becomes NobleVIP_5.
                    val royalLevelReal = royalLevel.coerceAtMost(5)

                    val royalBitmap =
                        BitmapPoolUtil.getInstance().get("NobleVIP_$royalLevelReal")
                    // When the pool has no usable bitmap for that level, the style URL is loaded
                    // as a circle instead.
                    if (royalBitmap == null || royalBitmap.isRecycled) {
                        val url =
                            NobleVipStyleUtil.getPendingStyles().get(royalLevelReal)
                        ImageLoadManager.getInstance().with(holder.itemView.context)
                            .url(url).asCircle().into(holder.vipDecoration)
                    } else {
                        holder.vipDecoration.setImageBitmap(royalBitmap)
                    }
                    holder.vipDecoration.visibility = View.VISIBLE
                } else {
                    holder.vipDecoration.visibility = View.GONE
                }
                var userLevel = 0
                // A missing or empty userLevel stays 0 and hides the level view.
                if (!TextUtils.isEmpty(bizData["userLevel"])) {
                    userLevel = Integer.parseInt(
                        bizData["userLevel"]!!
                    )
                }
                if (userLevel > 0) {
                    holder.userLevelView.visibility = View.VISIBLE
                    holder.userLevelView.setUserLevel(userLevel)
                } else {
                    holder.userLevelView.visibility = View.GONE
                }
            }
        } else {
            holder.vipDecoration.visibility = View.GONE
            holder.userLevelView.visibility = View.GONE
        }

        // The author flag wins over the following flag. An iIsAuthor of 1 shows im_interact_18
        // whatever iIsFollowing says; otherwise an iIsFollowing of 1 shows im_interact_17, and
        // anything else, including a null attribute, hides the label.
        if (srcAttribute == null || srcAttribute.iIsAuthor != 1) {
            if (srcAttribute == null || srcAttribute.iIsFollowing != 1) {
                holder.userLabelView.visibility = View.GONE
            } else {
                holder.userLabelView.visibility = View.VISIBLE
                holder.userLabelView.text = holder.itemView.context.resources.getString(
                    R.string.im_interact_17
                )
            }
        } else {
            holder.userLabelView.visibility = View.VISIBLE
            holder.userLabelView.text = holder.itemView.context.resources.getString(
                R.string.im_interact_18
            )
        }

        // The name's width budget is the screen width minus a fixed margin, minus extra room for
        // each badge that ended up visible, so this must run after the VIP, level and label
        // visibility above are set. With a 1080 px screen and dimensions of 540, 60, 81 and 150
        // px, a row showing all three badges gets 1080 - 540 - 60 - 81 - 150 = 249 px.
        var maxTextWidth = CommonUtil.getScreenWidth(holder.itemView.context) -
                ResourceUtils.getDimensionPixelSizeFrom(
                    holder.itemView.context,
                    R.dimen.dp180
                )
        if (holder.vipDecoration.visibility == View.VISIBLE) {
            maxTextWidth -= ResourceUtils.getDimensionPixelSizeFrom(
                holder.itemView.context,
                R.dimen.dp20
            )
        }
        if (holder.userLevelView.visibility == View.VISIBLE) {
            maxTextWidth -= ResourceUtils.getDimensionPixelSizeFrom(
                holder.itemView.context,
                R.dimen.dp27
            )
        }
        if (holder.userLabelView.visibility == View.VISIBLE) {
            maxTextWidth -= ResourceUtils.getDimensionPixelSizeFrom(
                holder.itemView.context,
                R.dimen.dp50
            )
        }
        holder.nameView.maxWidth = maxTextWidth

        // Types 274 and 275 get the follow-button layout; every other type gets the message layout
        // with a preview and a quick action.
        val msgType = msgCommType.iMsgType
        if (msgType == 274 || msgType == 275) {
            holder.bindRecommendButton(session, msgItem, msgCommType, listener)
        } else {
            holder.bindMessage(session, msgItem, msgCommType, listener)
        }
        // Listeners are set again on every bind because holders are recycled. A click on a row
        // with no source user does nothing.
        holder.avatarView.setOnClickListener { view: View? ->
            if (listener != null) msgCommType.tSrcUser?.let { listener!!.onUserClick(it.lUserId) }
        }
        holder.nameView.setOnClickListener { view: View? ->
            if (listener != null) msgCommType.tSrcUser?.let { listener!!.onUserClick(it.lUserId) }
        }
    }

    /**
     * Inflates one layout per view type, using the same numbers as getItemViewType; 0 and any
     * unknown type fall to the plain message layout. attachToRoot is false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 ->
                FollowViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_interaction_item_follow,
                        parent,
                        false
                    )
                )
            2 ->
                FollowEmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_interaction_item_empty,
                        parent,
                        false
                    )
                )
            3 ->
                FollowRecommendViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_interaction_item_recommend,
                        parent,
                        false
                    )
                )
            4 ->
                FollowRecommendTitleViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_interaction_item_recommend_title,
                        parent,
                        false
                    )
                )
            else ->
                MessageInteractionViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.message_interaction_item,
                        parent,
                        false
                    )
                )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Callbacks for the user actions on these rows. The adapter only forwards ids and strings and
     * leaves following, navigation and chat to the implementer. Recommend rows pass 0 as the msgId
     * to onFollowClick and onFollowCancel.
     */
    interface OnMessageInteractionClickListener {
        fun onUserClick(uid: Long)
        fun onActionClick(userAvatarUrl: String, userNickname: String, sAction: String, msgType: Int)
        fun onRoomJump(roomInfo: ImJumpLiveroomInfo)
        fun onFollowClick(msgId: Long, uid: Long)
        fun onFollowCancel(msgId: Long, uid: Long)
        fun onChatClick(receiverUid: Long)
    }

    /**
     * Holds the views of a plain interaction row. The adapter fills the public header views, and
     * this class fills the message body, quick button and tap handling through bindRecommendButton
     * or bindMessage. It is nested, not inner, so session and listener are passed in rather than
     * read from the adapter.
     */
    class MessageInteractionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)

        val unreadBadge: TextView = itemView.findViewById(R.id.tv_unread_hot)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val vipDecoration: ImageView = itemView.findViewById(R.id.imv_vip_decoration)
        val userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)
        val userLabelView: TextView = itemView.findViewById(R.id.tv_user_label)
        val dateView: TextView = itemView.findViewById(R.id.tv_date)
        private val messageLabel: TextView = itemView.findViewById(R.id.tv_message_label)
        private val messageTitle: TextView = itemView.findViewById(R.id.tv_message_title)
        private val coverPicture: ImageView = itemView.findViewById(R.id.iv_cover_picture)
        private val videoIcon: ImageView = itemView.findViewById(R.id.iv_video)

        private val messageContent: TextView = itemView.findViewById(R.id.tv_message_content_text)

        private val quickBtnLayout: RelativeLayout = itemView.findViewById(R.id.rlt_quick_btn_layout)
        private val quickBtnIcon: ImageView = itemView.findViewById(R.id.iv_quick_btn)
        private val quickBtnLabel: TextView = itemView.findViewById(R.id.tv_quick_btn_label)

        /**
         * Reuses the message row as a follow prompt. The label comes from the message type, the
         * quick button becomes a follow toggle styled by iIsFollowSrc, and the message body views
         * are hidden.
         */
        fun bindRecommendButton(
            session: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?
        ) {
            if (msgCommType.iMsgType == 274) {
                messageLabel.text = itemView.context.resources.getString(R.string.im_interact_5)
            } else {
                messageLabel.text = itemView.context.resources.getString(R.string.im_interact_6)
            }

            quickBtnIcon.setImageResource(R.drawable.ic_imessage_follow)

            val srcAttribute = msgCommType.tSrcUserAttribute
            // Only an iIsFollowSrc of 1 counts as followed; a null attribute or any other value
            // shows the follow prompt.
            if (srcAttribute == null || srcAttribute.iIsFollowSrc != 1) {
                // 去关注
                quickBtnLayout.background =
                    itemView.context.getDrawable(R.drawable.bg_imessage_quick_btn_follow_radius12)
                quickBtnLabel.text = itemView.context.getString(R.string.app_usercard_follow)
            } else {
                // 已关注
                quickBtnLayout.background =
                    itemView.context.getDrawable(R.drawable.bg_imessage_quick_btn_common_radius12)
                quickBtnLabel.text = itemView.context.getString(R.string.app_usercard_followed)
            }

            // A row bound with no tSrcUserAttribute ignores taps on the button.
            quickBtnLayout.setOnClickListener { view: View ->
                srcAttribute?.let {
                    onFollowClick(
                        it,
                        listener,
                        msgItem,
                        msgCommType,
                        view
                    )
                }
            }
            quickBtnLayout.visibility = View.VISIBLE
            // Removes any row tap that an earlier bindMessage set on this recycled holder.
            itemView.setOnClickListener(null)
            messageTitle.visibility = View.GONE
            videoIcon.visibility = View.GONE
            coverPicture.visibility = View.GONE
            messageContent.visibility = View.GONE
        }

        /**
         * Fills the message body. The quick button is chosen by session id, a cover picture or
         * text preview by sPic, and an optional quoted source line by mBizData; then the
         * quick-button and whole-row taps are wired. Each visibility it touches is set on every
         * branch, so values left by a previous row are overwritten.
         */
        fun bindMessage(
            session: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?
        ) {
            val msgType = msgCommType.iMsgType
            val srcUser = msgCommType.tSrcUser
            messageLabel.text = msgCommType.sTitle  // 普通消息

            // Session id -4 shows im_interact_14 with the like icon, but only when the source user
            // is not the logged-in user. Ids -3 and -8 show im_interact_10 with the reply icon.
            // Any other id, or no session, hides the button.
            if (session != null && session!!.lId == -4L) {
                quickBtnLabel.text = itemView.context.resources.getString(R.string.im_interact_14)
                if ((msgCommType.tSrcUser?.lUserId != UserMgr.getInstance()
                        .udbUserId)
                ) {
                    quickBtnIcon.setImageResource(R.drawable.ic_imessage_like_msg)
                    quickBtnLayout.visibility = View.VISIBLE
                } else {
                    quickBtnLayout.visibility = View.GONE
                }
            } else if (session != null && session!!.lId == -3L || (session != null && session!!.lId == -8L)) {
                quickBtnLabel.text = itemView.context.resources.getString(R.string.im_interact_10)
                quickBtnIcon.setImageResource(R.drawable.ic_imessage_comment_reply)
                quickBtnLayout.visibility = View.VISIBLE
            } else {
                quickBtnLayout.visibility = View.GONE
            }

            // The background is reset on every bind because bindRecommendButton may have set the
            // follow background on this holder.
            quickBtnLayout.background =
                itemView.context.getDrawable(R.drawable.bg_imessage_quick_btn_common_radius12)
            val mBizData = msgCommType.mBizData
            // A non-empty sPic shows the cover and hides the text. The video icon appears only
            // when isVideoPic is exactly "1", and a missing key counts as "0". Without a picture,
            // previewContent is shown as text instead.
            if (msgCommType.sPic.length > 0) {
                videoIcon.visibility =
                    if ("1" == (if (mBizData["isVideoPic"] == null) "0" else mBizData["isVideoPic"])) View.VISIBLE else View.GONE
                ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(R.drawable.place_holder_watch_list)
                    .rectRoundCorner(
                        ResourceUtils.getDimensionPixelSizeFrom(
                            itemView.context,
                            R.dimen.dp4
                        )
                    )
                    .url(msgCommType.sPic)
                    .into(coverPicture)
                messageContent.visibility = View.GONE
                coverPicture.visibility = View.VISIBLE
            } else {
                videoIcon.visibility = View.GONE
                messageContent.text = mBizData["previewContent"]
                messageContent.visibility = View.VISIBLE
                coverPicture.visibility = View.GONE
            }

            // The quoted line shows whenever the key maps to a non-null value, even an empty one.
            if (mBizData["sourceContent"] == null) {
                messageTitle.visibility = View.GONE
            } else {
                messageTitle.visibility = View.VISIBLE
                messageTitle.text = mBizData["sourceContent"]
            }

            // Captures session, listener and type at bind time, so a new session or listener
            // reaches this button only after the row binds again.
            quickBtnLayout.setOnClickListener { view: View ->
                onActionClick(
                    session,
                    msgCommType,
                    listener,
                    msgType,
                    srcUser,
                    this,
                    view
                )
            }
            itemView.setOnClickListener { view: View ->
                onItemClick(
                    session,
                    msgItem,
                    msgCommType,
                    this,
                    msgType,
                    view
                )
            }
        }

        /**
         * Asks the listener to follow or unfollow the source user, depending on the current
         * iIsFollowSrc, and reports the choice. Nothing changes locally, so the button flips only
         * when updateFollowState rebinds the row. A message with no source user does nothing and
         * reports nothing.
         */
        private fun onFollowClick(
            msgUserAttribute: MsgUserAttribute,
            listener: OnMessageInteractionClickListener?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            view: View?
        ) {
            val srcUser = msgCommType.tSrcUser ?: return
            val map: MutableMap<String, String> = HashMap()
            if (msgUserAttribute.iIsFollowSrc == 1) {
                listener?.onFollowCancel(msgItem.lMsgId, srcUser.lUserId)
                map["result"] = "unfollow"
            } else {
                listener?.onFollowClick(msgItem.lMsgId, srcUser.lUserId)
                map["result"] = "follow"
            }
            DataReportManager.getInstance().reportEvent("usr/click/message_followers_followbutton", map)
        }

        /**
         * In session -4 the button opens a chat with the source user when the user id is positive.
         * In other sessions it forwards the user's avatar and nickname (empty strings for null),
         * plus sAction and the type, to the listener. The reply event is sent in every case, even
         * without a listener or user.
         */
        private fun onActionClick(
            session: MsgSession?,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?,
            msgType: Int,
            srcUser: UserInfo?,
            holder: MessageInteractionViewHolder,
            view: View?
        ) {
            if (session != null && session!!.lId == -4L) {
                val tSrc = msgCommType.tSrcUser
                if (tSrc != null) {
                    val uid = tSrc.lUserId
                    if (uid > 0) {
                        listener?.onChatClick(uid)
                    }
                }
            } else {
                // Writes the action and type to the error log on every tap outside session -4.
                LogUtil.error(
                    "MessageSessionViewModel",
                    "action :" + msgCommType.sAction + " msgType:" + msgType
                )
                listener?.onActionClick(
                    if (srcUser?.sAvatarUrl == null) "" else srcUser.sAvatarUrl,
                    if (srcUser?.sNickName == null) "" else srcUser.sNickName,
                    msgCommType.sAction, msgType
                )
            }
            holder.reportReplyClick(msgType)
        }

        /**
         * Opens the message's target through MessageJumpHelper, using -1 for the session id and
         * source type when no session is set, then reports a detail click. view comes from the
         * click callback, so it is present here.
         */
        private fun onItemClick(
            session: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            holder: MessageInteractionViewHolder,
            msgType: Int,
            view: View?
        ) {
            MessageJumpHelper.Builder(view!!.context)
                .setSessionId(if (session == null) -1 else session!!.lId)
                .setSourceType(if (session == null) -1 else session!!.iSessionType)
                .setMsgId(msgItem.lMsgId)
                .setCommType(msgCommType)
                .jump()
            holder.reportDetailClick(msgType)
        }

        /**
         * Maps a message type to an event id and a type tag. For example, 253 sends
         * usr/click/message_like_chatbutton tagged video, 265 keeps the default reply event tagged
         * comment, and 272 sends the at-reply event with no tag. Any unlisted type blanks the
         * event id but still calls reportEvent.
         */
        fun reportReplyClick(msgType: Int) {
            val map: MutableMap<String, String> = HashMap()
            var eventId = "usr/click/message_comment_replybutton"
            when (msgType) {
                265 -> {
                    map["type"] = "comment"
                }
                251 -> {
                    map["type"] = "post"
                }
                253 -> {
                    map["type"] = "video"
                    eventId = "usr/click/message_like_chatbutton"
                }
                252 -> {
                    map["type"] = "post"
                    eventId = "usr/click/message_like_chatbutton"
                }
                254 -> {
                    map["type"] = "comment"
                    eventId = "usr/click/message_like_chatbutton"
                }
                278 ->
                    map["type"] = "comment"
                276 ->          //评论点赞
                {
                    map["type"] = "comment"
                    eventId = "usr/click/message_like_chatbutton"
                }
                177 ->
                    map["type"] = "video"
                272 ->          //@
                    eventId = "usr/click/message_at_replybutton"
                else -> {
                    eventId = ""
                }
            }
            DataReportManager.getInstance().reportEvent(eventId, map)
        }

        /**
         * Uses the same table as reportReplyClick but with detail events, and two tags differ: 254
         * is tagged video here but comment there, and 278 is tagged post here but comment there.
         */
        fun reportDetailClick(msgType: Int) {
            val map: MutableMap<String, String> = HashMap()
            var eventId = "usr/click/message_comment_detail"
            when (msgType) {
                265 -> {
                    map["type"] = "comment"
                }
                251 -> {
                    map["type"] = "post"
                }
                253 -> {
                    map["type"] = "video"
                    eventId = "usr/click/message_like_detail"
                }
                252 -> {
                    map["type"] = "post"
                    eventId = "usr/click/message_like_detail"
                }
                254 -> {
                    map["type"] = "video"
                    eventId = "usr/click/message_like_detail"
                }
                278 ->
                    map["type"] = "post"
                276 ->          //评论点赞
                {
                    map["type"] = "comment"
                    eventId = "usr/click/message_like_detail"
                }
                177 ->
                    map["type"] = "video"
                272 ->          //@
                    eventId = "usr/click/message_at_detail"
                else -> {
                    eventId = ""
                }
            }
            DataReportManager.getInstance().reportEvent(eventId, map)
        }
    }

    /**
     * Binds type 274 rows entirely by itself, following the same header rules that
     * onBindViewHolder applies to plain rows, and shows a follow icon and label instead of a
     * message body. It is inner so it can share the adapter's currentDate and timeFormat.
     */
    inner class FollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val unreadHot: TextView = itemView.findViewById(R.id.tv_unread_hot)
        private val vipDecoration: ImageView = itemView.findViewById(R.id.imv_vip_decoration)
        private val userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)
        private val messageLabel: TextView = itemView.findViewById(R.id.tv_message_label)
        private val followButton: ImageView = itemView.findViewById(R.id.iv_follow)
        private val dateView: TextView = itemView.findViewById(R.id.tv_date)
        private val userLabel: TextView = itemView.findViewById(R.id.tv_user_label)

        fun bind(
            session: MsgSession?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            listener: OnMessageInteractionClickListener?
        ) {
            val userInfo = msgCommType.tSrcUser

            avatarView.setAvatarAndCrown(
                if (userInfo?.sAvatarUrl == null) "" else userInfo.sAvatarUrl,
                if (userInfo?.sAvatarBoxUrl == null) "" else userInfo.sAvatarBoxUrl
            )
            nameView.text = if (userInfo == null) null else userInfo.sNickName

            val messageDate = TimeUtils.formatChatTime(currentDate, msgItem.lTime, timeFormat)
            if (CommonUtil.isEmptyString(messageDate)) {
                dateView.visibility = View.GONE
            } else {
                dateView.visibility = View.VISIBLE
                dateView.text = messageDate
            }
            // position is the holder's own position as RecyclerView reports it while binding; rows
            // below the new-message count show the badge.
            if (session != null) {
                unreadHot.visibility =
                    if (position < session.getINewMsgCount()) View.VISIBLE else View.GONE
            }

            // Same rules as the plain row: levels are parsed from mBizData, the royal level is
            // capped at 5, and any parse failure is caught by runCatching.
            if (msgCommType.mBizData != null) {
                runCatching {
                    val bizData = msgCommType.mBizData
                    val royalLevel =
                        if (TextUtils.isEmpty(bizData["royalLevel"])) 0 else Integer.parseInt(
                            bizData["royalLevel"]!!
                        )
                    if (royalLevel > 0) {
                        val royalLevelReal = royalLevel.coerceAtMost(5)
                        val royalBitmap =
                            BitmapPoolUtil.getInstance().get("NobleVIP_$royalLevelReal")
                        if (royalBitmap == null || royalBitmap.isRecycled) {
                            val url =
                                NobleVipStyleUtil.getPendingStyles().get(royalLevelReal)
                            ImageLoadManager.getInstance().with(itemView.context)
                                .url(url).asCircle().into(vipDecoration)
                        } else {
                            vipDecoration.setImageBitmap(royalBitmap)
                        }
                        vipDecoration.visibility = View.VISIBLE
                    } else {
                        vipDecoration.visibility = View.GONE
                    }
                    var userLevel = 0
                    if (!TextUtils.isEmpty(bizData["userLevel"])) {
                        userLevel = Integer.parseInt(
                            bizData["userLevel"]!!
                        )
                    }
                    if (userLevel > 0) {
                        userLevelView.visibility = View.VISIBLE
                        userLevelView.setUserLevel(userLevel)
                    } else {
                        userLevelView.visibility = View.GONE
                    }
                }
            } else {
                vipDecoration.visibility = View.GONE
                userLevelView.visibility = View.GONE
            }

            messageLabel.text =
                if (msgCommType.iMsgType == 274) itemView.context.resources.getString(
                    R.string.im_interact_5
                ) else itemView.context.resources.getString(
                    R.string.im_interact_6
                )

            val srcAttribute = msgCommType.tSrcUserAttribute
            // Only an iIsFollowSrc of 1 selects the followed icon.
            if (srcAttribute == null || srcAttribute.iIsFollowSrc != 1) {
                followButton.setImageResource(R.drawable.ic_anchor_follow)
            } else {
                followButton.setImageResource(R.drawable.ic_anchor_had_follow)
            }

            if (srcAttribute == null || srcAttribute.iIsAuthor != 1) {
                if (srcAttribute == null || srcAttribute.iIsFollowing != 1) {
                    userLabel.visibility = View.GONE
                } else {
                    userLabel.visibility = View.VISIBLE
                    userLabel.text = itemView.context.resources.getString(
                        R.string.im_interact_17
                    )
                }
            } else {
                userLabel.visibility = View.VISIBLE
                userLabel.text = itemView.context.resources.getString(
                    R.string.im_interact_18
                )
            }

            // Uses the listener passed at bind time; a row with no attribute ignores taps.
            followButton.setOnClickListener { view: View ->
                srcAttribute?.let {
                    onFollowClick(
                        it,
                        listener,
                        msgItem,
                        msgCommType,
                        view
                    )
                }
            }
            avatarView.setOnClickListener { view: View ->
                onAvatarClick(
                    listener,
                    msgCommType,
                    view
                )
            }
            nameView.setOnClickListener { view: View ->
                onNameClick(
                    listener,
                    msgCommType,
                    view
                )
            }
        }

        /**
         * Mirrors the plain row's follow handler: it asks the listener to cancel when iIsFollowSrc
         * is 1 and to follow otherwise, reports the result, and leaves the icon as is until
         * updateFollowState rebinds the row.
         */
        private fun onFollowClick(
            msgUserAttribute: MsgUserAttribute,
            listener: OnMessageInteractionClickListener?,
            msgItem: MsgItem,
            msgCommType: MsgCommType,
            view: View?
        ) {
            val srcUser = msgCommType.tSrcUser ?: return
            val map: MutableMap<String, String> = HashMap()
            if (msgUserAttribute.iIsFollowSrc == 1) {
                listener?.onFollowCancel(
                    msgItem.lMsgId,
                    srcUser.lUserId
                )
                map["result"] = "unfollow"
            } else {
                listener?.onFollowClick(msgItem.lMsgId, srcUser.lUserId)
                map["result"] = "follow"
            }
            DataReportManager.getInstance()
                .reportEvent("usr/click/message_followers_followbutton", map)
        }

        /**
         * Avatar and name taps both open the source user's profile through onUserClick and do
         * nothing when there is no source user.
         */
        private fun onAvatarClick(
            listener: OnMessageInteractionClickListener?,
            msgCommType: MsgCommType,
            view: View?
        ) {
            msgCommType.tSrcUser?.let { listener?.onUserClick(it.lUserId) }
        }

        private fun onNameClick(
            listener: OnMessageInteractionClickListener?,
            msgCommType: MsgCommType,
            view: View?
        ) {
            msgCommType.tSrcUser?.let { listener?.onUserClick(it.lUserId) }
        }
    }

    /**
     * Placeholder row for items flagged isEmptyItem. It binds nothing and tags its view with its
     * view type, 2, under the list's id key.
     */
    inner class FollowEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setTag(R.id.rcv_message_list, 2)
        }
    }

    /**
     * Header row for isRecommendTitle items. Like the empty row, it binds nothing and tags its
     * view with its view type, 4.
     */
    inner class FollowRecommendTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setTag(R.id.rcv_message_list, 4)
        }
    }

    /**
     * Shows one recommended streamer with avatar, name, level and follow icon. Taps go to the
     * adapter's current listener, and each bind and click is reported with the adapter's source,
     * reduced to push or other.
     */
    inner class FollowRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val shapeAvatar: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)
        private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val streamingAnim: NiMoAnimationView = itemView.findViewById(R.id.anim_streaming)
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)
        private val userLevelView: NiMoUserLevelView = itemView.findViewById(R.id.user_level_view)
        private val followButton: ImageView = itemView.findViewById(R.id.iv_follow)

        fun bind(recommendStreamer: RecommendStreamer) {
            val streamer = recommendStreamer.streamer
            ImageLoadManager.getInstance().with(itemView.context).url(streamer.anchorAvatarUrl)
                .into(avatarView)
            nameView.text = streamer.anchorName

            // Driven by the boolean that updateFollowState sets, so the icon flips when that
            // method rebinds the row.
            if (streamer.isFollow) {
                followButton.setImageResource(R.drawable.ic_anchor_had_follow)
            } else {
                followButton.setImageResource(R.drawable.ic_anchor_follow)
            }

            if (recommendStreamer.userLevel > 0) {
                userLevelView.visibility = View.VISIBLE
                userLevelView.setUserLevel(recommendStreamer.userLevel)
            } else {
                userLevelView.visibility = View.GONE
            }

            followButton.setOnClickListener { view: View ->
                onFollowClick(
                    streamer,
                    this,
                    view
                )
            }
            itemView.setOnClickListener { view: View -> onCardClick(streamer, this, view) }
            avatarView.setOnClickListener { view: View -> onHeadClick(this, streamer, view) }

            // The impression event fires on every bind, so a row scrolled back into view or
            // rebound by updateFollowState reports again. Only a source of exactly "push" is sent
            // as push; null or anything else becomes other.
            val map: MutableMap<String, String> = HashMap()
            map["udbid"] = streamer.anchorId.toString()
            map["from"] =
                if ("push" != getSourceFrom()) "other" else "push"
            DataReportManager.getInstance().reportEvent(
                "show/messagecenter_newfollow_recommend_list",
                map
            )
        }

        /**
         * Passes 0 as the message id because recommend rows carry no message. It sends both the
         * recommend-list click, with area follow or unfollow, and the shared follow-button event.
         * The streamer's isFollow is not changed here.
         */
        private fun onFollowClick(
            streamer: LiveRoomView,
            holder: FollowRecommendViewHolder,
            view: View?
        ) {
            val map: MutableMap<String, String> = HashMap()
            if (streamer.isFollow) {
                listener?.onFollowCancel(0, streamer.anchorId)
                map["result"] = "unfollow"
                holder.reportClick(
                    streamer.anchorId,
                    "unfollow",
                    if ("push" == getSourceFrom()) "push" else "other"
                )
            } else {
                listener?.onFollowClick(0, streamer.anchorId)
                map["result"] = "follow"
                holder.reportClick(
                    streamer.anchorId,
                    "follow",
                    if ("push" == getSourceFrom()) "push" else "other"
                )
            }
            DataReportManager.getInstance()
                .reportEvent("usr/click/message_followers_followbutton", map)
        }

        /**
         * Builds the room jump info from the streamer's room id, anchor id and template, tagged
         * messagecenter_newfollow, and hands it to the listener if one is set. The card click is
         * reported even when there is no listener.
         */
        private fun onCardClick(
            streamer: LiveRoomView,
            holder: FollowRecommendViewHolder,
            view: View?
        ) {
            val ImJumpLiveroomInfo = ImJumpLiveroomInfo()
            ImJumpLiveroomInfo.roomId = streamer.id
            ImJumpLiveroomInfo.anchorId = streamer.anchorId
            ImJumpLiveroomInfo.template_type = streamer.templateType
            ImJumpLiveroomInfo.from = "messagecenter_newfollow"
            if (listener != null) {
                listener?.onRoomJump(ImJumpLiveroomInfo)
            }
            holder.reportClick(
                streamer.anchorId,
                "card",
                if ("push" != getSourceFrom()) "other" else "push"
            )
        }

        /**
         * Reports the head click first, then opens the anchor's profile through onUserClick.
         */
        private fun onHeadClick(
            holder: FollowRecommendViewHolder,
            streamer: LiveRoomView,
            view: View?
        ) {
            holder.reportClick(
                streamer.anchorId,
                "head",
                if ("push" != getSourceFrom()) "other" else "push"
            )
            listener?.onUserClick(streamer.anchorId)
        }

        /**
         * Shared click event for recommend rows. area names the part that was tapped: follow,
         * unfollow, card or head.
         */
        private fun reportClick(uid: Long, area: String, from: String) {
            val map: MutableMap<String, String> = HashMap()
            map["udbid"] = uid.toString()
            map["from"] = from
            map["area"] = area
            DataReportManager.getInstance().reportEvent("click/messagecenter_newfollow_recommend_list", map)
        }
    }

    /**
     * Compared with "push" by the recommend rows; set it before those rows bind, because their
     * impression event reads it during binding.
     */
    private var sourceFrom: String? = null
 
    /**
     * Set through setSession and read by plain-row binds, which also pass it on to their
     * quick-button and row-tap handlers.
     */
    private var session: MsgSession? = null
    
    fun setSourceFrom(from: String?) {
        this.sourceFrom = from
    }
    
    fun getSourceFrom(): String? {
        return sourceFrom
    }
}
