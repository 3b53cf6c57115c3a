/*
 * Wraps another FragmentPagerAdapter and forwards its page, lifecycle and state calls to it, so
 * the wrapper creates and holds no fragments itself. Change notices flow one way: the wrapped
 * adapter's changes reach an observer attached in the constructor, which rebroadcasts them to
 * observers registered on the wrapper through a separate observable.
 */
package com.dallevex.nimo.commons.views.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPagerAdapterWrapper  extends FragmentPagerAdapter {
    private final FragmentPagerAdapter wrappedAdapter;
    /**
     * Holds the observers registered on the wrapper, kept apart from the base class's observable
     * so they only hear changes relayed from the wrapped adapter.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public FragmentPagerAdapterWrapper(FragmentPagerAdapter fragmentPagerAdapter) {
        // No fragment manager is passed, because the fragment methods below forward to the wrapped
        // adapter instead of using the base class's handling.
        super(null);
        this.wrappedAdapter = fragmentPagerAdapter;
        this.wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // The base notification reaches observers attached through the base class rather
                // than through registerDataSetObserver; the wrapper's own observers are told after
                // it.
                FragmentPagerAdapterWrapper.super.notifyDataSetChanged();
                dataSetObservable.notifyChanged();
            }

            @Override
            public void onInvalidated() {
                dataSetObservable.notifyInvalidated();
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        wrappedAdapter.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        wrappedAdapter.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return wrappedAdapter.getItemPosition(object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return wrappedAdapter.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return wrappedAdapter.getPageWidth(position);
    }

    public FragmentPagerAdapter getWrappedAdapter() {
        return this.wrappedAdapter;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return wrappedAdapter.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return wrappedAdapter.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        // This does not notify anyone directly: the wrapped adapter's notification reaches the
        // constructor's observer, which then notifies the wrapper's observers, so one call gives
        // one broadcast.
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // Observers attach to the wrapper's own observable, not to the wrapped adapter, so they
        // hear changes only through the relay.
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        wrappedAdapter.restoreState(state, loader);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return wrappedAdapter.saveState();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        wrappedAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        wrappedAdapter.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }
}
