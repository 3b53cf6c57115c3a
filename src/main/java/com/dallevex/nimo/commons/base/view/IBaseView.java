package com.dallevex.nimo.commons.base.view;

/**
 * What every page shows its state with: loading, an empty page, an error or a message, each over
 * the page's content, and hiding them again.
 */
public interface IBaseView {

    void showLoading(String msg);

    void hideLoading();

    void showEmptyView();

    void showToast(String msg);

    void showError(String errorMsg);

    void hideError();

    void hideToast();
}
