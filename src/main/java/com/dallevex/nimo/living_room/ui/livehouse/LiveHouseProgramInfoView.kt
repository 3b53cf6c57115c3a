/*
 * Shows one show item's avatar, nickname and a follow button, and passes taps on to a Callback set
 * by the owner. bindAnchor stores the item and draws it. updateFollowState hides the follow button
 * once the item is followed and writes that state back into the stored item, so later follow taps
 * and rebinds agree with the icon.
 */
package com.dallevex.nimo.living_room.ui.livehouse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.dallevex.nimo.common.widget.AvatarView
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

class LiveHouseProgramInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :  RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Holds what inflate returns when this view is the root, which is this view itself, so
     * rootView.id is this view's own id.
     */
    private lateinit var rootView:View
    private lateinit var coverView: AvatarView
    private lateinit var anchorNameView:TextView
    private lateinit var followAnchorView: ImageView

    /**
     * Stays null until bindAnchor runs; while it is null, follow taps are dropped and
     * updateFollowState only changes the button's visibility.
     */
    var currentProgramAnchor: LiveHouseShowItemInfo? = null

    var callback: Callback? = null

    init {
        initViews()
    }

    private fun initViews(){

        rootView = inflate(getContext(), R.layout.layout_living_room_team_live_house_program_info_guideline,this)
        coverView = rootView.findViewById(R.id.iv_cover)
        anchorNameView = rootView.findViewById(R.id.tv_anchor_name)
        followAnchorView = rootView.findViewById(R.id.iv_follow_anchor)

        rootView.setOnClickListener(this)
        // Setting a listener makes the avatar clickable, so taps on it are consumed in onClick and
        // never reach the whole-view item click.
        coverView.setOnClickListener(this)
        followAnchorView.setOnClickListener(this)

    }

    fun bindAnchor(anchorItemInfo: LiveHouseShowItemInfo) {
        currentProgramAnchor = anchorItemInfo

        coverView.setAvatar(anchorItemInfo.sAvatar)
        anchorNameView.text = anchorItemInfo.sNickname
        // Only the value 1 counts as followed; any other value leaves the follow button visible.
        updateFollowState(anchorItemInfo.iIsFollow == 1)
    }

    fun updateFollowState(isFollow:Boolean){
        if (!isFollow){
            followAnchorView.visibility = View.VISIBLE
            currentProgramAnchor?.iIsFollow = 0
        } else {
            followAnchorView.visibility = View.GONE
            currentProgramAnchor?.iIsFollow = 1
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            rootView.id -> {
                callback?.onItemClick(v)
            }
            R.id.iv_cover -> {
                // 点击头像不做处理
            }
            R.id.iv_follow_anchor -> {
                currentProgramAnchor?.let {
                    callback?.onFollowClick(it.lUid, it.lRoomId, v)
                }

            }
        }
    }

    interface Callback{

        fun onItemClick(view: View)

        fun onFollowClick(anchorId: Long, roomId: Long, view: View)

    }
}
