/*
 * Lets the user search other users by text and add one through a confirm dialog, showing results
 * in a RoomManagerAdapter in mode 1. A search starts from the search button or the enter/search
 * key, goes through performSearch to the presenter, and returns through showSearchResults.
 * Confirming a candidate calls updateSearchStatus. The presenter then answers with showSearchEmpty
 * or with showSearchCount carrying an error code. showSearchEmpty asks the main list fragment,
 * found by tag, to reload and then goes back.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.R2;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.ui.adapter.RoomManagerAdapter;
import com.dallevex.nimo.mine.ui.presenter.AbsSearchManagementPresenter;
import com.dallevex.nimo.mine.ui.presenter.SearchManagementPresentImpl;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;
import com.dallevex.nimo.mine.ui.widget.ManagerDialog;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

import huya.com.libcommon.CommonApplication;

import java.util.ArrayList;

/**
 * 房间管理搜索
 */
public class ManagementSearchFragment extends BaseFragment<ISearchManagementView, AbsSearchManagementPresenter> implements ISearchManagementView {

    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;
    @BindView(R2.id.flt_result)
    FrameLayout fltResult;
    @BindView(R2.id.iv_clear_text)
    ImageView ivClearText;
    /**
     * Mode 1 adapter created in initViews, and showSearchResults replaces its data.
     */
    RoomManagerAdapter adapter;

    /**
     * Built on first use by showTipDialog and reused for later tips.
     */
    BaseCommonDialog commonDialog;

    public static ManagementSearchFragment newInstance() {
        ManagementSearchFragment fragment = new ManagementSearchFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNetworkStateChanged(int status) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_management_search_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return fltResult;
    }

