/*
 * Fetches the decoration info list and rebuilds the shared noble VIP and sub-VIP icon URL maps in
 * NobleVipStyleUtil from it. Entries with app id 25018 go to the VIP map and entries with 25016 go
 * to the sub-VIP map, both keyed by rank. For each such entry whose bitmap is not already pooled,
 * the icon is downloaded and stored in BitmapPoolUtil under a prefixed key. The subscription is
 * held in a CompositeDisposable that onCleared disposes, so a response arriving after the
 * ViewModel is cleared is not handled.
 */
package com.dallevex.nimo.home.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.entity.jce.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.living_room.model.IDecorationInfoModel;
import com.dallevex.nimo.repository.living_room.model.impl.DecorationInfoImpl;
import com.dallevex.nimo.utils.BitmapPoolUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DecorationInfoViewModel extends ViewModel {
    private IDecorationInfoModel decorationInfoModel = new DecorationInfoImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadDecorationInfo() {
        // No error consumer is passed, so a failed request is routed to RxJava's global error
        // handler instead of being handled here.
        Disposable disposable = decorationInfoModel.getDecorationInfoList2().subscribe(new Consumer<GetDecorationInfoListRsp>() {
            @Override
            public void accept(GetDecorationInfoListRsp getDecorationInfoListRsp) throws Exception {
                handleDecorationInfo(getDecorationInfoListRsp);
            }

            public void handleDecorationInfo(GetDecorationInfoListRsp rsp) throws Exception {
                // A missing or empty response returns before the maps are cleared, so the previous
                // icon URLs stay in use.
                if(rsp == null || rsp.vDecorationInfo == null || rsp.vDecorationInfo.size() <= 0 ) return;
                // Both maps are emptied before refilling, so a rank absent from the new response
                // loses its URL. Entries with any other app id are skipped.
                NobleVipStyleUtil.getNobleVipIconMap().clear();
                NobleVipStyleUtil.getNobleSubVipIconMap().clear();
                for (DecorationInfo decorationInfo : rsp.vDecorationInfo) {
                    if (decorationInfo.iAppId == 25018) {
                        NobleVipStyleUtil.getNobleVipIconMap().put(decorationInfo.iRank, decorationInfo.sIconUrl);
                        // A pooled bitmap that has not been recycled skips the download. The URL
                        // map entry is updated either way, while the pooled image is kept as it
                        // is.
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + decorationInfo.iRank);
                        if (bitmap != null && !bitmap.isRecycled()){
                            continue;
                        }
                        // The download completes later. Its callback writes to the pool after
                        // handleDecorationInfo has returned, and the request is not tied to the Rx
                        // subscription.
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(decorationInfo.sIconUrl).asBitmap(new RequestConfig.BitmapListener() {
                            @Override
                            public void onSuccess(Object resource) {
                                // 保存图标
                                saveBitmap((Bitmap) resource);
                            }

                            @Override
                            public void onFail(String errorMsg, Drawable errorDrawable) {

                            }

                            // The key matches the lookup above, so a later load finds this bitmap
                            // and skips the download.
                            public void saveBitmap(Bitmap bitmap){
                                BitmapPoolUtil.getInstance().putBitmap("NobleVIP_" + decorationInfo.iRank, bitmap);
                            }
                        });
                    }else if (decorationInfo.iAppId == 25016) {
                        // Follows the same flow as the VIP branch. The separate key prefix keeps a
                        // VIP and a sub-VIP icon of equal rank from overwriting each other in the
                        // pool.
                        NobleVipStyleUtil.getNobleSubVipIconMap().put(decorationInfo.iRank,decorationInfo.sIconUrl);
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleSubVIP_" + decorationInfo.iRank);
                        if (bitmap != null && !bitmap.isRecycled()){
                            continue;
                        }
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(decorationInfo.sIconUrl).asBitmap(new RequestConfig.BitmapListener() {
                            @Override
                            public void onSuccess(Object resource) {
                                saveBitmap((Bitmap) resource);
                            }

                            @Override
                            public void onFail(String errorMsg, Drawable errorDrawable) {

                            }

                            public void saveBitmap(Bitmap bitmap){
                                BitmapPoolUtil.getInstance().putBitmap("NobleSubVIP_" + decorationInfo.iRank, bitmap);
                            }
                        });
                    }
                }

            }
        });
        disposables.add(disposable);

    }
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
