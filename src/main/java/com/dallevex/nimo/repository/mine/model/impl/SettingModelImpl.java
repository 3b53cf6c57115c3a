/*
 * Handles the app cache and one on/off server switch. fetchSettingOptions measures the app cache
 * directory as a formatted size string, fetchSettings deletes downloaded installers and then the
 * cache, and updateSetting sends an OnOrOffParam with a fixed type to MineServiceNs. The two
 * local-file methods wrap their work in Observable.just(true).map so it runs at subscription time.
 * Both turn exceptions into a fallback value instead of emitting an error.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import android.os.Environment;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.api.MineServiceNs;
import com.dallevex.nimo.repository.mine.model.ISettingModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.duowan.NimoBuss.OnOrOffParam;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述： 设置
 */
public class SettingModelImpl implements ISettingModel {

    /**
     * Clears the downloaded installers (.apk files) in the public Downloads directory, then the
     * app cache directory. It emits true only if
     * both calls complete; any exception yields false. No scheduler is set, so the work runs on
     * the subscribing thread.
     */
    @Override
    public Observable fetchSettings() {
        // Nothing is deleted until subscription, and each subscription repeats the deletion.
        return Observable.just(true)
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean) {
                        boolean result = false;
                        try {
                            // Downloaded installers are deleted first. If that throws, the cache
                            // directory is left untouched.
                            huya.com.libcommon.utils.CommonViewUtil.deleteApkFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                            // This deleteFiles comes from the app's own CommonViewUtil, not the
                            // libcommon class used on the previous call, and it receives false as
                            // its second argument.
                            CommonViewUtil.deleteFiles(AppProvider.getContext().getCacheDir().getAbsolutePath(), false);
                            // Reached only when both delete calls returned without throwing.
                            result = true;
                        } catch (Exception e) {

                        }
                        return result;
                    }
                });
    }

    @Override
    public Observable fetchSettingOptions() {
        return Observable.just(true)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        // Fallback value: if getFormattedSize throws, the emitted string is 0.0B.
                        String size = "0.0B";
                        try {
                            size = CommonViewUtil.getFormattedSize(AppProvider.getContext().getCacheDir());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return size;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateSetting(int status) {
        // A new param is built on every call. baseParam comes from RepositoryUtil and deviceId
        // from the Android id, both read at call time.
        OnOrOffParam param = new OnOrOffParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        // The type stays fixed at 1008 for every call. Only status varies, and it is passed
        // through unchanged.
        param.type = 1008;
        param.status = status;
        param.deviceId = CommonUtil.getAndroidId(AppProvider.getContext());
        // MineServiceNs is obtained through RetrofitManager here, and its reply is not mapped.
        return RetrofitManager.get(MineServiceNs.class).onOrOff(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
