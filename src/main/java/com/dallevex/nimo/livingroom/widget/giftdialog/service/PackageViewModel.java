/*
 * Loads the user's package gifts, keeps the full unpaged list in memory and publishes it through
 * giftsLiveData as pages keyed 0, 1, 2 and so on, 8 gifts per page or 9 in compact mode.
 * loadPackages fetches and stores the list; updateGiftAmount and setCompactMode change or re-page
 * that same stored list, so they publish nothing while no list is stored. Every repagination also
 * reconciles the selected gift held on the message bus under "messagebus_package_gift_select": it
 * is republished as the matching object from the new list, or cleared to null when nothing
 * matches.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.service;

import android.arch.lifecycle.MutableLiveData;
import android.util.SparseArray;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.base.BaseViewModel;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包礼物数据加载，数据提供，分页，保存，拼接等功能model
 */
public class PackageViewModel extends BaseViewModel {

    /**
     * 背包礼物数据
     */
    private MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> giftsLiveData = new MutableLiveData<>();

    /**
     * 整个背包的礼物信息，分页前
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> packageGiftInfos;

    /**
     * 当前礼物分页是否使用紧凑模式
     */
    private boolean compactMode;

    public MutableLiveData<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>> getGiftsLiveData() {
        return giftsLiveData;
    }