    /**
     * Only tv_search and iv_clear_text are registered. Clearing sets empty text, which the
     * TextWatcher turns into a hidden clear icon.
     */
    @OnClick({R2.id.tv_search,R2.id.iv_clear_text})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_search) {
            performSearch();
        } else if (viewId == R.id.iv_clear_text) {
            etInput.setText("");
        } else if (viewId == R.id.et_input) {
            toggleKeyboard(etInput, true);
        }
    }

    /**
     * The search event is recorded on every attempt, even blank ones. Input that trims to empty
     * stops here. Otherwise the untrimmed text is sent, so " ab " goes out with its spaces while "
     * " sends nothing. The keyboard is hidden before the request.
     */
    private void performSearch() {
        DataTrackerManager.getInstance().onEvent("manager_add_search_have_method", null);
        //搜索身份
        String sessionName = etInput.getText().toString();
        if (sessionName.trim().equals("")) {
            return;
        }
        toggleKeyboard(etInput, false);
        searchManagers(sessionName);
    }

    /**
     * 添加管理员失败时根据错误码进行提示
     *
     * @param reqCode 错误码
     */
    @Override
    public void showSearchCount(int reqCode) {

        // Codes 617, 616 and 619 each pick their own message. Any other code, such as 618 or 0,
        // gets the general add-failure text.
        if (reqCode == 617){
            showTipDialog(ResourceUtils.getString(R.string.streamer_center_addmanager_repeat));
        }else if (reqCode == 616){
            showTipDialog(ResourceUtils.getString(R.string.manager_self_text));
        }else if (reqCode == 619){
            showTipDialog(ResourceUtils.getString(R.string.manager_enough_text));
        }else {
            showTipDialog(ResourceUtils.getString(R.string.manager_addfail_text));
        }
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        managerRcv.setRefreshing(isRefreshing);
    }

    @Override
    protected void initViews() {
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_add_enter", null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        managerRcv.setLayoutManager(linearLayoutManager);
        adapter = new RoomManagerAdapter(getContext(), 1);
        managerRcv.setRecycleViewAdapter(adapter);
        adapter.setActionListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(UserInfo userInfo) {
                // Users whose getBIsRoomManager is already true get no dialog, so tapping them
                // does nothing.
                if (!userInfo.getBIsRoomManager()) { //判断是否本来是管理员
                    ManagerDialog managerDialog = new ManagerDialog(getActivity(), userInfo);
                    // The request goes out only on confirm, with 0, the current user's id and the
                    // chosen user's id.
                    managerDialog.showConfirmDialog().setOnManagerClick(new ManagerDialog.OnManagerClick() {
                        @Override
                        public void onConfirm() {
                            //update data
                            ((AbsSearchManagementPresenter) presenter).updateSearchStatus(0, UserMgr.getInstance().getUserId(),
                                    userInfo.getLUserId());
                        }
                    }).show();
                }
            }
        });

        // Acting only on ACTION_UP means one press of enter or search starts one search instead of
        // two.
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false passes the key on to the EditText as well.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && event.getAction() == KeyEvent.ACTION_UP) {
                    performSearch();
                }
                return false;
            }
        });

        // The clear icon is hidden before each change, shown when the text has non-space
        // characters, and hidden when the text becomes empty. Whitespace-only text such as "  "
        // therefore keeps it hidden.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                ivClearText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (etInput.getText().toString().trim().length()>0){
                    ivClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if(s.length() == 0) {
                    ivClearText.setVisibility(View.INVISIBLE);
                }
            }
        });

        //打开键盘
        toggleKeyboard(etInput, true);
    }

    /**
     * Reloads the main list while this fragment is still attached, shows the toast for 1000 ms,
     * and only then leaves via onBackPressed.
     */
    @Override
    public void showSearchEmpty() {
        //添加统计
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_add", null);

        //刷新list页面
        refreshMainManagerList();

        //提示成功
        ToastUtil.showDuration(getResources().getString(R.string.streamer_center_addmanager_popup), 1000);

        //直接退出，返回list页面
        getActivity().onBackPressed();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsSearchManagementPresenter createPresenter() {
        return new SearchManagementPresentImpl();
    }


    /**
     * Reloads only when the adapter's getManager(0) is non-null and a fragment tagged
     * "ManagementMainFragment" exists in the same fragment manager. Otherwise it does nothing.
     */
    private void refreshMainManagerList() {
        if (adapter.getManager(0) != null) {
            FragmentManager fragmentManager = getFragmentManager();
            ManagementMainFragment fragment = (ManagementMainFragment) fragmentManager.findFragmentByTag("ManagementMainFragment");
            if (fragment != null) {
                fragment.refreshManagerList();
            }
        }
    }

    /**
     * Public so the host can close the keyboard for this field.
     */
    public void hideKeyboard() {
        toggleKeyboard(etInput, false);
    }

    @Override
    public void showSearchResults(ArrayList list) {
        // An empty result still replaces the data, clearing any earlier results, before the
        // no-result toast appears. The list must be non-null because size() is read.
        adapter.setManagers(list);
        if (list.size() == 0) {
            showToast(ResourceUtils.getString(R.string.streamer_center_addmanager_noresult));
        } else {
            hideToast();
            DataTrackerManager.getInstance().onEvent("manager_add_search_have_result", null);
        }
    }

    /**
     * Follows the same reuse rule as the main fragment: the dialog is built once and its message
     * is replaced only while hidden. The positive button dismisses the shared field, and the
     * negative button is hidden.
     */
    private void showTipDialog(String dialogTip) {
        if (commonDialog == null) {
            commonDialog = new CommonTextDialog(getActivity()).setMessage(dialogTip)
                    .setNegativeVisible(false).setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog baseDialog, View view) {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog baseDialog, View view) {
                        }
                    });
        } else {
            if (null != commonDialog && !commonDialog.isShowing()) {
                commonDialog.setMessage(dialogTip);
            }
        }
        commonDialog.show();
    }

    private void searchManagers(String sessionName) {
        ((AbsSearchManagementPresenter) presenter).search(sessionName);
    }

    /**
     * Does nothing for a null EditText. The input method service comes from the application
     * context rather than the activity. Showing requests focus first so the keyboard targets this
     * field, and hiding uses the field's window token.
     */
    private void toggleKeyboard(EditText editText, boolean isShowKeyBoard) {
        if (editText == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isShowKeyBoard) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
