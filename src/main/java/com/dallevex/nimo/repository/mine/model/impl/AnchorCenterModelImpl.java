/*
 * Serves the anchor center screen. Three methods build or pass on a request and call a remote
 * service: the living-room record and guild contract info go through RetrofitManager, and the
 * coin-dealer white list goes through NS. A fourth method reads a bundled JSON asset that
 * describes the menu items, then resolves each item's text and icon from app resources by name. No
 * state is shared between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.serviceapi.api.AnchorCenterService;
import com.dallevex.nimo.repository.mine.api.GetWhatsAppUrlServiceTaf;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorItemBean;
import com.dallevex.nimo.repository.mine.model.IAnchorCenterModel;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;
import com.dallevex.nimo.repository.payments.api.WhiteListService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.guild.GuildCommonReq;
import com.calnorel.wup.nimobase.BlackWhiteListReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Model for the anchor center screen. Every call returns an Observable that works on
 * Schedulers.io() and delivers results on the Android main thread.
 */
public class AnchorCenterModelImpl implements IAnchorCenterModel {
    private IAnchorLevelModel anchorLevelModel;

    /**
     * Each instance builds its own AnchorLevelModelImpl instead of receiving one.
     */
    public AnchorCenterModelImpl() {
        anchorLevelModel = new AnchorLevelModelImpl();
    }

    @Override
    public Observable fetchAnchorCenterData(long anchorId,String language) {
        // anchorId and language go into the request body and are also passed to gotoLivingRoom as
        // separate arguments.
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        request.setLanguage(language);
        return RetrofitManager.get(AnchorCenterService.class)
                .gotoLivingRoom(request,anchorId,language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取公会信息
     */
    @Override
    public Observable fetchGuildInfo(GuildCommonReq request){
        // The caller builds the GuildCommonReq, and it is sent unchanged to
        // getUserSignContractInfo.
        return RetrofitManager.get(GetWhatsAppUrlServiceTaf.class)
                .getUserSignContractInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询币商白名单
     */
    @Override
    public Observable fetchAnchorCenterItems() {
        BlackWhiteListReq req = new BlackWhiteListReq();
        // The request identifies the current user through RepositoryUtil.buildUserId() at call
        // time.
        req.setTUserId(RepositoryUtil.buildUserId());
        ArrayList<Long> list = new ArrayList<>();
        // The list holds exactly one function ID, so the query covers only that function.
        list.add(10058L);
        req.setVFunctionIDs(list);
        return NS.get(WhiteListService.class)
                .getCoinDealerWhiteList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchAnchorCenterStatus() {

        // just(true) only triggers map, so the asset read and resource lookups happen on
        // Schedulers.io() and not on the main thread. The boolean itself is ignored.
        return Observable
            .just(true)
            .map(aBoolean -> {
                // bean is filled only by the Gson parse below.
                AnchorItemBean bean = null;
                try {
                    //利用IO流读取本地资源
                    AssetManager am = AppProvider.getContext().getAssets();
                    // try-with-resources closes the JsonReader, reader and stream in reverse
                    // order, even when parsing throws.
                    try (InputStream inputStream = am.open("anchor_center.json");
                         InputStreamReader reader = new InputStreamReader(inputStream);
                         JsonReader jsonReader = new JsonReader(reader)) {
                        Gson gson = new Gson();
                        bean = gson.fromJson(jsonReader, AnchorItemBean.class);
                    }

                    // Items are changed in place. Only items of type 1 get localized text and an
                    // icon, and all others keep the values parsed from the JSON.
                    for (AnchorCenterItemDataBean itemDataBean : bean.getAnchorItemBeanList()) {
                        if (itemDataBean.getType() == 1) {//需要替换文本

                            //根据国际化ID获取对应的文本
                            int id = AppProvider.getContext().getResources().getIdentifier(
                                itemDataBean.getContent(), "string", AppProvider.getPackageName2());
                            // getIdentifier returns 0 when no resource has that name, so
                            // showContent stays unset. For example, a content of abc looks up the
                            // string resource named abc.
                            if (id > 0) {
                                itemDataBean.setShowContent(
                                    AppProvider.getContext().getResources().getString(id));
                            }
                            //获取Icon的ID
                            int iconId = AppProvider.getContext().getResources().getIdentifier(
                                "ic_" + itemDataBean.getIconIdName(), "drawable",
                                AppProvider.getPackageName2());
                            // The icon name gets the prefix ic_, so an iconIdName of live resolves
                            // the drawable ic_live. iconResId is set only when that drawable
                            // exists.
                            if (iconId > 0) {
                                itemDataBean.setIconResId(iconId);
                            }

                        }
                    }

                } catch (IOException e) {
                    // The IOException is printed and not rethrown.
                    e.printStackTrace();
                }

                return bean;

            }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
