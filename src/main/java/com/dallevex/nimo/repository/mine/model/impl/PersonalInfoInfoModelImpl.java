/*
 * Implements the personal-info model as a set of independent RxJava pipelines, each subscribed on
 * the IO scheduler and delivered on the Android main thread. Most methods call a Retrofit or NS
 * service, while the profile-page layout is read from a JSON asset and parsed with Gson instead of
 * coming from the network. The image upload PUTs a local file to a URL the caller gives and, on
 * HTTP 200, emits a second URL the caller also supplied. No state is shared between calls, and
 * each pipeline does nothing until it is subscribed.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.mine.api.AnchorLevelServiceNs;
import com.dallevex.nimo.repository.mine.api.CancelAccountService;
import com.dallevex.nimo.repository.mine.api.GdprWhiteListService;
import com.dallevex.nimo.repository.mine.model.IPersonalInfoModel;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.PersonalInfoService;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * 描述：个人信息 Repository 实现层 model
 */

public class PersonalInfoInfoModelImpl implements IPersonalInfoModel {

    @Override
    public Observable getS3PreSignedUrl(S3PreSignedRequest req) {
        // The HttpResultFunc map sits before observeOn, so it runs off the main thread on whatever
        // thread the service emits on.
        return RetrofitManager.get(PersonalInfoService.class).getS3PreSignedUrlForAvatar(req)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The just(true) value only serves as a trigger. The asset is opened and parsed inside map, so
     * the read happens on the IO scheduler and is repeated on every subscription.
     */
    @Override
    public Observable fetchPersonalInfo() {

        // 从 assets 中读取个人信息页面的数据（类型 3 使用 br_ 前缀的文件）
        return Observable.just(true).map(new Function<Boolean, ItemBean>() {
            @Override
            public ItemBean apply(Boolean aBoolean) {
                JsonReader reader = null;
                ItemBean bean;
                try {
                    // Any device type other than 3, such as 1 or 2, falls back to
                    // personal_info_page.json.
                    InputStream open = NiMoAppApi.application.getAssets()
                            .open(NiMoAppApi.getDeviceType() == 3
                                    ? "br_personal_info_page.json" : "personal_info_page.json");
                    // InputStreamReader uses the platform default charset, which is UTF-8 on
                    // Android.
                    reader = new JsonReader(new InputStreamReader(open));
                    // Gson reads the whole document into one ItemBean. JSON that does not match
                    // can throw JsonSyntaxException, which is not an IOException, so it escapes
                    // this catch and reaches the subscriber as onError.
                    bean = new Gson().fromJson(reader, ItemBean.class);
                } catch (IOException e) {
                    bean = null;
                    e.printStackTrace();
                } finally {
                    // reader stays null when open() threw, so there is nothing to close. Closing
                    // the JsonReader also closes the InputStreamReader and the asset stream
                    // beneath it.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return bean;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable cancelAccountCountry(CancelAccountCountryRequest request) {
        // This call is not mapped through HttpResultFunc, so subscribers receive the raw response
        // type of GdprWhiteListService.getAccountWhiteList.
        return RetrofitManager.get(GdprWhiteListService.class).getAccountWhiteList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable checkUserAuth(CheckUserAuthReq request) {
        // Uses the NS service factory instead of RetrofitManager, and the reply is passed on
        // unmapped.
        return NS.get(AnchorLevelServiceNs.class).checkUserAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable fetchUserProfile(BaseParam request) {
        // Sends the BaseParam to CancelAccountService.getCancelAccountCountryWhiteList through NS,
        // with no mapping of the reply.
        return NS.get(CancelAccountService.class).getCancelAccountCountryWhiteList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uploads the file at filePath with an HTTP PUT to postUrl, and emits resultUrl when the
     * upload answers 200. resultUrl is final because the anonymous Function below captures it.
     */
    @Override
    public Observable fetchUserAuthInfo(String postUrl, final String resultUrl, String filePath) {

        // OkHttp does not read a File body here. It streams the file when the request is written,
        // so a missing file fails at send time, not at this line.
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"), new File(filePath));

        // uploadImage takes postUrl through @Url, so the PUT goes to that address in full.
        return RetrofitManager.get(PersonalInfoService.class)
                .uploadImage(postUrl, body)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> result) {
                        // Only status 200 counts as success. For example, 200 emits resultUrl,
                        // while 201 or 204 log and throw ServerException(59999), which the
                        // subscriber receives as onError.
                        if (null == result || 200 != result.code()) {
                            LogUtil.error("PersonalInfoInfoModelImpl", "uploadAvatar fail:" + result.code() + "," + result.message());
                            throw new ServerException(59999);
                        }
                        // The response body is never read, and the emitted value is the URL the
                        // caller passed in.
                        return resultUrl;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable updateAvatar(UpdateAvatarRequest request) {
        // Posts to the updateFaceUrl endpoint and maps the CommonResponseBean through
        // HttpResultFunc before the thread switch.
        return RetrofitManager.get(PersonalInfoService.class).updateAvatar(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateBirthday(UpdateBirthdayRequest request) {
        // Same shape as updateAvatar, posting to the updateBirthday endpoint.
        return RetrofitManager.get(PersonalInfoService.class).updateBirthday(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateNickname(UpdateNicknameRequest request) {
        // Same shape as updateAvatar, posting to the updateNickName endpoint.
        return RetrofitManager.get(PersonalInfoService.class).updateNickname(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateSex(UpdateSexRequest request) {
        // Same shape as updateAvatar, posting to the updateSex endpoint.
        return RetrofitManager.get(PersonalInfoService.class).updateSex(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
