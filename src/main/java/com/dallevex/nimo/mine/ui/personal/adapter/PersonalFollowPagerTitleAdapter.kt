/*
 * Supplies the title row and the underline indicator for a follow-list ViewPager, drawing on a
 * fixed, prebuilt set of PersonalFollowTitleView instances instead of creating views on each call.
 * The init block builds the follower and following titles, and the hasRank constructor appends a
 * rank title after them, so title index matches page index only in that order. The page count
 * comes from the PersonalViewAdapter, not from the prebuilt views. getTitleView looks up the
 * cached view by index, sets its id and wires a tap that jumps to that page, and updateTitle
 * reuses that lookup to change one title's text.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.dallevex.nimo.mine.ui.personal.view.PersonalFollowTitleView
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonalFollowPagerTitleAdapter(private var viewPager: ViewPager?, private var viewPagerAdapter: PersonalViewAdapter?) : CommonNavigatorAdapter() {

    private var titleViews: MutableList<PersonalFollowTitleView>? = ArrayList()
    private var followerTitleView: PersonalFollowTitleView? = null
    private var followingTitleView: PersonalFollowTitleView? = null
    private var rankTitleView: PersonalFollowTitleView? = null

    /**
     * Kotlin runs the primary constructor and the init block before this body, so follower and
     * following sit at indices 0 and 1 and the rank title lands at index 2. Nothing is added when
     * viewPager is null.
     */
    constructor(viewPager: ViewPager?, viewPagerAdapter: PersonalViewAdapter?, hasRank: Boolean) : this(viewPager, viewPagerAdapter) {
        if(hasRank){
            viewPager?.let{
                val context = it.context
                rankTitleView = PersonalFollowTitleView(context)
                titleViews?.add(rankTitleView!!)
            }
        }
    }

    /**
     * Views are created only when a ViewPager is present; with a null viewPager titleViews stays
     * empty and every title lookup returns null.
     */
    init {
        viewPager?.let{
            val context = it.context
            followerTitleView = PersonalFollowTitleView(context)
            followingTitleView = PersonalFollowTitleView(context)
            titleViews?.add(followerTitleView!!)
            titleViews?.add(followingTitleView!!)
        }
    }

    override fun getCount(): Int {
        LogUtil.debugWithTag("PersonalPagerTitleAdapter", "PersonalPagerTitleAdapter : getCount : " + (viewPagerAdapter?.count ?: 0))
        // This count, not the size of titleViews, decides how many titles the navigator asks for.
        return viewPagerAdapter?.count ?: 0
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(2)
        indicator.setLineHeight(DensityUtil.dip2px(context, 2f).toFloat())
        indicator.setLineWidth(DensityUtil.dip2px(context, 36f).toFloat())
        indicator.roundRadius = DensityUtil.dip2px(context, 3F).toFloat()
        indicator.yOffset = DensityUtil.dip2px(context, 4f).toFloat()
        indicator.startInterpolator = LinearInterpolator()
        indicator.endInterpolator = LinearInterpolator()
        indicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.common_text_level1))
        return indicator
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        viewPager?.context?.let {
            try {
                // An index past the prebuilt views throws and ends in the catch, so the method
                // returns null for it. Repeated calls return the same view and replace its click
                // listener.
                val titleView = titleViews?.get(index)
                titleView?.id = index
                // Switches pages without smooth scrolling.
                titleView?.setOnClickListener { viewPager?.setCurrentItem(index, false) }

                return titleView
            } catch (e: Throwable) {

            }
        }

        return null
    }

    fun updateTitle(title:String?, pageIndex:Int){
        viewPager?.context?.let {
            try{
                // Page indices outside the ViewPager adapter's count are ignored before any
                // lookup.
                if(pageIndex < 0 || pageIndex >= (viewPagerAdapter?.count ?: 0)){
                    return
                }

                // Goes through getTitleView so the cached view for that index is reached and given
                // the new title along with its index; a null result changes nothing.
                val titleView = getTitleView(it, pageIndex)

                titleView?.let {
                    if(titleView is PersonalFollowTitleView){
                        titleView.setTitle(title, pageIndex)
                    }
                }
            } catch(e:Throwable){

            }
        }
    }
}
