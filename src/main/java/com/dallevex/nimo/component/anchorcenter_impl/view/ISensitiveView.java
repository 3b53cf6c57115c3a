/*
 * Callbacks for the sensitive-word screen: each success receives the server's full word list, add
 * errors arrive as an int code, and load errors arrive as a message string.
 */
package com.dallevex.nimo.component.anchorcenter_impl.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.ArrayList;

public interface ISensitiveView extends IBaseActivityView {
    void onAddWordSuccess(ArrayList<String> vSensitiveWord);

    void onRemoveWordSuccess(ArrayList<String> vSensitiveWord);

    void onLoadWordListSuccess(ArrayList<String> vSensitiveWord);

    void onAddWordError(int errMsg);

    void onLoadWordListError(String errMsg);
}
