/*
 * PagerAdapter that backs each ViewPager page with a fragment kept in a FragmentManager, found
 * again by a tag built from the pager id and item id. Pages added or removed between startUpdate
 * and finishUpdate go into one lazily begun transaction, which finishUpdate commits at once.
 * Leaving pages are detached rather than removed, so returning to a page reattaches the same
 * fragment unless a subclass asks for recreation through needsRecreate. Only the primary page gets
 * menu visibility and the user-visible hint.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentExtendPagerAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    /**
     * Open transaction shared by instantiateItem and destroyItem during one update pass; it is
     * null outside that pass.
     */
    private FragmentTransaction transaction;

    private Fragment currentPrimaryFragment;

    public FragmentExtendPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so a pager without an id could not find
        // its fragments again.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        long itemId = getItemId(position);
        // Do we already have this fragment?
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = fragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            // A fragment that needs recreating is removed, and a new one from getItem is added
            // under the same tag.
            if (needsRecreate(fragment)) {
                transaction.remove(fragment);
                fragment = null;
            } else {
                transaction.attach(fragment);
            }
        }
        if (fragment == null) {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, makeFragmentName(container.getId(), itemId));
        }
        // New or reattached pages start hidden; setPrimaryItem turns on the one being shown.
        if (fragment != currentPrimaryFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    /**
     * fragment如果属于懒加载，需要判断是否需要重新加载
     *
     * @param fragment 已存在的fragment
     */
    public boolean needsRecreate(Fragment fragment) {
        return false;
    }

    /**
     * 创建唯一的Fragment标志
     *
     * @param viewId viewPager Id
     * @param id     fragment id
     */
    private static String makeFragmentName(int viewId, long id) {
        // For a pager with id 100 and item id 2, the tag is "android:switcher:100:2".
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * 提供给子类获取唯一标识,子类可覆盖
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detaching destroys the fragment's view but keeps the fragment in the manager, which lets
        // instantiateItem find it by tag later.
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryFragment) {
            if (currentPrimaryFragment != null) {
                currentPrimaryFragment.setMenuVisibility(false);
                currentPrimaryFragment.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            currentPrimaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitNowAllowingStateLoss runs the changes immediately and does not throw once
            // state has been saved.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // The adapter keeps no state of its own; fragments are found again through their tags.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public abstract Fragment getItem(int position);
}
