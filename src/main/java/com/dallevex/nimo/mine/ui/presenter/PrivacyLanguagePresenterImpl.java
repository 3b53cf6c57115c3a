/*
 * Fetches the language list through LanguageModelImpl and passes a non-null result to the view
 * captured when loadPrivacyLanguages was called; without an attached view nothing is requested.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;
import com.dallevex.nimo.repository.mine.model.impl.LanguageModelImpl;

import huya.com.libdatabase.bean.Language;

import io.reactivex.functions.Consumer;

import java.util.List;

public class PrivacyLanguagePresenterImpl extends AbsPrivacyLanguagePresenter {

    private ILanguageModel languageModel = new LanguageModelImpl();

    @Override
    public void loadPrivacyLanguages() {
        final IPrivacyLanguageView view = getView();
        if (view == null)
            return;
        addDisposable(languageModel.fetchLanguageList().subscribe(new Consumer<List<Language>>() {
            @Override
            public void accept(List<Language> languages) throws Exception {
                if(languages != null ){
                    view.showPrivacyLanguageList(languages);
                }
            }
        }));
    }
}
