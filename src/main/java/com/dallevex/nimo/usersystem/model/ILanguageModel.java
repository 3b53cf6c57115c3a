/*
 * Supplies language lists to an Observer: one built from a LanguageListRequest, and one from
 * getAllLanguages with no request.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.serviceapi.request.LanguageListRequest;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libdatabase.bean.Language;

import io.reactivex.Observer;

import java.util.List;

public interface ILanguageModel {
    void getLanguageList(RxActivityLifeManager rxManager, LanguageListRequest param, Observer<List<Language>> observer);

    void getAllLanguages(RxActivityLifeManager rxManager, Observer<List<Language>> observer);
}
