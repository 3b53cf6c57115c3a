/*
 * Converts a FollowAllListView response into a RefreshFollowListBean, copying the live, offline
 * and total counts and mapping each list entry with WupFollowListMapper. The inner filter rejects
 * a null view or one with a null list, and map then returns null instead of a bean. Entries the
 * item mapper turns into null are dropped, so the mapped list can be shorter than the source.
 */
package com.dallevex.nimo.usersystem.map.wup;

import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.usersystem.map.FilterStrategy;
import com.dallevex.nimo.usersystem.map.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 将获取追播列表的wup数据解析成bean
 */

public class WupFollowAllListDataMapper implements Mapper<FollowAllListView,RefreshFollowListBean> {

    private final FollowAllListFilterStrategy filterStrategy = new FollowAllListFilterStrategy();
    private final WupFollowListMapper listMapper = new WupFollowListMapper();


    @Override
    public RefreshFollowListBean map(FollowAllListView go2BeanWup) {
        RefreshFollowListBean bean = null;
        // When the filter returns null, bean stays null, so callers must handle a null result.
        if (filterStrategy.filter(go2BeanWup) != null) {
            bean = new RefreshFollowListBean();
            RefreshFollowListBean.Data data = new RefreshFollowListBean.Data();
            data.setOffLiveCount(go2BeanWup.offLiveCount);
            data.setOnLiveCount(go2BeanWup.onLiveCount);
            data.setTotalCount(go2BeanWup.totalCount);
            data.setList(mapList(go2BeanWup.getList(), listMapper));
            bean.setData(data);
        }
        return bean;
    }

    /**
     * Builds a new list each time, empty for empty input, and skips null mapped items while
     * keeping source order. The input list must be non-null, or the loop throws.
     */
    private <T,R> List<R> mapList(List<T> go2BeanList, Mapper<T,R> mapper){
        List<R> list = new ArrayList<>();
        for (T t : go2BeanList) {
            R bean = mapper.map(t);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }
    /**
     * Returns the view unchanged when both it and its list are non-null, and null otherwise.
     */
    class FollowAllListFilterStrategy implements FilterStrategy<FollowAllListView,FollowAllListView>{

        @Override
        public FollowAllListView filter(FollowAllListView go2BeanWup) {
            if (go2BeanWup != null && go2BeanWup.list != null) {
                return go2BeanWup;
            }
            return null;
        }
    }
}
