/*
 * Supplies a list of fragments to a ViewPager through FragmentStatePagerAdapter. The first two
 * page titles are "Royal" then "SVIP", in reverse order for right-to-left locales. setItems
 * replaces the list with a copy and refreshes. getItemPosition keeps pages whose fragment is still
 * listed and drops the rest.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dallevex.nimo.utils.CommonUtil

class RoyalSVipAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    private var items: MutableList<Any>? = null

    /**
     * A null list is ignored. Otherwise a new list is built, so later edits to the caller's list
     * do not reach the pager.
     */
    fun setItems(newItems: List<Any>?) {
        newItems?.let {
            runCatching {
                items = mutableListOf()
                items?.addAll(it)
                notifyDataSetChanged()
            }
        }
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return items!![position] as Fragment
    }

    /**
     * The base PagerAdapter returns POSITION_UNCHANGED. So only fragments no longer in the list
     * get POSITION_NONE and are destroyed on notifyDataSetChanged; a null list or any exception
     * also gives POSITION_NONE.
     */
    override fun getItemPosition(`object`: Any): Int {
        return items?.run {
            try {
                if (this.contains(`object`)) {
                    super.getItemPosition(`object`)
                } else {
                    POSITION_NONE
                }
            } catch (e: Throwable) {
                POSITION_NONE
            }
        }
            ?: POSITION_NONE
    }

    /**
     * Example: in an RTL locale position 0 is "SVIP" and 1 is "Royal". Positions past 1 get an
     * empty title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return if (CommonUtil.isRtlLocale()) {
            when (position) {
                0 -> "SVIP"
                1 -> "Royal"
                else -> ""
            }
        } else {
            when (position) {
                0 -> "Royal"
                1 -> "SVIP"
                else -> ""
            }
        }
    }


    /**
     * Exceptions while restoring are printed and dropped, so a bad saved state does not crash the
     * host.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
