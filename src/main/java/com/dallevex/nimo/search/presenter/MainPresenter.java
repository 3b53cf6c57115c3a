/*
 * Presenter that feeds MainView from two sources: a SearchHistoryDataHelper for locally stored
 * keywords and an ISearch service for remote lists. Each load method subscribes to a stream,
 * passes the subscription to addDisposable, and in the callback forwards results to the view only
 * while getView() still returns one. History writes and clears go straight to the helper and never
 * touch the view.
 */
package com.dallevex.nimo.search.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.repository.search.model.ISearch;
import com.dallevex.nimo.repository.search.model.impl.SearchHistoryDataHelper;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.search.view.MainView;
import com.dallevex.nimo.tracker.LiveCardReporter;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import huya.com.libdatabase.bean.SearchHistoryBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainPresenter extends AbsBasePresenter<MainView> {

    /**
     * Both collaborators are created once in the constructor and shared by every method; nothing
     * replaces them later.
     */
    ISearch searchService;
    SearchHistoryDataHelper historyHelper;

    public MainPresenter() {
        searchService = new SearchServiceImpl();
        historyHelper = new SearchHistoryDataHelper();
    }


    public void clearHistory() {
       historyHelper.clearHistory();
    }

    public void loadHistory() {
        // The emitted list is forwarded as is, including an empty one; unlike the other loads
        // there is no null check on the list itself.
        addDisposable(historyHelper.getHistory().subscribe(new Consumer<List<SearchHistoryBean>>() {
            @Override
            public void accept(List<SearchHistoryBean> searchHistoryBeans) throws Exception {
                if(getView()!=null){
                    getView().showKeywordList(searchHistoryBeans);
                }
            }
        }));

    }

    public void loadHotSearch(long roomId) {
        // The roomId is passed to getUserInfo and the response is shown as hot search content;
        // null responses are dropped.
        addDisposable(searchService.getUserInfo(roomId).subscribe(new Consumer<SearchHotRsp>() {
            @Override
            public void accept(SearchHotRsp rsp) {
                if(getView()!=null&&rsp!=null){
                    getView().showHotSearch(rsp);
                }
            }
        }));
    }

    public void searchLiveRooms(long roomId, boolean a, boolean b) {
        // The flags a and b are passed through to followUser unchanged.
        addDisposable(searchService.followUser(roomId, a, b).subscribe(new Consumer<LiveRoomListView>() {
            @Override
            public void accept(LiveRoomListView liveRoomListView) throws Exception {
                if(getView()!=null&&liveRoomListView!=null){
                    getView().showLiveRoomList(liveRoomListView);
                  // After the list is shown, each room sends one tag-show report with its
                  // anchorId, its roomType and the "search" source.
                  for (LiveRoomView view: liveRoomListView.liveRoomViewList){
                      LiveCardReporter.getReporter().reportTagShow(view.anchorId,view.roomType,"search");
                  }
                }
            }
        }));
    }

    public void addHistory(String keyword) {
        historyHelper.saveHistory(keyword);
    }

    public void loadLiveVideos() {
        // The arguments 10, 1 and 0 are fixed, so every call makes the same request.
        addDisposable(searchService.getHotSearchWords(10,1,0).subscribe(new Consumer<LiveVideoListView>() {
            @Override
            public void accept(LiveVideoListView liveVideoListView)  {
                if(getView()!=null&&liveVideoListView!=null){
                    getView().showLiveVideoList(liveVideoListView);
                }
            }
        }));
    }

}
