/*
 * Runs the watch-history screen: it loads pages of history into a WatchHistoryView, clears and
 * records entries through WatchHistoryDataHelper, and opens a living room from a history entry.
 * The disposables from loading and recording go to the base presenter, while clearHistory returns
 * nothing to track.
 */
package com.dallevex.nimo.homepage.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.homepage.data.WatchHistoryDataHelper;
import com.dallevex.nimo.homepage.data.bean.HistoryListBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.homepage.ui.view.WatchHistoryView;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class WatchHistoryPresenter extends AbsBasePresenter<WatchHistoryView> {

    private WatchHistoryDataHelper historyHelper = new WatchHistoryDataHelper();

    /**
     * On success the empty view is hidden, the clear result is reset and the page is shown with
     * the requested page index, so the view can tell a first page from a later one.
     */
    public void loadHistory(int pageIndex, int pageSize) {
        addDisposable(historyHelper.loadHistory(pageIndex, pageSize, new DisposableObserver() {

            @Override
            public void onNext(Object o) {
                handleHistory((HistoryListBean) o);
            }

            public void handleHistory(HistoryListBean historyListBean) {
                if (getView() != null) {
                    getView().hideEmpty();
                    getView().showClearResult(false);
                    getView().showHistory(historyListBean, pageIndex);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    if (e.getMessage() != null) {
                        // Only this exact message text is read as missing history and shows the
                        // no-history string; any other message, or none, shows the generic
                        // exception state.
                        if (e.getMessage().equals("watch history data is data null")) {
                            getView().showNoData(ResourceUtils.getString(R.string.not_watch_history));
                        } else {
                            getView().showException("");
                        }
                    } else {
                        getView().showException("");
                    }
                    // Both error paths also hide the load-more footer and reset the clear result.
                    getView().showLoaderStatus(CommonLoaderMoreView.Status.GONE);
                    getView().showClearResult(false);
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void clearHistory() {
        historyHelper.clearHistory();
    }

    public void recordHistory(RoomBean room) {
        if (historyHelper != null) {
            addDisposable(historyHelper.addToHistory(room));
        }
    }

    /**
     * Passes the room id, anchor id, room type, business type and the source "history" to the
     * living room, then opens it through LivingFloatingVideoUtil instead of starting the intent
     * directly.
     */
    public void openLivingRoom(Context context, @NonNull RoomBean room) {
        Intent intent = new Intent(context, LivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "history");
        bundle.putLong("roomId", room.getId());
        bundle.putLong("anchorId", room.getAnchorId());
        bundle.putLong("room_type_list", room.getRoomType());
        bundle.putInt("bussiness_type", room.getBusinessType());
        List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
        if (roomScreenshots != null) {
            for (HomeRoomScreenShotBean roomScreenShotBean : roomScreenshots) {
                // The first screenshot with key 2 supplies the loading picture URL; with no such
                // screenshot, no loading_pic_url extra is set.
                if (2 == roomScreenShotBean.getKey()) {
                    bundle.putString("loading_pic_url", roomScreenShotBean.getUrl());
                    break;
                }
            }
        }

        intent.putExtras(bundle);
        LivingFloatingVideoUtil.openLivingRoom(context, intent , room);
    }

}
