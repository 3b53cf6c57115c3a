/*
 * Fetches the language list from the model and passes it to a view captured before subscribing,
 * ignoring a null list; with only a success consumer, errors go to RxJava's global error handler.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.ILanguageView;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;
import com.dallevex.nimo.repository.mine.model.impl.LanguageModelImpl;

import huya.com.libdatabase.bean.Language;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LanguagePresenterImpl extends AbsLanguagePresenter {

    private ILanguageModel languageModel = new LanguageModelImpl();

    @Override
    public void loadLanguages() {
        final ILanguageView languageView = (ILanguageView) getView();
        if (languageView == null) {
            return;
        }

        addDisposable(languageModel.fetchLanguageList()
                .subscribe(new Consumer<List<Language>>() {
                    @Override
                    public void accept(List<Language> languages) {
                        // A null list leaves the view untouched, while an empty list is still
                        // shown.
                        if (null != languages) {
                            languageView.showLanguageList(languages);
                        }
                    }
                })
        );
    }

}
