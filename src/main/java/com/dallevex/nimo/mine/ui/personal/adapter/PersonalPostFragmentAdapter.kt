/*
 * Pager adapter that serves its pages from a fragment list and gives each page a title.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils

class PersonalPostFragmentAdapter protected constructor() : FragmentStatePagerAdapter(null) {

    private lateinit var fragments : ArrayList<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    /**
     * Position 0 uses the new-post string resource, and every other position gets the fixed title
     * Video.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return if(position == 0) {
            ResourceUtils.getString2(R.string.user_profile_newpost_title)
        }else{
            "Video"
        }
    }
}
