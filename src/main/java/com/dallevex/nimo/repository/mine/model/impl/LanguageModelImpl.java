/*
 * Loads the selectable language list from a bundled JSON asset. It picks the asset name by device
 * type, parses the asset with Gson into an AppLanguageBean and emits its language data list.
 * just(true) exists only to start the map, so the parse runs on Schedulers.io() and the list is
 * delivered on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.usersystem.bean.AppLanguageBean;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LanguageModelImpl implements ILanguageModel {
    @Override
    public Observable fetchLanguageList() {
        // just(true) only triggers map, so the asset read happens on Schedulers.io() and not on the
        // main thread.
        return Observable
                .just(true)
                .map(aBoolean -> {
                    AppLanguageBean appLanguageBean = null;
                    // The default asset, replaced only when getDeviceType() returns 3.
                    String jsonName = "language.json";
                    //符合条件时加载巴西语言列表
                    if (NiMoAppApi.getDeviceType() == 3) {
                        jsonName = "br_language.json";
                    }
                    try {
                        // Uses NiMoAppApi.application rather than AppProvider.getContext(), so
                        // that field must be set before subscription.
                        AssetManager am = NiMoAppApi.application.getAssets();
                        // try-with-resources closes all three readers even when parsing throws.
                        try (InputStream inputStream = am.open(jsonName);
                             InputStreamReader reader = new InputStreamReader(inputStream);
                             JsonReader jsonReader = new JsonReader(reader)) {
                            Gson gson = new Gson();
                            appLanguageBean = gson.fromJson(jsonReader, AppLanguageBean.class);
                        }

                    } catch (IOException e) {
                        // The IOException is printed and not rethrown.
                        e.printStackTrace();
                    }
                    return appLanguageBean.getLanguageDataList();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }
}
