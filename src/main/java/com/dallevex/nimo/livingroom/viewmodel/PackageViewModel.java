/*
 * Loads the backpack gifts for the current room, hands them to the shared PackageBeanModel and
 * posts the paged result through giftsLiveData for the view to observe. fullScreen decides between
 * 8 and 9 gifts per page. It is set by loadGifts and setFullScreen and reused when amounts change.
 * Selection and amount updates go to the same singleton model, so every PackageViewModel shares
 * one gift list and one selection. A failed load posts an empty page set and clears the selection.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.model.IPackageGiftViewModel;
import com.dallevex.nimo.repository.living_room.model.impl.PackageGiftViewModelImpl;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.exception.TokenException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PackageViewModel extends ViewModel {

    /**
     * The same list object the model holds after updateGifts, so removals made there show up here;
     * null until a load succeeds and again after a failure.
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> gifts;

    private boolean fullScreen;

    private MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> giftsLiveData = new MutableLiveData<>();

    private IPackageGiftViewModel giftRepository = new PackageGiftViewModelImpl();

    /**
     * Collects every load subscription so onCleared can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> getGiftsLiveData() {
        return giftsLiveData;
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so whichever response
     * arrives last sets the posted pages.
     */
    public void loadGifts(boolean fullScreen) {
        this.fullScreen = fullScreen;

        // Both handlers call LiveData.setValue, which must run on the main thread, so the
        // repository stream has to deliver its results there.
        Disposable disposable = giftRepository.getPackageGifts(LivingRoomManager.getInstance().getRoomId())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleGifts((PackageBean) o);
                    }

                    public void handleGifts(PackageBean packageBean) throws Exception {
                        // Incomplete responses are dropped without notice, leaving the previously
                        // posted pages and selection as they were.
                        if (null == packageBean || null == packageBean.getData() || null == packageBean.getData().getPackageGiftInfosViews())
                            return;

                        gifts = packageBean.getData().getPackageGiftInfosViews();
                        // updateGifts runs before paging so the model's list and amount map match
                        // what gets paged; paging then re-points or clears the selection.
                        getPackageBeanModel().updateGifts(gifts);
                        giftsLiveData.setValue(getPackageBeanModel().paginateGifts(packageBean.getData().getPackageGiftInfosViews(), fullScreen));

                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable t) throws Exception {
                        // An expired token shows a toast and logs out, then falls through to the
                        // same clearing as any other error.
                        if (t instanceof TokenException) {
                            ToastUtil.showToast("Token expired");
                            AccountMgr.getInstance().logout();
                        }
                        // Nulling gifts makes setFullScreen skip re-paging, and the empty
                        // SparseArray tells observers there are no pages.
                        gifts = null;
                        giftsLiveData.setValue(new SparseArray<>());
                        // 显示空空包，发送通知取消选中项
                        ((NiMoObservable) NiMoMessageBus.getInstance()
                                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class))
                                .setValue((Object) null);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * 刷新 背包礼物个数
     */
    public void updateGiftAmount(int giftId, int giftConSum) {
        // The model is called twice with the same arguments: the first call applies the change and
        // is only tested for null, and the second reruns on the updated list and its pages are
        // posted. With amount 0 the first call removes the gift, and the second finds no match and
        // just re-pages. With a positive amount the second call sets the same value and trims
        // nothing more.
        if (getPackageBeanModel().updateGiftAmount(giftId, giftConSum, fullScreen)!=null) {
            giftsLiveData.setValue(getPackageBeanModel().updateGiftAmount(giftId, giftConSum, fullScreen));
        }

    }


    /**
     * Re-pages only when the mode actually changes and a list is loaded; otherwise the new mode is
     * just stored for the next load or amount update.
     */
    public void setFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;

        if (null == gifts) {
            return;
        }

        giftsLiveData.setValue(getPackageBeanModel().paginateGifts(gifts, this.fullScreen));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every held subscription so no late response posts to a cleared ViewModel,
        // while leaving the container usable.
        disposables.clear();
    }

    public void selectGift(PackageBean.DataBean.PackageGiftInfosViewsBean gift) {
        getPackageBeanModel().publishSelectedGift(gift);
    }

    public void setSelectedIndex(int selectedIndex){
        getPackageBeanModel().setSelectedIndex(selectedIndex);
    }

    /**
     * Public static route to the model, whose getInstance is protected.
     */
    public static PackageBeanModel getPackageBeanModel(){
        return PackageBeanModel.getInstance();
    }
}
