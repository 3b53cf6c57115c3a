/*
 * Builds the item list for the mine screen from the bundled mine.json asset and issues three
 * account-related requests through GetWhatsAppUrlService. getMineItems parses the asset and
 * resolves each item's text and icon from Android resources by name. It then sets enable or notify
 * flags from several managers and shared preferences, and delivers the result on the main thread.
 * The request methods bind to the fragment's DESTROY event and apply the shared schedulers before
 * subscribing the caller's observer.
 */
package com.dallevex.nimo.usersystem.model.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.homepage.util.PraiseDialogUtil;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.usersystem.bean.ItemBean;
import com.dallevex.nimo.usersystem.bean.ItemDataBean;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.model.IMineModel;
import com.dallevex.nimo.usersystem.serviceapi.api.GetWhatsAppUrlService;
import com.dallevex.nimo.usersystem.serviceapi.request.CheckUnionAccountRequest;
import com.dallevex.nimo.usersystem.serviceapi.request.WhatsAppUrlRequest;
import com.dallevex.nimo.usersystem.serviceapi.response.NewUnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.UnionAccountResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.WhatsAppUrlResponse;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MineModelImpl implements IMineModel {
    @Override
    public void getMineItems(RxFragmentLifeManager mRxManager, Observer<ItemBean> observer) {
        // Lifecycle binding is composed before map, and subscribeOn(io) and observeOn(main) are
        // set explicitly, so parsing and resource lookups run on an io thread while the observer
        // is called on the Android main thread.
        Observable.just(true)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new Function<Object, ItemBean>() {
                    @Override
                    public ItemBean apply(@io.reactivex.annotations.NonNull Object isLocalLanguage) throws Exception {
                        ItemBean itemBean = null;
                        try {
                            // Applied before any getString call below, so the strings resolved in
                            // the loop can follow the language from the app settings.
                            LanguageUtil.changeLanguage(NiMoApplication.getContext(),LanguageUtil.getAppSettingLanguageLCID());
                            Context context = CommonApplication.getContext();
                            InputStream inStream = context.getAssets().open("mine.json");
                            //创建一个用来读取InputStream流的InputStreamReader对象
                            try (JsonReader reader = new JsonReader(new InputStreamReader(inStream))) {
                                Gson gson = new Gson();
                                itemBean = gson.fromJson(reader, ItemBean.class);
                            }
                            for (ItemDataBean itemDataBean:itemBean.getMineItemBeanList()) {
                                // Only item types 2, 3, 4 and 8 get resources and flags; other
                                // items keep exactly what Gson read from the JSON.
                                if (itemDataBean.getType() == 2 || itemDataBean.getType() == 3 || itemDataBean.getType() == 4 || itemDataBean.getType() == 8){
                                    // The content field is treated as a string resource name;
                                    // getIdentifier returns 0 when no such resource exists, so a
                                    // missing name leaves showContent unchanged instead of making
                                    // getString throw.
                                    int stringId = CommonApplication.getContext().getResources().getIdentifier(itemDataBean.getContent(), "string", CommonApplication.getContext().getPackageName());
                                    if (stringId > 0)
                                        itemDataBean.setShowContent(CommonApplication.getContext().getResources().getString(stringId));
                                    // Icons follow the rule ic_ plus iconIdName; for example, an
                                    // iconIdName of setting looks up the drawable ic_setting, and
                                    // a 0 result keeps the parsed iconResId.
                                    int iconId = CommonApplication.getContext().getResources().getIdentifier("ic_"+itemDataBean.getIconIdName(), "drawable", CommonApplication.getContext().getPackageName());
                                    if (iconId >0)
                                        itemDataBean.setIconResId(iconId);

                                    // Flags are matched on content ignoring case, and at most one
                                    // branch applies to each item.
                                    if ("me_rate_tag".equalsIgnoreCase(itemDataBean.getContent())) {
                                        itemDataBean.setEnable(PraiseDialogUtil.isChannelEligible());
                                    } else if ("mine_setting".equalsIgnoreCase(itemDataBean.getContent())) {
                                        itemDataBean.setNeedNotify(NightShiftSwitchManager.getInstance().isSwitchOn());
                                    } else if ("app_clip_myvideo".equalsIgnoreCase(itemDataBean.getContent())) {
                                        // The my-video red point shows unless the preference was
                                        // stored as false; true is the default when nothing was
                                        // stored.
                                        itemDataBean.setNeedNotify(SharedPreferenceManager.ReadBooleanPreferences("home_preference", "my_video_red_point", true));
                                    } else if ("segments_task".equalsIgnoreCase(itemDataBean.getContent())) {
                                        // This branch only disables; when the task feature is on,
                                        // the enable value read from the JSON is left as it is.
                                        if (!FragmentTaskManager.getInstance().isTaskEnabled()) {
                                            itemDataBean.setEnable(false);
                                        }
                                    }
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return itemBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getWhatsAppUrl(RxFragmentLifeManager mRxManager, WhatsAppUrlRequest request, Observer<WhatsAppUrlResponse> observer) {
        RetrofitManager.getInstance().get(GetWhatsAppUrlService.class).getWhatsAppGroupUrlList(request)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void checkUnionAccount(RxFragmentLifeManager mRxManager, CheckUnionAccountRequest request, Observer<UnionAccountResponse> observer) {
        RetrofitManager.getInstance().get(GetWhatsAppUrlService.class).boolUnionAccount(request)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    @Override
    public void checkNewUnionAccount(RxFragmentLifeManager mRxManager, CheckUnionAccountRequest request, Observer<NewUnionAccountResponse> observer) {
        // The region's final language must be a decimal integer string: Integer.parseInt throws
        // NumberFormatException here, before any request is built, and that exception reaches the
        // caller rather than the observer.
        int lid = Integer.parseInt(RegionHelper.getInstance().getCurrentRegion().getFinalLan());
        // Unlike checkUnionAccount, this call also sends the UDB user id, the app language id, the
        // parsed region language, the region code and a trailing 0.
        RetrofitManager.getInstance().get(GetWhatsAppUrlService.class).boolNewUnionAccount(request,
                UserMgr.getInstance().getUdbUserId(), LanguageUtil.getAppLanguageId(), lid,
                RegionHelper.getInstance().getCurrentRegion().getRegionCode(),0)
                .compose(mRxManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }
}
