/*
 * Process-wide singleton holding the backpack gift list, two lookup maps derived from it and the
 * current send amount. setPackageGifts installs a list and rebuilds both maps. consumeGift lowers
 * one gift's amount, trims its sub-packages in list order and rebuilds only the amount map. The
 * selected backpack gift is not stored here but in a message bus observable under a fixed key,
 * which the getter and setter share.
 */
package com.dallevex.nimo.gift.viewmodel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.event.GiftPackageUpdateEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.List;

public class PackageBeanModel {


    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PackageBeanModel instance = null;

    private int selectedIndex = 0;

    //包裹中拥有礼物
    private List<PackageBean.DataBean.PackageGiftInfosViewsBean> packageGifts;
    private final HashMap<Integer, Integer> amountByGiftId = new HashMap<>();

    /**
     * Rebuilt only in setPackageGifts, so after consumeGift it still holds the sub-package counts
     * from the last full list.
     */
    private final HashMap<Integer, Integer> subCountByGiftId = new HashMap<>();

    private int sendAmount;

    private PackageBeanModel() {
    }

    protected static PackageBeanModel getInstance() {
        if (instance == null) {
            synchronized (PackageBeanModel.class) {
                if (instance == null)
                    instance = new PackageBeanModel();
            }
        }
        return instance;
    }

    /**
     * 消耗子包裹的东西
     */
    private int deductSubPackages(int siteId, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosView) {
        // siteId is the amount that should remain, so the difference is what to take out, drained
        // from the sub-packages in list order. E.g. with amount 10, siteId 4 and subs [3,5,2], 6
        // must go. The first sub goes to 0 (index 1, 3 left), then the second becomes 2, the loop
        // stops, and 1 is returned.
        int consumeAmount = packageGiftInfosView.getAmount() - siteId;
        int index = 0;
        for (PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean subPackageGiftView : packageGiftInfosView.getSubPackageGiftViews()) {
            int subCount = subPackageGiftView.getAmount();
            // An exact match falls to the else branch, so a sub-package emptied to 0 is counted
            // for removal.
            if (subCount > consumeAmount) {
                subPackageGiftView.setAmount(subCount - consumeAmount);
                break;
            } else {
                consumeAmount -= subCount;
                subPackageGiftView.setAmount(0);
                index++;
            }
        }
        // When every sub-package was emptied, the index is pulled back by one, so the caller keeps
        // the last, now empty, sub-package.
        if (index >= packageGiftInfosView.getSubPackageGiftViews().size()) {
            index = packageGiftInfosView.getSubPackageGiftViews().size() - 1;
        }
        return index;
    }

    private void rebuildAmountMap() {
        amountByGiftId.clear();
        if (packageGifts != null) {
            for (PackageBean.DataBean.PackageGiftInfosViewsBean gift : packageGifts) {
                amountByGiftId.put(gift.getGiftId(), gift.getAmount());
            }
        }
    }

    private void rebuildSubCountMap() {
        subCountByGiftId.clear();
        if (packageGifts != null) {
            for (PackageBean.DataBean.PackageGiftInfosViewsBean gift : packageGifts) {
                if (gift.getSubPackageGiftViews() != null) {
                    subCountByGiftId.put(gift.getGiftId(), gift.getSubPackageGiftViews().size());
                }
            }
        }
    }

    /**
     * 查找包裹中的礼物
     */
    public PackageBean.DataBean.PackageGiftInfosViewsBean findPackageGift(int giftId) {
        if (packageGifts != null) {
            for (PackageBean.DataBean.PackageGiftInfosViewsBean gift : packageGifts) {
                if (giftId == gift.getGiftId()) {
                    return gift;
                }
            }
        }
        return null;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Gifts missing from the map, including after clear2, read as 0.
     */
    public int getAmountByGiftId(int giftId) {
        Integer amount = amountByGiftId.get(giftId);
        return amount != null ? amount : 0;
    }

    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedPackageGift() {
        return NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).getValue();
    }

    public int getSendAmount() {
        return sendAmount;
    }

    /**
     * Clears the same list object passed to setPackageGifts, not a copy; the sub-count map,
     * selected index and send amount are left as they were.
     */
    public void clear2() {
        amountByGiftId.clear();
        if (packageGifts != null) {
            packageGifts.clear();
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }


    /**
     * The list is kept by reference, and consumeGift later edits it in place.
     */
    protected void setPackageGifts(List<PackageBean.DataBean.PackageGiftInfosViewsBean> listGifts) {
        this.packageGifts = listGifts;
        rebuildAmountMap();
        rebuildSubCountMap();
    }

    public void setSendAmount(int sendAmount) {
        this.sendAmount = sendAmount;
    }

    /**
     * 选择礼物，消耗包裹礼物
     */
    protected List<PackageBean.DataBean.PackageGiftInfosViewsBean> consumeGift(int giftId, int amount) {

        // amount is the new remaining count, not the number used. A positive value replaces the
        // stored amount, 0 removes the gift, and a negative one changes nothing. E.g. a gift
        // holding 10, called with 4, ends at 4 with its sub-packages drained by 6. The amount map
        // is rebuilt even when no gift matches, and the stored list itself is returned.
        if (packageGifts == null)
            return null;

        int size = packageGifts.size();
        for (int i = 0; i < size; i++) {
            PackageBean.DataBean.PackageGiftInfosViewsBean packageGift = packageGifts.get(i);
            if (packageGift.getGiftId() == giftId) {

                //删除需要的数量
                Integer nbSubCount = subCountByGiftId.get(giftId);
                // Uses the sub-package count from the last setPackageGifts. Together with the size
                // check below, an update event is posted only for a gift that had at least 1000
                // sub-packages and has 200 or fewer left.
                boolean isSendEvent = nbSubCount != null && nbSubCount >= 1000;
                int index;
                // Sub-packages are trimmed only when the amount goes down and stays above 0;
                // removing the whole gift at 0 skips this step.
                if (packageGift.getSubPackageGiftViews() != null
                        && packageGift.getAmount() > amount
                        && amount > 0) {// 进位扣除分包的礼物，当礼物不足
                    index = deductSubPackages(amount, packageGift);
                    if (index > 0) {
                        // Drops the leading sub-packages that deductSubPackages emptied.
                        packageGift.getSubPackageGiftViews().subList(0, index).clear();
                    }

                    if (isSendEvent && packageGift.getSubPackageGiftViews().size() <= 200) {
                        // 极端情况还能发送
                        EventBusManager.postIfHasSubscriber(new GiftPackageUpdateEvent());
                    }
                }

                if (amount > 0) {
                    packageGift.setAmount(amount);
                } else if (amount == 0) {
                    // The loop breaks right after, so removing from the list here never shifts a
                    // later visit.
                    packageGifts.remove(packageGift);
                }
                break;
            }
        }
        rebuildAmountMap();
        return packageGifts;
    }

    /**
     * Writes to the same message bus observable that getSelectedPackageGift reads.
     */
    public void setSelectedPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean selectedPackageGift) {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class).setValue(selectedPackageGift);
    }
}
