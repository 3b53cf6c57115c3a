/*
 * Keeps one process-wide store of the backpack gift list, a gift-id-to-amount map built from it,
 * and paging and selection indexes, and splits the list into display pages. The selected gift is
 * not held in a field but in the message bus channel "messagebus_package_gift_select":
 * getSelectedGift reads it, and publishSelectedGift, paginateGifts and selectIfSameGift write it.
 * updateGifts must run first; it stores the list and rebuilds the map. updateGiftAmount then edits
 * one entry in place, rebuilds the map through updateGifts and re-pages. Each paging pass points
 * the selection at the matching object of the current list, or clears it when that gift is gone.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.util.SparseArray;

import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.gift.bean.PackageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageBeanModel {

    /**
     * pageIndex and pageCount change only through their accessors; the local pageCount in
     * paginateGifts is a separate variable and never updates this field.
     */
    private int pageIndex = 0;

    private int pageCount = 0;

    /**
     * Stored for callers only; nothing in this class reads it when paging or selecting.
     */
    private int selectedIndex;

    /**
     * volatile is required by the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile PackageBeanModel instance;

    /**
     * Holds the caller's list itself, not a copy, so removals here and clear2 also change the list
     * held by whoever passed it in; null until the first updateGifts.
     */
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> packageGifts;

    /**
     * Rebuilt from packageGifts on every updateGifts call; if two entries share a gift id, the
     * later entry's amount wins.
     */
    private HashMap<Integer, Integer> giftAmounts;  // 礼物id-个数 存放礼物个数

    private PackageBeanModel() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    protected static PackageBeanModel getInstance() {
        if (null == instance) {
            synchronized (PackageBeanModel.class) {
                if (null == instance) {
                    instance = new PackageBeanModel();
                }
            }
        }
        return instance;
    }



    /**
     * Returns a fresh empty bean instead of null when the channel holds no value, so callers can
     * read fields without a null check; the channel is queried twice, once to test and once to
     * return.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedGift() {
        return null == NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue() ?
                new PackageBean.DataBean.PackageGiftInfosViewsBean() : (PackageBean.DataBean.PackageGiftInfosViewsBean) NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue();
    }

    /**
     * Linear scan returning the first entry with that id, or null when no list is loaded or no
     * entry matches.
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean findGift(int giftId){
        if(null!=packageGifts)
        for(PackageBean.DataBean.PackageGiftInfosViewsBean packageBean:packageGifts){
            if(giftId==packageBean.getGiftId())
                return packageBean;
        }

        return null;
    }

    protected void publishSelectedGift(PackageBean.DataBean.PackageGiftInfosViewsBean gift) {
        NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .setValue(gift);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public HashMap<Integer, Integer> getGiftAmounts() {
        return giftAmounts;
    }

    /**
     * Empties both collections in place but leaves them non-null; the selection channel is
     * untouched, and because the list is shared, the caller's list is emptied too.
     */
    public void clear2(){
        if(null!=giftAmounts)
            giftAmounts.clear();
        if(null!=packageGifts)
            packageGifts.clear();
    }

    /**
     * gits must not be null or the loop throws; the map is cleared and reused rather than
     * replaced, so a reference taken from getGiftAmounts stays current.
     */
    protected void updateGifts(List<PackageBean.DataBean.PackageGiftInfosViewsBean> gits){
        packageGifts = gits;
        if(giftAmounts == null){
            giftAmounts = new HashMap<>();
        }
        giftAmounts.clear();
        for(PackageBean.DataBean.PackageGiftInfosViewsBean giftChildBean : gits){
            giftAmounts.put(giftChildBean.getGiftId(),giftChildBean.getAmount());
        }
    }

    /**
     * 更新背包礼物个数，返回重新分页的结果
     */
    protected SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> updateGiftAmount(int giftId, int amount,boolean isFullScreen) {
        // Returns null before any list is loaded; PackageViewModel uses that null to skip posting.
        if (null == packageGifts)
            return null;

        for(int i=0;i<packageGifts.size();i++) {
            PackageBean.DataBean.PackageGiftInfosViewsBean giftChildBean = packageGifts.get(i);
            if(giftId!=giftChildBean.getGiftId()){
                continue;
            }
            // Trims sub-entries only when there are more of them than the new amount and the
            // amount went down. Example: 5 sub-entries, old amount 4, new amount 3 gives num = 2,
            // which removes the first two and leaves 3.
            if(giftChildBean.getSubPackageGiftViews()!=null&&giftChildBean.getSubPackageGiftViews().size()>amount){
                if(giftChildBean.getAmount()>amount){ // 判断有无连送次数减少 有就删除连送记录
                    int num = giftChildBean.getSubPackageGiftViews().size()-amount;
                    giftChildBean.getSubPackageGiftViews().subList(0,num).clear();
                }
            }
            //礼物数量大于0 更新 等于 0 移除
            if(amount>0){
                // A negative amount matches neither branch, so the entry keeps its old amount.
                // Removing inside the loop works only because the break right after ends the
                // iteration.
                giftChildBean.setAmount(amount);
            }else if(amount == 0){
                packageGifts.remove(giftChildBean);
            }

            break;
        }
        // Runs even when no id matched, so the map is rebuilt and pages are recomputed from the
        // unchanged list.
        updateGifts(packageGifts);
        return paginateGifts(packageGifts, isFullScreen);
    }

    /**
     * Returns a SparseArray keyed by page number from 0. Example: 17 gifts at 8 per page gives 17
     * % 8 = 1, so 3 pages holding items 0-7, 8-15 and 16. An empty list yields no pages and clears
     * the selection.
     */
    protected SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> paginateGifts(List<PackageBean.DataBean.PackageGiftInfosViewsBean> gifts, boolean isFullScreen) {
        int pageItemCount;
        if (isFullScreen) {
            pageItemCount = 9;
        } else {
            pageItemCount = 8;
        }
        SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> paginateGifts = new SparseArray<>();

        int giftCount = gifts.size();

        int pageCount = giftCount % pageItemCount == 0 ? giftCount / pageItemCount : giftCount / pageItemCount + 1;

        // Takes one snapshot of the selection before the loop; comparisons use this snapshot even
        // after a match republishes the channel.
        PackageBean.DataBean.PackageGiftInfosViewsBean selectedGift = (PackageBean.DataBean.PackageGiftInfosViewsBean) NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue();
        boolean isSelected = false;

        for (int i = 0; i < pageCount; i++) {
            int startIndex = i * pageItemCount;
            int endIndex = startIndex + pageItemCount;
            if (endIndex >= giftCount) {
                endIndex = giftCount;
            }

            List<PackageBean.DataBean.PackageGiftInfosViewsBean> pageGifts = new ArrayList<>();
            for (int j = startIndex; j < endIndex; j++) {
                pageGifts.add(gifts.get(j));
                // Stops comparing once a match is found, so only the first bean with the selected
                // id is republished.
                if (null != selectedGift && !isSelected) {
                    isSelected = selectIfSameGift(selectedGift, gifts.get(j));
                }
            }
            paginateGifts.put(i, pageGifts);
        }

        // Publishes null when nothing was selected or the selected id is no longer in the list;
        // this also republishes null when the channel was already empty.
        if (!isSelected) {
            // 没有选中项
            ((NiMoObservable) NiMoMessageBus.getInstance()
                    .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class))
                    .setValue((Object) null);
        }

        return paginateGifts;
    }

    /**
     * Compares by gift id and, on a match, publishes the bean from the new list, so observers get
     * the current object with its updated amount.
     */
    private boolean selectIfSameGift(PackageBean.DataBean.PackageGiftInfosViewsBean selectedGift, PackageBean.DataBean.PackageGiftInfosViewsBean gift) {
        if (selectedGift.getGiftId() == gift.getGiftId()) {
            NiMoMessageBus.getInstance().with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(gift);
        }

        return selectedGift.getGiftId() == gift.getGiftId();
    }

    public List<PackageBean.DataBean.PackageGiftInfosViewsBean> getPackageGifts() {
        return packageGifts;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
