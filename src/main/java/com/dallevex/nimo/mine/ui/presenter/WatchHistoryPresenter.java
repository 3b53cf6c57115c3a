/*
 * Pages through the user's watch history, groups the entries by day, deletes all history, and
 * opens a room from a history entry. historyList collects every item shown so far, including the
 * inserted day-header items. It is shared by loading and deletion: page 0 clears it, each loaded
 * page is appended, and a confirmed delete-all empties it. Its last element lets the next page
 * continue the day grouping, so a day that spans two pages gets only one header. For that grouping
 * to hold, pages are expected to be requested in order starting from 0.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.view.WatchHistoryView;
import com.dallevex.nimo.repository.mine.api.WatchHistoryService;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.VisitHistoryInfo;
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;
import com.calnorel.wup.nimo_buss.VisitHistoryUserReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryPresenter extends AbsBasePresenter<WatchHistoryView> {

    /**
     * Holds items in display order, with header items marked by id -1 mixed among the real
     * entries.
     */
    private List<VisitHistoryInfo> historyList = new ArrayList<>();

    public void loadHistory(final int page, final int pageSize) {

        // Page 0 starts a fresh list, so grouping begins with no previous day to compare against.
        if (page == 0) {
            historyList.clear();
        }


        // The option string joins a fixed adr prefix, the app version and the build channel with
        // ampersands.
        String optParam = "adr&" + CommonViewUtil.getAppVersion() + "&" + BuildChannel.getChannel();

        // The range is inclusive, from page*pageSize to (page+1)*pageSize-1. For example, page 2
        // with pageSize 20 requests items 40 through 59.
        VisitHistoryInfoParam infoParam =
                new VisitHistoryInfoParam(UserMgr.getInstance().getUdbUserId(),
                        LanguageUtil.getCurrentLanguage(),
                        page * pageSize,
                        ((page + 1) * pageSize - 1),
                        optParam,
                        RegionProvider.getCountryCode());

        // The first observeOn runs the flatMap, and with it every change to historyList, on the
        // main thread. The later subscribeOn(io) still moves the service subscription off the main
        // thread, and the second observeOn delivers the final result on the main thread.
        addDisposable(NS.get(WatchHistoryService.class)
                .getVisitHistory(infoParam)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VisitHistoryListView, ObservableSource<VisitHistoryListView>>() {
                    @Override
                    public ObservableSource<VisitHistoryListView> apply(VisitHistoryListView visitHistoryListView) {

                        ArrayList<VisitHistoryInfo> visitHistoryInfos = new ArrayList<>();

                        // When history is empty, a blank VisitHistoryInfo is the baseline, so the
                        // first real item is compared against its default visitTime.
                        VisitHistoryInfo lastVisitHistoryInfo = historyList.isEmpty() ?
                                new VisitHistoryInfo() : historyList.get(historyList.size() - 1);


                        if (!visitHistoryListView.getVisitHistoryInfoList().isEmpty()) {
                            for (int i = 0; i < visitHistoryListView.getVisitHistoryInfoList().size(); i++) {
                                VisitHistoryInfo visitHistoryInfo = visitHistoryListView.getVisitHistoryInfoList().get(i);
                                // a new day starts: insert a date header item marked with id -1
                                if (!CommonExtensionsKt.isSameDay(visitHistoryInfo.visitTime, lastVisitHistoryInfo.visitTime)) {
                                    VisitHistoryInfo historyInfo = new VisitHistoryInfo();
                                    historyInfo.id = -1L;
                                    historyInfo.visitTime = visitHistoryInfo.visitTime;
                                    visitHistoryInfos.add(historyInfo);
                                }
                                // Example: entries visited Monday, Monday, Tuesday become header,
                                // item, item, header, item. lastVisitHistoryInfo then carries
                                // Tuesday into the next page's comparison.
                                visitHistoryInfos.add(visitHistoryInfo);
                                lastVisitHistoryInfo = visitHistoryInfo;
                            }
                        }
                        // The server list is replaced by the grouped list, so the view receives
                        // headers mixed with entries.
                        visitHistoryListView.setVisitHistoryInfoList(visitHistoryInfos);
                        // This runs on the main thread, inside flatMap, before the result reaches
                        // the view.
                        historyList.addAll(visitHistoryInfos);

                        // The same response object is re-emitted, now holding the grouped list.
                        return Observable.just(visitHistoryListView);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VisitHistoryListView>() {
                               @Override
                               public void accept(VisitHistoryListView visitHistoryListView) {
                                   LogUtil.debugWithTag("Bright.watchHistory", "VisitHistory = " + visitHistoryListView.toString());
                                   if (getView() != null) {
                                       getView().hideLoading();
                                       getView().showClearResult(false);
                                       getView().showHistoryList(visitHistoryListView, page);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   if (page == 0) {
                                       // 只有第一页是显示错误信息
                                       if (getView() != null) {
                                           getView().showError("");
                                       }
                                   }
                                   // Failures on later pages only reach this log and leave the
                                   // view as it is.
                                   LogUtil.debugWithTag("Bright.watchHistory", "throwable = " + throwable.getMessage());
                               }
                           }
                )
        );
    }

    /**
     * historyList is cleared only after the server call succeeds, so a failed delete keeps the
     * local list and only logs the error. The returned code is not inspected.
     */
    public void deleteAllHistory() {
        addDisposable(NS.get(WatchHistoryService.class).deleteAllVisitHistory(new VisitHistoryUserReq(UserMgr.getInstance().getUdbUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                               @Override
                               public void accept(Integer idCode) {
                                   historyList.clear();
                                   if (getView() != null) {
                                       getView().showHistoryEmpty();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   LogUtil.info("WatchHistoryPresenter", throwable.getLocalizedMessage());
                               }
                           }
                )
        );
    }

    /**
     * Builds the living-room Intent by class name and hands it to LivingFloatingVideoUtil rather
     * than starting it directly. Room id, anchor id, room type and template type are copied from
     * the history entry.
     */
    public void openRoom(Context context, VisitHistoryInfo historyData) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle bundle = new Bundle();
        bundle.putString("from", "history");
        bundle.putLong("roomId", historyData.getId());
        bundle.putLong("anchorId", historyData.getAnchorId());
        bundle.putLong("room_type_list", historyData.getRoomType());
        bundle.putInt("templateType", historyData.getTemplateType());
        List<RoomScreenshotsView> roomScreenshots = historyData.getRoomScreenshots();
        // The first screenshot whose key equals 2 supplies the loading image URL. With a null list
        // or no match, that extra is simply left out.
        if(roomScreenshots!=null){
            for (RoomScreenshotsView roomScreenshot : roomScreenshots) {
                if (roomScreenshot.getScreenshotKey() == 2){
                    bundle.putString("loading_pic_url",roomScreenshot.getUrl());
                    break;
                }
            }
        }
        intent.putExtras(bundle);
        LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context,intent,null);
    }

}
