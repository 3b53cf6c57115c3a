/*
 * Screen that lists privacy-content languages, preselects the language it was opened with, and
 * reports a changed choice when the user leaves. The presenter loads the list and returns it
 * through showLanguages, which refills the adapter. On back, if the adapter's selected id differs
 * from the starting one, the adapter's PrivacyLanguageBean is posted on the fresh_privacy_language
 * message bus channel before the screen closes.
 */
package com.dallevex.nimo.privacy.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.privacy.bean.PrivacyLanguageBean;
import com.dallevex.nimo.usersystem.adapter.LanguageAdapter;
import com.dallevex.nimo.usersystem.presenter.AbsPrivacyLanguagePresenter;
import com.dallevex.nimo.usersystem.presenter.impl.PrivacyLanguagePresenterImpl;
import com.dallevex.nimo.usersystem.view.IPrivacyLanguageView;
import com.dallevex.nimo.usersystem.widget.LanguageItemDecoration;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libdatabase.bean.Language;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.List;

public class PrivacyLanguageChooseActivity extends BaseActivity implements IPrivacyLanguageView {
    private List<Language> languages = new ArrayList<>();
    /**
     * Language id read from the chooseLanguage extra; both the preselection and the back-press
     * change check compare against it.
     */
    private String initialLanguage;
    @BindView(R.id.rcv_languages)
    RecyclerView mRcvLanguages;
    private LanguageAdapter languageAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_language;
    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.choose_language);
        languageAdapter = new LanguageAdapter();
        mRcvLanguages.setAdapter(languageAdapter);
        // A language is preselected only when an initial id was supplied; otherwise the adapter
        // keeps its own default.
        if (!CommonUtil.isEmpty(initialLanguage))
            languageAdapter.setLanguageId(initialLanguage);
        mRcvLanguages.addItemDecoration(new LanguageItemDecoration(false));
        mRcvLanguages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without extras initialLanguage stays null, so nothing is preselected, and on back any
        // non-null adapter id fails the equals check and is posted as a change.
        if (extras != null)
            initialLanguage = extras.getString("chooseLanguage");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // loadData casts presenter to AbsPrivacyLanguagePresenter, so the object returned here
        // must stay a subclass of it.
        return createPrivacyLanguagePresenter();
    }

    @Override
    protected void loadData() {
        ((AbsPrivacyLanguagePresenter) presenter).loadPrivacyLanguage();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    public AbsPrivacyLanguagePresenter createPrivacyLanguagePresenter() {
        return new PrivacyLanguagePresenterImpl();
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (languageAdapter != null && !languageAdapter.getLanguageId().equals(initialLanguage)) {
            NiMoMessageBus.getInstance().with("fresh_privacy_language", PrivacyLanguageBean.class).post(languageAdapter.getPrivacyLanguageBean());
        }
        super.onBackPressed();
    }

    @Override
    public void showLanguages(List<Language> languages) {
        // The activity keeps its own copy of the list; clearing the adapter before adding stops a
        // second load from appending duplicate rows.
        this.languages.clear();
        this.languages.addAll(languages);
        languageAdapter.clearItems();
        languageAdapter.addItems(languages);
    }
}
