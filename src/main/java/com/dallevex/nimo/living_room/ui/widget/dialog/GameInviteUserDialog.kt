/*
 * Shows a bottom sheet whose tabs each hold a GameInviteUserListFragment for the same game.
 * readArguments takes gameId, gameData and templateType from the arguments. setupViews passes them
 * to InvitePagerAdapter, which builds the pages, then binds the tab strip to the pager. Pages are
 * built once in the adapter's init, so the set of tabs stays fixed for the dialog's lifetime.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import butterknife.BindView
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip
import com.dallevex.nimo.commons.views.widget.NiMoViewPager
import com.dallevex.nimo.living_room.ui.fragment.GameInviteUserListFragment
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

/**
 * 游戏邀请人列表弹窗
 *
 */
class GameInviteUserDialog : BaseBottomDialogFragment() {

    companion object

    @BindView(R.id.dash_live_living_setting_viewpager)
    lateinit var mViewPager: NiMoViewPager

    @BindView(R.id.dash_live_settings_tab)
    lateinit var mTab: NiMoPagerSlidingTabStrip

    private var pagerAdapter: InvitePagerAdapter? = null

    private var gameId: Int = 0
    private var gameData: String = ""
    /**
     * Only the value 3 adds the middle tab. Any other value gives two tabs.
     */
    private var templateType: Int = 2 //游戏模板类型

    /**
     * Missing arguments fall back to 0, an empty string and 2.
     */
    override fun readArguments(arguments: Bundle?) {
        gameId = arguments?.getInt("gameId", 0) ?: 0
        gameData = arguments?.getString("gameData", "") ?: ""
        templateType = arguments?.getInt("templateType", 2) ?: 2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_gmae_invite_user
    }

    override fun setupViews() {
        setHeight(ResourceUtils.getDimensionPixelSize2(R.dimen.dp480))
        pagerAdapter = InvitePagerAdapter(childFragmentManager, gameId, templateType, gameData)
        mViewPager.adapter = pagerAdapter
        // There are at most three pages, so a limit of 3 keeps every created page alive and
        // switching tabs does not rebuild the lists.
        mViewPager.offscreenPageLimit = 3
        mTab.setTypeface(null, Typeface.BOLD)
        mTab.setTextSize(ResourceUtils.getDimensionPixelSize2(R.dimen.dp14))
        mTab.setTextColorResource(R.color.living_state_text_public_tab)
        // The strip takes its tab labels from the titles of the adapter set above.
        mTab.setViewPager(mViewPager)
    }

    class InvitePagerAdapter(fm: FragmentManager?,
                             gameId: Int,
                             templateType: Int,
                             gameData: String) : FragmentPagerAdapter(fm!!) {
        /**
         * titles and fragments are filled in step, so each index names and holds the same page,
         * and getCount can rely on titles.size.
         */
        private val titles = ArrayList<String>()
        private val fragments = ArrayList<Fragment>()

        /**
         * Every page gets the same gameId and gameData and differs only in inviteType. For
         * example, templateType 2 gives two tabs with inviteType 1 and 3, while templateType 3
         * gives three tabs with 1, 2 and 3.
         */
        init {
            ////邀请观看列表
            val fragment_live = GameInviteUserListFragment()
            val bundle_live = Bundle()
            bundle_live.putInt("gameId", gameId)
            bundle_live.putInt("inviteType", 1)
            bundle_live.putString("gameData", gameData)
            fragment_live.arguments = bundle_live
            val liveTitle = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.ludo_invite_audience)
            titles.add(liveTitle)
            fragments.add(fragment_live)

            //邀请线上用户列表
            if (templateType == 3) {
                val fragment_online = GameInviteUserListFragment()
                val bundle_online = Bundle()
                bundle_online.putInt("gameId", gameId)
                bundle_online.putInt("inviteType", 2)
                bundle_online.putString("gameData", gameData)
                fragment_online.arguments = bundle_online
                val onlineTitle = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.ludo_invite_online_users)
                titles.add(onlineTitle)
                fragments.add(fragment_online)
            }

            //邀请联系人列表
            val fragment_friends = GameInviteUserListFragment()
            val bundle_friends = Bundle()
            bundle_friends.putInt("gameId", gameId)
            bundle_friends.putInt("inviteType", 3)
            bundle_friends.putString("gameData", gameData)
            fragment_friends.arguments = bundle_friends
            val friendsTitle = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.ludo_invite_contasts)
            titles.add(friendsTitle)
            fragments.add(fragment_friends)
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(i: Int): Fragment {
            // Returns the instance built in init rather than a new one. FragmentPagerAdapter only
            // asks for it when no fragment for that position is already attached.
            return fragments[i]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }
}
