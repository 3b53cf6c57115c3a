/*
 * Adds two callbacks to IBaseActivityView: the full Language list and the selected subset.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;
import huya.com.libdatabase.bean.Language;

import java.util.List;

public interface ILanguageView extends IBaseActivityView {

    void showLanguages(List<Language> languages);

    void showSelectedLanguages(List<Language> selectedLanguages);

}
