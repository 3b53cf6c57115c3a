/*
 * Process-wide singleton holding the gift-panel selection: the selected gift inside a
 * DependencyProperty, its index, tab and origin, a chosen quantity per gift id, recipient user ids
 * and gift names. selectGift swaps the gift, posts it on the message bus and reports click events,
 * while selectGiftSilently only updates the property and index without notifying anyone.
 * clearSelection resets quantities, property, tab, id, users and names, but leaves selectedItem,
 * selectedIndex and selectedFrom unchanged.
 */
package com.dallevex.nimo.gift.manager;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.gift.bean.MultiUserSelectedSet;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.HashMap;
import java.util.HashSet;

public class GiftSelected {
    /**
     * Gift id to chosen quantity; a missing entry reads as 1.
     */
    private final HashMap selectedNumbers = new HashMap();
    /**
     * Origin code; selectGift reports an extra event when the origin passed in is 2 or 3.
     */
    private int selectedFrom = 0;
    /**
     * Created lazily by the getter or by either select method.
     */
    private DependencyProperty selectedProperty;
    private int selectedIndex;
    /**
     * The gift that was selected before the most recent selectGift call.
     */
    private GiftItem selectedItem;
    private GiftTab selectedTab;
    /**
     * -1 means no id is set.
     */
    private long selectedId = -1L;
    private final MultiUserSelectedSet<Long> selectedUserIds = new MultiUserSelectedSet<>();

    private final HashMap giftNames = new HashMap();

    private GiftSelected() {
    }

    public static GiftSelected getInstance() {
        return GiftSelected.SingletonHolder.getInstance();
    }

    public void addSelectedUser(long userId) {
        selectedUserIds.add(userId);
    }

    public void clearSelection() {
        selectedNumbers.clear();
        selectedProperty = null;
        selectedTab = null;
        selectedId = -1L;
        selectedUserIds.clear();
        giftNames.clear();
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public int getSelectedFrom() {
        return this.selectedFrom;
    }

    public GiftItem getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Created on first access, so callers can bind to it before any gift is selected.
     */
    public DependencyProperty getSelectedProperty() {
        if (selectedProperty == null) {
            selectedProperty = DependencyProperty.create();
        }
        return selectedProperty;
    }

    public int getSelectedNumber() {
        // Falls back to 1 when nothing is selected; otherwise it looks up the quantity for the
        // selected gift's id.
        return selectedProperty == null || selectedProperty.getPropertiesValue() == null ? 1 : getNumberForGift(((GiftItem) selectedProperty.getPropertiesValue()).iGiftId);
    }

    public int getNumberForGift(int giftId) {
        Integer number = (Integer) selectedNumbers.get(giftId);
        return number != null ? number : 1;
    }

    public GiftTab getSelectedTab() {
        return this.selectedTab;
    }

    public long getSelectedId() {
        return this.selectedId;
    }

    public String getGiftName(int giftId) {
        return (String) giftNames.get(giftId);
    }

    public int getSelectedUserCount() {
        return selectedUserIds.size();
    }

    public HashSet<Long> getSelectedUserIds() {
        return selectedUserIds;
    }

    public boolean isUserSelected(long uid) {
        return selectedUserIds.contains(uid);
    }

    public void selectGift(GiftItem gift, int from, int indexOfGift, GiftTab tab) {
        if (selectedProperty == null) {
            selectedProperty = DependencyProperty.create();
        }
        // Reads the old value before overwriting it, so selectedItem holds the previous selection.
        selectedItem = (GiftItem) selectedProperty.getPropertiesValue();
        selectedProperty.setPropertiesValue(gift);
        selectedIndex = indexOfGift;
        this.selectedTab = tab;

        NiMoMessageBus.getInstance().getOrCreateObservable("living_room_select_coin_gift", GiftItem.class).post(gift);
        HashMap param = new HashMap();
        if (null != gift) {
            param.put("gift_name", gift.sGiftName);
        }
        // Origins 2 and 3 report the show event as well; every call reports giftshop_gift_click. A
        // null gift is reported with an empty map.
        if (from == 2 || from == 3) {
            DataReportManager.getInstance().reportEvent("show_giftshop_gift_click", param);
        }
        DataReportManager.getInstance().reportEvent("giftshop_gift_click", param);
    }

    public void setSelectedUser(long uid) {
        selectedUserIds.clear();
        // A uid of 0 or less leaves the set empty.
        if (uid > 0) {
            selectedUserIds.add(uid);
        }
    }

    public void setGiftNumber(int giftId, int number) {
        selectedNumbers.put(giftId, number);
    }

    /**
     * No notify, no bus post and no reporting; tab and selectedItem are left unchanged and the
     * from argument is ignored.
     */
    public void selectGiftSilently(GiftItem gift, int from, int indexOfGift) {
        if (selectedProperty == null) {
            selectedProperty = DependencyProperty.create();
        }
        selectedProperty.setPropertiesValueNotNotify(gift);
        selectedIndex = indexOfGift;
    }

    public void setSelectedFrom(int from) {
        this.selectedFrom = from;
    }

    public void putGiftName(int giftId, String name) {
        giftNames.put(giftId, name);
    }

    public void setSelectedId(long id) {
        selectedId = id;
    }

    /**
     * Carries the old gift's quantity over to the new gift when the new gift offers it; otherwise
     * it uses the first offered quantity, or 1 if none are offered. For example, an old quantity
     * of 10 with offers [1, 10, 66] keeps 10; offers [1, 5] give 1. A null offer list leaves the
     * map unchanged. Both gifts must be non-null.
     */
    public void syncSelectedNumber(GiftItem oldGift, GiftItem newGift) {
        int selectedNum = getNumberForGift(oldGift.iGiftId);
        if (newGift.vSelectNum != null) {
            for (int i = 0; i < newGift.vSelectNum.size(); i++) {
                Integer num = (Integer) newGift.vSelectNum.get(i);
                if (num == selectedNum) {
                    selectedNumbers.put(newGift.iGiftId, num);
                    return;
                }
            }
            if (newGift.vSelectNum.size() > 0)
                selectedNumbers.put(newGift.iGiftId, newGift.vSelectNum.get(0));
            else
                selectedNumbers.put(newGift.iGiftId, 1);

        }
    }

    public void toggleSelectedUser(long uid) {
        // Never removes the last selected user: with {5}, toggling 5 keeps it; with {5, 7},
        // toggling 5 removes it; an absent id is added.
        if (selectedUserIds.contains(uid) && selectedUserIds.size() != 1)
            selectedUserIds.remove(uid);
        else
            selectedUserIds.add(uid);
    }

    /**
     * The instance is built when getInstance is first called.
     */
    private static abstract class SingletonHolder {
        private static final GiftSelected INSTANCE = new GiftSelected();

        static GiftSelected getInstance() {
            return INSTANCE;
        }
    }
}
