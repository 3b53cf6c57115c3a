/*
 * Routes inflated views to the generated data binding classes for three video layouts.
 * getDataBinder first turns the global layout id into a local index through layoutIds. It then
 * checks the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId does the reverse lookup, from tag to layout id. collectDependencies
 * adds the base adapters mapper and the commons ui mapper so the framework can also resolve
 * layouts that those mappers cover.
 */
package com.dallevex.nimo.component.commons.vodplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.component.commons.vodplayer.databinding.ActivityVideoDetailBindingImpl;
import com.dallevex.nimo.component.commons.vodplayer.databinding.FragmentLayoutCardVideoBindingImpl;
import com.dallevex.nimo.component.commons.vodplayer.databinding.FragmentLayoutVideoDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unregistered key, so 0 is
   * reserved to mean "not found".
   */
  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 1;

  private static final int LAYOUT_FRAGMENTLAYOUTCARDVIDEO = 2;

  private static final int LAYOUT_FRAGMENTLAYOUTVIDEODETAIL = 3;

  /**
   * Filled once in the static block below, keyed by R.layout id and valued by local index, and
   * only read after that.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    layoutIds.put(R.layout.fragment_layout_card_video, LAYOUT_FRAGMENTLAYOUTCARDVIDEO);
    layoutIds.put(R.layout.fragment_layout_video_detail, LAYOUT_FRAGMENTLAYOUTVIDEODETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_layout_card_video reads 2 and selects the second case, while
    // an unknown id reads 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag cannot be matched to a variant, so it fails
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          // Only the "_0" tag is accepted; any other tag on a known layout throws an
          // IllegalArgumentException instead of falling back.
          if("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTCARDVIDEO: {
          if("layout/fragment_layout_card_video_0".equals(tag)) {
            return new FragmentLayoutCardVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_card_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTVIDEODETAIL: {
          if("layout/fragment_layout_video_detail_0".equals(tag)) {
            return new FragmentLayoutVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_video_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so after the tag check a registered layout still returns null from
      // this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags are the same strings matched in getDataBinder; a null or unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The commons ui mapper sits alongside the base adapters mapper so layouts registered there
    // resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup tables live in holder classes, so each static map is filled once, when its holder
   * is first accessed.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each key is the tag checked in getDataBinder, paired with the same R.layout id registered
      // in layoutIds, so the forward and reverse lookups agree.
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/fragment_layout_card_video_0", R.layout.fragment_layout_card_video);
      sKeys.put("layout/fragment_layout_video_detail_0", R.layout.fragment_layout_video_detail);
    }
  }
}
