/*
 * Maps layout ids and root-view tags for this module's data-binding layouts to binding objects,
 * and lists other modules' mappers so the framework can search them as well. layoutLocalIds turns
 * a global layout id into a small local index that picks the case in getDataBinder.
 * InnerLayoutIdLookup maps a root view's tag string back to its layout id, and InnerBrLookup maps
 * binding variable ids to names. All three tables are filled in static initializers and are only
 * read afterwards.
 */
package com.dallevex.nimo.personal_view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_view.databinding.ViewLayoutSimpleRoundTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A layout id absent from this table reads back as 0, which getDataBinder treats as not handled
   * here.
   */
  private static final SparseIntArray layoutLocalIds = new SparseIntArray(1);

  static {
    // Local index 1 must match the case label in the switch below.
    layoutLocalIds.put(com.dallevex.nimo.personal_view.R.layout.view_layout_simple_round_text, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.live_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.login_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.persional_api.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module yields 0 here, so this mapper returns null for it.
    int localizedLayoutId = layoutLocalIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root tag must equal this exact string, or the call throws rather than building a
          // binding for the wrong view.
          if ("layout/view_layout_simple_round_text_0".equals(tag)) {
            return new ViewLayoutSimpleRoundTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_layout_simple_round_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no views[0] to read a tag from, so it returns null first.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutLocalIds.get(layoutId);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same value used for a layout this mapper does not handle.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_layout_simple_round_text_0", com.dallevex.nimo.personal_view.R.layout.view_layout_simple_round_text);
    }
  }
}
