/*
 * Declares a ViewPager adapter fixed at two pages, where isViewFromObject matches by equality, so
 * the key object for a page must be that page's view.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class NextTimePagerAdapter : PagerAdapter(){

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        return super.instantiateItem(container, position)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return 2
    }

}
