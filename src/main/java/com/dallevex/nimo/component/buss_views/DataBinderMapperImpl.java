/*
 * Maps this module's two data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local code, 1 or 2, through layoutCodes. The view's tag must
 * then equal the matching "layout/<name>_0" string before the binding is built. getLayoutId does
 * the reverse lookup from tag to resource id. collectDependencies names two further mappers, the
 * base adapters one and the commons ui one.
 */
package com.dallevex.nimo.component.buss_views;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.component.buss_views.databinding.GiftEffectDoubleMonthTaskUpgradeBindingImpl;
import com.dallevex.nimo.component.buss_views.databinding.LayoutLottreryInteractiveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    layoutCodes.put(R.layout.gift_effect_double_month_task_upgrade, 1);
    layoutCodes.put(R.layout.layout_lottrery_interactive, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result =new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so a layout not listed here falls through
    // to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, R.layout.gift_effect_double_month_task_upgrade maps to code 1, and only a
          // view tagged "layout/gift_effect_double_month_task_upgrade_0" yields a binding; any
          // other tag throws IllegalArgumentException.
          if ("layout/gift_effect_double_month_task_upgrade_0".equals(tag)) {
            return new GiftEffectDoubleMonthTaskUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_effect_double_month_task_upgrade is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/layout_lottrery_interactive_0".equals(tag)) {
            return new LayoutLottreryInteractiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_lottrery_interactive is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This view-array form only checks the first view's tag, and in every case that does not throw
    // it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known here; SparseArray.get yields null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder class, so the tag map is built only when getLayoutId first reads it.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/gift_effect_double_month_task_upgrade_0", R.layout.gift_effect_double_month_task_upgrade);
      sKeys.put("layout/layout_lottrery_interactive_0", R.layout.layout_lottrery_interactive);
    }
  }

  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
