/*
 * Concrete message-center presenter with an empty body, so its behaviour comes from its
 * superclasses.
 */
package com.dallevex.nimo.im.impl;

public class MessageCenterPresenterImpl extends AbsMessageCenterPresenter {



}
