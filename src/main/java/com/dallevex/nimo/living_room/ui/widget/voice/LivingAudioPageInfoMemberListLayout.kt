/*
 * Shows a room's member strip: a horizontal list of member avatars with role badges plus a count
 * line, and passes taps to a MemberClickListener. Callers feed it through bindRoomMemberList,
 * which fills MemberAdapter with at most ten members and stores the server's current and maximum
 * counts. removeMember then drops one member from the adapter and lowers the stored count locally.
 * The two count fields are the only state kept between calls, so removeMember works from whatever
 * count the last bind or removal left.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.databinding.ItemListAudioInfoMemberBinding
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoMemberListLayoutBinding
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.MemberInfo

class LivingAudioPageInfoMemberListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var memberClickListener: MemberClickListener? = null
    private var currentMemberCount: Long = 0
    private var maxMemberCount: Long = 0
    /**
     * Created on first access, which happens in initViews when the item click listener is
     * attached.
     */
    private val memberAdapter by lazy { createMemberAdapter() }

    /**
     * Must stay declared above the init block: property initializers and init blocks run in source
     * order, so the binding has to exist before initViews and bindListeners use it.
     */
    private var binding: LivingAudioPageInfoMemberListLayoutBinding = LivingAudioPageInfoMemberListLayoutBinding.inflate(LayoutInflater.from(context),this)

    init {
        initViews()
        bindListeners()

    }
    private fun initViews() {
        CommonUtil.setTextDirectionForLocale(binding.countText)
        if (CommonUtil.isRtlLocale()) {
            binding.avatarImage.scaleX = -1f // 图片左右镜像
        } else {
            binding.avatarImage.scaleX = 1f
        }
        binding.memberList.apply {
            // Null items are ignored, and the position passed on is the one captured when the row
            // was bound.
            memberAdapter.setOnItemClickListener { _, item, position ->
                if (item != null) {
                    memberClickListener?.onMemberClick(item as MemberInfo, position)
                }
            }
            adapter = memberAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
    private fun bindListeners() {
        // A tap on the container is reported as an invite request. Member rows set their own click
        // listeners, so taps on a row go to onMemberClick instead.
        binding.listContainer.setOnClickListener {
            memberClickListener?.onInviteClick()
        }
    }
    /**
     * Builds the label followed by the progress text that buildProgressText makes from the two
     * numbers. The label falls back to "Member" and the color to transparent when resources are
     * unavailable.
     */
    private fun buildMemberCountText(curMemberNum: Long, maxMemberNum: Long): SpannableStringBuilder {
        val member = context?.resources?.getString(R.string.voice_room_member1) ?: "Member"
        return SpannableStringBuilder("$member: ").apply { append(
                LivingAudioRoomPageDialog.buildProgressText(
                    curMemberNum,
                    maxMemberNum,
                    context?.resources?.getColor(huya.com.libcommon.R.color.color_622df7) ?: Color.TRANSPARENT
                )
            )
        }
    }
    /**
     * Records both counts so that removeMember can recompute from them later, then redraws the
     * count text held in emptyText.
     */
    private fun updateMemberCount(curMemberNum: Long, maxMemberNum: Long) {
        currentMemberCount = curMemberNum
        maxMemberCount = maxMemberNum
        binding.emptyText.text = buildMemberCountText(curMemberNum, maxMemberNum)
    }
    fun removeMember(position: Int, memberUdbUserId: Long) {
        memberAdapter.removeMemberByUid(position,memberUdbUserId)
        // Clamped at zero: a count of 1 gives 0, and a count of 0 also gives 0 instead of -1.
        val newMemberCount = if (currentMemberCount - 1 > 0) {
            currentMemberCount - 1
        } else {
            0L
        }
        currentMemberCount = newMemberCount
        updateMemberCount(newMemberCount, maxMemberCount)
    }
    /**
     * A null response leaves the list and the counts unchanged. A null member list keeps the
     * adapter's previous items but still updates the counts. Only the first ten members are shown
     * while the count uses the server totals, so with 25 members the strip holds ten avatars and
     * the text still reports 25.
     */
    fun bindRoomMemberList(currentRoomBean: RoomBean?, rsp: GetRoomMemberListRsp?) {
        if (rsp == null) {
            return
        }
        // Any exception is swallowed here; if setData throws, the count update below is skipped as
        // well.
        kotlin.runCatching {
            val memberList = rsp.vMemberList
            if (memberList != null) {
                memberAdapter.setData(memberList.take(10))
            }
            updateMemberCount(rsp.iMemberCount.toLong(),rsp.iMaxMemberCount.toLong())
        }
    }

    interface MemberClickListener {
        fun onMemberClick(memberInfo: MemberInfo, position: Int)

        fun onInviteClick()
    }

    private fun createMemberAdapter(): MemberAdapter {
        return MemberAdapter()
    }


    /**
     * Backs the horizontal member strip. Its items live in the base class's mDataList, which
     * removeMemberByUid changes in place.
     */
    class MemberAdapter : BaseRcvAdapter<MemberInfo, MemberAdapter.MemberViewHolder>() {

        override fun getItemCount(): Int {
            return if (mDataList == null) 0 else mDataList.size
        }

        /**
         * Removes only the first item whose lUid matches and stops scanning there. A full refresh
         * is issued only when an item was removed, and any exception is swallowed.
         */
        fun removeMemberByUid(position: Int, memberUdbUserId: Long) {
            val list = mDataList ?: return
            kotlin.runCatching {
                var isFind = false
                val iterator = list.iterator()
                while (iterator.hasNext() && !isFind) {
                    val item = iterator.next()
                    if (item != null && item.lUid == memberUdbUserId) {
                        iterator.remove()
                        isFind = true
                    }
                }
                if (isFind) {
                    notifyDataSetChanged()
                }
            }
        }

        override fun onBindViewHolder(memberViewHolder: MemberViewHolder, position: Int) {
            // Guards against a position past the end of the list and skips null entries, leaving
            // that holder as it was.
            if (position > mDataList.lastIndex) return
            val memberInfo = mDataList[position] ?: return
            memberViewHolder.bindMember(memberInfo)
            // The captured position is the one at bind time. The notifyDataSetChanged in
            // removeMemberByUid rebinds the holders, so the positions are refreshed after a
            // removal.
            memberViewHolder.setClickAction {
                itemClickListener?.onItemClick(memberViewHolder.binding.root, memberInfo, position)
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
            // Inflated through DataBindingUtil and then cast to the item binding type; the cast
            // fails if the layout produces a different binding class.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), huya.com.libcommon.R.layout.item_list_audio_info_member, parent, false) as ItemListAudioInfoMemberBinding
            return MemberViewHolder(binding)
        }

        class MemberViewHolder(binding: ItemListAudioInfoMemberBinding) : RecyclerView.ViewHolder(binding.root) {
            val binding = binding

            fun setClickAction(click: () -> Unit) {
                binding.root.setOnClickListener {
                    click.invoke()
                }
            }

            /**
             * A missing avatar or nickname becomes an empty string. The badge is made visible
             * before the type check because holders are recycled and an earlier member may have
             * left it GONE. Types 1, 2 and 3 pick the user, anchor and manager icons, and any
             * other type hides the badge.
             */
            fun bindMember(memberInfo: MemberInfo) {
                kotlin.runCatching {
                    binding.avatar.setAvatar(memberInfo.sUserAvatar ?: "")
                    binding.text.text = memberInfo.sUserNick ?: ""
                    CommonUtil.setTextDirectionForLocale(binding.text)
                    binding.image.visibility = View.VISIBLE
                    when (memberInfo.iMemberType) {
                        1 -> {
                            binding.image.setImageResource(R.drawable.living_audio_page_member_user)
                        }

                        2 -> {
                            binding.image.setImageResource(R.drawable.living_audio_page_member_anchor)
                        }

                        3 -> {
                            binding.image.setImageResource(R.drawable.living_audio_page_member_manager)
                        }

                        else -> {
                            binding.image.visibility = View.GONE
                        }
                    }
                }

            }
        }

    }
}
