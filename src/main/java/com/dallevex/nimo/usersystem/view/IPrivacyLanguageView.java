/*
 * Adds one callback to IBaseActivityView that receives a list of Language entries.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;
import huya.com.libdatabase.bean.Language;

import java.util.List;

public interface IPrivacyLanguageView extends IBaseActivityView {

    void showLanguages(List<Language> languages);
}
