package com.dallevex.nimo.component.rank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.component.rank.databinding.AudienceListItemViewVerMysteryLayoutBindingImpl;
import com.dallevex.nimo.component.rank.databinding.DialogOpenMysteryConfirmBindingImpl;
import com.dallevex.nimo.component.rank.databinding.ViewDoubleMonthTaskLevelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutTypeById = new SparseIntArray(3);

  static {
    layoutTypeById.put(R.layout.view_double_month_task_level, 1);
    layoutTypeById.put(R.layout.audience_list_item_view_ver_mystery_layout, 2);
    layoutTypeById.put(R.layout.dialog_open_mystery_confirm, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypeById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1:
          if ("layout/view_double_month_task_level_0".equals(tag)) {
            return new ViewDoubleMonthTaskLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_double_month_task_level is invalid. Received: " + tag);
        case 2:
          if ("layout/audience_list_item_view_ver_mystery_layout_0".equals(tag)) {
            return new AudienceListItemViewVerMysteryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audience_list_item_view_ver_mystery_layout is invalid. Received: " + tag);
        case 3:
          if ("layout/dialog_open_mystery_confirm_0".equals(tag)) {
            return new DialogOpenMysteryConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_mystery_confirm is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTypeById.get(layoutId);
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
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/view_double_month_task_level_0", R.layout.view_double_month_task_level);
      sKeys.put("layout/audience_list_item_view_ver_mystery_layout_0", R.layout.audience_list_item_view_ver_mystery_layout);
      sKeys.put("layout/dialog_open_mystery_confirm_0", R.layout.dialog_open_mystery_confirm);
    }
  }
}
