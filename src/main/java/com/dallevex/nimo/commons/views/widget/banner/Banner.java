package com.dallevex.nimo.commons.views.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.banner.adapter.BannerAdapter;

/**
 * The app's looping page banner. The paging, looping and indicator work is done by the banner of
 * com.youth.banner (a ViewPager2 banner from Maven Central); this class takes this package's
 * BannerAdapter and hands it on.
 */
public class Banner extends com.youth.banner.Banner<Object, com.youth.banner.adapter.BannerAdapter<Object, RecyclerView.ViewHolder>> {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    public Banner setAdapter(BannerAdapter<?, ?> adapter) {
        super.setAdapter((com.youth.banner.adapter.BannerAdapter<Object, RecyclerView.ViewHolder>) adapter.getPagerAdapter());
        return this;
    }
}
