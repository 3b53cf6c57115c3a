/*
 * Loads every language through the language model and hands the list to the privacy-language view.
 * The request is bound to the view's activity lifecycle manager and is skipped when no view is
 * attached.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.model.ILanguageModel;
import com.dallevex.nimo.usersystem.model.impl.LanguageModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsPrivacyLanguagePresenter;
import com.dallevex.nimo.usersystem.view.IPrivacyLanguageView;

import huya.com.libdatabase.bean.Language;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.List;

public class PrivacyLanguagePresenterImpl extends AbsPrivacyLanguagePresenter {

    private ILanguageModel languageModel;

    public PrivacyLanguagePresenterImpl() {
        // Each presenter creates and keeps its own language model instance.
        languageModel = new LanguageModelImpl();
    }

    @Override
    public void loadPrivacyLanguage() {
        IPrivacyLanguageView view = getView();
        if(view != null) {
            languageModel.getAllLanguages(view.getRxActivityLifeManager(), new DefaultObservableSubscriber<>(new SubscriberObservableListener<List<Language>>() {
                @Override
                public void onNext(List<Language> languages) {
                    handleLanguages(languages);
                }

                private void handleLanguages(List<Language> languages) {
                    // A null list is dropped, so the view is updated only with an actual result.
                    // An empty list is still passed on.
                    if(languages != null) {
                        view.showLanguages(languages);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onStart() {
                }
            }));
        }
    }
}
