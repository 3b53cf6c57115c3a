/*
 * Builds a two-page pager holding a recommendation page and a comment page, with titles and
 * fragments kept in two lists matched by index. The comment page is the given Flutter fragment, or
 * a web comment fragment when none is given. The update methods push new video data into these
 * held instances, and updateComment only has an effect when the web fragment is in use.
 */
package com.dallevex.nimo.demand.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.demand.activity.DemandCommentWebFragment;
import com.dallevex.nimo.demand.activity.DemandRecommendFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import io.flutter.embedding.android.FlutterFragment;

import java.util.ArrayList;
import java.util.List;

public class DemandPagerAdapter extends FragmentPagerAdapter {
    private final List titles = new ArrayList();
    private final List fragments = new ArrayList();

    /**
     * Titles and fragments are added in pairs, so getCount, which counts titles, matches the
     * fragments list.
     */
    public DemandPagerAdapter(FragmentManager fragmentManager, FlutterFragment commentFragment) {
        super(fragmentManager);
        titles.add(ResourceUtils.getString2(R.string.video_page_update3));
        fragments.add(new DemandRecommendFragment());
        titles.add(ResourceUtils.getString2(R.string.videopage_comment));
        if (commentFragment != null) {
            fragments.add(commentFragment);
        } else {
            fragments.add(new DemandCommentWebFragment());
        }
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    public void updateRecommend(long videoNumId, long authorId, String title) {
        // The type of index 0 is checked before the cast, so the call does nothing if that page is
        // something else.
        if (!fragments.isEmpty() && fragments.get(0) instanceof DemandRecommendFragment) {
            ((DemandRecommendFragment) fragments.get(0)).setVideoInfo(videoNumId,authorId, title);
        }
    }

    public void updateComment(String vid) {
        if (fragments.size() >= 2 && fragments.get(1) instanceof DemandCommentWebFragment) {
            ((DemandCommentWebFragment) fragments.get(1)).setUrl(vid);
        }
    }
}
