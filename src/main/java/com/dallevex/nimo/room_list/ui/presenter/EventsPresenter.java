/*
 * Sends requests to reserve a scheduled competition or to cancel one. When a reply carries data,
 * it hands that data and the list position back to the attached view, and it broadcasts a
 * ReserveCompetitionEvent with the schedule id and status. It also records a click statistic when
 * the reply code is 200. Both flows go through one data helper, and each one registers its
 * subscription with the base presenter through addDisposable.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.event.ReserveCompetitionEvent;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.room_list.ui.view.EventsLoadView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EventsPresenter extends AbsBasePresenter<EventsLoadView> {

    /**
     * Created once in the constructor and shared by both request methods.
     */
    private EventsDataHelper dataHelper;

    public EventsPresenter(){
        dataHelper = new EventsDataHelper();
    }

    /**
     * 取消预约赛事
     */
    public void unreserveSchedule(long scheduleId, int position){
        addDisposable(dataHelper.cancelReserve(scheduleId).subscribe(new Consumer<ReserveCompetitionResponse>() {
            @Override
            public void accept(ReserveCompetitionResponse response) throws Exception {
                if (response.data != null) {
                    // The event is posted only while a view is attached, so a reply that arrives
                    // after the view detaches updates nothing and broadcasts nothing.
                    if (getView() != null) {
                        getView().showUnreserved(response.data, position);
                        EventBusManager.postIfHasSubscriber(new ReserveCompetitionEvent(response.data.scheduleId, response.data.scheduleStatus));
                    }
                    // The statistic does not depend on the view check. A code-200 reply with data
                    // is tracked even with no view attached, and a reply with null data is neither
                    // shown nor tracked.
                    if (response.code == 200) {
                        trackClick("columns_unreserve_button_click", "unreserve");
                    }
                }
            }
        }));
    }

    /**
     * 预约赛事
     */
    public void reserveSchedule(long scheduleId, int position){
        addDisposable(dataHelper.reserveCompetition2(scheduleId).subscribe(new Consumer<ReserveCompetitionResponse>() {
            @Override
            public void accept(ReserveCompetitionResponse response) throws Exception {
                if (response.data != null) {
                    if (getView() != null) {
                        getView().showReserved(response.data, position);
                        EventBusManager.postIfHasSubscriber(new ReserveCompetitionEvent(response.data.scheduleId, response.data.scheduleStatus));
                    }
                    // Same rule as the cancel flow, but under the reserve event id and result
                    // value.
                    if (response.code == 200) {
                        trackClick("columns_reserve_button_click", "reserve");
                    }
                }
            }
        }));
    }

    /**
     * 数据上报
     * @param reserveType 预约类型：reserve-预约；unreserve-取消预约
     */
    private void trackClick(String eventId, String reserveType){
        // The map has one entry, for example {"result": "reserve"} sent under
        // "columns_reserve_button_click".
        Map<String, String> param = new HashMap<>();
        param.put("result", reserveType);
        DataTrackerManager.getInstance().track(eventId, param);
    }
}
