/*
 * Builds the personal info page's item list from a bundled JSON asset and wraps the
 * profile-editing server calls as Rx streams. getItems parses the asset off the main thread, sets
 * each item's display text and enables three listed entries only for anchors. The server methods
 * each tie their stream to the activity's DESTROY event through the lifecycle manager and run it
 * through RxThreadComposeUtil's schedulers. getS3PresignedUrl, fetchStringValue and updateAvatar2
 * return the stream for the caller to subscribe. The nickname, sex, birthday and cancellation
 * methods subscribe the caller's subscriber themselves, so their request starts as soon as they
 * are called.
 */
package com.dallevex.nimo.usersystem.model.udp.impl;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.udp.IPersonalInfoModel;
import com.dallevex.nimo.usersystem.serviceapi.api.PersonalInfoService;
import com.dallevex.nimo.usersystem.serviceapi.api.WhilteListService;
import com.dallevex.nimo.usersystem.serviceapi.request.CancelAccountCountryRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateAvatarRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateBirthdayRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateNicknameRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.UpdateSexRequest;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;
import huya.com.network.subscriber.DefaultObservableSubscriber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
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

public class PersonalInfoInfoModelImpl implements IPersonalInfoModel {
    @Override
    public void getItems(RxActivityLifeManager rxActivityLifeManager, Observer<ItemBean> observer) {
        // A single dummy value starts the chain so the asset parsing in map runs inside Rx; the
        // lifecycle binding is composed first, so it covers the whole chain.
        Observable.just(true).compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY)).map(new Function<Boolean, ItemBean>() {
            @Override
            public ItemBean apply(@NonNull Boolean aBoolean) throws Exception {
                // Stays null if opening or reading the asset throws IOException, and RxJava 2
                // delivers a null returned from map to the observer as a NullPointerException
                // error instead of an item.
                ItemBean itemBean = null;
                try {
                    InputStream inputStream = CommonApplication.getContext().getAssets().open("personal_info_page.json");
                    // Try-with-resources closes the JsonReader, which also closes the wrapped
                    // reader and asset stream; no charset is given, so the platform default
                    // decodes the file.
                    try (JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream))) {
                        Gson json = new Gson();
                        itemBean = json.fromJson(jsonReader, ItemBean.class);
                    }
                    for (ItemDataBean itemDataBean : itemBean.getMineItemBeanList()) {
                        // The content key is shown localised when a string resource of that name exists
                        int id = CommonApplication.getContext().getResources().getIdentifier(itemDataBean.getContent(), "string", CommonApplication.getContext().getPackageName());
                        // getIdentifier returns 0 when no string resource has that name, so the
                        // raw content key is then used as the display text.
                        if (id > 0) {
                            itemDataBean.setShowContent(CommonApplication.getContext().getResources().getString(id));
                        } else {
                            itemDataBean.setShowContent(itemDataBean.getContent());
                        }
                        // The three keys are matched against the raw content key, not the
                        // localised text; only these items have their enabled flag overwritten
                        // with the current anchor status, and all others keep the value parsed
                        // from the JSON.
                        if ("connected_account".equals(itemDataBean.getContent()) ||
                                "streamer_desc".equals(itemDataBean.getContent())
                                || "anchor_page".equals(itemDataBean.getContent())) {
                            itemDataBean.setEnable(UserMgr.getInstance().isAnchor());
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return itemBean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    @Override
    public Observable<S3PresignedBean> getS3PresignedUrl(RxActivityLifeManager rxActivityLifeManager, S3PreSignedRequest s3PreSignedRequest) {
        // The Observable is returned unsubscribed, so no request is sent until the caller
        // subscribes; HttpResultFunc is applied here before the lifecycle binding, the reverse of
        // the other server calls.
        return RetrofitManager.getInstance().get(PersonalInfoService.class)
                .getS3PreSignedUrlForAvatar(s3PreSignedRequest)
                .map(new HttpResultFunc<S3PresignedBean>())
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<S3PresignedBean>applySchedulers());
    }

    @Override
    public Observable<String> fetchStringValue(RxActivityLifeManager rxActivityLifeManager, String url, String value, String filePath) {
        // The whole file at filePath becomes the upload body; OkHttp reads the file when it writes
        // the request, not at this line, so a missing file only fails once the stream is
        // subscribed.
        RequestBody requestFile = RequestBody.create(MediaType.parse("Content-Type:application/octet-stream"),
                new File(filePath));
        return RetrofitManager.getInstance().get(PersonalInfoService.class)
                .uploadImage(url, requestFile)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(@NonNull Response<ResponseBody> responseBodyResponse) throws Exception {
                        // Only status 200 counts as success, so a 201 or 204 reply, or a null
                        // response, becomes a ServerException error. On success the emitted string
                        // is the caller's value unchanged, not anything read from the response
                        // body.
                        if (responseBodyResponse != null && responseBodyResponse.code() == 200) {
                            return value;
                        } else {
                            throw new ServerException(59999);
                        }
                    }
                })
                .compose(RxThreadComposeUtil.<String>applySchedulers());
    }

    @Override
    public Observable<CommonResponseBean> updateAvatar2(RxActivityLifeManager rxActivityLifeManager, UpdateAvatarRequest updateAvatarRequest) {
        // Returned unsubscribed like getS3PresignedUrl; the caller's subscription sends the avatar
        // update.
        return RetrofitManager.getInstance().get(PersonalInfoService.class)
                .updateAvatar(updateAvatarRequest)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<CommonResponseBean>())
                .compose(RxThreadComposeUtil.<CommonResponseBean>applySchedulers());
    }

    @Override
    public void updateNickname2(RxActivityLifeManager rxActivityLifeManager, UpdateNicknameRequest s3PreSignedRequest, DefaultObservableSubscriber<CommonResponseBean> defaultObservableSubscriber) {
        // The request is sent immediately and its result goes only to the given subscriber; the
        // parameter named s3PreSignedRequest carries the nickname request.
        RetrofitManager.getInstance().get(PersonalInfoService.class)
                .updateNickname(s3PreSignedRequest)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<CommonResponseBean>())
                .compose(RxThreadComposeUtil.<CommonResponseBean>applySchedulers())
                .subscribe(defaultObservableSubscriber);
    }

    @Override
    public void updateSex2(RxActivityLifeManager rxActivityLifeManager, UpdateSexRequest s3PreSignedRequest, DefaultObservableSubscriber<CommonResponseBean> defaultObservableSubscriber) {
        // Same chain as updateNickname2, carrying the sex request.
        RetrofitManager.getInstance().get(PersonalInfoService.class)
                .updateSex(s3PreSignedRequest)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<CommonResponseBean>())
                .compose(RxThreadComposeUtil.<CommonResponseBean>applySchedulers())
                .subscribe(defaultObservableSubscriber);
    }

    @Override
    public void updateBirthday2(RxActivityLifeManager rxActivityLifeManager, UpdateBirthdayRequest birthdayRequest, DefaultObservableSubscriber<CommonResponseBean> defaultObservableSubscriber) {
        // Same chain as updateNickname2, carrying the birthday request.
        RetrofitManager.getInstance().get(PersonalInfoService.class)
                .updateBirthday(birthdayRequest)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new HttpResultFunc<CommonResponseBean>())
                .compose(RxThreadComposeUtil.<CommonResponseBean>applySchedulers())
                .subscribe(defaultObservableSubscriber);
    }

    @Override
    public void cancelAccount(RxActivityLifeManager rxActivityLifeManager, CancelAccountCountryRequest cancelAccountCountryRequest, DefaultObservableSubscriber<AccountCancelWhileListResponse> defaultObservableSubscriber) {
        // Calls WhilteListService with the country request and has no HttpResultFunc step, unlike
        // the other server calls, so the subscriber receives the response object directly and must
        // check its content itself.
        RetrofitManager.getInstance().get(WhilteListService.class)
                .getAccountWhilteList(cancelAccountCountryRequest)
                .compose(rxActivityLifeManager.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxThreadComposeUtil.<AccountCancelWhileListResponse>applySchedulers())
                .subscribe(defaultObservableSubscriber);
    }


}
