package com.dallevex.nimo.commons.views.widget.slideLayout

import android.view.View

/**
 * Page callbacks for the slide layout. Only onPageSelected takes a nullable nextView; the other
 * callbacks get all three views as non-null. onPageSlideProgress takes its views in prev, next,
 * center order, not center first like the rest, so keep that argument order when calling it.
 */
interface OnPageChangeListener {

    /**
     *  Slide To One Page
     *
     *  @param centerView   new center view
     *  @param prevView     new prev view
     *  @param nextView     new next view
     */
    fun onPageScrolled(centerView: View, prevView: View, nextView: View)

    /**
     *  Slide To One Page
     *
     *  @param centerView       new center view
     *  @param prevView         new prevView
     *  @param nextView         new nextView
     *  @param direction        the direction target by slide
     */
    fun onPageSelected(centerView: View, prevView: View, nextView: View?, direction: SlideDirection)


    /**
     *  Target the direction target by slide
     *
     *  @param targetDirection  direction target by slide
     */
    fun onPageDirectionChanged(targetDirection: SlideDirection)

    /**
     *  Target 4 view change
     *
     *  @param centerView   centerView
     *  @param prevView     prevView
     *  @param nextView     nextView
     *  @param direction    the direction target by slide
     */
    fun onPageChanged(centerView: View, prevView: View, nextView: View, direction: SlideDirection)


    /**
     *  Target the progress section target by slide
     *
     *  @param preView      preView
     *  @param nextView     nextView
     *  @param centerView   centerView
     *  @param direction    the direction target by slide
     *  @param offsetPercent  notify the scroll percent
     *  @param offsetPixel    notify the scroll offset pixel
     *  @param fromFling      true if caused by a fling, otherwise false
     */
    fun onPageSlideProgress(preView: View, nextView: View, centerView: View, direction: SlideDirection, offsetPercent: Float, offsetPixel: Int, fromFling: Boolean)


}
