/*
 * Converts a FollowAllListView into a RefreshFollowListBean. It copies the live, offline and total
 * counts and maps each list entry through WupFollowListMapper. The filter strategy rejects a null
 * view or a null list, and in that case transform returns null.
 */
package com.dallevex.nimo.converter;

import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.calnorel.wup.nimo_buss.FollowAllListView;

import java.util.ArrayList;
import java.util.List;

public class WupFollowAllListDataMapper implements Mapper<FollowAllListView, RefreshFollowListBean> {

    private final FollowAllListFilterStrategy filterStrategy = new FollowAllListFilterStrategy();

    private final WupFollowListMapper followListMapper = new WupFollowListMapper();

    private List mapList(List list, Mapper mapper) {
        List result = new ArrayList<>();
        // Null results are dropped rather than added, so the output keeps only mapped entries.
        for (Object o : list) {
            Object map = mapper.transform(o);
            if (map != null) {
                result.add(map);
            }
        }
        return result;
    }

    @Override
    public RefreshFollowListBean transform(FollowAllListView data) {
        if (filterStrategy.filter(data) == null) {
            return null;
        }

        RefreshFollowListBean followListBean = new RefreshFollowListBean();
        RefreshFollowListBean.Data listBaseData = new RefreshFollowListBean.Data();

        listBaseData.setOffLiveCount(data.offLiveCount);
        listBaseData.setOnLiveCount(data.onLiveCount);
        listBaseData.setTotalCount(data.totalCount);

        // An empty source list gives an empty, non-null list.
        listBaseData.setList(mapList(data.getList(), followListMapper));
        followListBean.setData(listBaseData);


        return followListBean;
    }

    /**
     * Inner (non-static) class, so each instance is tied to its enclosing mapper.
     */
    class FollowAllListFilterStrategy implements FilterStrategy<FollowAllListView, FollowAllListView> {

        public FollowAllListView filter(FollowAllListView data) {
            if (data == null || data.list == null) {
                return null;
            }
            return data;
        }
    }
}
