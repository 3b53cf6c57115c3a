package com.dallevex.nimo.living_room.ui.widget.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import butterknife.BindView
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.living_room.ui.fragment.audio.InviteUserFragment
import com.dallevex.nimo.living_room.ui.fragment.audio.InviteWaitingFragment
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * Bottom dialog with two tabs: audience to invite, then the waiting list.
 */
class InviteUserDialog: BaseBottomDialogFragment() {

    companion object

    @BindView(R.id.tab)
    lateinit var mTab: NiMoPagerSlidingTabStrip
    @BindView(R.id.view_pager)
    lateinit var mViewPager: NiMoViewPager

    override fun getLayoutId(): Int {
        return R.layout.dialog_invite_users
    }

    private var pagerAdapter : InvitePagerAdapter? = null

    override fun readArguments(arguments: Bundle?) {

    }

    override fun setupViews() {
        height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp400)
        // The adapter captures callback at this point, so setOnUserSelected must be called before the
        // view is initialised.
        pagerAdapter = InvitePagerAdapter(childFragmentManager, callback)
        mViewPager.adapter = pagerAdapter
        mTab.setTypeface(null, Typeface.BOLD)
        mTab.textSize = ResourceUtils.getDimensionPixelSize2(R.dimen.dp14)
        mTab.setTextColorResource(R.color.living_state_text_public_tab)
        mTab.setViewPager(mViewPager)
    }

    private var callback:((Long) -> Unit)? = null

    fun setOnUserSelected(callback:(Long) -> Unit): InviteUserDialog {
        this.callback = callback
        return this
    }

    /**
     * mTab is lateinit, so calling this before the view is bound throws. Index 0 is the audience
     * tab, matching the adapter order.
     */
    fun updateUserCount(count: Int) {
        if (mTab.getTabView(0) is TextView) {
            val title = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_room_invite_audience) + " ($count)"
            (mTab.getTabView(0) as TextView).text = title
        }
    }

    fun updateWaitingCount(count: Int) {
        if (mTab.getTabView(1) is TextView) {
            // Zero or a negative count shows the plain title without a number.
            val title = if (count <= 0) ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_waiting_room) else ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_waiting_room) + " ($count)"
            (mTab.getTabView(1) as TextView).text = title
        }
    }

    class InvitePagerAdapter(
        fm: FragmentManager,
        callback:((Long) -> Unit)?
    ): FragmentPagerAdapter(fm) {

        private val fragments = ArrayList<Fragment>()
        private val titles = ArrayList<String>()

        /**
         * Titles and fragments are added in pairs so that each index matches. getCount relies on
         * titles alone.
         */
        init {
            titles.add(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_room_invite_audience))
            val inviteUserFragment = InviteUserFragment()
            inviteUserFragment.setCallback(callback)
            fragments.add(inviteUserFragment)
            titles.add(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.voice_waiting_room))
            // Only the audience fragment receives the callback.
            fragments.add(InviteWaitingFragment())
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
