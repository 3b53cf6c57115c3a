/*
 * Maps this module's four layout resource ids to their binding classes and back. getDataBinder
 * first turns a resource id into a local constant from 1 to 4 through layoutIdMap. It then checks
 * that the root view's tag is the expected "layout/<name>_0" string and builds that binding. Ids
 * not in the map return null. getLayoutId runs the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. collectDependencies returns three more mappers for the data binding
 * framework to consult, and convertBrIdToString resolves only id 0.
 */
package com.dallevex.nimo.gift;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.gift.databinding.FragmentBackpackDialogBindingImpl;
import com.dallevex.nimo.gift.databinding.FragmentCustomGiftDialogBindingImpl;
import com.dallevex.nimo.gift.databinding.LayoutGiftTipsDoubleMonthTaskBindingImpl;
import com.dallevex.nimo.gift.databinding.LayoutGiftTipsGuardianBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTBACKPACKDIALOG = 1;

  private static final int LAYOUT_FRAGMENTCUSTOMGIFTDIALOG = 2;

  private static final int LAYOUT_LAYOUTGIFTTIPSDOUBLEMONTHTASK = 3;

  private static final int LAYOUT_LAYOUTGIFTTIPSGUARDIAN = 4;

  /**
   * Keys are resource ids and values are the local constants 1 to 4. SparseIntArray.get returns 0
   * for a missing key, and both getDataBinder methods read 0 as "not one of this module's
   * layouts".
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.fragment_backpack_dialog, LAYOUT_FRAGMENTBACKPACKDIALOG);
    layoutIdMap.put(R.layout.fragment_custom_gift_dialog, LAYOUT_FRAGMENTCUSTOMGIFTDIALOG);
    layoutIdMap.put(R.layout.layout_gift_tips_double_month_task, LAYOUT_LAYOUTGIFTTIPSDOUBLEMONTHTASK);
    layoutIdMap.put(R.layout.layout_gift_tips_guardian, LAYOUT_LAYOUTGIFTTIPSGUARDIAN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for every other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module yields 0, so the if block is skipped and the
    // method returns null for another mapper to handle.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant. A known layout whose root has no tag throws
      // here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBACKPACKDIALOG: {
          // Only the "_0" variant string is accepted. Any other tag on a known layout throws
          // rather than returning null.
          if("layout/fragment_backpack_dialog_0".equals(tag)) {
            return new FragmentBackpackDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_backpack_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMGIFTDIALOG: {
          if("layout/fragment_custom_gift_dialog_0".equals(tag)) {
            return new FragmentCustomGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_gift_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTTIPSDOUBLEMONTHTASK: {
          if("layout/layout_gift_tips_double_month_task_0".equals(tag)) {
            return new LayoutGiftTipsDoubleMonthTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_tips_double_month_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGIFTTIPSGUARDIAN: {
          if("layout/layout_gift_tips_guardian_0".equals(tag)) {
            return new LayoutGiftTipsGuardianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_tips_guardian is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not registered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops an unknown tag from being unboxed into a NullPointerException. Such a
    // tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first, so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only the first view's tag is checked, and a known layout whose first view has no tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the reverse lookup from tag to layout. Under Java class-initialisation rules, its static
   * block runs on the first access to sKeys. The keys are the same tag strings that getDataBinder
   * compares against.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_backpack_dialog_0", R.layout.fragment_backpack_dialog);
      sKeys.put("layout/fragment_custom_gift_dialog_0", R.layout.fragment_custom_gift_dialog);
      sKeys.put("layout/layout_gift_tips_double_month_task_0", R.layout.layout_gift_tips_double_month_task);
      sKeys.put("layout/layout_gift_tips_guardian_0", R.layout.layout_gift_tips_guardian);
    }
  }

  /**
   * Maps binding variable ids to names. Only index 0 is registered.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
