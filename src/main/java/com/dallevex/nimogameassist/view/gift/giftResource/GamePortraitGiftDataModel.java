/*
 * Lays out filtered gifts for the portrait panel as one category per distinct iClass value, each
 * split into pages of eight items. pickCategory returns the category at the requested index, or
 * null when the index is out of range.
 */
package com.dallevex.nimogameassist.view.gift.giftResource;

import android.util.SparseArray;

import com.duowan.NimoStreamer.PropsItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GamePortraitGiftDataModel extends AbsGiftDataModel {
    /**
     * @param propsItemList 有用的礼物列表
     */
    @Override
    protected SparseArray<GiftCategory> buildCategories(List<PropsItem> propsItemList) {

        if(propsItemList == null){
            return new SparseArray<>();
        }
        SparseArray<GiftCategory> categories = new SparseArray<>();

        Set<Integer> classSet = new HashSet<>();
        for (PropsItem propsItem : propsItemList) {
            int aClass = propsItem.iClass;
            classSet.add(aClass);
        }

        // Categories get keys 0 to count-1, and an item lands in a category only when its iClass
        // equals that index, so classes are expected to run from 0 without gaps. With classes {0,
        // 2}, count is 2, category 1 stays empty and the class 2 items are not placed in any
        // category.
        int count = classSet.size();
        for (int index = 0; index < count; index++) {
            GiftCategory sampleGiftCategory = new GiftCategory();
            sampleGiftCategory.index = index;
            categories.put(index, sampleGiftCategory);
        }

        for (int index = 0; index < count; index++) {
            List<PropsItem> propItems = new ArrayList<>();
            for (PropsItem propsItem : propsItemList) {
                if (propsItem.iClass == index) {
                    propItems.add((PropsItem) propsItem.clone());
                }
            }

            paginate(8, propItems, categories.get(index));
        }

        return categories;
    }

    /**
     * @param index 分类索引，需要判断索引范围
     */
    @Override
    protected GiftCategory pickCategory(SparseArray<GiftCategory> categories, int index) {
        if(categories == null){
            return null;
        }
        // Keys run from 0 to size-1 without gaps, so this range check is the same as asking
        // whether the key exists.
        if(index >= 0 && index < categories.size()){
            return categories.get(index);
        }
        return null;
    }

    private void paginate(int pageSize, List<PropsItem> propsItems, GiftCategory giftCategory) {
        SparseArray<List<PropsItem>> primaryPages = giftCategory.primaryPages;
        int size = propsItems.size();
        // This is the same ceiling paging as the landscape model, with the last page holding the
        // remainder: 17 items at page size 8 give pages of 8, 8 and 1.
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
        giftCategory.copyPages(0);
    }
}
