/*
 * Extends the search view callbacks with ones for a result list, for updating one item by account
 * id with a title and two rate counts, and for a schedule list.
 */
package com.dallevex.nimo.search.view;

import com.dallevex.nimo.repository.search.bean.ScheduleListBean;

import java.util.List;

public interface ISearchContentView extends ISearchView{

    void showResultList(List officialList);

    void showItemUpdate(long accountId, String title, long rateAll, long rateFinish);

    void showScheduleList(ScheduleListBean scheduleList);
}
