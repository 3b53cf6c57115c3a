/*
 * A dialog that searches for users to invite to a multi-link session and lists the results. Each
 * edit of the search box, and each Enter key press, passes the trimmed text to searchUsers on the
 * activity-scoped MultiLinkViewModel. Results come back through the ViewModel's invite list
 * LiveData and fill the adapter. Tapping a row opens a loading dialog and posts
 * InviteUserSearchEvent; the ViewModel's speaking uid then ends the loading, and a nonzero uid
 * marks the matching row as invited and posts ShowSearchToAction. The back button and the back key
 * post ShowSearchToInvite.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.ui.utils.UIUtils;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.CommonDialogFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.multi_linkmic.adapter.MultiLinkInviteListAdapter;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 联网连麦用户搜索
 */
public class MultiLinkSearchFragment extends CommonDialogFragment implements TextWatcher, View.OnClickListener, View.OnKeyListener {

    private static final String TAG6 = MultiLinkSearchFragment.class.getSimpleName();

    private EditText searchEditText;
    private ImageView backButton;
    private ImageView clearButton;

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    //联网连麦列表
    private RecyclerView recyclerView;
    private MultiLinkInviteListAdapter adapter;

    private MultiLinkViewModel viewModel;

    /**
     * 在传入的fragment manager里按标签“MultiLinkSearchFragment”查找这个fragment，
     * 如果找到了则返回这个，如果找不到，则返回一个新的
     */
    public static MultiLinkSearchFragment getInstance(FragmentManager manager) {
        //先去找
        MultiLinkSearchFragment fragment = (MultiLinkSearchFragment) manager.findFragmentByTag(MultiLinkSearchFragment.class.getSimpleName());
        // The lookup tag is the same simple class name that getFragmentTag returns; the two must
        // stay in step.
        return fragment == null ? new MultiLinkSearchFragment() : fragment;
    }

    //获取横屏布局
    @Override
    protected int getLandscapeLayout() {
        return R.layout.br_fragment_multi_link_search_land;
    }

    //获取竖屏布局
    @Override
    protected int getPortraitLayout() {
        return R.layout.br_fragment_multi_link_search;
    }

    @Override
    protected int getLandscapeWidth() {
        // Half the real screen width in landscape; for example, a 2400 px wide screen gives 1200
        // px.
        return (int) (ViewUtil.getRealScreenWidth() * 0.5);
    }

    @Override
    protected int getPortraitHeight() {
        // 65% of the real screen height in portrait; a 2000 px screen gives 1300 px, and the int
        // cast drops any fraction.
        return (int) (ViewUtil.getRealScreenHeight() * 0.65);
    }

    @Override
    protected void initViews() {

        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        backButton = (ImageView) findView(R.id.iv_back);
        backButton.setOnClickListener(this::onClick);
        searchEditText = (EditText) findView(R.id.et_search);
        // The key listener handles Enter and the text watcher handles every edit; both paths end
        // in updateSearchState.
        searchEditText.setOnKeyListener(this);
        searchEditText.addTextChangedListener(this);
        clearButton = (ImageView) findView(R.id.iv_search_close);
        clearButton.setOnClickListener(this);

        //初始化列表
        adapter = new MultiLinkInviteListAdapter(getContext());
        adapter.setItemClickListener(new MultiLinkInviteListAdapter.IItemClickListener() {
            @Override
            public void onItemClick(MultiLinkUserInfo userInfo, int position) {
                //发送邀请该用户的事件
                LoadingDialog.showLoading(getActivity(), false);
                // The loading dialog ends when the code LiveData delivers a code with hideLoading
                // set, or when a speaking uid arrives.
                EventBusUtil.post(new EBMessage.InviteUserSearchEvent(userInfo));
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item, including the last, gets 20 dp of bottom spacing converted to
                // pixels; at density 3 that is 60 px.
                outRect.bottom = DensityUtil.dip2px(App.getContext(), 20.0F);
            }
        });
        recyclerView.setAdapter(adapter);

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {}

            @Override
            public void onRetryClick(View v) {}
        };
        // The listener callbacks are empty, so state changes and retry taps are ignored here.
        dataStatusManager = new DataStatusManager(findView(R.id.data_status_container), dataStatusListener);
        dataStatusManager.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        observeViewModel();

