/*
 * Builds a two-card flipper that alternates between a room-rank card and a charm-rank card, each
 * showing up to three avatars. Construction runs initFlipper, which adds the ViewFlipper and then
 * calls setupRankViews to inflate both cards from one shared layout, style them and capture their
 * avatar views. After that, setVoiceRankRooms fills the room card and setVoiceRankPersons fills
 * the charm card. Flipping runs only while the view is attached and its window has focus. A tap on
 * either card is passed to onVoiceRankClickListener together with that card's rank type.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

import com.dallevex.nimo.common.widget.AvatarView
import com.calnorel.wup.nimorank.VoiceRankInfo

import huya.com.libcommon.R

class VoiceRankFlipper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var viewFlipper: ViewFlipper
    /**
     * The three room-card avatar slots are assigned in setupRankViews during init, so they are
     * ready once construction finishes.
     */
    private lateinit var roomAvatarView1: AvatarView
    private lateinit var roomAvatarView2: AvatarView
    private lateinit var roomAvatarView3: AvatarView
    /**
     * These slots belong to the charm card, the second inflated copy of the same layout.
     */
    private lateinit var charmAvatarView1: AvatarView
    private lateinit var charmAvatarView2: AvatarView
    private lateinit var charmAvatarView3: AvatarView
    /**
     * When this is null, taps on either card are ignored.
     */
    var onVoiceRankClickListener: OnVoiceRankClickListener? = null


    init {
        initFlipper(context, attrs)
    }

    private fun setupRankViews() {
        viewFlipper.setInAnimation(getContext(), R.anim.common_bottom_in)
        viewFlipper.setOutAnimation(getContext(), R.anim.common_bottom_out)
        // Each card stays on screen for 3000 ms. With only two children, the flipper alternates
        // room, charm, room, and so on.
        viewFlipper.setFlipInterval(3000)
        // Passing null as the root means the layout_ attributes on the layout's root are not
        // applied. The card gets the flipper's default params in addView.
        val roomView: View = LayoutInflater.from(getContext()).inflate(
            R.layout.module_home_item_voice_rank,
            null
        )
        roomView.setBackground(
            getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_home_tab_voice_room_rank_room)
        )
        // Both cards reuse the same ids, so every lookup must go through roomView or charmView
        // rather than through this view.
        val roomIconImageView =
            roomView.findViewById<View>(R.id.rankIconImageView) as ImageView
        roomIconImageView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_home_tab_voice_room_rank_room_cup)
        val roomTextView: TextView = roomView.findViewById(R.id.rankTextTextView)
        roomTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.voice_roomrank))
        roomAvatarView1 = roomView.findViewById(R.id.avatarView1)
        roomAvatarView2 = roomView.findViewById(R.id.avatarView2)
        roomAvatarView3 = roomView.findViewById(R.id.avatarView3)

        val charmView: View = LayoutInflater.from(getContext()).inflate(
            R.layout.module_home_item_voice_rank,
            null
        )
        charmView.setBackground(
            getResources().getDrawable(com.dallevex.nimo.libpayment.R.drawable.bg_home_tab_voice_room_rank_charm)
        )
        val charmIconImageView =
            charmView.findViewById<View>(R.id.rankIconImageView) as ImageView
        charmIconImageView.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_home_tab_voice_room_rank_charm_cup)
        val charmTextView: TextView = charmView.findViewById(R.id.rankTextTextView)
        charmTextView.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.voice_charmrank))
        charmAvatarView1 = charmView.findViewById(R.id.avatarView1)
        charmAvatarView2 = charmView.findViewById(R.id.avatarView2)
        charmAvatarView3 = charmView.findViewById(R.id.avatarView3)
        // The listener is invoked at tap time, so one assigned after construction is still used.
        roomView.setOnClickListener { onRoomRankClick(it) }
        charmView.setOnClickListener { onCharmRankClick(it) }
        // Insertion order decides the page order: the room card is child 0 and is shown first.
        viewFlipper.addView(roomView)
        viewFlipper.addView(charmView)
    }


    private fun onRoomRankClick(view: View) {
        // rank type 0: room rank
        onVoiceRankClickListener?.onRankClick(0, view)
    }

    private fun onCharmRankClick(view: View) {
        // rank type 1: charm rank
        onVoiceRankClickListener?.onRankClick(1, view)
    }

    private fun initFlipper(context: Context, attrs: AttributeSet?) {
        viewFlipper = ViewFlipper(context)
        val flipperParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The margin comes from a dimension resource, so it scales with screen density.
        flipperParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp5)
        addView(viewFlipper, flipperParams)
        // This call must follow the assignment of viewFlipper, because setupRankViews reads it
        // immediately.
        setupRankViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Flipping starts on attach and stops on detach, so the timer does not keep running for a
        // view that is off screen.
        viewFlipper.startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewFlipper.stopFlipping()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus pauses the cycle, and regaining focus resumes it from the current
        // card.
        if (hasWindowFocus) {
            viewFlipper.startFlipping()
        } else {
            viewFlipper.stopFlipping()
        }
    }

    /**
     * This fills the charm card. A list of one or two shows that many avatars and hides the rest.
     * Three or more entries take the else branch and use only indices 0 to 2, so a list of 5 shows
     * its first three. A null or empty list hides all three slots.
     */
    fun setVoiceRankPersons(voiceRankRooms: List<VoiceRankInfo>?) {
        if (!voiceRankRooms.isNullOrEmpty()) {
            when (voiceRankRooms.size) {
                1 -> {
                    charmAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    charmAvatarView1.visibility = VISIBLE
                    charmAvatarView2.visibility = GONE
                    charmAvatarView3.visibility = GONE
                }
                2 -> {
                    charmAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    charmAvatarView2.setAvatar(voiceRankRooms[1].avatarUrl)
                    charmAvatarView1.visibility = VISIBLE
                    charmAvatarView2.visibility = VISIBLE
                    charmAvatarView3.visibility = GONE
                }
                else -> {
                    charmAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    charmAvatarView2.setAvatar(voiceRankRooms[1].avatarUrl)
                    charmAvatarView3.setAvatar(voiceRankRooms[2].avatarUrl)
                    charmAvatarView1.visibility = VISIBLE
                    charmAvatarView2.visibility = VISIBLE
                    charmAvatarView3.visibility = VISIBLE
                }
            }
        } else {
            charmAvatarView1.visibility = GONE
            charmAvatarView2.visibility = GONE
            charmAvatarView3.visibility = GONE
        }
    }

    /**
     * This mirrors setVoiceRankPersons but writes to the room card's slots. For example, a list of
     * 2 sets avatars 1 and 2 and marks avatar 3 as GONE.
     */
    fun setVoiceRankRooms(voiceRankRooms: List<VoiceRankInfo>?) {
        if (!voiceRankRooms.isNullOrEmpty()) {
            when (voiceRankRooms.size) {
                1 -> {
                    roomAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    roomAvatarView1.visibility = VISIBLE
                    roomAvatarView2.visibility = GONE
                    roomAvatarView3.visibility = GONE
                }
                2 -> {
                    roomAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    roomAvatarView2.setAvatar(voiceRankRooms[1].avatarUrl)
                    roomAvatarView1.visibility = VISIBLE
                    roomAvatarView2.visibility = VISIBLE
                    roomAvatarView3.visibility = GONE
                }
                else -> {
                    roomAvatarView1.setAvatar(voiceRankRooms[0].avatarUrl)
                    roomAvatarView2.setAvatar(voiceRankRooms[1].avatarUrl)
                    roomAvatarView3.setAvatar(voiceRankRooms[2].avatarUrl)
                    roomAvatarView1.visibility = VISIBLE
                    roomAvatarView2.visibility = VISIBLE
                    roomAvatarView3.visibility = VISIBLE
                }
            }
        } else {
            roomAvatarView1.visibility = GONE
            roomAvatarView2.visibility = GONE
            roomAvatarView3.visibility = GONE
        }
    }

    /**
     * rankType is 0 for a tap on the room card and 1 for a tap on the charm card. view is the
     * tapped card itself.
     */
    interface OnVoiceRankClickListener {
        fun onRankClick(rankType: Int, view: View)
    }
}
