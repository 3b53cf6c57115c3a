/*
 * Lets the data binding runtime build bindings for two layouts in this module. A layout resource
 * id is first mapped to a local type of 1 or 2. The root view's tag must then equal that layout's
 * "_0" tag string before the matching binding class is constructed. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString resolves only BR id 0.
 */
package com.dallevex.nimo.payments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.payments.databinding.FragmentAccountGiftDetailsLayoutBindingImpl;
import com.dallevex.nimo.payments.databinding.GiftAccountDetailsItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for an absent key, so 0 marks a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray layoutTypeById = new SparseIntArray(2);

  static {
    layoutTypeById.put(R.layout.fragment_account_gift_details_layout, 1);
    layoutTypeById.put(R.layout.gift_account_details_item_layout, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutTypeById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A handled layout id with an untagged view is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag from any other layout or variant throws instead of falling through to null.
          if ("layout/fragment_account_gift_details_layout_0".equals(tag)) {
            return new FragmentAccountGiftDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_gift_details_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/gift_account_details_item_layout_0".equals(tag)) {
            return new GiftAccountDetailsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_account_details_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Every path returns null; for a handled layout it only checks that the first view carries a
    // tag, throwing if it does not.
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
    // Null and unknown tags both give 0, the same "not handled" value that layoutTypeById uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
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
    /**
     * Keys must equal the tag strings compared in getDataBinder, or getLayoutId and getDataBinder
     * would disagree about which tags are valid.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_account_gift_details_layout_0", R.layout.fragment_account_gift_details_layout);
      sKeys.put("layout/gift_account_details_item_layout_0", R.layout.gift_account_details_item_layout);
    }
  }
}
