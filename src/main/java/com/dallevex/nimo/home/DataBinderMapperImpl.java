package com.dallevex.nimo.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.nimo.home.databinding.LayoutItemVoiceRankBannerBindingImpl;
import com.dallevex.nimo.home.databinding.ViewItemVoiceRankBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the home module's data-binding layouts (the voice rank banner row of a home tab and its
 * pages) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTITEMVOICERANKBANNER = 1;

  private static final int LAYOUT_VIEWITEMVOICERANK = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dallevex.nimo.libpayment.R.layout.layout_item_voice_rank_banner, LAYOUT_LAYOUTITEMVOICERANKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dallevex.nimo.libpayment.R.layout.view_item_voice_rank, LAYOUT_VIEWITEMVOICERANK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTITEMVOICERANKBANNER: {
          if("layout/layout_item_voice_rank_banner_0".equals(tag)) {
            return new LayoutItemVoiceRankBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_voice_rank_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMVOICERANK: {
          if("layout/view_item_voice_rank_0".equals(tag)) {
            return new ViewItemVoiceRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_voice_rank is invalid. Received: " + tag);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_item_voice_rank_banner_0", com.dallevex.nimo.libpayment.R.layout.layout_item_voice_rank_banner);
      sKeys.put("layout/view_item_voice_rank_0", com.dallevex.nimo.libpayment.R.layout.view_item_voice_rank);
    }
  }
}
