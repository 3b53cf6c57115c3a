/*
 * Supplies the tabs of the discovery pager: Live and Entertainment pages chosen by A/B config at
 * construction, plus a Community page that can be added or removed later. Pages are held as
 * FragmentStub entries in fragments, with their titles at the same indexes in titles, and every
 * change to one list is made to the other. Item ids are handed out once per fragment from idOffset
 * and cached by identity in itemIds, while getItemPosition reports each fragment's current index,
 * so after notifyDataSetChanged FragmentPagerAdapter can keep existing pages across inserts and
 * removals.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.room_list.ui.CommunityFragment;
import com.dallevex.nimo.room_list.ui.EntertainmentFragment;
import com.dallevex.nimo.room_list.ui.LiveFragment;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.splashswitch.anr.FragmentStubCommitSwitch;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryTabAdapter extends FragmentPagerAdapter {
    private Context context;
    private final String tag = "DiscoveryTabAdapter";
    public List fragments = new ArrayList<>();
    private final List titles = new ArrayList<>();
    private long idOffset = 0;
    private final Map<Object, Long> itemIds = new IdentityHashMap<>();
    /**
     * Read once per adapter; every stub this adapter creates is given this flag.
     */
    private final boolean isCommunitySwitchOn = ((FragmentStubCommitSwitch)
            SplashSwitcher.INSTANCE.getConfig(FragmentStubCommitSwitch.class)).getValue() == 1;

    public DiscoveryTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // "showLiveTabInDiscovery" 控制首次初始化时Live tab 是否显示
        // "home_entertainment_tab" 控制首次初始化时Entertainment tab 是否显示
        // FragmentStub.create("xxxxFragment") 的 方法参数 canonicalName 请用 xxxxFragment.class.getCanonicalName()
        int live = ABTestManager.getInstance().getConfigIntWithDefault("showLiveTabInDiscovery", 1);
        int entertainmentEnable = ABTestManager.getInstance().getConfigIntWithDefault("home_entertainment_tab", 1);
        if (live == 1) {
            fragments.add(FragmentStub.createSimple(LiveFragment.class.getCanonicalName(),
                    null, isCommunitySwitchOn));
            titles.add(context.getResources().getString(R.string.all_live_tab));

        }
        if (entertainmentEnable == 1) {
            fragments.add(FragmentStub.create(EntertainmentFragment.class.getCanonicalName(), null,
                    "", null, true, isCommunitySwitchOn));
            titles.add(context.getResources().getString(R.string.voiceroom_room_music_recommend));
        }
    }

    public void addCommunityTab() {
        String communityFragmentName = CommunityFragment.class.getCanonicalName();
        // Adding is idempotent: an existing Community tab, matched by class name or stub path,
        // ends the call here.
        int index = indexOfFragment(communityFragmentName);
        if (index >= 0) {
            return;
        }
        // Community goes right after the first tab, or becomes the only tab when the list is
        // empty.
        index = fragments.isEmpty() ? 0 : 1;
        fragments.add(index, FragmentStub.createSimple(communityFragmentName,
                null, isCommunitySwitchOn));
        titles.add(index, ResourceUtils.getStringFrom(context, R.string.communities_tab));

        // Each fragment keeps the item id it was first given. FragmentPagerAdapter looks
        // fragments up by getItemId, so a shifted fragment is found again under its own id. The
        // offset is raised so ids given later stay clear of earlier ones. For example, offset 0
        // with three tabs after the add becomes 4.
        idOffset += fragments.size() + 1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The first call for a fragment fixes its id as idOffset plus position, and later calls
        // return the cached value. For example, at offset 0 Live and Entertainment get 0 and 1;
        // after addCommunityTab leaves three tabs the offset is 4, so Community at position 1 gets
        // 5 while Entertainment, now at position 2, keeps 1.
        Object fragment = fragments.get(position);
        Long id = itemIds.get(fragment);
        if (id == null) {
            id = idOffset + position;
            itemIds.put(fragment, id);
        }
        return id;
    }

    @Override
    public int getItemPosition(Object object) {
        // A removed fragment reports POSITION_NONE so the pager drops it, and a shifted one
        // reports its new index; indexOf compares with equals, so the lookup is by the fragment
        // object itself.
        if (object instanceof Fragment) {
            int index = fragments.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on titles matching fragments index for index.
        return (CharSequence) titles.get(position);
    }

    public void addLiveTab() {
        // Live is added only when there are no tabs at all; with any tab present nothing happens.
        if (!fragments.isEmpty()) {
            return;
        }
        fragments.add(FragmentStub.createSimple(LiveFragment.class.getCanonicalName(), null, isCommunitySwitchOn));
        titles.add(ResourceUtils.getStringFrom(context, R.string.all_live_tab));
        notifyDataSetChanged();
    }

    public String getTabType(int position) {
        // Positions past the end and stubs with an unrecognised path give other; paths are
        // compared ignoring case.
        if (position >= fragments.size()) {
            return "other";
        }

        if (fragments.get(position) instanceof FragmentStub) {
            FragmentStub stub = (FragmentStub) fragments.get(position);
            String canonicalName = stub.getFragmentPath();
            if (LiveFragment.class.getCanonicalName().equalsIgnoreCase(canonicalName)) {
                return "live";
            } else if (EntertainmentFragment.class.getCanonicalName().equalsIgnoreCase(canonicalName)) {
                return "recommend";
            } else if (CommunityFragment.class.getCanonicalName().equalsIgnoreCase(canonicalName)) {
                return "community";
            }
        }
        return "other";
    }

    public int indexOfFragment(String fragmentName) {
        for (int i = 0; i < fragments.size(); i++) {
            // Matches either the entry's own class name or, for a stub, the fragment path it
            // wraps; returns -1 when no entry matches.
            if (fragmentName.equals(fragments.get(i).getClass().getCanonicalName()) ||
                    (fragments.get(i) instanceof FragmentStub &&
                            fragmentName.equals(((FragmentStub) fragments.get(i)).getFragmentPath()))) {
                return i;
            }
        }
        return -1;
    }

    public boolean isCommunityTab(int position) {
        return position >= 0 && position < fragments.size() &&
                (CommunityFragment.class.getCanonicalName().equals(fragments.get(position)
                        .getClass().getCanonicalName()) ||
                        (fragments.get(position) instanceof FragmentStub
                                && CommunityFragment.class.getCanonicalName().equals(
                                ((FragmentStub) fragments.get(position)).getFragmentPath())));
    }

    public boolean isEntertainmentTab(int position) {
        return position >= 0 && position < fragments.size() &&
                (EntertainmentFragment.class.getCanonicalName().equals(fragments.get(position)
                        .getClass().getCanonicalName()) ||
                        (fragments.get(position) instanceof FragmentStub
                                && EntertainmentFragment.class.getCanonicalName().equals(
                                ((FragmentStub) fragments.get(position)).getFragmentPath())));
    }

    /**
     * Unlike the other two checks, a direct entry matches any LiveFragment subclass, because
     * instanceof is used instead of class-name equality.
     */
    public boolean isLiveTab(int position) {
        return position >= 0 && position < fragments.size() &&
                (fragments.get(position) instanceof LiveFragment ||
                        (fragments.get(position) instanceof FragmentStub
                                && LiveFragment.class.getCanonicalName().equals(
                                ((FragmentStub) fragments.get(position)).getFragmentPath())));
    }

    public void removeCommunityTab() {
        int communityIndex = indexOfFragment(CommunityFragment.class.getCanonicalName());
        if (communityIndex >= 0 && communityIndex < fragments.size()) {
            fragments.remove(communityIndex);
            titles.remove(communityIndex);
            // Same offset bump as in addCommunityTab; with two tabs left after the removal, the
            // offset rises by 3.
            idOffset += fragments.size() + 1;
            notifyDataSetChanged();
        }
    }
}
