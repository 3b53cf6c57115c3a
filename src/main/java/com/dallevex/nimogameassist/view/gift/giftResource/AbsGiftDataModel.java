/*
 * Turns a raw list of gift props into paged categories for a gift panel. selectCategory filters
 * propList against the current room, user and game, then passes the kept items to the subclass's
 * buildCategories and returns the subclass's pickCategory choice. The built categories are stored,
 * so isCategoriesEmpty and getCategoryCount describe the latest selectCategory call.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.util.SparseArray;

import com.duowan.NimoStreamer.PropsItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbsGiftDataModel {
    List<PropsItem> propList = new ArrayList<>();
    private SparseArray<GiftCategory> categories;

    public AbsGiftDataModel() {
    }


    /**
     * A null argument is ignored and the previous list stays; otherwise the given list itself is
     * stored, not a copy of it.
     */
    public void setPropList(List<PropsItem> propList) {
        if(propList != null){
            this.propList = propList;
        }
    }

    public boolean isCategoriesEmpty(){
        // Before the first selectCategory call categories is null, which counts as empty.
        return categories == null || categories.size() == 0;
    }

    public int getCategoryCount() {
        return categories == null ? 0 : categories.size();
    }

    /**
     * 去除没有用的礼物，并构建分类
     */
    public GiftCategory selectCategory(int index, long roomId, long uid, String gameId) {
        List<PropsItem> usefulPropList = filterProps(roomId, uid, gameId);
        categories = buildCategories(usefulPropList);
        return pickCategory(categories, index);
    }


    /**
     * 在几种模式下，去除没有用的礼物，得到最终需要显示的礼物列表
     */
    private List<PropsItem> filterProps(long roomId, long uid, String gameId) {
        Iterator<PropsItem> iterator = this.propList.iterator();
        String uidStr = String.valueOf(uid);
        String roomIdStr = String.valueOf(roomId);
        List<PropsItem> usefulProps = new ArrayList<>();
        while (iterator.hasNext()) {
            PropsItem propsItem = iterator.next();
            int channelType = propsItem.iChannelType;
            ArrayList<String> vChannelData = propsItem.vChannelData;
            // Channel type 0 is shown everywhere. Types 1, 2 and 3 need roomId, uid or gameId in
            // vChannelData, with the first two written as decimal strings, so vChannelData must be
            // non-null for them. Any other type is dropped. For example, roomId 42 keeps a type 1
            // item only if vChannelData contains "42".
            if (channelType == 0
                    || (channelType == 1 && vChannelData.contains(roomIdStr))
                    || (2 == channelType && vChannelData.contains(uidStr))
                    || (3 == channelType && vChannelData.contains(gameId))) {
                usefulProps.add((PropsItem) propsItem.clone());
            }

        }
        return usefulProps;
    }


    protected abstract GiftCategory pickCategory(SparseArray<GiftCategory> categories, int index);

    /**
     * @param propsItemList 有用的礼物列表
     */
    protected abstract SparseArray<GiftCategory> buildCategories(List<PropsItem> propsItemList);


}
