/*
 * Keeps process-wide gift-shop selection state as a singleton: the chosen gift and, for each gift
 * id, the current quantity step. The gift is held in a lazily created DependencyProperty, and
 * selectGift stores and broadcasts only after getSelectedGiftProperty has created it. navigateNode
 * builds a doubly linked list of quantity nodes from the gift's vSelectNum and keeps the map on
 * the current node, which getSelectedNum reads. reset drops the property, so observers must fetch
 * it again afterwards.
 */
package com.dallevex.nimo.livingroom.manager.gift;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftSetNode;

import huya.com.libcommon.bind.DependencyProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftSelected {
    /**
     * Null until getSelectedGiftProperty runs, and set back to null by reset.
     */
    private DependencyProperty<GiftItem> selectedGift;

    /**
     * Holds the node currently selected for each gift id, not the list head.
     */
    private HashMap<Integer, GiftSetNode> nodeMap = new HashMap<>();
    private long lastSelectTime;

    private GiftSelected() {
    }

    public static GiftSelected getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DependencyProperty<GiftItem> getSelectedGiftProperty() {
        if (selectedGift == null) {
            selectedGift = DependencyProperty.create();
        }
        return selectedGift;
    }

    /**
     * Falls back to 1 when nothing is selected, no node exists yet, or the node value is not
     * positive.
     */
    public int getSelectedNum() {
        if (selectedGift != null && selectedGift.getPropertiesValue() != null && nodeMap != null) {
            GiftItem giftItem = selectedGift.getPropertiesValue();
            GiftSetNode giftSetNode = nodeMap.get(giftItem.getIGiftId());
            if (giftSetNode != null && giftSetNode.val > 0) {
                return giftSetNode.val;
            }
        }
        return 1;
    }

    /**
     * giftItem must be non-null. Without a created property the gift is neither stored nor posted,
     * but the click events are still tracked. Page types 2 and 3 send one extra event.
     */
    public void selectGift(GiftItem giftItem, int pageType) {
        if (selectedGift != null) {
            selectedGift.setPropertiesValue(giftItem);
            NiMoMessageBus.getInstance().with("living_room_select_coin_gift", GiftItem.class).post(giftItem);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gift_name", giftItem.sGiftName);
        if (pageType == 2 || pageType == 3) {
            DataTrackerManager.getInstance().trackEvent("show_giftshop_gift_click", params);
        }
        DataTrackerManager.getInstance().trackEvent("giftshop_gift_click", params);
    }

    /**
     * The first call for a gift builds the list, points the map at the head and ignores shift.
     * Example: vSelectNum [1,10,99] gives 1 ⇄ 10 ⇄ 99, because every entry equal to 1 is skipped
     * after the fixed head of 1. On later calls, shift 0 returns the current node, -1 moves back
     * and any other value moves forward. At either end the selection stays where it is.
     */
    public GiftSetNode navigateNode(GiftItem giftItem, int shift) {
        GiftSetNode node = nodeMap.get(giftItem.getIGiftId());
        if (node == null) {
            GiftSetNode head = new GiftSetNode(1);
            nodeMap.put(giftItem.getIGiftId(), head);
            GiftSetNode temp = head;
            if (giftItem.getVSelectNum() != null) {
                for (int i = 0; i < giftItem.getVSelectNum().size(); i++) {
                    Integer val = giftItem.getVSelectNum().get(i);
                    if (val != 1) {
                        GiftSetNode newNd = new GiftSetNode(val);
                        newNd.pre = temp;
                        temp.next = newNd;
                        temp = newNd;
                    }
                }
            }

        } else if (node != null) {
            if (shift == 0) {
                return node;
            }
            // -1 取上一个节点，其他取下一个节点
            GiftSetNode target;
            if (shift == -1) {
                target = node.pre;
            } else {
                target = node.next;
            }
            if (target != null) {
                nodeMap.put(giftItem.getIGiftId(), target);
            }
        }
        // Returns the current node after any move, which is the head on the first call.
        return nodeMap.get(giftItem.getIGiftId());

    }

    public void reset() {
        if (nodeMap != null) {
            nodeMap.clear();
        }
        selectedGift = null;
        lastSelectTime = 0;
    }

    public List<Integer> getSelectNumList() {

        List<Integer> resultList = new ArrayList<>();
        // Goes through getSelectedGiftProperty, so this creates the property if it is missing. The
        // values are copied into a new list, so callers can change the result without touching the
        // gift.
        GiftItem giftItem = getSelectedGiftProperty().getPropertiesValue();
        if (giftItem != null) {
            ArrayList<Integer> list = giftItem.vSelectNum;
            if (list != null) {
                resultList.addAll(list);
            }
        }

        return resultList;

    }

    public long getLastSelectTime() {
        return lastSelectTime;
    }

    public void setLastSelectTime(long lastSelectTime) {
        this.lastSelectTime = lastSelectTime;
    }

    private static class SingletonHolder {
        private static final GiftSelected INSTANCE = new GiftSelected();
    }
}
