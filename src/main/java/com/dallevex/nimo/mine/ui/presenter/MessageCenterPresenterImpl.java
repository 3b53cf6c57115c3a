/*
 * Concrete message center presenter that inherits everything and overrides nothing.
 */
package com.dallevex.nimo.mine.ui.presenter;

public class MessageCenterPresenterImpl extends AbsMessageCenterPresenter {
}
