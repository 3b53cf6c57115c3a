/*
 * Shows the presenter's language list in a vertical RecyclerView and, on back, applies the
 * language chosen in the adapter. When the adapter's selected lcid differs from the current
 * language, onBackPressed saves and applies it, updates push tags, crash extras, login device info
 * and tracking, posts language-change events, and starts the home page in a fresh task before
 * finishing.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ChangeLanguageEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.OnLanguageChangedEvent;
import com.dallevex.nimo.flutter.FlutterHelper;
import com.dallevex.nimo.homepage.ui.activity.SplashShowManager;
import com.dallevex.nimo.mine.ui.adapter.LanguageAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsLanguagePresenter;
import com.dallevex.nimo.mine.ui.presenter.LanguagePresenterImpl;
import com.dallevex.nimo.mine.ui.view.ILanguageView;
import com.dallevex.nimo.mine.ui.widget.LanguageItemDecoration;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LanguageUtil;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.CommonApplication;
import huya.com.libdatabase.bean.Language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppLanguageChooseActivity extends BaseActivity<ILanguageView, AbsLanguagePresenter> implements ILanguageView {
    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;
    private LanguageAdapter languageAdapter;
    /**
     * Copy of the last list given to showLanguageList, refilled together with the adapter.
     */
    private List<Language> languages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_choose;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        setTitleResource(com.dallevex.nimo.libpayment.R.string.choose_language);
        // The adapter is created here, so showLanguageList and onBackPressed need initView to have
        // run first.
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initView2() {
        mPresenter.loadLanguages();
    }

    @Override
    protected void onEventReceived(EventCenter event) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    public AbsLanguagePresenter createPresenter() {
        return new LanguagePresenterImpl();
    }

    @Override
    public void showLanguageList(List<Language> languages) {
        // Clearing both the copy and the adapter before appending stops repeated loads from
        // duplicating rows; a null list throws on addAll.
        this.languages.clear();
        this.languages.addAll(languages);
        languageAdapter.clearData();
        languageAdapter.appendData(languages);
    }

    @Override
    public void onBackPressed() {
        // If the selection equals the current language nothing is saved, and back only finishes
        // the page.
        if (!languageAdapter.getSelectedLcid().equals(LanguageUtil.getCurrentLanguage())) {
            Language language = languageAdapter.getSelectedLanguage();
            LanguageUtil.saveAppLanguage(language.getLanguageCode());
            // Read after saveAppLanguage and passed to Integer.parseInt below, so it must be a
            // decimal string or the back press throws.
            String currentLanguage = LanguageUtil.getCurrentLanguage();

            // Receives the value read just above and the selected lcid.
            updatePushTags(currentLanguage, languageAdapter.getSelectedLcid());
            NiMoCrashDebugApi.putExtra("AppLanguage", languageAdapter.getSelectedLcid());
            LanguageUtil.applyLanguage(CommonApplication.getContext(), languageAdapter.getSelectedLcid());
            EventBusManager.postIfHasSubscriber(new OnLanguageChangedEvent(Integer.parseInt(currentLanguage), RegionProvider.getRegionCode()));
            LoginProxy.getInstance().setDeviceInfo(languageAdapter.getSelectedLcid(), RegionProvider.getRegionCode());
            trackLanguageChange(languageAdapter.getSelectedLcid());
            EventBusManager.postIfHasSubscriber(new ChangeLanguageEvent());
            SplashShowManager.INSTANCE.updateNotSplashReason(100, "choose language");
            // NEW_TASK with CLEAR_TASK drops the existing task and starts HomeActivity in a new
            // one; super.onBackPressed below then finishes this page.
            PageFly.startPageWithFlags(this, "com.dallevex.nimo.home.ui.HomeActivity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            FlutterHelper.syncCurrentLanguage2(language);
        }
        super.onBackPressed();
    }

    private void updatePushTags(String lcid, String selectLcid) {
        // The first argument goes out through sendText and the second through sendMessage.
        PushNoticeUtil.getInstance().sendText(lcid);
        PushNoticeUtil.getInstance().sendMessage(selectLcid);
    }

    private void trackLanguageChange(String lcid) {
        // Two events: change_language with no parameters, then the settings event carrying the
        // chosen lcid under "language".
        DataTrackerManager.getInstance().track("change_language", null);
        Map<String, String> infos = new HashMap<>();
        infos.put("language", lcid);
        DataTrackerManager.getInstance().track("user/change/syslanguage/setting", infos);
    }
}
