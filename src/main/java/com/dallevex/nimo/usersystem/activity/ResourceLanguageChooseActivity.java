/*
 * Shows a three-column grid of regions from AreaListSelectViewModel and applies the adapter's
 * selected code as the content region. Each time the view model publishes a non-empty list, the
 * grid is refilled and a page-show event is logged. The choice is applied by submitLanguageChoice,
 * which runs on back press, or on an item tap when the screen was opened with from set to
 * FROM_SETTINGS. It saves a changed code, notifies region listeners, posts a change event and
 * finishes.
 */
package com.dallevex.nimo.usersystem.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;
import com.dallevex.nimo.usersystem.adapter.CountrySelectAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.usersystem.presenter.impl.AreaListSelectViewModel;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.base.IBaseActivityView;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceLanguageChooseActivity extends BaseActivity<IBaseActivityView, AbsBasePresenter<IBaseActivityView>>
        implements BaseRcvAdapter.OnItemClickListener<String> {

    /**
     * Values of the "from" extra. Only FROM_SETTINGS makes a single tap submit at once.
     */
    public static final String FROM_SETTINGS = "2";
    public static final String FROM_OTHER = "1";

    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;

    private CountrySelectAdapter countryAdapter;
    private AreaListSelectViewModel viewModel;

    /**
     * Defaults to FROM_OTHER, but getBundleExtras overwrites it with the extra, which is null if
     * the key is absent.
     */
    private String from = FROM_OTHER;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_resource;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void loadData() {
        // viewModel must already be set by initViewsAndEvents when this runs.
        viewModel.loadAreas2();
    }

    @Override
    public AbsBasePresenter<IBaseActivityView> createPresenter() {
        // An empty anonymous presenter satisfies the base class; this screen gets its data from
        // the view model instead.
        return new AbsBasePresenter<IBaseActivityView>() {
        };
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If from ends up null, a tap never submits, but back press still does.
        from = extras.getString("from");
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.nm_choose_country);
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(AreaListSelectViewModel.class);
        countryAdapter = new CountrySelectAdapter();
        countryAdapter.setOnItemClickListener(this);
        mRcvLanguages.setAdapter(countryAdapter);
        // Both spacing values are 5 dp converted to pixels for the screen density.
        RecyclerView.ItemDecoration decoration = new ItemSpacingDecoration(
                DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
        mRcvLanguages.addItemDecoration(decoration);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // For example, a type-1 item at position 0 fills row one, and the next three items of
            // other types share row two.
            @Override
            public int getSpanSize(int position) {
                // items of view type 1 take the whole row
                if(countryAdapter.getItemViewType(position) == 1){
                    return 3;
                }
                return 1;
            }
        });
        mRcvLanguages.setLayoutManager(layoutManager);
        viewModel.getAreas().observe(this, new Observer<List<ViewData<?>>>() {
            @Override
            public void onChanged(@Nullable List<ViewData<?>> viewData) {
                onAreasChanged(viewData);
            }

            public void onAreasChanged(@Nullable List<ViewData<?>> viewData) {
                // Null or empty updates are ignored, so the grid keeps its previous items instead
                // of being cleared.
                if(viewData != null && viewData.size() > 0) {
                    // Clearing and then adding replaces the whole list. A page-show is logged on
                    // every non-empty update, not only the first.
                    countryAdapter.clearItems();
                    countryAdapter.addItems(viewData);
                    trackPageShow();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, String s, int position) {
        // The isEmpty check keeps equals from being called on a null from.
        if(!CommonUtil.isEmpty(from) && from.equals(FROM_SETTINGS)){
            submitLanguageChoice();
        }
    }

    @Override
    public void onBackPressed() {
        // submitLanguageChoice already calls finish; super.onBackPressed still runs after it.
        submitLanguageChoice();
        super.onBackPressed();
    }

    private void submitLanguageChoice(){
        HashMap<String,String> extras = new HashMap<>();
        extras.put("from", from);
        // A change needs a non-null selected code that differs from the stored one. Picking the
        // already-stored code logs result 0 and changes nothing.
        if(countryAdapter.getSelectedCode() != null && !countryAdapter.getSelectedCode().equals(RegionHelper.getSelectedRegionCode())){
            extras.put("result", "1");
            DataTrackerManager.getInstance().onEvent("setting_contentlang_open", extras);
            // The code is stored before listeners are notified and the event is posted, so
            // anything reacting to them sees the new region.
            RegionHelper.setSelectedRegionCode(countryAdapter.getSelectedCode());
            RegionHelper.getInstance().notifyRegionChanged();
            EventBusManager.post(new ResourceLanguageChangeEvent(4000, true));
        }else{
            extras.put("result", "0");
            DataTrackerManager.getInstance().onEvent("setting_contentlang_open", extras);
        }
        // The screen finishes in both branches, so a tap from settings closes it even when nothing
        // changed.
        finish();
    }

    private void trackPageShow(){
        Map<String,String> extras = new HashMap<>();
        // type is my_location only when the stored code equals the location region's code; a null
        // stored code counts as other.
        if(RegionHelper.getSelectedRegionCode() != null && RegionHelper.getSelectedRegionCode().equals(RegionHelper.getInstance().getLocationRegion().getRegionCode())){
            extras.put("type", "my_location");
        }else{
            extras.put("type", "other");
        }
        // cid carries the stored code as is and may be null.
        extras.put("cid", RegionHelper.getSelectedRegionCode());
        DataTrackerManager.getInstance().onEvent("sys/pageshow/select_country", extras);
    }
}
