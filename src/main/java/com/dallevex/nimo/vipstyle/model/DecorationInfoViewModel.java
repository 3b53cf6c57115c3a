/*
 * Loads decoration styles from the model and files each entry into NobleVipStyleUtil's shared maps
 * according to its app id. For two of the ids it also downloads icons into BitmapPoolUtil. Each
 * loadDecorationInfo call subscribes once and keeps its Disposable in a CompositeDisposable.
 * onCleared disposes that composite, so a reply arriving after the ViewModel is gone is not
 * processed. The consumer runs on the main thread because the model observes there.
 */
package com.dallevex.nimo.vipstyle.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.vipstyle.impl.DecorationInfoImpl;
import com.duowan.NimoStreamer.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DecorationInfoViewModel extends ViewModel {

    private IDecorationInfoModel model = new DecorationInfoImpl();

    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadDecorationInfo() {
        Disposable disposable = model.fetchDecorationInfoList()
                .subscribe(new Consumer<GetDecorationInfoListRsp>() {
                    @Override
                    public void accept(GetDecorationInfoListRsp getDecorationInfoListRsp) {
                        // A null or empty reply leaves every existing style map untouched; only a
                        // non-empty list replaces anything.
                        if (getDecorationInfoListRsp != null && getDecorationInfoListRsp.vDecorationInfo != null &&
                                getDecorationInfoListRsp.vDecorationInfo.size() > 0) {
                            // Live and pending maps are emptied before refilling, so ranks absent
                            // from the new reply drop out; the show-styles map filled for 25016 is
                            // not cleared, so its entries are only overwritten rank by rank.
                            NobleVipStyleUtil.getLiveStyles().clear();
                            NobleVipStyleUtil.getPendingStyles().clear();

                            for (final DecorationInfo info : getDecorationInfoListRsp.vDecorationInfo) {
                                if (info.iAppId == 25018) {
                                    NobleVipStyleUtil.getPendingStyles().put(info.iRank, info.sIconUrl);
                                    // Pool keys are "NobleVIP_" plus the rank, e.g. rank 3 gives
                                    // "NobleVIP_3"; a pooled bitmap that is not recycled skips the
                                    // download.
                                    Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleVIP_" + info.iRank);
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        ImageLoadManager.getInstance().with(NiMoAppApi.getApplication())
                                                .url(info.sIconUrl)
                                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                                    @Override
                                                    public void onSuccess(Bitmap bitmap) {
                                                        // info is final, so this asynchronous callback
                                                        // stores the bitmap under the rank of the entry that
                                                        // started the load.
                                                        BitmapPoolUtil.getInstance().put("NobleVIP_" + info.iRank, bitmap);
                                                    }

                                                    // A failed load leaves the key absent from the pool,
                                                    // so the next loadDecorationInfo call tries the
                                                    // download again.
                                                    @Override
                                                    public void onFail(String message, Drawable errorDrawable) {

                                                    }
                                                });
                                    }
                                }else if (info.iAppId == 25016) {
                                    NobleVipStyleUtil.getShowStyles().put(info.iRank, info.sIconUrl);
                                    // Same caching as the 25018 branch but under the
                                    // "NobleSubVIP_" prefix, so equal ranks in the two sets never
                                    // share a pool entry.
                                    Bitmap bitmap = BitmapPoolUtil.getInstance().get("NobleSubVIP_" + info.iRank);
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        ImageLoadManager.getInstance().with(NiMoAppApi.getApplication())
                                                .url(info.sIconUrl)
                                                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                                    @Override
                                                    public void onSuccess(Bitmap bitmap) {
                                                        BitmapPoolUtil.getInstance().put("NobleSubVIP_" + info.iRank, bitmap);
                                                    }

                                                    @Override
                                                    public void onFail(String message, Drawable errorDrawable) {

                                                    }
                                                });
                                    }
                                }else if (info.iAppId == 25066) {
                                    // Stores the whole DecorationInfo rather than only its icon
                                    // URL, and starts no bitmap download.
                                    NobleVipStyleUtil.getLiveStyles().put(info.iRank, info);
                                }
                            }
                        }
                    }
                });
        // Earlier subscriptions are not cancelled, so overlapping calls each rewrite the maps when
        // their own replies arrive.
        disposables.add(disposable);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable disposes anything added later, so a
        // loadDecorationInfo call after this point has no effect.
        if (!disposables.isDisposed()) disposables.dispose();
    }
}
