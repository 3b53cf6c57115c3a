/*
 * Resolves this module's eight data-binding layouts to their generated binding classes in two
 * steps. First, `layoutIds` maps an `R.layout` id to a local constant from 1 to 8. Then a switch
 * checks that the root view's tag equals the expected "layout/<name>_0" string before constructing
 * the binding. `getLayoutId` goes the other way, from such a tag back to the `R.layout` id. The
 * fans-club and function layouts are built from a `View[]` and are the only layouts the array
 * overload accepts, while `collectDependencies` supplies ten further mappers.
 */
package com.dallevex.nimo.personal_impl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.personal_impl.databinding.BusinessCardItemOptionBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.DialogShowBusinessCardBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.FragmentPageBusinessBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.FragmentPageHonorBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.LayoutDialogWebTipsBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.ViewItemBusinessPageImgBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.ViewLayoutBusinessFansClubBindingImpl;
import com.dallevex.nimo.personal_impl.databinding.ViewLayoutBusinessFunctionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because `SparseIntArray.get` returns 0 for unknown keys, so 0
   * must mean "not a layout of this module".
   */
  private static final int LAYOUT_BUSINESSCARDITEMOPTION = 1;

  private static final int LAYOUT_DIALOGSHOWBUSINESSCARD = 2;

  private static final int LAYOUT_FRAGMENTPAGEBUSINESS = 3;

  private static final int LAYOUT_FRAGMENTPAGEHONOR = 4;

  private static final int LAYOUT_LAYOUTDIALOGWEBTIPS = 5;

  private static final int LAYOUT_VIEWITEMBUSINESSPAGEIMG = 6;

  private static final int LAYOUT_VIEWLAYOUTBUSINESSFANSCLUB = 7;

  private static final int LAYOUT_VIEWLAYOUTBUSINESSFUNCTION = 8;

  /**
   * The capacity of 8 equals the eight layouts registered in the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.business_card_item_option, LAYOUT_BUSINESSCARDITEMOPTION);
    layoutIds.put(R.layout.dialog_show_business_card, LAYOUT_DIALOGSHOWBUSINESSCARD);
    layoutIds.put(R.layout.fragment_page_business, LAYOUT_FRAGMENTPAGEBUSINESS);
    layoutIds.put(R.layout.fragment_page_honor, LAYOUT_FRAGMENTPAGEHONOR);
    layoutIds.put(R.layout.layout_dialog_web_tips, LAYOUT_LAYOUTDIALOGWEBTIPS);
    layoutIds.put(R.layout.view_item_business_page_img, LAYOUT_VIEWITEMBUSINESSPAGEIMG);
    layoutIds.put(R.layout.view_layout_business_fans_club, LAYOUT_VIEWLAYOUTBUSINESSFANSCLUB);
    layoutIds.put(R.layout.view_layout_business_function, LAYOUT_VIEWLAYOUTBUSINESSFUNCTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.features.edit_video.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.live_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.login_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.persional_api.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_base.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, `R.layout.fragment_page_honor` maps to 4, which selects the
    // `LAYOUT_FRAGMENTPAGEHONOR` case. An id not registered here maps to 0, and the method returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag raises an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BUSINESSCARDITEMOPTION: {
          // The literal is the receiver of `equals`, so a tag that is not this exact string (or
          // not a String at all) falls through to the `IllegalArgumentException`.
          if ("layout/business_card_item_option_0".equals(tag)) {
            return new BusinessCardItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for business_card_item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHOWBUSINESSCARD: {
          if ("layout/dialog_show_business_card_0".equals(tag)) {
            return new DialogShowBusinessCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_show_business_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEBUSINESS: {
          if ("layout/fragment_page_business_0".equals(tag)) {
            return new FragmentPageBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_business is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGEHONOR: {
          if ("layout/fragment_page_honor_0".equals(tag)) {
            return new FragmentPageHonorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_honor is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGWEBTIPS: {
          if ("layout/layout_dialog_web_tips_0".equals(tag)) {
            return new LayoutDialogWebTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_web_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMBUSINESSPAGEIMG: {
          if ("layout/view_item_business_page_img_0".equals(tag)) {
            return new ViewItemBusinessPageImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_business_page_img is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTBUSINESSFANSCLUB: {
          if ("layout/view_layout_business_fans_club_0".equals(tag)) {
            // These two binding classes take a `View` array, so the single root is wrapped in a
            // one-element array.
            return new ViewLayoutBusinessFansClubBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_layout_business_fans_club is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTBUSINESSFUNCTION: {
          if ("layout/view_layout_business_function_0".equals(tag)) {
            return new ViewLayoutBusinessFunctionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_layout_business_function is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is passed to the binding as it
      // is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two multi-view layouts have cases here. The other six registered ids match no
      // case and the method returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWLAYOUTBUSINESSFANSCLUB: {
          if ("layout/view_layout_business_fans_club_0".equals(tag)) {
            return new ViewLayoutBusinessFansClubBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_layout_business_fans_club is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLAYOUTBUSINESSFUNCTION: {
          if ("layout/view_layout_business_function_0".equals(tag)) {
            return new ViewLayoutBusinessFunctionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_layout_business_function is invalid. Received: " + tag);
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
    // For example, "layout/fragment_page_honor_0" returns `R.layout.fragment_page_honor`; an
    // unknown tag returns 0, the same value as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = InnerBrLookup.brNames.get(id);
    return tmpVal == null ? null : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys must match the tag strings tested in `getDataBinder`. Adding a layout therefore
     * needs an entry here, a constant, an entry in `layoutIds` and a switch case.
     */
    static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(8);

    static {
      layoutTagIds.put("layout/business_card_item_option_0", R.layout.business_card_item_option);
      layoutTagIds.put("layout/dialog_show_business_card_0", R.layout.dialog_show_business_card);
      layoutTagIds.put("layout/fragment_page_business_0", R.layout.fragment_page_business);
      layoutTagIds.put("layout/fragment_page_honor_0", R.layout.fragment_page_honor);
      layoutTagIds.put("layout/layout_dialog_web_tips_0", R.layout.layout_dialog_web_tips);
      layoutTagIds.put("layout/view_item_business_page_img_0", R.layout.view_item_business_page_img);
      layoutTagIds.put("layout/view_layout_business_fans_club_0", R.layout.view_layout_business_fans_club);
      layoutTagIds.put("layout/view_layout_business_function_0", R.layout.view_layout_business_function);
    }
  }
}