        // setSearching needs both dataStatusManager and adapter, so it runs last; the dialog opens
        // in the hint state with an empty list.
        setSearching(true);
    }

    @Override
    protected void onBackPressed() {
        if (backButton != null) {
            // Routes the back key through the back button's click, so both post the same event and
            // the same statistic.
            backButton.callOnClick();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search_close) { //清除搜索框
            clearSearch();
        } else if (id == R.id.iv_back) { //返回到邀请界面
            // Only posts the event; this method does not dismiss the dialog itself.
            EventBusUtil.post(new EBMessage.ShowSearchToInvite());
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/back/multiplayer_connection_search_panel", "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the ones made by clearSearch and dismiss, so clearing
        // the text also resets the list.
        updateSearchState();
    }

    /**
     * 根据输入内容更新搜索状态：有内容时显示加载并发起搜索，内容为空时显示搜索提示
     */
    private void updateSearchState() {
        // The text is trimmed, so input of only spaces counts as empty and shows the hint instead
        // of searching; for " ab " the search runs with "ab".
        String targetStr = searchEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(targetStr)) {
            // Shows state 3 while the request is out; the list or the hint replaces it when
            // results arrive.
            dataStatusManager.setState(3);
            clearButton.setVisibility(View.VISIBLE);
            searchUsers(targetStr);
        } else {
            clearButton.setVisibility(View.GONE);
            setSearching(true);
        }

    }

    private synchronized void searchUsers(String input) {
        viewModel.searchUsers(input);
    }

    /**
     * 点击右侧的叉号
     */
    private void clearSearch() {
        // Setting empty text fires afterTextChanged, which hides this button and restores the
        // hint.
        searchEditText.setText("");
        UIUtils.hideKeyboard(searchEditText);
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/clear/multiplayer_connection_search_panel", "");
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter counts, so one press triggers a single search, and it repeats
        // the search for the current text. Returning false leaves the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            searchEditText.clearFocus();
            UIUtils.hideKeyboard(searchEditText);
            updateSearchState();
        }
        return false;
    }
    private synchronized void setSearching(boolean searching) {
        if (searching) {
            dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_multiplayer_connection_check)).setState(1);
            // Passing null to setItems clears the previous results so they do not stay behind the
            // hint.
            adapter.setItems((ArrayList) null);
        } else {
            dataStatusManager.setState(0);
        }
    }

    private void observeViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(MultiLinkViewModel.class);
        viewModel.getCodeLiveData().observe(getViewLifecycleOwner(), new Observer<MultiLinkCode>() {
            @Override
            public void onChanged(MultiLinkCode multiLinkCode) {
                handleTip( multiLinkCode);
            }

            private void handleTip(MultiLinkCode multiLinkCode) {
                // Only codes flagged hideLoading dismiss the dialog; any other code leaves it up.
                if(multiLinkCode.hideLoading){
                   LoadingDialog.dismissLoading();
                }
            }
        });


        //搜索结果
        viewModel.getInviteListLiveData().observe(getViewLifecycleOwner(), new Observer<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void onChanged(ArrayList<MultiLinkUserInfo> listData) {
                handleInviteList(listData);
            }

            private void handleInviteList(ArrayList<MultiLinkUserInfo> listData) {
                // A null or empty result falls back to the same hint view as an empty search box,
                // not to a separate no-result message.
                if (FP.isEmpty((Collection) listData)) {
                    setSearching(true);
                    return;
                }

                setSearching(false);
                adapter.setItems(listData);
            }
        });

        //邀请结果，0表示邀请失败
        viewModel.getSpeakingUidLiveData().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long uid) {
                handleUid(uid);
            }

            private void handleUid(Long uid) {
                // Dismissed first, so the loading dialog opened by a row tap ends for every
                // outcome, including null.
                LoadingDialog.dismissLoading();
                // null arrives when onDestroy clears the LiveData, and is ignored.
                if(adapter == null || uid == null){
                    return;
                }
                // Zero means the invite failed: only the status_ 0 statistic is sent and no row
                // changes.
                if(uid == 0){
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/invite/multiplayer_connection_search_panel", "", "status_", "0");
                    return;
                }
                // pos counts rows so the matching one can be rebound alone, with the
                // "MultiLinkMic" payload passed to notifyItemChanged. Only the first matching uid
                // is updated; if no row matches, nothing is posted or reported.
                int pos = 0;
                for (MultiLinkUserInfo info : adapter.getItems()) {
                    if (info.userInfo.getUid() == uid) {
                        info.inviteStatus = 1;
                        adapter.notifyItemChanged(pos, "MultiLinkMic");
                        EventBusUtil.post(new EBMessage.ShowSearchToAction());
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/invite/multiplayer_connection_search_panel", "", "status_", "1");
                        break;
                    }
                    pos++;
                }
            }
        });
    }

    @Override
    protected String getFragmentTag() {
        // Must match the tag that getInstance searches for.
        return MultiLinkSearchFragment.class.getSimpleName();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (searchEditText != null) {
            // Clearing the text on dismiss runs updateSearchState, so a reused instance reopens
            // with an empty box and the hint.
            searchEditText.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataStatusManager.setListener(null);
        // The ViewModel lives as long as the activity, and LiveData hands its latest value to new
        // observers, so the old uid is cleared to keep a later instance from acting on it.
        viewModel.getSpeakingUidLiveData().setValue(null);
    }
}
