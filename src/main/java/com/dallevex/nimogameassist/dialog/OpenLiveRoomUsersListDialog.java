/*
 * Shows a bottom-anchored, full-width list of room audience members, loaded 20 per page from
 * OpenLiveApi.getRoomAudienceList2 using the current Properties.timestamp value. initView builds
 * the list and requests page 0. Each scroll to the end goes through onLoadMore, which advances
 * pageIndex, blocks further paging and shows the loading footer before loadUsers(true) appends the
 * next page. Every response refreshes the audience total, and the visitor figure shown is the
 * attendee count minus that total. The attendee count starts from the constructor and is replaced
 * by WS_RoomAttendeeChange events for as long as the dialog stays registered on the event bus,
 * from construction until dismiss.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetRoomAudienceListRsp;
import huya.com.libcommon.udb.bean.taf.RoomListUserInfo;
import com.duowan.NimoStreamer.WS_RoomAttendeeChange;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.OpenLiveRoomUserListAdapter;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomEventBusEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenLiveRoomUsersListDialog extends BaseDialog implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Values for sourceType. Only FROM_VISITOR changes behaviour: it makes the posted click event
     * carry 3 instead of 2 as its last argument.
     */
    public static final int FROM_AUDIENCE = 1;
    public static final int FROM_VISITOR = 2;

    /**
     * Sent with every request and also used as the divisor in the last-page check.
     */
    private final int pageSize = 20;
    /**
     * Zero-based page to request. onLoadMore increments it before fetching, and the error handler
     * steps it back.
     */
    private int pageIndex = 0;
    /**
     * Total from the latest response. It is kept so attendee events can recompute visitors without
     * a new request.
     */
    private int totalAudience = 0;

    private TextView audienceText;
    private TextView visitorText;
    /**
     * Attendee count as text. updateVisitorCount parses it as a long, so empty or non-numeric text
     * shows 0 visitors.
     */
    private String attendeeCount;

    private SnapPlayRecyclerView userListView;
    private OpenLiveRoomUserListAdapter userAdapter;
    private CommonLoaderMoreView loadMoreView;
    private LinearLayout emptyView;

    private int sourceType = 0;

    public OpenLiveRoomUsersListDialog(Context context, DialogBuild.DialogInfo dialogInfo, String attendeeCount, int sourceType) {
        super(context, R.style.br_rankingDialog,dialogInfo);
        this.attendeeCount = attendeeCount;
        this.sourceType = sourceType;
        // Paired with the unregister in dismiss, so setOnlineCount receives attendee events for
        // the whole life of the dialog.
        EventBusUtil.register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        if(getWindow()!= null) {
            // Android requires requestFeature before any content is set, which is why this runs
            // before setContentView.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.br_open_live_users_list_dialog);

        userAdapter = new OpenLiveRoomUserListAdapter(getContext(), new OpenLiveRoomUserListAdapter.IUserListClickListener() {
            @Override
            public void onUserClick(RoomListUserInfo userInfo, int position) {
                if(sourceType == FROM_VISITOR){
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(userInfo.getLUserId(),
                            userInfo.getLUidLocal(),
                            userInfo.getSNickName(),
                            false, 3));
                }else {
                    EventBusUtil.post(new LiveRoomEventBusEvent.UserNameClickEvent(userInfo.getLUserId(),
                            userInfo.getLUidLocal(),
                            userInfo.getSNickName(),
                            false, 2));
                }
            }
        });

        audienceText = (TextView) findViewById(R.id.open_live_user_audience);
        visitorText = (TextView) findViewById(R.id.open_live_user_visitor);
        userListView = (SnapPlayRecyclerView) findViewById(R.id.open_live_user_list_recycler);
        emptyView = (LinearLayout) findViewById(R.id.open_live_user_list_empty);
        // Stays hidden until a response or an error shows there is nothing to list.
        emptyView.setVisibility(View.GONE);
        loadMoreView = (CommonLoaderMoreView) userListView.getLoadMoreFooterView();
        userListView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        userListView.addItemDecoration(itemDecoration);
        userListView.setRecycleViewAdapter(userAdapter);
        userListView.setOnLoadMoreListener(this);
        // The first load replaces the adapter contents with page 0.
        loadUsers(false);
    }

    private void loadUsers(boolean ismore){
        // The request always uses the current pageIndex, so callers must set the page before
        // calling.
        addDisposable(OpenLiveApi.getRoomAudienceList2(Properties.timestamp.getValue().longValue(),pageSize,pageIndex).subscribe(new Consumer<GetRoomAudienceListRsp>() {
            @Override
            public void accept(GetRoomAudienceListRsp rsp) throws Exception {
                LogUtils.b(rsp);
                // Hides the load-more footer on every response, including responses without a user
                // list.
                applyWindowParams();
                // A null response or null list changes nothing here. Load-more then stays
                // disabled, because onLoadMore turned it off before the request.
                if(null != rsp && rsp.getVUserList()!=null) {
                    // An empty first page shows the empty view and switches paging off.
                    if(pageIndex == 0 && rsp.getVUserList().size()==0 ){
                        emptyView.setVisibility(View.VISIBLE);
                        userListView.setLoadMoreEnabled(false);
                    }else {
                        emptyView.setVisibility(View.GONE);
                    }
                    totalAudience = rsp.getLTotalAudienceNum();
                    audienceText.setText(App.getInstance().getResources().getString(R.string.br_audience_list_audience) + ":" + rsp.getLTotalAudienceNum());
                    updateVisitorCount(rsp.getLTotalAudienceNum());
                    ArrayList<RoomListUserInfo> users = rsp.getVUserList();
                    // An append skips empty pages. A fresh load replaces the list even when the
                    // new list is empty.
                    if(ismore){
                        if(rsp.getVUserList().size() > 0) {
                            userAdapter.addUsers(users);
                        }
                    }else {
                        userAdapter.setUsers(users);
                    }
                    LogUtils.b("huehn users page : "+pageIndex+"    size : "+rsp.getLTotalAudienceNum()/pageSize);
                    LogUtils.b("huehn OpenLiveRoomUsersListDialog size : "+rsp.getVUserList().size()+"   total : "+rsp.lTotalAudienceNum);
                    // The last page comes from integer division. With 45 in the audience, 45/20 =
                    // 2, so pages 0, 1 and 2 load, and paging stops after page 2. With 0 in the
                    // audience, page 0 already stops it.
                    if(pageIndex >= rsp.getLTotalAudienceNum()/pageSize){
                        userListView.setLoadMoreEnabled(false);
                        return;
                    }
                    // An empty first page with a nonzero total returns here, which keeps paging
                    // off as set above.
                    if(pageIndex == 0 && rsp.getVUserList().size()==0){
                        return;
                    }
                    // Re-enabled only when more pages remain, so the next scroll to the end
                    // fetches pageIndex + 1.
                    userListView.setLoadMoreEnabled(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure on the first page shows the empty view; a failure on a later page steps
                // back to that page. Load-more is left on, so scrolling again retries.
                if(pageIndex > 0){
                    pageIndex--;
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                throwable.printStackTrace();
                applyWindowParams();
                userListView.setLoadMoreEnabled(true);
            }
        }));
    }

    /**
     * Despite its name, it only hides the load-more footer. Both the success path and the error
     * path call it.
     */
    private void applyWindowParams(){
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
    }

    /**
     * Visitors are attendeeCount minus totalCount, shown as 0 when negative. For example, "120"
     * with 45 in the audience shows 75, while "30" with 45 shows 0. A parse failure falls to the
     * catch and also shows 0.
     */
    private void updateVisitorCount(int totalCount){
        try {
            if(TextUtils.isEmpty(attendeeCount)){
                visitorText.setText(App.getInstance().getResources().getString(R.string.br_audience_list_visitor) + ":0" );
            }else {
                long count = Long.valueOf(attendeeCount) - totalCount;
                if(count >= 0 ){
                    visitorText.setText(App.getInstance().getResources().getString(R.string.br_audience_list_visitor) + ":" + count );
                }else {
                    visitorText.setText(App.getInstance().getResources().getString(R.string.br_audience_list_visitor) + ":0" );
                }
            }
        }catch (Exception e){
            visitorText.setText(App.getInstance().getResources().getString(R.string.br_audience_list_visitor) + ":0" );
        }

    }

    @Override
    public void dismiss() {
        // Unregisters before dismissing, so no later attendee event updates the views of a closed
        // dialog.
        EventBusUtil.unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnlineCount(WS_RoomAttendeeChange obj) {
        if(TextUtils.isEmpty(obj.iAttendee+""))return;
        attendeeCount = obj.iAttendee+"";
        // Reuses the last fetched total, so a new attendee count updates visitors without a
        // network call.
        updateVisitorCount(totalAudience);
    }

    @Override
    public void onScrollProgress(int l, int i, boolean b) {

    }

    @Override
    public void onLoadStarted(int i) {

    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before fetching. A failed request decrements it again, so the
        // same page is retried.
        pageIndex++;
        LogUtils.b("huehn onLoadMore page: "+pageIndex);
        // Blocks further load-more calls while the request is in flight. Both the response handler
        // and the error handler decide when paging is re-enabled.
        userListView.setLoadMoreEnabled(false);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        loadUsers(true);
    }

    /**
     * Pull-to-refresh does nothing. The list only grows through load-more.
     */
    @Override
    public void onRefresh() {

    }

}
