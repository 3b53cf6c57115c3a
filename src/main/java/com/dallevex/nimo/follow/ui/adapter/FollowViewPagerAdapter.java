/*
 * Supplies the follow screen's pager tabs: two fragments are built up front, and a third
 * voice-room fragment can be added or removed later, with each change followed by
 * notifyDataSetChanged so the pager refreshes. Titles are held separately, fixed at three and
 * indexed by the same position as fragments, so the third title only shows once the voice fragment
 * is present.
 */
package com.dallevex.nimo.follow.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallevex.nimo.follow.ui.FollowListFragment;
import com.dallevex.nimo.follow.ui.FollowVideoFragment;
import com.dallevex.nimo.follow.ui.FollowVoiceFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowViewPagerAdapter extends FragmentStatePagerAdapter {
    public List fragments = new ArrayList();
    private List titles = new ArrayList();

    public FollowViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new FollowVideoFragment());
        fragments.add(new FollowListFragment());
        titles.add(ResourceUtils.getString2(R.string.user_profile_post));
        titles.add(ResourceUtils.getString2(R.string.all_live_tab));
        titles.add(ResourceUtils.getString2(R.string.follow_tab_voiceroom));
    }

    public void addVoiceFragment() {
        fragments.add(new FollowVoiceFragment());
        notifyDataSetChanged();
    }

    public void removeVoiceFragment() {
        // Only removes when exactly three fragments are present, dropping the voice fragment at
        // index 2; with any other count it does nothing.
        if (fragments.size() == 3) {
            fragments.remove(2);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged the pager asks where each live fragment now sits; one no
        // longer in the list gets POSITION_NONE so it is destroyed, while a kept one reports its
        // current index.
        if (object instanceof Fragment) {
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }
}
