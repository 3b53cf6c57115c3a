/*
 * Fetches the decoration info list and rebuilds the two noble VIP icon maps from it, keyed by
 * rank. Entries with app id 25018 fill the main map and 25016 fill the sub map; other ids are
 * ignored. For each mapped entry, the icon is downloaded only when the bitmap pool lacks a usable
 * bitmap under "NobleVIP_" or "NobleSubVIP_" plus the rank. The downloaded bitmap is stored there
 * on success.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dallevex.nimo.livingroom.model.IDecorationInfoModel;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

public class DecorationInfoViewModel extends BaseViewModel {
    public void loadDecorationInfo() {
        getModule(IDecorationInfoModel.class)
                .getDecorationInfoList()
                .subscribe(new ModuleCoreCallBackAdapter<GetDecorationInfoListRsp>() {
                    @Override
                    public void onResult(final ModuleCoreResult<GetDecorationInfoListRsp> result) {
                        // A null result, null data or empty list returns before anything is
                        // cleared, so the current maps stay as they are.
                        if (result == null || result.data == null || result.data.vDecorationInfo == null || result.data.vDecorationInfo.size() <= 0) {
                            return;
                        }
                        //这里主要判断图片是否要加载
                        NobleVipStyleUtil.getNobleVipIconMap().clear();
                        NobleVipStyleUtil.getNobleSubVipIconMap().clear();
                        for (DecorationInfo info : result.data.vDecorationInfo) {
                            if (info.iAppId == 25018) {
                                // The URL is stored before the cache check, so the map stays
                                // complete even when the download is skipped.
                                NobleVipStyleUtil.getNobleVipIconMap().put(info.iRank, info.sIconUrl);
                                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleVIP_" + info.iRank);
                                // A recycled bitmap can no longer be drawn, so it is downloaded
                                // again like a missing one.
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    continue;
                                }
                                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                        .url(info.sIconUrl)
                                        .asBitmap(new RequestConfig.BitmapListener() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                Bitmap bitmap = (Bitmap) o;
                                                cacheNobleVipBitmap(bitmap);
                                            }

                                            @Override
                                            public void onFail(String url, Drawable drawable) {
                                            }

                                            private void cacheNobleVipBitmap(Bitmap bitmap) {
                                                // The key uses the loop's captured entry; rank 3
                                                // gives "NobleVIP_3".
                                                BitmapPoolUtil.getInstance().addBitmapToCache("NobleVIP_" + info.iRank, bitmap);
                                            }
                                        });
                            } else if (info.iAppId == 25016) {
                                // Same steps as the main map, but the cache key is "NobleSubVIP_"
                                // plus the rank.
                                NobleVipStyleUtil.getNobleSubVipIconMap().put(info.iRank, info.sIconUrl);
                                Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("NobleSubVIP_" + info.iRank);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    continue;
                                }
                                ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                        .url(info.sIconUrl)
                                        .asBitmap(new RequestConfig.BitmapListener() {
                                            @Override
                                            public void onSuccess(Object o) {
                                                Bitmap bitmap = (Bitmap) o;
                                                cacheNobleSubVipBitmap(bitmap);
                                            }

                                            @Override
                                            public void onFail(String url, Drawable drawable) {
                                            }

                                            private void cacheNobleSubVipBitmap(Bitmap bitmap) {
                                                BitmapPoolUtil.getInstance().addBitmapToCache("NobleSubVIP_" + info.iRank, bitmap);
                                            }
                                        });
                            }
                        }
                    }
                });
    }
}
