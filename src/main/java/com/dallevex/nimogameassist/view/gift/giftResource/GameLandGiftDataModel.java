/*
 * Lays out filtered gifts for the landscape panel as one category at key 0, split into pages of
 * seven items. That category is returned whatever index is asked for.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.util.SparseArray;

import com.duowan.NimoStreamer.PropsItem;

import java.util.ArrayList;
import java.util.List;

public class GameLandGiftDataModel extends AbsGiftDataModel {

    /**
     * @param propsItemList 有用的礼物列表
     */
    @Override
    protected SparseArray<GiftCategory> buildCategories(List<PropsItem> propsItemList) {
        // A null list gives an empty array, so pickCategory then returns null.
        if(propsItemList == null){
            return new SparseArray<>();
        }
        //只有一个分类
        SparseArray<GiftCategory> categories = new SparseArray<>();
        categories.put(0, new GiftCategory());
        paginate(7, propsItemList, categories.get(0));

        return categories;
    }

    /**
     * @param index      不用看
     * @return 永远只有一个分类
     */
    @Override
    protected GiftCategory pickCategory(SparseArray<GiftCategory> categories, int index) {
        if(categories != null && categories.size() > 0){
            return categories.get(0);
        }
        return null;
    }


    private void paginate(int pageSize, List<PropsItem> propsItems, GiftCategory giftCategory) {
        SparseArray<List<PropsItem>> primaryPages = giftCategory.primaryPages;
        int size = propsItems.size();
        // The page count is the ceiling of size / pageSize. With 15 items and pageSize 7, 15 % 7 =
        // 1, so 2 + 1 = 3 pages holding items 0-6, 7-13 and 14. An empty list gives 0 pages.
        int pageCount;
        if (size % pageSize == 0) {
            pageCount = size / pageSize;
        } else {
            pageCount = size / pageSize + 1;
        }
        giftCategory.pageCount = pageCount;
        for (int i = 0; i < pageCount; i++) {
            int startIndex = i * pageSize;
            int endIndex = startIndex + pageSize;
            if (endIndex >= size) {
                endIndex = size;
            }
            List<PropsItem> pageList = new ArrayList<>();
            for (int j = startIndex; j < endIndex; j++) {
                pageList.add((PropsItem) propsItems.get(j).clone());
            }
            primaryPages.put(i, pageList);
        }
        // Mirrors the finished primary pages into secondaryPages as separate clones.
        giftCategory.copyPages(0);
    }
}
