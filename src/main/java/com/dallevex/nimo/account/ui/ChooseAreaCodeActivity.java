/*
 * Lets the user pick a phone area code from a list the presenter loads. initView2 starts the load,
 * onAreaCodeSelected fills the adapter and the item decoration, and the side letter index scrolls
 * the list to a matching entry. Tapping a real code saves it and its country code to shared
 * preferences under keys from the login API feature, reports the choice, and returns both values
 * to the caller as the activity result. Pressing back reports the previously saved code instead.
 */
package com.dallevex.nimo.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.ui.adapter.AreaCodeAdapter;
import com.dallevex.nimo.account.ui.presenter.AbsSelectAreaPresenter;
import com.dallevex.nimo.account.ui.presenter.SelectAreaPresenterImpl;
import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.account.ui.widget.AreaCodeItemDecoration;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.OnTouchingLetterChangedListener;
import com.dallevex.nimo.commons.views.widget.QuickIndexView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择
 */

public class ChooseAreaCodeActivity extends BaseActivity<IChooseAreaView, AbsSelectAreaPresenter> implements IChooseAreaView, BaseRcvAdapter.OnItemClickListener<AreaCode.Data> {

    /**
     * These views are assigned in onBindingComplete, which must run before initView dereferences
     * them.
     */
    RecyclerView codeList;

    /**
     * Null until the presenter delivers codes; read by the index listener and set in
     * onAreaCodeSelected.
     */
    private List<AreaCode.Data> areaCodes;
    private AreaCodeAdapter adapter;

    QuickIndexView quickIndexView;
    TextView indexHint;//手指触摸到字母上显示位置
    private AreaCodeItemDecoration itemDecoration;
    private ILoginSdkApi loginSdkApi;

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected void initView2() {
        // Loads the codes; onAreaCodeSelected fills the list when they arrive.
        mPresenter.loadAreaCodes();
    }

    @Override
    public void onBindingComplete() {
        codeList = findViewById(R.id.rcv_codes);
        quickIndexView = findViewById(R.id.quick_index_view);
        indexHint = findViewById(R.id.tv_index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_area_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleResource(R.string.choose_area_code);
        adapter = new AreaCodeAdapter();
        adapter.setOnItemClickListener(this);
        codeList.setAdapter(adapter);

        itemDecoration = new AreaCodeItemDecoration(this);
        codeList.addItemDecoration(itemDecoration);

        codeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        quickIndexView.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onTouchUp() {
                indexHint.setVisibility(View.GONE);
            }

            @Override
            public void onLetterChanged(String subject) {
                // Touches before the data arrives are ignored. The scan takes the first entry
                // whose name equals the touched letter and scrolls to it; if none matches, the
                // hint still shows but the list does not move.
                if (areaCodes == null) return;
                indexHint.setVisibility(View.VISIBLE);
                indexHint.setText(subject);
                final int size = areaCodes.size();
                for (int i = 0; i < size; i++) {
                    if (areaCodes.get(i).name.equals(subject)) {
                        codeList.scrollToPosition(i);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public void onAreaCodeSelected(AreaCode areaCode) {
        // The field and the decoration get the same list instance that is appended to the adapter.
        areaCodes = areaCode.data;
        adapter.appendData(areaCodes);
        itemDecoration.setAreaCodes(areaCodes);
    }

    @Override
    public AbsSelectAreaPresenter createPresenter() {
        return new SelectAreaPresenterImpl();
    }

    @Override
    public void onItemClick(View view, AreaCode.Data item, int position) {
        // Header rows (isKey) and entries without a code are ignored, so the screen stays open.
        // When the login API feature is missing, the fallback keys replace the file and key names.
        if (!item.isKey && !CommonUtil.isEmptyString(item.code)) {
            String spFileKey = loginSdkApi != null ? loginSdkApi.getSettingFileKey() : "";
            String areaCodeKey = loginSdkApi != null ? loginSdkApi.getChooseAreaCodeKey() : "";
            String countryCodeKey = loginSdkApi != null ? loginSdkApi.getChooseCountryCodeKey() : "";

            // The choice is stored as well as returned in the result intent, so later reads of
            // these keys see it too.
            SharedPreferenceManager.putString(spFileKey, areaCodeKey, item.code);
            SharedPreferenceManager.putString(spFileKey, countryCodeKey, item.countryCode);
            //--------------------------- 数据埋点 start --------------------------------
            Map<String, String> map = new HashMap<>();
            map.put("result", item.code);
            DataReportManager.getInstance().reportEvent("area_code_choose", map);
            //--------------------------- 数据埋点 end --------------------------------
            Intent data = new Intent();
            data.putExtra("area_code", item.code);
            data.putExtra("country_code", item.countryCode);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports the stored code, not a new choice, and an empty stored value is reported as
        // 62. The base back handling runs first, and the report is sent after it.
        super.onBackPressed();
        String spFileKey = loginSdkApi != null ? loginSdkApi.getSettingFileKey() : "";
        String areaCodeKey = loginSdkApi != null ? loginSdkApi.getChooseAreaCodeKey() : "";
        String areaCode = SharedPreferenceManager.getString(spFileKey, areaCodeKey, "");
        //NiMo 默认为印度尼西亚
        areaCode = CommonUtil.isEmptyString(areaCode) ? "62" : areaCode;
        Map<String, String> map = new HashMap<>();
        map.put("result", areaCode);
        DataReportManager.getInstance().reportEvent("area_code_choose", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate so the field is set before any callback the base onCreate
        // triggers; it is not looked up again later.
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }
 }
