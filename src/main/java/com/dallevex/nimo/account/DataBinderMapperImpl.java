/*
 * Acts as the data-binding mapper for this module, but with empty lookup tables: no layout needs a
 * view tag, no tag maps to a layout id, and the only binding-resource name is "_all" at id 0. Both
 * getDataBinder overloads therefore return null after a tag check that cannot fail.
 */
package com.dallevex.nimo.account;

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
     * Never filled, so get returns 0 for every layout id and the tag checks below never throw.
     */
    private static final SparseIntArray viewTagRequired = new SparseIntArray(0);

    public List collectDependencies() {
        return new ArrayList(0);
    }

    public String convertBrIdToString(int id) {
        // Id 0 gives "_all"; any other id gives null from SparseArray.get.
        return (String) InnerBrLookup.brNames.get(id);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int requiredTag = viewTagRequired.get(layoutId);
        if (requiredTag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so any non-null tag also yields 0.
        Integer array = (Integer) InnerLayoutIdLookup.layoutIds.get(tag);
        return array != null ? array.intValue() : 0;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        int requiredTag;
        if (views == null || views.length == 0 || (requiredTag = viewTagRequired.get(layoutId)) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    private static abstract class InnerLayoutIdLookup {
        static final HashMap layoutIds = new HashMap(0);

        private InnerLayoutIdLookup() {
        }
    }

    private static abstract class InnerBrLookup {
        static final SparseArray brNames = new SparseArray(1);

        private InnerBrLookup() {
        }

        static {
            brNames.put(0, "_all");
        }
    }
}
