/*
 * Loads language lists through a LanguageModelImpl and pushes them to the language view, with each
 * request tied to the activity through getRxActivityLifeManager. loadLanguageList fetches all
 * languages with getAllLanguages and shows them. saveLanguage sends a newly created
 * LanguageListRequest through getLanguageList and hands the returned list to
 * showSelectedLanguages. Both methods do nothing when no view is attached.
 */
package com.dallevex.nimo.usersystem.presenter.impl;

import com.dallevex.nimo.usersystem.model.ILanguageModel;
import com.dallevex.nimo.usersystem.model.impl.LanguageModelImpl;
import com.dallevex.nimo.usersystem.presenter.AbsLanguagePresenter;
import com.dallevex.nimo.usersystem.serviceapi.request.LanguageListRequest;
import com.dallevex.nimo.usersystem.view.ILanguageView;

import huya.com.libdatabase.bean.Language;
import huya.com.network.subscriber.DefaultObservableSubscriber;
import huya.com.network.subscriber.SubscriberObservableListener;

import java.util.List;

public class LanguagePresenterImpl extends AbsLanguagePresenter{

    private ILanguageModel languageModel;

    public LanguagePresenterImpl() {
        languageModel = new LanguageModelImpl();
    }

    @Override
    public void loadLanguageList() {
        final ILanguageView view = getView();

        // Without an attached view no request is made and no callback runs.
        if(view!= null) {
            languageModel.getAllLanguages(view.getRxActivityLifeManager(),new DefaultObservableSubscriber<>(new SubscriberObservableListener<List<Language>>() {
                @Override
                public void onNext(List<Language> languageList) {
                    handleLanguages(languageList);
                }

                @Override
                public void onStart() {

                }

                public void handleLanguages(List<Language> languageList) {
                	// A null list is ignored, so the view keeps whatever it showed before.
                	if(languageList == null)
                		return;

                    view.showLanguages(languageList);
                }

                @Override
                public void onComplete() {}
            }));
        }
    }

    @Override
    public void saveLanguage() {
        final ILanguageView view = getView();

        if(view != null){
            // A new LanguageListRequest is built on each call, and nothing from the view is placed
            // in it.
            languageModel.getLanguageList(view.getRxActivityLifeManager(),new LanguageListRequest(),new DefaultObservableSubscriber<>(new SubscriberObservableListener<List<Language>>() {
                @Override
                public void onNext(List<Language> list) {
                    handleLanguages(list);
                }

                @Override
                public void onStart() {

                }

                public void handleLanguages(List<Language> list) {
                    // Unlike handleLanguages in loadLanguageList, there is no null check here; the
                    // list goes to the view exactly as received.
                    view.showSelectedLanguages(list);
                }

                @Override
                public void onComplete() {}
            }));

        }
    }
}
