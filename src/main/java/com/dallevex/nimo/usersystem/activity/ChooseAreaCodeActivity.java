/*
 * Lets the user pick a phone area code from a list and returns the choice to the caller. loadData
 * asks SelectAreaPresenterImpl for the list. The list comes back through showSelectedArea and is
 * shared by the adapter, the item decoration and the letter index. Touching a letter in the side
 * index scrolls to the matching entry. Tapping a code row saves it to preferences, logs it and
 * finishes with RESULT_OK and both codes as extras, while leaving with back logs the stored code
 * instead.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.AreaCodeAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AreaCode;
import com.dallevex.nimo.usersystem.presenter.AbsSelectAreaPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.SelectAreaPresenterImpl;
import com.dallevex.nimo.usersystem.view.IChooseAreaView;
import com.dallevex.nimo.usersystem.widget.AreaCodeItemDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnTouchingLetterChangedListener;
import com.dallevex.nimo.commons.views.widget.QuickIndexView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAreaCodeActivity extends BaseActivity implements BaseRcvAdapter.OnItemClickListener<AreaCode.Data> , IChooseAreaView{

    @BindView(R.id.rcv_codes)
    RecyclerView mRcvCodes;
    @BindView(R.id.quick_index_view)
    QuickIndexView mIndexView;
    @BindView(R.id.tv_index)
    TextView mTvIndex;

    /**
     * Extra keys under which the chosen area code and country code are put in the result intent.
     */
    public static final String AREA_CODE_KEY = "area_code";
    public static final String COUNTRY_CODE_KEY = "country_code";
    public static final int REQUEST_CODE = 1;

    private AreaCodeItemDecoration itemDecoration;
    private AreaCodeAdapter areaCodeAdapter;
    private List<AreaCode.Data> areaCodes;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_area_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.choose_area_code);
        areaCodeAdapter = new AreaCodeAdapter();
        areaCodeAdapter.setOnItemClickListener(this);
        mRcvCodes.setAdapter(areaCodeAdapter);
        itemDecoration = new AreaCodeItemDecoration(this);
        mRcvCodes.addItemDecoration(itemDecoration);
        mRcvCodes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mIndexView.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // The index may be touched before the list has loaded; then nothing happens.
                if(areaCodes == null){
                    return;
                }
                mTvIndex.setVisibility(View.VISIBLE);
                mTvIndex.setText(letter);

                //遍历数据，找到第一个首字母对应letter的集合，将其position滚动到最上方。
                for (int i = 0, size = areaCodes.size(); i < size; i++) {
                    // Stops at the first entry whose name equals the letter and puts it at the
                    // very top with zero offset; if none matches, the list does not move.
                    if (areaCodes.get(i).name.equals(letter)) {
                        ((LinearLayoutManager) mRcvCodes.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onActionUp() {
                // The large letter overlay is visible only while a finger is on the index.
                mTvIndex.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The presenter is cast to AbsSelectAreaPresenter, so createPresenter must return that type.
     */
    @Override
    protected void loadData() {
        ((AbsSelectAreaPresenter)presenter).loadAreaList();
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createSelectAreaPresenter();
    }

    public AbsSelectAreaPresenter createSelectAreaPresenter(){
        return new SelectAreaPresenterImpl();
    }



    @Override
    public void showSelectedArea(AreaCode areaCode) {
        // The same list object goes to the adapter and the decoration and is kept for the letter
        // lookup; areaCode must not be null.
        areaCodes = areaCode.data;
        areaCodeAdapter.addItems(areaCodes);
        itemDecoration.setAreaCodes(areaCodes);
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing before the event is logged; this
        // path sets no result.
        super.onBackPressed();
        String area_code = SharedPreferenceManager.ReadStringPreferences("preference_setting", "choose_area_code", "");
        // An empty or missing stored code is reported as 62.
        area_code = CommonUtil.isEmpty(area_code) ? "62" : area_code;

        Map<String, String> property = new HashMap<>();
        property.put("result", area_code);
        DataTrackerManager.getInstance().onEvent("area_code_choose", property);
    }

    @Override
    public void onItemClick(View view, AreaCode.Data data, int position) {
        // Rows marked isKey and rows with an empty code are ignored, so tapping them does nothing.
        if(!data.isKey && !CommonUtil.isEmpty(data.code)) {
            // The choice is stored under the same preference keys that onBackPressed reads back.
            SharedPreferenceManager.WriteStringPreferences("preference_setting", "choose_area_code", data.code);
            SharedPreferenceManager.WriteStringPreferences("preference_setting", "choose_country_code", data.countryCode);

            Map<String, String> property = new HashMap<>();
            property.put("result", data.code);
            DataTrackerManager.getInstance().onEvent("area_code_choose", property);

            Intent intent = new Intent();
            intent.putExtra(AREA_CODE_KEY, data.code);
            intent.putExtra(COUNTRY_CODE_KEY, data.countryCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
