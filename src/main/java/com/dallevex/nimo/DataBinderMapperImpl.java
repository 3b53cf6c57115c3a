/*
 * Maps this module's data-binding layouts to their generated binding classes for the androidx data
 * binding runtime. A resource layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local id from 1 to 9. getDataBinder then checks the view's tag against the expected string
 * before constructing the binding. getLayoutId goes the other way, from a tag to a resource id.
 * collectDependencies returns the mappers of the other modules alongside this one, and
 * convertBrIdToString names binding variable ids, of which only 0 is known.
 */
package com.dallevex.nimo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.databinding.DialogFragmentAddScreenShortcutBindingImpl;
import com.dallevex.nimo.databinding.DialogLayoutToponAdLoadingBindingImpl;
import com.dallevex.nimo.databinding.DialogRegisterNickEditBindingImpl;
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBindingImpl;
import com.dallevex.nimo.databinding.ItemSignResultGuideBindingImpl;
import com.dallevex.nimo.databinding.ItemSignResultTaskBindingImpl;
import com.dallevex.nimo.databinding.LayoutDialogNewUserSignBindingImpl;
import com.dallevex.nimo.databinding.LayoutDialogNewUserSignSuccessBindingImpl;
import com.dallevex.nimo.databinding.LayoutWebViewTitleMenuPopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_DIALOGFRAGMENTADDSCREENSHORTCUT = 1;

  private static final int LAYOUT_DIALOGLAYOUTTOPONADLOADING = 2;

  private static final int LAYOUT_DIALOGREGISTERNICKEDIT = 3;

  private static final int LAYOUT_ITEMMINENEWUSERSIGNTASK = 4;

  private static final int LAYOUT_ITEMSIGNRESULTGUIDE = 5;

  private static final int LAYOUT_ITEMSIGNRESULTTASK = 6;

  private static final int LAYOUT_LAYOUTDIALOGNEWUSERSIGN = 7;

  private static final int LAYOUT_LAYOUTDIALOGNEWUSERSIGNSUCCESS = 8;

  private static final int LAYOUT_LAYOUTWEBVIEWTITLEMENUPOPUP = 9;

  /**
   * The capacity of 9 matches the nine layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_add_screen_shortcut, LAYOUT_DIALOGFRAGMENTADDSCREENSHORTCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_layout_topon_ad_loading, LAYOUT_DIALOGLAYOUTTOPONADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register_nick_edit, LAYOUT_DIALOGREGISTERNICKEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_new_user_sign_task, LAYOUT_ITEMMINENEWUSERSIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_result_guide, LAYOUT_ITEMSIGNRESULTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_result_task, LAYOUT_ITEMSIGNRESULTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_new_user_sign, LAYOUT_LAYOUTDIALOGNEWUSERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_new_user_sign_success, LAYOUT_LAYOUTDIALOGNEWUSERSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_web_view_title_menu_popup, LAYOUT_LAYOUTWEBVIEWTITLEMENUPOPUP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.accountimpl.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.vodplayer.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.rank.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.features.edit_video.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.gift.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.live_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.live_view.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.login_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.persional_api.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_impl.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_repository.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.personal_view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id registered by another module is absent here, so get returns 0, the
    // branch is skipped, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before any case is tried, so a view without a tag is an error rather
      // than simply unmatched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTADDSCREENSHORTCUT: {
          // When the tag does not match, the case throws instead of falling through, so a view
          // inflated from another layout is never bound with this class.
          if("layout/dialog_fragment_add_screen_shortcut_0".equals(tag)) {
            return new DialogFragmentAddScreenShortcutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_add_screen_shortcut is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAYOUTTOPONADLOADING: {
          if("layout/dialog_layout_topon_ad_loading_0".equals(tag)) {
            return new DialogLayoutToponAdLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_layout_topon_ad_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERNICKEDIT: {
          if("layout/dialog_register_nick_edit_0".equals(tag)) {
            return new DialogRegisterNickEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_nick_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINENEWUSERSIGNTASK: {
          if("layout/item_mine_new_user_sign_task_0".equals(tag)) {
            return new ItemMineNewUserSignTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_new_user_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNRESULTGUIDE: {
          if("layout/item_sign_result_guide_0".equals(tag)) {
            return new ItemSignResultGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_result_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNRESULTTASK: {
          if("layout/item_sign_result_task_0".equals(tag)) {
            return new ItemSignResultTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_result_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNEWUSERSIGN: {
          if("layout/layout_dialog_new_user_sign_0".equals(tag)) {
            return new LayoutDialogNewUserSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_new_user_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIALOGNEWUSERSIGNSUCCESS: {
          if("layout/layout_dialog_new_user_sign_success_0".equals(tag)) {
            return new LayoutDialogNewUserSignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_new_user_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWEBVIEWTITLEMENUPOPUP: {
          if("layout/layout_web_view_title_menu_popup_0".equals(tag)) {
            return new LayoutWebViewTitleMenuPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_web_view_title_menu_popup is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same value this mapper uses for no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view ends in null; a null
      // tag on views[0] still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The nested holder builds the map on first use of getLayoutId; its keys are the same tag
   * strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/dialog_fragment_add_screen_shortcut_0", R.layout.dialog_fragment_add_screen_shortcut);
      sKeys.put("layout/dialog_layout_topon_ad_loading_0", R.layout.dialog_layout_topon_ad_loading);
      sKeys.put("layout/dialog_register_nick_edit_0", R.layout.dialog_register_nick_edit);
      sKeys.put("layout/item_mine_new_user_sign_task_0", R.layout.item_mine_new_user_sign_task);
      sKeys.put("layout/item_sign_result_guide_0", R.layout.item_sign_result_guide);
      sKeys.put("layout/item_sign_result_task_0", R.layout.item_sign_result_task);
      sKeys.put("layout/layout_dialog_new_user_sign_0", R.layout.layout_dialog_new_user_sign);
      sKeys.put("layout/layout_dialog_new_user_sign_success_0", R.layout.layout_dialog_new_user_sign_success);
      sKeys.put("layout/layout_web_view_title_menu_popup_0", R.layout.layout_web_view_title_menu_popup);
    }
  }

  private static class InnerBrLookup {
    /**
     * Only id 0 is registered, mapped to the name "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
