/*
 * Lets the user look up one account by typed text and appoint it as a room manager. A search calls
 * ManagementApi.searchUsers. When at least one user comes back, it also calls checkRoomManager2
 * for the first user only, and both replies are packed into one ManagementSearchResult that fills
 * a one-row list. Tapping add on that row opens a confirm dialog, and confirming calls
 * setRoomManager2, which on a zero code sets result 1001 and closes the screen. The
 * DataStatusManager over the list is switched between numbered states as a search starts, finds
 * nothing, fails or shows a row, while the overridden key and touch dispatch make Enter search and
 * a tap outside the focused input hide the keyboard.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.ManagementAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.management.ManagementDataBean;
import com.dallevex.nimogameassist.bean.response.TafNoReturnRsp;
import com.dallevex.nimogameassist.bean.response.management.ManagementSearchResponse;
import com.dallevex.nimogameassist.bean.response.management.ManagementSearchResult;
import com.dallevex.nimogameassist.core.http.exception.TafException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.live.management.ManagementApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.ClearPointEditText;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Management 搜索界面
 */
public class ManagementSearchActivity extends BaseAppCompatActivity{

    private ImageView backButton; // 返回按钮
    private ClearPointEditText searchEdit; // 搜索Text
    private RecyclerView resultRecycler; // 搜索结果列表
    private ImageView searchImage; // 搜索按钮
    private ManagementAdapter adapter; // 搜索结果Adapter
    private DataStatusManager dataStatusManager; // 搜索状态管理
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById call there reads
        // views from it and would return null without it.
        setContentView(R.layout.br_activity_managment_search);
        initViews();
    }

    /**
     * Wires the back button, the list with its adapter and divider, the search button and the
     * status overlay, then puts the overlay in state 0 and reports the screen-entry event. It must
     * run before any search, since searchManager, dispatchKeyEvent and the touch handling read the
     * fields it fills.
     */
    private void initViews() {
        backButton = findViewById(R.id.management_search_back);
        searchEdit = findViewById(R.id.management_search_edit);
        resultRecycler = findViewById(R.id.management_search_recycler);
        searchImage = findViewById(R.id.management_search_img);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is built with mode 2 and a click callback whose add path asks for
        // confirmation before any network call, so a tap on a row never appoints a manager by
        // itself.
        adapter = new ManagementAdapter(this, 2,new ManagementAdapter.IOnManagementClick() {
            @Override
            public void onAddClick(final ManagementDataBean data, int position) {
                // The dialog message is the manager-set string with the row's nickname filled in
                // by SystemUtil.formatString. Only the confirm button reaches addManager, and the
                // dialog is dismissed right after the request starts, not when it finishes.
                DialogBuild.create(ManagementSearchActivity.this)
                        .setDialogClass(TwoBtnMsgDialog.class)
                        .setMessage(SystemUtil.formatString(getResources().getString(R.string.br_manager_set_text), data.getNickName()))
                        .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(BaseDialog dialog, View view) {
                                addManager(data);

                                dialog.dismiss();
                            }
                        })
                        .setConfirmText(getResources().getString(R.string.br_manager_addbutton_text))
                        .show();
            }

            @Override
            public void onCancelClick(ManagementDataBean data, int position) {

            }
        });
        // A vertical, non-reversed list; a search here only ever supplies one row.
        resultRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        resultRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        resultRecycler.setAdapter(adapter);

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text is ignored, the same check dispatchKeyEvent makes, so a search is
                // never started from the UI with an empty query. The keyboard is hidden only when
                // a search actually starts.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    searchManager();
                    ViewUtils.hideSoftInput(ManagementSearchActivity.this);
                }
            }
        });

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View v) {

            }

            @Override
            public void onStatusChanged(int status) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.management_search_data), dataStatusListener);
        // State 0 is also what a finished search sets before showing its row, so the screen opens
        // in the same state as one with results.
        dataStatusManager.setState(0);
        // The user id sent with every statistics event in this class falls back to 0 when no user
        // info is loaded, so an event is still reported without a logged-in user.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L ,"me_mymanager_add_enter","");
    }

    /**
     * Sends the appoint request for the chosen row's udb user id and keeps the loading dialog up
     * until a reply or an error arrives. Each path dismisses it: success, a non-zero code and an
     * error.
     */
    private void addManager(final ManagementDataBean data) {
        // A null row returns before the loading dialog is shown, so there is nothing left to
        // dismiss.
        if (null == data) {
            return;
        }
        LoadingDialog.showLoading(this);
        addDisposable(ManagementApi.setRoomManager2(data.getUdbUserId())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                               @Override
                               public void accept(TafNoReturnRsp tafNoReturableBase) throws Exception {
                                   // Code 0 counts as success: a toast, result code 1001 for the
                                   // calling screen, the add event, then finish. setResult runs
                                   // before finish so the caller receives the code.
                                   if (0 == tafNoReturableBase.code) {
                                       ToastHelper.showToast(getResources().getString(R.string.br_streamer_center_addmanager_popup),Toast.LENGTH_SHORT);
                                       LoadingDialog.dismissLoading();
                                       setResult(1001);
                                       StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0l, "me_mymanager_add", "");
                                       finish();
                                   }else{
                                       // Any other code is shown in brackets ahead of the failure
                                       // text, for example code 5 gives "[5]   " followed by the
                                       // message. The screen stays open so the user can try again.
                                       ToastHelper.showShortByText("[" + tafNoReturableBase.code + "]   " + getResources().getString(R.string.br_manager_addfail_text));
                                       LoadingDialog.dismissLoading();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                // Errors are split by type. A TafException with code 616, 619 or
                                // 617 gets a one-button dialog with its own message string. Any
                                // other TafException code, and any error that is not a
                                // TafException, goes to ThrowbleTipsToast.
                                if (throwable instanceof TafException){
                                    if (((TafException)throwable).code == 616){
                                        DialogBuild.create(ManagementSearchActivity.this)
                                                .setDialogClass(OneBtnMsgDialog.class)
                                                .setMessage(getResources().getString(R.string.br_manager_self_text))
                                                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void onClick(BaseDialog dialog, View view) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }else if (((TafException)throwable).code == 619){
                                        DialogBuild.create(ManagementSearchActivity.this)
                                                .setDialogClass(OneBtnMsgDialog.class)
                                                .setMessage(getResources().getString(R.string.br_manager_enough_text))
                                                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void onClick(BaseDialog dialog, View view) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }else if (((TafException)throwable).code == 617){
                                        DialogBuild.create(ManagementSearchActivity.this)
                                                .setDialogClass(OneBtnMsgDialog.class)
                                                .setMessage(getResources().getString(R.string.br_streamer_center_addmanager_repeat))
                                                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                                                    @Override
                                                    public void onClick(BaseDialog dialog, View view) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }else{
                                        ThrowbleTipsToast.showTips(throwable);
                                    }
                                }else{
                                    ThrowbleTipsToast.showTips(throwable);
                                }
                                // The loading dialog is dismissed after whichever branch above
                                // ran, so it closes no matter which message was shown.
                                LoadingDialog.dismissLoading();
                                throwable.printStackTrace();
                            }
                        }));

    }

    /**
     * Runs one search for the current input text. Nothing is sent when no user info is loaded, yet
     * the search-method event at the end is still reported.
     */
    private void searchManager() {
        if (null != UserMgr.getInstance().getUserInfo()) {
            // State 3 is set while the request is in flight; every later outcome replaces it with
            // 0, 1 or 2.
            dataStatusManager.setState(3);
            // The search reply is mapped to a second observable so the manager check can finish
            // before the list is filled. The reply is stored in result first, so it reaches the UI
            // even when the check fails.
            addDisposable(ManagementApi.searchUsers(UserMgr.getInstance().getUserInfo(),searchEdit.getText().toString())
                    .flatMap(new Function<ManagementSearchResponse, ObservableSource<ManagementSearchResult>>() {
                        @Override
                        public ObservableSource<ManagementSearchResult> apply(final ManagementSearchResponse searchResponse) throws Exception {
                            final ManagementSearchResult result = new ManagementSearchResult();
                            result.setManagementSearchResponse(searchResponse);
                            return Observable.create(new ObservableOnSubscribe<ManagementSearchResult>() {
                                @Override
                                public void subscribe(final ObservableEmitter<ManagementSearchResult> emitter) throws Exception {
                                    // The same null and size checks are repeated in the consumer
                                    // below. The manager check is made only when at least one user
                                    // exists, and only for the first user in the list.
                                    if (null != searchResponse && null != searchResponse.getData() && null != searchResponse.getData().getResult() && null != searchResponse.getData().getResult().getUsers() && searchResponse.getData().getResult().getUsers().size() > 0) {
                                        // 查询搜索到用户与主播的管理关系
                                        addDisposable(ManagementApi.checkRoomManager2(searchResponse.getData().getResult().getUsers().get(0).getUdbUserId())
                                                .subscribe(new Consumer<CheckRoomManagerRsp>() {
                                                    @Override
                                                    public void accept(CheckRoomManagerRsp checkRoomManagerRsp) throws Exception {
                                                        result.setCheckRoomManagerRsp(checkRoomManagerRsp);
                                                        // The inner observable emits exactly once on each
                                                        // path and never calls onComplete.
                                                        emitter.onNext(result);
                                                        LogUtils.b(checkRoomManagerRsp);
                                                    }
                                                }, new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        throwable.printStackTrace();
                                                        // A failed check still emits the result, with no
                                                        // check reply, so the row is shown and marked as not
                                                        // a manager.
                                                        emitter.onNext(result);
                                                    }
                                                }));
                                    } else {
                                        emitter.onNext(result);
                                    }
                                    // This log runs as soon as the check request is started. When
                                    // a check is made, it records result before the check reply
                                    // has been set.
                                    LogUtils.b(result);
                                }
                            });
                        }
                    })
                    .subscribe(new Consumer<ManagementSearchResult>() {
                        @Override
                        public void accept(ManagementSearchResult result) throws Exception {
                            // State 0 is set first on every emission, then replaced by state 1
                            // when no user is found.
                            dataStatusManager.setState(0);
                            if (null == result) {
                                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_streamer_center_addmanager_noresult)).
                                        setState(1);
                                adapter.clearData();
                                return;
                            }
                            ManagementSearchResponse response = result.getManagementSearchResponse();
                            // When at least one user came back, only the first is turned into a
                            // row; the others are dropped.
                            if (null != response && null != response.getData() && null != response.getData().getResult() && null != response.getData().getResult().getUsers() && response.getData().getResult().getUsers().size() > 0) {
                                StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0l, "me_mymanager_add_search_have_result", "");
                                dataStatusManager.setState(0);
                                if (null != result.getManagementSearchResponse()){
                                    // 搜索结果的数据改造
                                    List<ManagementDataBean> list = new ArrayList<>();
                                    ManagementSearchResponse.DataBean.ResultBean.UsersBean user = result.getManagementSearchResponse().getData().getResult().getUsers().get(0);
                                    ManagementDataBean data = new ManagementDataBean();
                                    data.setNickName(user.getNickName());
                                    data.setAvatarUrl(user.getAvatarUrl());
                                    // A missing check reply counts as not a manager; otherwise
                                    // getBIsManager decides the row's manager flag.
                                    data.setManagement(null == result.getCheckRoomManagerRsp()? false : result.getCheckRoomManagerRsp().getBIsManager() == true);
                                    data.setUserId(user.getUserId());
                                    data.setUdbUserId(user.getUdbUserId());
                                    data.setLastLoginTime(user.getLastLoginTime());
                                    list.add(data);
                                    // setDataList receives a new one-item list built for this
                                    // search.
                                    adapter.setDataList(list);
                                }
                                LogUtils.b(result);
                            }else {
                                // 无数据显示
                                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_streamer_center_addmanager_noresult)).
                                        setState(1);
                                // Clearing the adapter removes any earlier search's row so it does
                                // not stay under the no-result message.
                                adapter.clearData();
                            }
                        }
                    },new Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An error from the search call or from building the inner observable
                            // ends here with state 2. The check call's own errors never reach this
                            // consumer, because they are caught in the inner subscription and
                            // turned into an emission.
                            dataStatusManager.setState(2);
                            throwable.printStackTrace();
                        }
                    })
            );
        }

        // 数据报点
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0l, "me_mymanager_add_search_have_method", "");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 处理软键盘上enter事件
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                event.getAction() == KeyEvent.ACTION_DOWN
                && searchEdit.isFocused() && !TextUtils.isEmpty(searchEdit.getText().toString())) {
            searchManager();
            LogUtils.b("jdoe ManagementSearchActivity is focused");
            SystemUtil.hideKeyboard(searchEdit, ManagementSearchActivity.this);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                //判断不属于点击在EditText是否
                if (isTouchOutsideEditText(view, ev)) {
                    if (view != null) {
                        //清楚焦点
                        view.clearFocus();
                    }
                    //隐藏软键盘
                    ViewUtils.hideSoftInput(this);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }catch (Exception e){
            // An exception anywhere above falls back to the default dispatch, so the touch is
            // still delivered.
            e.printStackTrace();
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch point lies outside its rectangle, with
     * getX and getY compared directly to the view's getLocationInWindow position. A null or
     * non-EditText view gives false, so dispatchTouchEvent then leaves focus and keyboard alone.
     */
    public boolean isTouchOutsideEditText(View v , MotionEvent ev){
        boolean ret = false;
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict. With left 100 and width 200, right is 300, so a touch at x
            // 300 fails the check and counts as outside.
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }
}
