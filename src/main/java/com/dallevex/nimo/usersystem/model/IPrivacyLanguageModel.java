/*
 * Delivers the privacy language list to an Observer, bound to an activity lifecycle manager.
 */
package com.dallevex.nimo.usersystem.model;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libdatabase.bean.Language;

import io.reactivex.Observer;

import java.util.List;

public interface IPrivacyLanguageModel {
    void getPrivacyLanguages(RxActivityLifeManager rxManager, Observer<List<Language>> observer);
}