    /**
     * 请求服务器获取礼物背包数据，请求的回调中会进行对数据的分页
     *
     * @param compactMode 以何种模式对数据进行分页，紧凑模式(9个一页),或者非紧凑模式(8个一页)
     */
    public void loadPackages(boolean compactMode) {
        //保留分页模式
        this.compactMode = compactMode;
        getModule(IPackageGiftViewModel.class).requestPackageList().enqueueWithLoading(this, new ModuleCoreCallBackAdapter<PackageBean>() {
            @Override
            public void onResult(ModuleCoreResult<PackageBean> result) {
                // A missing bean, data or list counts as failure; an empty list still takes the
                // success branch and yields zero pages.
                if (result.data != null && result.data.getData() != null
                        && result.data.getData().getPackageGiftInfosViews() != null) {
                    packageGiftInfos = result.data.getData().getPackageGiftInfosViews();
                    // The stored list and the pages share the same bean objects, so a later
                    // setAmount in updateGiftAmount shows up in both.
                    giftsLiveData.setValue(paginateGifts(result.data.getData().getPackageGiftInfosViews(), compactMode));
                } else {
                    // On failure the stored list, the pages and the selected gift are all cleared,
                    // so the panel shows nothing stale.
                    packageGiftInfos = null;
                    giftsLiveData.setValue(new SparseArray<>());
                    NiMoMessageBus.getInstance().getObservable("messagebus_package_gift_select",
                            PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(null);
                }
            }
        });
    }

    /**
     * 此方法在对背包礼物赠送完成之后调用，更新某个礼物的赠送数量到已赠送列表，包括保存在内存中的整理背包的数据，
     * 和所有背包礼物的分页数据
     *
     * @param giftId 对哪个礼物数量进行更新
     * @param amount 更新至多少数量，减少至0，就是把这个礼物从内存和背包界面删除
     */
    public void updateGiftAmount(int giftId, int amount) {
        if (packageGiftInfos == null) return;
        for (int i = 0; i < packageGiftInfos.size(); i++) {
            PackageBean.DataBean.PackageGiftInfosViewsBean viewsBean = packageGiftInfos.get(i);
            if (viewsBean.getGiftId() != giftId) {
                continue;
            }

            // Trims the sub-gift list from the front down to amount entries, but only when both
            // that list and the current amount exceed the new amount; for example 5 sub-entries
            // with amount 3 removes the first 2.
            if (viewsBean.getSubPackageGiftViews() != null && viewsBean.getSubPackageGiftViews().size() > amount
                    && viewsBean.getAmount() > amount) {
                int removeNums = viewsBean.getSubPackageGiftViews().size() - amount;
                viewsBean.getSubPackageGiftViews().subList(0, removeNums).clear();
            }
            //把赠送的数量减少
            if (amount > 0) {
                // A positive amount becomes the new count and zero drops the entry; a negative
                // amount matches neither branch and changes nothing.
                viewsBean.setAmount(amount);
            } else if (amount == 0) {
                //如果减少至0，则表示背包里不存在，就把本地数据删除
                packageGiftInfos.remove(viewsBean);
            }
            // Only the first entry with this giftId is updated, and the pages are rebuilt
            // afterwards even when no entry matched.
            break;
        }

        //把以把改变数据，重新分页显示，这样，列表中的个数就少了
        giftsLiveData.setValue(paginateGifts(packageGiftInfos, compactMode));
    }

    public void setCompactMode(boolean compactMode) {
        // Re-pages only on a real mode change and only when a list is stored; the new mode is kept
        // either way for the next load or update.
        if(this.compactMode != compactMode) {
            this.compactMode = compactMode;
            if (packageGiftInfos != null) {
                giftsLiveData.setValue(paginateGifts(packageGiftInfos, this.compactMode));
            }
        }
    }

    /**
     * 判断两个礼物是否相同，相同时把当前礼物发布为选中礼物
     *
     * @param selectGift  已选中的礼物
     * @param currentGift 当前遍历到的礼物
     */
    private boolean isSameGift(PackageBean.DataBean.PackageGiftInfosViewsBean selectGift,
                               PackageBean.DataBean.PackageGiftInfosViewsBean currentGift) {

        // On a match, the selection is republished as the object from the current list, which
        // replaces an instance left over from an earlier load.
        if (selectGift.getGiftId() == currentGift.getGiftId()) {
            NiMoMessageBus.getInstance().getObservable("messagebus_package_gift_select",
                    PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(currentGift);
        }

        return selectGift.getGiftId() == currentGift.getGiftId();
    }

    /**
     * 对礼物列表进行分页
     *
     * @param gifts 礼物列表
     */
    private SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> paginateGifts(
            List<PackageBean.DataBean.PackageGiftInfosViewsBean> gifts, boolean compactMode) {
        int pageSize = compactMode ? 9 : 8;
        SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> pageArray = new SparseArray<>();
        int totalSize = gifts.size();
        // Ceiling division: 17 gifts at 8 per page gives 17 % 8 = 1, so 2 + 1 = 3 pages holding
        // items 0–7, 8–15 and 16; an empty list gives 0 pages and an empty array.
        int pageCount = totalSize % pageSize == 0 ? (totalSize / pageSize) : (totalSize / pageSize + 1);
        PackageBean.DataBean.PackageGiftInfosViewsBean selectGift = NiMoMessageBus.getInstance().getObservable("messagebus_package_gift_select",
                PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue();

        boolean hasSelected = false;
        for (int i = 0; i < pageCount; i++) {
            int itemStart = i * pageSize;
            int itemEnd = itemStart + pageSize;
            // Clamps the last page, so page 2 of 17 gifts ends at 17 instead of 24.
            itemEnd = (itemEnd >= totalSize) ? totalSize : itemEnd;
            List<PackageBean.DataBean.PackageGiftInfosViewsBean> items = new ArrayList<>();
            for (int j = itemStart; j < itemEnd; j++) {
                items.add(gifts.get(j));
                // Once a match is found the comparisons stop, so only the first matching gift is
                // published.
                if (selectGift != null && !hasSelected) {
                    hasSelected = isSameGift(selectGift, gifts.get(j));
                }
            }
            pageArray.put(i, items);
        }

        // With no selection, or with a selected gift that is no longer in the list (such as one
        // reduced to zero), the bus ends up holding null.
        if (!hasSelected) {
            NiMoMessageBus.getInstance().getObservable("messagebus_package_gift_select",
                    PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(null);
        }
        return pageArray;
    }


}
