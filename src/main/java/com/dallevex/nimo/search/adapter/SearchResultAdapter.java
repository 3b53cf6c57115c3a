/*
 * Supplies the search result pager with five fragments (all, users, games, live, videos) and
 * builds a custom tab view for each page. titles and fragments are filled in the same order in the
 * constructor, so one position indexes both, and getCount follows the fragment list. Tab views are
 * cached through weak references and inflated again once collected.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.search.SearchContentFragment;
import com.dallevex.nimo.search.SearchGamesFragment;
import com.dallevex.nimo.search.SearchRoomFragment;
import com.dallevex.nimo.search.SearchUserFragment;
import com.dallevex.nimo.search.SearchVideoFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的
 */

public class SearchResultAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    private Context context;
    String[] titles;
    /**
     * Holds one weak reference per tab position, so cached tab views can still be garbage
     * collected.
     */
    private List viewCache;
    private List fragments = new ArrayList();

    /**
     * The fragment order here must match the titles array, since the tab at index i labels
     * fragment i.
     */
    public SearchResultAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles = new String[]{
                ResourceUtils.getString2(R.string.esports_type_all),
                ResourceUtils.getString2(R.string.search_user),
                ResourceUtils.getString2(R.string.game),
                ResourceUtils.getString2(R.string.live),
                ResourceUtils.getString2(R.string.gamezone_video)};

        viewCache = new ArrayList(titles.length);
        this.fragments.add(SearchContentFragment.newInstance());
        this.fragments.add(SearchUserFragment.newInstance());
        this.fragments.add(SearchGamesFragment.newInstance());
        this.fragments.add(SearchRoomFragment.newInstance());
        this.fragments.add(SearchVideoFragment.Companion.newInstance());
    }

    @Override
    public View getPageView(int position) {
        // A cached view is reused only while its referent is alive; a cleared or missing slot
        // falls through to inflation.
        if (viewCache.size() > position) {
            WeakReference ref = (WeakReference) viewCache.get(position);
            if (null != ref && ref.get() != null) {
                return (View) ref.get();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_search_tab, null);
        TextView textView = view.findViewById(R.id.search_tab_title);
        textView.setText(titles[position]);
        // Overwrites the slot if it exists, otherwise adds at that index. List.add at an index
        // past the size throws, so positions must first be requested without gaps, for example 0
        // before 1.
        if (viewCache.size() > position) {
            viewCache.set(position, new WeakReference(view));
        } else {
            viewCache.add(position, new WeakReference(view));
        }
        return view;
    }

    @Override
    public float getPageWeight(int position) {
        // Every tab reports the same weight of 1.
        return 1.0f;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment)fragments.get(position);
    }
}
