/*
 * Serves as this module's data-binding mapper, but its lookup tables are nearly empty, so it
 * resolves nothing itself and mainly points the framework at other modules' mappers through
 * collectDependencies. viewTagFlags has no entries, so both getDataBinder overloads return null.
 * layoutIds is empty, so getLayoutId gives 0 for any tag. brNames maps only id 0. The two lookup
 * maps sit in nested holder classes, whose static initialisers run on first access.
 */
package com.dallevex.nimo.features.edit_video;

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
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the array is empty, so the value here is
    // 0 and the tag check below is skipped.
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning before views[0] is read keeps a null or empty array from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives null from the map; mapping it to 0 avoids an unboxing
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 returns null; for example, 0 gives "_all" and 5 gives null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine mappers added below, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.live_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.login_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.persional_api.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_base.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_view.DataBinderMapperImpl());
    return result;
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
