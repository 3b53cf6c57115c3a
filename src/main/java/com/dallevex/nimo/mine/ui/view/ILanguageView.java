/*
 * Declares the single callback that hands a parsed list of Language records to a language screen.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import huya.com.libdatabase.bean.Language;

import java.util.List;

public interface ILanguageView extends IBaseActivityView {

    void showLanguageList(List<Language> parse);
}
