/*
 * Data-binding mapper that maps no layouts of its own: both getDataBinder overloads return null,
 * getLayoutId yields 0, and collectDependencies returns the base-adapters mapper as its single
 * dependency. The two nested holder classes keep static tables that the JVM initializes on first
 * access.
 */
package com.dallevex.nimo.live_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for every layout id and the tag checks below are never
     * entered.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public DataBinderMapperImpl() {

    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    /**
     * Null or empty views return null without touching tagRequiredIds; otherwise only views[0] is
     * tag-checked.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views != null && views.length != 0) {
            int localizedLayoutId = tagRequiredIds.get(layoutId);
            if(localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * A null tag gives 0; layoutIds is empty, so every other tag also misses and gives 0.
     */
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            Integer tmpVal = (Integer)InnerLayoutIdLookup.layoutIds.get(tag);
            return tmpVal == null?0:tmpVal.intValue();
        }
    }

    /**
     * Only id 0 maps to "_all"; any other id misses in the SparseArray and returns null.
     */
    public String convertBrIdToString(int localId) {
        String tmpVal = (String)InnerBrLookup.brNames.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray(1);

        static {
            brNames.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap(0);

        private InnerLayoutIdLookup() {
        }
    }
}
