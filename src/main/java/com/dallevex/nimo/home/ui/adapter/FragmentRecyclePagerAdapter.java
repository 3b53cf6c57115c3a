/*
 * Pages a ViewPager through fragments that are hidden, not removed, when they leave the screen. Up
 * to cacheLimit of them are kept in a least-recently-used cache; an evicted fragment is detached
 * and its state saved. instantiateItem, destroyItem and setPrimaryItem all queue work on one
 * shared pending FragmentTransaction, which finishUpdate commits synchronously and then discards.
 * The fragments list is indexed by position and padded with nulls, and savedStates is indexed the
 * same way to seed fragments that are built again. Subclasses supply getItem and may override
 * shouldRetain to keep chosen fragments out of the cache entirely.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

public abstract class FragmentRecyclePagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    // 0: set user visible hint, 1: resume only the current fragment
    private final int behavior;
    /**
     * Pending transaction shared by every callback in one update pass; it is created lazily and
     * cleared in finishUpdate, so all changes in a pass commit together.
     */
    private FragmentTransaction transaction = null;
    private boolean committing;

    /**
     * Indexed by pager position; null marks a position with no live fragment, either never created
     * or detached by eviction.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Also indexed by position; an entry is written only when a fragment is detached, and it
     * becomes the initial state when that position is built again.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
    private Fragment primaryFragment = null;

    /**
     * Hidden fragments that are still attached, keyed by position; lruKeys holds the same keys
     * with the most recently hidden first, so its last key is evicted next.
     */
    private HashMap<Integer, Fragment> recycleCache = new HashMap<Integer, Fragment>();
    /**
     * Zero or negative disables caching: destroyItem then detaches the fragment at once.
     */
    private int cacheLimit;
    private ArrayDeque<Integer> lruKeys = new ArrayDeque<Integer>();

    /**
     * Uses behavior 0, the user-visible-hint mode.
     */
    public FragmentRecyclePagerAdapter(FragmentManager fragmentManager, int needCacheFragmentCount) {
        this(fragmentManager, 0, needCacheFragmentCount);
    }

    public FragmentRecyclePagerAdapter(FragmentManager fragmentManager, int behavior, int cacheLimit) {
        this.fragmentManager = fragmentManager;
        this.behavior = behavior;
        this.cacheLimit = cacheLimit;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    /**
     * Return a unique identifier for the item at the given position.
     */
    public long getItemId(int position) {
        // The default id is the position itself; the id becomes part of the fragment tag built by
        // makeFragmentName.
        return position;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // Fragments are added into the container by its id, so a container without one cannot host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this
                    + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        new StringBuilder().append("instantiateItem item #").append(position);
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }

        // A live fragment at this position was only hidden by destroyItem, so it is shown again
        // instead of being rebuilt.
        if (fragments.size() > position) {
        	Fragment fragment = fragments.get(position);
            if (fragment != null) {
                // Fragment already created
            	if(fragment.isHidden()) {
                    new StringBuilder().append("re-show item #").append(getItemId(position)).append(": f=").append(fragment)
                            .append(" v=").append(fragment.getView());
                    transaction.show(fragment);
                }
            	//如果不是最大缓存之外的缓存，从缓存map中移除
            	if(!shouldRetain(fragment)) {
            		removeRecycleCache(position);
            	}
                return fragment;
            }
        }

        long itemId = getItemId(position);
        Fragment fragment = getItem(position);
        new StringBuilder().append("Adding item #").append(position).append(": f=").append(fragment);
        // State saved when this position was evicted is handed to the new fragment before it is
        // added.
        if (savedStates.size() > position) {
        	Fragment.SavedState savedState = savedStates.get(position);
            if (savedState != null) {
                fragment.setInitialSavedState(savedState);
            }
        }

        // Pads with nulls so set() works past the current size; size 2 and position 4 adds three
        // nulls.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New pages start with menus off and, in behavior 0, not user-visible; setPrimaryItem
        // turns these on for the current page only.
        fragment.setMenuVisibility(false);
        if (behavior == 0) {
            fragment.setUserVisibleHint(false);
        }

        fragments.set(position, fragment);
        transaction.add(container.getId(), fragment,
                makeFragmentName(container.getId(), itemId));
        // In behavior 1 an off-screen fragment is capped at STARTED; only the primary page is
        // raised to RESUMED.
        if (behavior == 1) {
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        // A freshly built fragment at a cached position drops any stale cache entry for that
        // position.
        if(!shouldRetain(fragment)) {
        	  removeRecycleCache(position);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        new StringBuilder().append("destroyItem item #").append(position);
        Fragment fragment = (Fragment) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        new StringBuilder().append("Hide item #").append(getItemId(position)).append(": f=").append(object).append(" v=")
                .append(fragment.getView());
        // The fragment stays attached with its view; it is only hidden, and removal is left to the
        // cache.
        transaction.hide(fragment);
        
        // Retained fragments stay hidden and never enter the cache, so they are never detached and
        // their state is never saved.
        if(!shouldRetain(object)) {
        	updateLruCache(position, object);
        }
        if (fragment.equals(primaryFragment)) {
            primaryFragment = null;
        }
    }

    /**
     * Hook for subclasses; the base returns false, so every fragment goes through the LRU cache.
     */
    public boolean shouldRetain(Object object) {
        return false;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Runs only when the primary fragment changes, demoting the old one before promoting the
        // new one.
        if (fragment != primaryFragment) {
            new StringBuilder().append("setPrimaryItem item #").append(position);
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                if (behavior == 1) {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.STARTED);
                } else {
                    primaryFragment.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (behavior == 1) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // A re-entrant call drops its transaction instead of committing it
            if (!committing) {
                try {
                    committing = true;
                    // Runs the queued operations immediately rather than scheduling them, and does
                    // not throw if the host state has already been saved.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    committing = false;
                }
            }
            // Cleared even when the commit was skipped, so the next pass begins a fresh
            // transaction.
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The items are the fragments themselves, so a page view belongs to the fragment whose
        // root view it is.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        Bundle state = null;
        // The Bundle holds the savedStates array under "states" and each added fragment under "f"
        // plus its position; with neither present the method returns null.
        if (savedStates.size() > 0) {
            state = new Bundle();
            Fragment.SavedState[] savedStatesArr = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(savedStatesArr);

            state.putParcelableArray("states", savedStatesArr);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                String key = "f" + i;
                fragmentManager.putFragment(state, key, fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            savedStates.clear();
            fragments.clear();
            if (fss != null) {
                for (int i = 0; i < fss.length; i++) {
                    savedStates.add((Fragment.SavedState) fss[i]);
                }
            }
            // Keys such as "f3" and "f7" map back to positions 3 and 7, and the gaps before and
            // between them are filled with nulls.
            Iterable<String> keys = bundle.keySet();
            for (String key : keys) {
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        // Restored fragments start with menus off, matching newly instantiated
                        // ones.
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        Log.w("KeepPagerAdapter", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }
    
    private void updateLruCache(int paramInt, Object paramObject)
    {
      // With no cache, the fragment is detached and its state saved right away.
      if (this.cacheLimit <= 0)
      {
        detachFragment(paramInt, paramObject);
        return;
      }
      new StringBuilder().append("updateLruCache before: #").append(this.lruKeys);
      // A position already in the cache is refreshed and moved to the front of the order.
      if (this.recycleCache.containsKey(Integer.valueOf(paramInt)))
      {
    	this.recycleCache.put(Integer.valueOf(paramInt), (Fragment) paramObject);
        this.lruKeys.remove(Integer.valueOf(paramInt));
        this.lruKeys.addFirst(Integer.valueOf(paramInt));
      }
      else
      {
        // When the cache is full, the least recently hidden position is evicted and detached; with
        // limit 2 and order [4, 3], hiding 5 detaches 3 and leaves [5, 4].
        if (this.recycleCache.size() >= this.cacheLimit)
        {
          Integer localInteger = (Integer)this.lruKeys.removeLast();
          int i = localInteger.intValue();
          Fragment localFragment = (Fragment)this.recycleCache.get(localInteger);
          if (localFragment != null)
          {
            this.recycleCache.remove(localInteger);
            detachFragment(i, localFragment);
          }
        }
        this.recycleCache.put((Integer) paramInt, (Fragment) paramObject);
        this.lruKeys.addFirst(paramInt);
      }
      new StringBuilder().append("updateLruCache after: #").append(this.lruKeys);
    }
    
    private void detachFragment(int paramInt, Object paramObject)
    {
      Fragment localFragment = (Fragment)paramObject;
      if (this.transaction == null) {
        this.transaction = this.fragmentManager.beginTransaction();
      }
      new StringBuilder().append("Removing item #").append(paramInt).append(": f=").append(paramObject).append(" v=").append(localFragment.getView());
      // Grows savedStates so the slot for this position exists.
      while (this.savedStates.size() <= paramInt) {
        this.savedStates.add(null);
      }
      // State can be saved only for an added fragment; otherwise the slot is set to null, so a
      // later rebuild starts fresh.
      this.savedStates.set(paramInt, localFragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(localFragment) : null);
      // Nulling the slot makes instantiateItem build a new fragment for this position next time.
      this.fragments.set(paramInt, null);
      this.transaction.remove(localFragment);
    }
    
    private void removeRecycleCache(int paramInt)
    {
      // Does nothing for a position that is not in the cache.
      if (this.recycleCache.containsKey(Integer.valueOf(paramInt)))
      {
        this.lruKeys.remove(Integer.valueOf(paramInt));
        this.recycleCache.remove(Integer.valueOf(paramInt));
        new StringBuilder().append("removeRecycleCache after: #").append(this.lruKeys);
      }
    }


    private static String makeFragmentName(int viewId, long id) {
        // The tag is "android:switcher:" followed by the container id and the item id, e.g.
        // "android:switcher:12:3".
        return "android:switcher:" + viewId + ":" + id;
    }
}
