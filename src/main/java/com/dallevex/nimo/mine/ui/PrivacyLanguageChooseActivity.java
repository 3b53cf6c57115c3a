/*
 * Lets the user pick a privacy-policy language from a list the presenter loads. The code passed as
 * "chooseLanguage" preselects an entry in the adapter. On back, if the selected code differs from
 * that original, the selection is posted as a `PrivacyLanguageBean` on the
 * "fresh_privacy_language" message bus channel before the screen closes. `initView2` starts the
 * load, and `showPrivacyLanguageList` receives the results.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.ui.adapter.LanguageAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsPrivacyLanguagePresenter;
import com.dallevex.nimo.mine.ui.presenter.PrivacyLanguagePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;
import com.dallevex.nimo.mine.ui.widget.LanguageItemDecoration;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.personal_impl.R2;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PrivacyLanguageChooseActivity extends BaseActivity<IPrivacyLanguageView, AbsPrivacyLanguagePresenter>
        implements IPrivacyLanguageView {

    /**
     * Code passed in by the caller; it stays null when the bundle or its entry is missing.
     * `onBackPressed` compares the selection against it.
     */
    private String originalLanguage;

    @BindView(R2.id.rcv_languages)
    RecyclerView mRcvLanguages;
    private LanguageAdapter languageAdapter;
    /**
     * Local copy of the last delivered language list; it is only written in
     * `showPrivacyLanguageList`.
     */
    private List languageList = new ArrayList<>();

    @Override
    protected int getToolbarId() {
        return R.id.toolbar_language;
    }

    @Override
    protected void initView2() {
        ((AbsPrivacyLanguagePresenter) presenter).loadPrivacyLanguages();
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        if(bundle != null) {
            originalLanguage = bundle.getString("chooseLanguage");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_choose;
    }

    @Override
    protected View getLoadingTargetView() {
        // Null means the base class has no view to show loading over on this screen.
        return null;
    }

    @Override
    protected void initView() {
        setTitleResource(com.dallevex.nimo.libpayment.R.string.choose_language);
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);
        // With no original code, the adapter starts without a preselected language.
        if (!CommonUtil.isEmptyString(originalLanguage)) {
            languageAdapter.setSelectedLcid(originalLanguage);
        }
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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
    public AbsPrivacyLanguagePresenter createPresenter() {
        return new PrivacyLanguagePresenterImpl();
    }

    @Override
    public void showPrivacyLanguageList(List languages) {

        // Clearing before adding makes each delivery replace the list rather than append to it,
        // both here and in the adapter.
        languageList.clear();
        languageList.addAll(languages);
        languageAdapter.clearData();
        languageAdapter.appendData(languages);

    }

    @Override
    public void onBackPressed() {

        // Posts only when the choice changed. Original "en" with "fr" selected posts; reselecting
        // "en" posts nothing. A null original differs from any selected code, so a selection is
        // posted.
        if(languageAdapter!=null&&!languageAdapter.getSelectedLcid().equals(originalLanguage)) {
            NiMoMessageBus.getInstance()
                    .getOrCreateObservable("fresh_privacy_language", PrivacyLanguageBean.class)
                    .post((languageAdapter.toPrivacyLanguageBean()));
        }
        // The superclass back handling runs after the post, so listeners get the choice as the
        // screen closes.
        super.onBackPressed();
    }
    @Override
    protected boolean useBackStack() {
        return false;
    }
}
