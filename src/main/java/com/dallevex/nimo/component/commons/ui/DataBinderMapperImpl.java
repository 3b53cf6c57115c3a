/*
 * Acts as the data binding mapper for this module, but its layout id table is empty, so no call
 * here ever builds a binding. The two getDataBinder overloads consult layoutIds and return null or
 * throw. The tag and id lookups read from nested holder tables. collectDependencies hands the
 * framework the base adapters mapper to search in addition to this one.
 */
package com.dallevex.nimo.component.commons.ui;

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
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layoutId not registered in layoutIds
    // returns null right away.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    } else if(view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The tag check runs only for a non-empty array with a registered id, and every path through
    // this overload ends in null.
    if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0 && view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a name with no entry.
    if(tag == null) {
      return 0;
    } else {
      Integer tmpVal = (Integer)DataBinderMapperImpl.InnerLayoutIdLookup.layoutIdsByName.get(tag);
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray.get yields null for any other id.
    return (String)DataBinderMapperImpl.InnerBrLookup.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed so the framework can consult it for layouts this mapper
    // does not handle.
    ArrayList result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holders are abstract with private constructors, and each static table is filled when its
   * holder class is first accessed.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap(0);

    private InnerLayoutIdLookup() {
    }
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray(1);

    static {
      brNames.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }
}
