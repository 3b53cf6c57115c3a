package com.dallevex.nimo.livingroom.widget.giftdialog.service;

import huya.com.nimoarch.anotation.ProxyDelegate;
import huya.com.nimoarch.base.BaseModule;
import huya.com.nimoarch.core.ModuleCoreCall;

/**
 * 礼物背包数据请求接口
 */
@ProxyDelegate(PackageGiftViewModelImpl.class)
public interface IPackageGiftViewModel extends BaseModule {

    /**
     * 请求背包礼物数据
     *
     * @return PackageBean
     */
    ModuleCoreCall<PackageBean> requestPackageList();
}
