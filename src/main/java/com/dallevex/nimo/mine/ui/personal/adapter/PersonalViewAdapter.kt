/*
 * Feeds a ViewPager of personal-page tab fragments through a FragmentStatePagerAdapter whose page
 * list setFragments replaces as a whole.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 私人主页 导航栏 viewpager
 */
class PersonalViewAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm)  {


    private var fragments: MutableList<Fragment>? = null

    fun setFragments(data:List<Fragment>?){
        // A null argument keeps the current pages. The list is copied, so later changes made by
        // the caller don't reach the pager.
        data?:return
        try {
            fragments =  arrayListOf<Fragment>().apply {
                addAll(data)
            }
            notifyDataSetChanged()
        }catch (ignore : Throwable){}

    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        // Requires setFragments to have supplied a list that covers this position.
        return fragments!![position]
    }

    /**
     * A fragment that is no longer in the list returns POSITION_NONE, so the pager drops it after
     * notifyDataSetChanged; a fragment still in the list gets the base default,
     * POSITION_UNCHANGED.
     */
    override fun getItemPosition(any: Any): Int {
        return try {
            fragments?.let {
                if (it.contains(any)) {
                    super.getItemPosition(any);
                } else POSITION_NONE
            }?: POSITION_NONE
        }catch (ignore : Throwable){
            POSITION_NONE
        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        // Every tab gets an empty title.
        return ""
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Restore failures are printed and not rethrown.
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
