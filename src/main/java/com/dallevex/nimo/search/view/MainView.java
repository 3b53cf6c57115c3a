/*
 * Declares the callbacks for the main search screen: a keyword list, hot-search results from the
 * search response, and live room and live video lists from the service beans.
 */
package com.dallevex.nimo.search.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;

import java.util.List;

public interface MainView extends IBaseFragmentView {

    void showKeywordList(List list);

    void showHotSearch(SearchHotRsp searchHotRsp);

    void showLiveRoomList(LiveRoomListView liveRoomList);

    void showLiveVideoList(LiveVideoListView liveRoomList);
}
