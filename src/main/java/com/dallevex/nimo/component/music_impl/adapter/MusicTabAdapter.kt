/*
 * Supplies the two fixed pages of the music tab: position 0 is the locally added list and every
 * other position is the recommended list, each with a matching localized title.
 */
package com.dallevex.nimo.component.music_impl.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dallevex.nimo.component.music_impl.R
import com.dallevex.nimo.component.music_impl.fragments.LocalAddedMusicListFragment
import com.dallevex.nimo.component.music_impl.fragments.RecommendMusicListFragment
import com.dallevex.nimo.component.music_impl.util.NavigatorDataSource
import com.dallevex.nimo.utils.ResourceUtils

class MusicTabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm), NavigatorDataSource {

    override fun getItem(position: Int): Fragment {
        // A new fragment is built on each call; FragmentPagerAdapter asks for one only when no
        // fragment exists yet for that position.
        return if (position == 0) LocalAddedMusicListFragment() else RecommendMusicListFragment()
    }

    override fun getPageTitle(position: Int): CharSequence{
        // If getString2 returns null, the !! throws a NullPointerException.
        return if (position == 0) ResourceUtils.getString2(R.string.voiceroom_room_music_mine)!! else ResourceUtils.getString2(
            R.string.voiceroom_room_music_recommend)!!
    }

    override fun getCount(): Int {
        return 2
    }
}
