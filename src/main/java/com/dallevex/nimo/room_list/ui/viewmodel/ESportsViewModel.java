/*
 * Loads e-sports page data through the repository and publishes each result in its own LiveData:
 * recommended and hot room pages, an anchor record, the schedule list, the match-zoom home and the
 * banners. Each load method subscribes once and adds its subscription to one shared
 * CompositeDisposable, which onCleared disposes. On failure, the room pages, anchor record and
 * schedules receive null, the banners receive an empty list, and match zoom receives a bean
 * flagged as an error, so observers must handle each of these values. LiveData.setValue must run
 * on the main thread, so the repository streams have to deliver their results there.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.room_list.bean.ESportsResponseBean;
import com.dallevex.nimo.repository.room_list.model.impl.IESportsImpl;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 电竞设计页面的viewModel.
 */

public class ESportsViewModel extends ViewModel {

    /**
     * Gets the page from loadMatchMore, or null when the request fails.
     */
    public final MutableLiveData liveRoomPage = new MutableLiveData<>();

    /**
     * Gets the page from loadHotMatch, or null when the request fails.
     */
    public final MutableLiveData hotRoomPage = new MutableLiveData<>();

    /**
     * Filled by loadAnchorRecord from the repository's loadMatchZoom(anchorId), or null on
     * failure.
     */
    public final MutableLiveData anchorRecord = new MutableLiveData<>();

    /**
     * Gets the schedule list for a visit id, or null on failure.
     */
    public final MutableLiveData scheduleList = new MutableLiveData<>();

    /**
     * Always holds an ESportsResponseBean that is either flagged empty, flagged as an error, or
     * filled with the category and column lists.
     */
    public MutableLiveData matchZoom = new MutableLiveData<>();

    /**
     * Gets the banner list, or an empty list on failure. RxJava 2 emits no null items, so
     * loadBanners never sets null here.
     */
    public MutableLiveData banners = new MutableLiveData<>();

    private IESportsImpl repository = new IESportsImpl();

    /**
     * Collects every load subscription so one dispose in onCleared stops all pending callbacks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * page and pageSize go to the repository unchanged. Calling again while a request is pending
     * lets both replies set the value, and whichever arrives last wins.
     */
    public void loadRecommendRoomPage(long visitId, int page, int pageSize) {
        disposables.add(repository.loadMatchMore(visitId,
                page, pageSize).subscribe(new Consumer<LiveRoomPageView>() {
                    @Override
                    public void accept(LiveRoomPageView liveRoomPageView) {
                        liveRoomPage.setValue(liveRoomPageView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        liveRoomPage.setValue(null);
                    }
                }));
    }

    public void loadHotRoomPage(long visitId, int page, int pageSize) {
        disposables.add(repository.loadHotMatch(visitId,
                page, pageSize).subscribe(new Consumer<LiveRoomPageView>() {
                    @Override
                    public void accept(LiveRoomPageView liveRoomPageView) {
                        hotRoomPage.setValue(liveRoomPageView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        hotRoomPage.setValue(null);
                    }
                }));
    }

    /**
     * This request does not go through the match-zoom field. Its result lands in anchorRecord.
     */
    public void loadAnchorRecord(long anchorId) {
        disposables.add(repository.loadMatchZoom(anchorId).subscribe(new Consumer<AnchorAndRecordView>() {
            @Override
            public void accept(AnchorAndRecordView value) {
                anchorRecord.setValue(value);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                anchorRecord.setValue(null);
            }
        }));
    }

    public void loadSchedules(long visitId) {
        disposables.add(repository.loadScheduleList(visitId).subscribe(new Consumer<ScheduleListView>() {
            @Override
            public void accept(ScheduleListView scheduleListView) {
                scheduleList.setValue(scheduleListView);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                scheduleList.setValue(null);
            }
        }));
    }

    public void loadMatchZoom() {
        disposables.add(repository.loadMatchZoomHome().subscribe(new Consumer<MatchZoomHomeView>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull MatchZoomHomeView matchZoomHomeView) throws Exception {

                // A null reply becomes a bean flagged empty, separate from the error flag, so an
                // observer can tell "nothing returned" from "request failed".
                if (matchZoomHomeView == null) {
                    ESportsResponseBean empty = new ESportsResponseBean();
                    empty.setEmpty(true);
                    matchZoom.setValue(empty);
                } else {
                    // Only the category list and the column list are copied from the reply into a
                    // new bean.
                    ESportsResponseBean responseBean = new ESportsResponseBean();
                    responseBean.matchCategoryList = matchZoomHomeView.matchCategoryList;
                    responseBean.matchZoomColumnList = matchZoomHomeView.matchZoomColumnList;
                    matchZoom.setValue(responseBean);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                // The error bean carries no lists, only the error flag.
                ESportsResponseBean error = new ESportsResponseBean();
                error.setError(true);
                matchZoom.setValue(error);
            }
        }));

    }

    public void loadBanners() {
        disposables.add(repository.loadMatchBanners().subscribe(new Consumer<List<BaseBannerBean>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull List list) {
                banners.setValue(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                // A failure publishes an empty list, so observers can treat it like a reply with
                // no banners.
                banners.setValue(new ArrayList());
            }
        }));

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable disposes anything added later right away, so a load
        // started after clearing delivers nothing.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
