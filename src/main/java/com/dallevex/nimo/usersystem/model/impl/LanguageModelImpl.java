/*
 * Supplies the app's selectable languages to an activity, either from the bundled language.json
 * asset or from a LanguageService request. Both methods wrap the work in an RxJava Observable,
 * bind it to the activity's DESTROY event through the given RxActivityLifeManager, apply the
 * shared RxThreadComposeUtil schedulers and subscribe the caller's observer, so results arrive
 * through onNext or onError, not as return values. The server path also reorders the list so the
 * region's final language and then the current app language lead it.
 */
package com.dallevex.nimo.usersystem.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.bean.AppLanguageBean;
import com.dallevex.nimo.usersystem.bean.ResourceLanguageBean;
import com.dallevex.nimo.usersystem.bean.ResourceLanguageDataBean;
import com.dallevex.nimo.usersystem.model.ILanguageModel;
import com.dallevex.nimo.usersystem.serviceapi.api.LanguageService;
import com.dallevex.nimo.usersystem.serviceapi.request.LanguageListRequest;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libdatabase.bean.Language;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LanguageModelImpl  implements ILanguageModel {

    @Override
    public void getAllLanguages(RxActivityLifeManager mRxManager, Observer<List<Language>> observer) {
        // The emitted true only triggers the chain; the asset is read inside map, so the file is
        // opened once per subscription, on whatever thread the composed schedulers pick.
        Observable.just(true).
                map(new Function<Object, List<Language>>() {
                    @Override
                    public List<Language> apply(@io.reactivex.annotations.NonNull Object isLocalLanguage) throws Exception {
                        AppLanguageBean appLanguageBean = null;
                        try {
                            Context context = CommonApplication.getContext();
                            InputStream inStream = context.getAssets().open("language.json");
                            //创建一个用来读取InputStream流的InputStreamReader对象
                            try (JsonReader reader = new JsonReader(new InputStreamReader(inStream))) {
                                Gson gson = new Gson();
                                appLanguageBean = gson.fromJson(reader, AppLanguageBean.class);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return appLanguageBean.getLanguageDataList();
                    }
                }).compose(mRxManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void getLanguageList(RxActivityLifeManager mRxManager, LanguageListRequest request, Observer<List<Language>> observer) {
        RetrofitManager.getInstance().get(LanguageService.class).getResourceLanguageList(request).map(new Function<ResourceLanguageBean, List<Language>>() {
            @Override
            public List<Language> apply(ResourceLanguageBean resourceLanguageBean) throws Exception {
                // Any missing level of the response yields null; in RxJava 2 a null from map is
                // turned into a NullPointerException delivered to the observer's onError, not into
                // an empty list.
                if(resourceLanguageBean == null || resourceLanguageBean.getData() == null || resourceLanguageBean.getData().getLcIds() == null){
                    return null;
                }
                List<ResourceLanguageDataBean> dataBeans = resourceLanguageBean.getData().getLcIds();
                List<Language> languages = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    Language language = new Language();
                    // String concatenation turns the numeric lcid into its decimal text, so the
                    // passes below compare it as a String with the app and region language ids.
                    language.setLcid(""+dataBeans.get(i).getLcid());
                    language.setLanguageName(dataBeans.get(i).getValue());
                    language.setLanguageCode(dataBeans.get(i).getCode());
                    languages.add(language);
                }

                Language languageFirstOne = null;
                // Moves the first entry whose lcid equals the app language id to the front; break
                // stops after one match, so removing inside the loop cannot skip elements.
                for (int i=0; i<languages.size(); i++) {
                    if(languages.get(i).getLcid().equals(LanguageUtil.getAppLanguageId())){
                        languageFirstOne = languages.get(i);
                        languages.remove(i);
                        break;
                    }
                }

                if(languageFirstOne != null){
                    languages.add(0,languageFirstOne);
                }

                Language languageDefault = null;
                // Runs second so the region's final language ends up ahead of the app language.
                // Example: server order [A, B, C, D], app language C and region language D give
                // [C, A, B, D] after the first pass and [D, C, A, B] after this one; if both ids
                // are C, C is taken from index 0 and put back there.
                for (int i=0; i<languages.size(); i++) {
                    if(languages.get(i).getLcid().equals(RegionHelper.getInstance().getCurrentRegion().getFinalLan())){
                        languageDefault= languages.get(i);
                        languages.remove(i);
                        break;
                    }
                }

                if(languageDefault != null){
                    languages.add(0,languageDefault);
                }

                return languages;
            }
        }).compose(mRxManager.bindUntilEvent(ActivityEvent.DESTROY)).compose(RxThreadComposeUtil.applySchedulers()).subscribe(observer);

    }

}
