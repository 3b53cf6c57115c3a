/*
 * Declares the single callback that delivers the list shown on a privacy language screen.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface IPrivacyLanguageView extends IBaseActivityView {

    void showPrivacyLanguageList(List list);
}
