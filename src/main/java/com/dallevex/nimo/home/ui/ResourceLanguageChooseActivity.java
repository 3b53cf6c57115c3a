/*
 * Screen where the user picks a content region from a three-column grid. initView builds the
 * adapter and grid, observes the view model's region list and wires the confirm and refresh
 * buttons. initView2 starts the load, and each non-empty result replaces the grid contents and
 * logs a page-show event. Tapping a country enables confirm only when it differs from the current
 * country code. Confirming logs the outcome, applies a changed region through the view model and
 * closes the screen.
 */
package com.dallevex.nimo.home.ui;

import huya.com.libcommon.R;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.home.ui.adapter.CountrySelectAdapter;
import com.dallevex.nimo.home.ui.viewmodel.AreaListSelectViewModel;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.homepage.viewdata.ViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区的内容选择
 */
public class ResourceLanguageChooseActivity extends BaseShareActivity<IBaseActivityView, AbsBasePresenter<IBaseActivityView>>
    implements BaseRcvAdapter.OnItemClickListener<String> {
    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;
    @BindView(R.id.error_layout)
    ViewGroup errorLayout;
    @BindView(R.id.refresh)
    View refreshLayout;
    @BindView(R.id.confirm)
    Button mConfirm;

    private CountrySelectAdapter adapter;
    private AreaListSelectViewModel viewModel;
    /**
     * Source tag sent with the confirm event; initData3 overwrites it with the "from" extra, and
     * Bundle.getString returns null when that key is absent.
     */
    private String fromSource = "1";

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    public AbsBasePresenter<IBaseActivityView> createPresenter() {
        return new AbsBasePresenter<IBaseActivityView>() {};
    }

    @Override
    protected void initView2() {
        // Needs initView to have run first, since that is where viewModel is created and its
        // LiveData observer registered.
        viewModel.loadAreas2();
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        this.fromSource = bundle.getString("from");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_resource;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleResource(com.dallevex.nimo.libpayment.R.string.content_preference_title);
        viewModel = ViewModelProviders.of(this).get(AreaListSelectViewModel.class);
        adapter = new CountrySelectAdapter();
        adapter.setOnItemClickListener(this);
        mRcvLanguages.setAdapter(adapter);
        mRcvLanguages.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5)));
        // Three spans per row: with the lookup below, a span-2 item followed by a span-1 item
        // share one row, while three span-1 countries fill a row on their own.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Title (1) and tips (3) rows take the full width, type 2 takes two columns, countries one
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 3) {
                    return 3;
                } else if (adapter.getItemViewType(position) == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRcvLanguages.setLayoutManager(layoutManager);
        viewModel.getRegionLiveData().observe(this, new Observer<List<ViewData<?>>>() {
            @Override
            public void onChanged(List<ViewData<?>> viewData) {
                // A null or empty list only shows the error layout; the adapter keeps whatever
                // rows it held before.
                if (viewData != null && viewData.size() > 0) {
                    if (null != errorLayout) {
                        errorLayout.setVisibility(View.GONE);
                    }
                    adapter.clearData();
                    adapter.appendData(viewData);
                    // Runs on every non-empty delivery, so each successful reload via the refresh
                    // view logs another page-show event.
                    trackPageShowAfterLoad();
                } else {
                    if (null != errorLayout) {
                        errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });

        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads through the same observer path, so a successful retry hides the error
                // layout again.
                if (null != viewModel) {
                    viewModel.loadAreas2();
                }
            }
        });

        // Starts disabled; onItemClick turns it on once a country other than the current one is
        // tapped.
        mConfirm.setEnabled(false);
        requestLocationPermission();
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    private void confirmSelection() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("from", fromSource);
        // Worked case: with current code "ID" and selected "TH", this logs result 1 and calls
        // selectRegion. Selecting "ID" again, or having a null selection, logs result 0 and
        // changes nothing. Both paths finish the activity.
        if (adapter.getSelectedCode() != null && !adapter.getSelectedCode().equals(RegionProvider.getCountryCode())) {
            paramsMap.put("result", "1");
            DataTrackerManager.getInstance().track("setting_contentlang_open", paramsMap);
            viewModel.selectRegion(adapter.getSelectedCode(), adapter.getSelectedName());
        } else {
            paramsMap.put("result", "0");
            DataTrackerManager.getInstance().track("setting_contentlang_open", paramsMap);
        }
        finish();
    }

    @Override
    public void onItemClick(View itemView, String data, int position) {
        // data is the tapped region's code; TextUtils.equals treats two nulls as equal, so a null
        // current code and a null tapped code leave confirm disabled.
        mConfirm.setEnabled(!TextUtils.equals(RegionProvider.getCountryCode(), data));
    }

    private void trackPageShowAfterLoad() {
        Map<String, String> params = new HashMap<>();
        // "my_location" here means the stored country code equals the stored language code; a null
        // country code falls to "other".
        if (RegionProvider.getCountryCode() != null
            && RegionProvider.getCountryCode().equals(RegionProvider.getLanguageCode())) {
            // 我的位置
            params.put("type", "my_location");
        } else {
            // 其他
            params.put("type", "other");
        }
        params.put("cid", RegionProvider.getCountryCode());
        DataTrackerManager.getInstance().track("sys/pageshow/select_country", params);
    }

    private void requestLocationPermission() {
        // The first-run flag is cleared right after asking, whatever the user answers, so later
        // visits skip the request.
        boolean isFirstGetLocation = SharedPreferenceManager.getBoolean("sp_key_first_get_location", "sp_value_first_get_location", true);
        if (isFirstGetLocation) {
            PermissionCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            SharedPreferenceManager.putBoolean("sp_key_first_get_location", "sp_value_first_get_location", false);
        }
    }
}
