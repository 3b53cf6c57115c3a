/*
 * Lists the app's languages and applies the chosen one when the user leaves the screen. The
 * presenter supplies the list through showLanguages, and LanguageAdapter shows the list and tracks
 * the selected id. On back, if the selected id differs from the current app language, the change
 * is applied to the push topic, crash-report value, app locale, event bus listeners, login device
 * info and analytics. HomeActivity is then restarted in a fresh task. Leaving without a change
 * just closes the screen.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.homepage.ui.activity.HomeActivity;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.adapter.LanguageAdapter;
import com.dallevex.nimo.usersystem.event.ChangeLanguageEvent;
import com.dallevex.nimo.usersystem.event.OnLanguageChangedEvent;
import com.dallevex.nimo.usersystem.presenter.AbsLanguagePresenter;
import com.dallevex.nimo.usersystem.presenter.impl.LanguagePresenterImpl;
import com.dallevex.nimo.usersystem.view.ILanguageView;
import com.dallevex.nimo.usersystem.widget.LanguageItemDecoration;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libdatabase.bean.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLanguageChooseActivity extends BaseActivity implements ILanguageView {

    private List<Language> languages = new ArrayList<>();
    /**
     * Created in initViewsAndEvents. onBackPressed reads the selected language id from it.
     */
    private LanguageAdapter languageAdapter;

    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;

    @Override
    public AbsBasePresenter createPresenter() {
        return newLanguagePresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.choose_language);
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        // A vertical list, drawn with LanguageItemDecoration built with false.
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void loadData() {
        ((AbsLanguagePresenter) presenter).loadLanguageList();
    }

    public AbsLanguagePresenter newLanguagePresenter() {
        return new LanguagePresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    public void onBackPressed() {
        // Compares the adapter's selected id with the active app language. The selected id must
        // not be null, because equals is called on it.
        if (!languageAdapter.getLanguageId().equals(LanguageUtil.getAppLanguageId())) {
            // The previous id is captured before changeLanguage runs, so both the push update and
            // the event get the old value.
            final String pre = LanguageUtil.getAppLanguageId();
            // The old language's push topic is removed before the new one is added.
            updatePushLanguage(pre, languageAdapter.getLanguageId());
            NiMoCrashDebugApi.setCustomValue("AppLanguage", languageAdapter.getLanguageId());
            LanguageUtil.changeLanguage(NiMoApplication.getContext(), languageAdapter.getLanguageId());

            // The previous id is parsed as an int, so a non-numeric id would throw
            // NumberFormatException at this point. The current region code is sent along with it.
            EventBusManager.post(new OnLanguageChangedEvent(Integer.parseInt(pre),
                    RegionHelper.getInstance().getCurrentRegion().getRegionCode()));

            LoginProxy.getInstance().setDeviceInfo(languageAdapter.getLanguageId(), RegionHelper.getInstance().getDeviceRegion());
            reportLanguageChange(languageAdapter.getLanguageId());

            // ChangeLanguageEvent is posted after the locale and device info have been updated, so
            // listeners see the new settings.
            EventBusManager.post(new ChangeLanguageEvent());
            // restart the home screen so the new language takes effect
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TASK together with NEW_TASK removes the existing back stack, so no screen
            // built in the old language remains.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Runs whether or not the language changed, so this screen always closes.
        super.onBackPressed();
    }

    private void reportLanguageChange(String languageid) {
        // Two analytics events are sent: one with no parameters, and one carrying the new language
        // id under "language".
        DataTrackerManager.getInstance().onEvent("change_language", null);
        Map<String, String> params2 = new HashMap<>();
        params2.put("language", languageid);
        DataTrackerManager.getInstance().onEvent("user/change/syslanguage/setting", params2);
    }

    private void updatePushLanguage(String pre, String to) {
        PushNoticeUtil.getInstance().removeLanguage(pre);
        PushNoticeUtil.getInstance().addLanguage(to);
    }

    @Override
    public void showLanguages(List<Language> languages) {
        // Clearing both the local copy and the adapter first means repeated calls replace the list
        // instead of appending to it.
        this.languages.clear();
        this.languages.addAll(languages);
        languageAdapter.clearItems();
        languageAdapter.addItems(languages);
    }

    @Override
    public void showSelectedLanguages(List<Language> languages) {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
