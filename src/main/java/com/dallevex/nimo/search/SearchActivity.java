/*
 * Hosts the search screen, with search_root_container as the fragment container and
 * SearchRootFragment as its content, and exposes the hot word read from the bundle given to
 * initData3. It also runs a new-user check-in flow. A LiveData from UserSignDialogViewModel shows
 * a sign dialog; confirming it checks in, or first opens login with request code 2040, and
 * onActivityResult retries after login. When it finishes, it returns SearchManager's word list to
 * the caller, and a pause while finishing resets SearchManager. Each startActivity may report a
 * page click for the selected index. It registers with the event bus in initView and unregisters
 * in onDestroy.
 */
package com.dallevex.nimo.search;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.INotifyPermissionApply;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ExitLiveRoomEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.reporter.SearchRecommendReporter;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.usersign.DialogShowData;
import com.dallevex.nimo.usersign.NewUserSignDialog;
import com.dallevex.nimo.usersign.UserSignDialogViewModel;
import com.dallevex.nimo.usertask.NewUserSignResultDialog;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivityKt implements INotifyPermissionApply {
    private String hotWord;
    private int permissionResult = 0;
    private UserSignDialogViewModel userSignViewModel;
    /**
     * Keeps the latest check-in subscription so onDestroy can dispose of it.
     */
    private Disposable signInSubscription;

    private void trackReturnToHome(){
        // 记录埋点
        Map<String, String> homeEnterMap = new HashMap<>();
        homeEnterMap.put("from", "search_return");
        DataTrackerManager.getInstance().track("home_enter", homeEnterMap);
    }

    @Override
    protected void initData3(Bundle bundle) {
        super.initData3(bundle);
        // Bundle.getString gives null when the key is absent, so getHotWord can return null.
        hotWord = bundle.getString("hot_word_to_search");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initView() {
        EventBusManager.registerSafely(this);
        userSignViewModel = ViewModelProviders.of(this).get(UserSignDialogViewModel.class);
        // Observing with the activity as lifecycle owner delivers values only while it is started
        // and drops the observer on destroy.
        userSignViewModel.getDialogShowLiveData().observe(this, new Observer<DialogShowData>() {
            @Override
            public void onChanged(DialogShowData data) {
                if(data == null) {
                    return;
                }

                // Only source type 3 with the show flag opens the dialog; the same 3 is passed to
                // both dialogs' newInstance.
                if(data.getSourceType() == 3 && data.getShow()) {
                    NewUserSignDialog dialog = NewUserSignDialog.newInstance(3);
                    dialog.setOnConfirmClickListener(new NewUserSignDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            doNewUserCheckIn();
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "NewUserSignDialog");
                }
            }
        });
    }

    @Override
    public void onPermissionApply(int permissionCode) {
        permissionResult = permissionCode;
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so on older releases
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"});
        }
    }

    @Override
    public void finish() {
        // When killed is set, neither tracking nor a result is produced and only super.finish
        // runs.
        if(!killed) {
            trackReturnToHome();
            SearchManager searchManager = SearchManager.getInstance();
            ArrayList wordList = searchManager.getWordList();
            // The result is set only for a non-empty list; otherwise the caller gets the Activity
            // default, RESULT_CANCELED with no data.
            if (null != wordList && !wordList.isEmpty()) {
                Intent resultIntent = new Intent();
                resultIntent.putParcelableArrayListExtra("hot_word_list_to_home", wordList);
                setResult(RESULT_OK, resultIntent);
            }
        }

        super.finish();
    }

    public String getHotWord() {
        return hotWord;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2040 is the request code doNewUserCheckIn passes to the login screen. Check-in is
        // retried only once the user is logged in.
        if (requestCode == 2040 && UserMgr.getInstance().hasUserInfo()) {
            doNewUserCheckIn();
        }
    }

    /**
     * Without a logged-in user, it opens login and returns. With a user, it subscribes to
     * doCheckIn: code 0 shows the result dialog, 1700 shows a toast and any other code is logged.
     * Every nonzero code also refreshes the check-in status with argument 2, and a thrown error is
     * only logged.
     */
    private void doNewUserCheckIn() {
        if(!UserMgr.getInstance().hasUserInfo()) {
            Bundle bundle = new Bundle();
            // 记录埋点
            String eventType = "new_user_sign_mine_item";
            bundle.putString("from", eventType);
            LoginUtil.openLogin(this, 2040, bundle);
            return;
        }

        // The view model is set in initView, so this returns quietly only if check-in is attempted
        // before that.
        if(userSignViewModel == null) {
            return;
        }

        signInSubscription = userSignViewModel.doCheckIn().subscribe(new Consumer<DoNewUserCheckInRsp>() {
            @Override
            public void accept(DoNewUserCheckInRsp doNewUserCheckInRsp) {
                LogUtil.info("SearchActivity", "doNewUserCheckIn rsp=" + doNewUserCheckInRsp);
                if(doNewUserCheckInRsp.iCode == 0) {
                    // success
                    NewUserSignResultDialog signInSuccessDialog = NewUserSignResultDialog.newInstance(doNewUserCheckInRsp, 3);
                    signInSuccessDialog.show(getSupportFragmentManager(), "NewUserSignSuccessDialog");
                } else if((doNewUserCheckInRsp.iCode == 1700)) {
                    ToastUtil.showTextToast(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.check_in_newuser17), Toast.LENGTH_LONG);
                } else {
                    LogUtil.errorFormat("SearchActivity", "sign in error, see error below: code=%s, msg=%s", doNewUserCheckInRsp.iCode, doNewUserCheckInRsp.sMessage);
                }
                if(doNewUserCheckInRsp.iCode != 0 && userSignViewModel != null) {
                    userSignViewModel.fetchCheckInStatus(2);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.errorFormat("SearchActivity", "doNewUserCheckIn error, see error below:", throwable);
            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return -1;
    }

    @Override
    public BaseFragment createFragment() {
        return SearchRootFragment.newInstance();
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.search_root_container;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(signInSubscription != null) {
            signInSubscription.dispose();
            signInSubscription = null;
        }
        EventBusManager.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLiveRoomEvent(ExitLiveRoomEvent event) {
        LogUtil.debugWithTag("SearchActivity", "onExitLiveRoomEvent: from=" + event.getFrom());

        // Only exits with from equal to 2 refresh the check-in status, here with argument 3.
        if(event.getFrom() == 2){
            // 更新签到状态
            userSignViewModel.fetchCheckInStatus(3);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing separates leaving for good from being covered by another screen, so
        // SearchManager keeps its state while a launched page is open and is cleared only when
        // search closes.
        if(isFinishing()){
            //Activity结束，清空搜索管理类的信息
            SearchManager.getInstance().reset();
        }
    }

    @Override
    public void startActivity(Intent i) {
        super.startActivity(i);
        // Read after the launch. An index above 0 is always reported, 0 only when
        // SearchRecommendReporter is disabled and a negative index never. For example, -1 reports
        // nothing and 3 reports reportPageClick(3).
        int position = SearchManager.getInstance().getSelectedIndex();
        if (position > 0 || (position == 0 && !SearchRecommendReporter.INSTANCE.isEnabled())) {
            SearchDataReporter.reportPageClick(position);
        }
    }
}
