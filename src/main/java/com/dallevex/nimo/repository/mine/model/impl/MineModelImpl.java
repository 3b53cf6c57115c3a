/*
 * Supplies data for the mine page. Two family checks and a guild info call go to remote services
 * through RetrofitManager. fetchMineConfig reads a JSON asset, whose path comes from the flavor
 * config, into an ordered map of items. Every Observable runs on Schedulers.io() and delivers on
 * the main thread, and no state is kept between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.mine.api.FamilyHttpService;
import com.dallevex.nimo.repository.mine.api.GetWhatsAppUrlServiceTaf;
import com.dallevex.nimo.repository.mine.model.IMineModel;
import com.calnorel.wup.guild.GuildCommonReq;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class MineModelImpl implements IMineModel {

    @Override
    public Observable fetchMineInfo(long anchorId,String lang) {
        // An empty string is always passed as the second argument to checkFamilyTop3; only
        // anchorId and lang vary.
        return RetrofitManager.get(FamilyHttpService.class)
                .checkFamilyTop3(anchorId, "",lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchGuildMineInfo(GuildCommonReq request) {
        // The caller builds the request, and it is sent unchanged to getGuildManageInfo.
        return RetrofitManager.get(GetWhatsAppUrlServiceTaf.class)
                .getGuildManageInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchMineConfig() {
        // fromCallable defers loadMineConfig until subscription, so the asset read happens on
        // Schedulers.io().
        Observable<Map> observable = Observable.fromCallable(() -> this.loadMineConfig());
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable checkIsFamilyActivity(long anchorId, String lang) {
        // Takes the same anchorId and lang as fetchMineInfo but omits the empty middle argument.
        return RetrofitManager.get(FamilyHttpService.class)
                .checkIsFamilyActivity(anchorId, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Starts from an empty LinkedHashMap, so if opening the asset throws IOException the caller
     * receives that empty map.
     */
    private Map loadMineConfig() {
        Map config = new LinkedHashMap();
        try {
            AssetManager am = AppProvider.getContext().getAssets();
            // The asset path is read from FlavorManager on every call. Only the stream is managed
            // by try-with-resources; the reader and JsonReader wrap it and are not closed
            // separately.
            try (InputStream inputStream = am.open(FlavorManager.getFlavorConfig().getMineJsonPath())) {
                InputStreamReader reader = new InputStreamReader(inputStream);
                JsonReader jsonReader = new JsonReader(reader);
                Gson gson = new Gson();
                // Gson keeps the JSON key order; each value is an item of the mine list.
                Type type = new TypeToken<LinkedHashMap<String, ItemDataBean>>() {
                }.getType();
                // The cast drops the generic types. Keys are the JSON property names and values
                // are ItemDataBean instances.
                config = (Map) gson.fromJson(jsonReader, type);
            }
        } catch (IOException e) {
            // The IOException is printed and not rethrown, so config keeps its initial empty map.
            e.printStackTrace();
        }
        return config;
    }
}
