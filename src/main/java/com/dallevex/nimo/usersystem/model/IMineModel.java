/*
 * Declares the requests behind the user's own page: two account checks, a URL lookup and the
 * page's menu items, each bound to a fragment lifecycle manager and pushing its response to an
 * Observer.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.WhatsAppUrlResponse;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observer;

public interface IMineModel {

    /**
     * Takes the same request type as checkNewUnionAccount but returns UnionAccountResponse instead
     * of NewUnionAccountResponse.
     */
    void checkUnionAccount(RxFragmentLifeManager rxFragmentLifeManager, CheckUnionAccountRequest param, Observer<UnionAccountResponse> observer);

    void getWhatsAppUrl(RxFragmentLifeManager rxFragmentLifeManager, WhatsAppUrlRequest param, Observer<WhatsAppUrlResponse> observer);


    void getMineItems(RxFragmentLifeManager rxFragmentLifeManager, Observer<ItemBean> observer);

    void checkNewUnionAccount(RxFragmentLifeManager rxFragmentLifeManager, CheckUnionAccountRequest param, Observer<NewUnionAccountResponse> observer);
}
