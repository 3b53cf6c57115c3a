/*
 * Lets a user search for other users by keyword and add one of them as a room manager. The search
 * button and the Enter or Search key both go through performSearch, which hides the keyboard and
 * asks the AbsSearchManagementPresenter to search. The presenter answers through
 * showSearchResults, setHeadLoaderStatus, showCount for a failed add, and onAddManagerSuccess.
 * Tapping a result opens a ManagerDialog, and confirming it sends an add request. After a
 * successful add, the main management fragment found by tag reloads its list and this screen
 * closes through the activity's back handling.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.livingroom.widget.dialog.ManagerDialog;
import com.dallevex.nimo.usersystem.adapter.RoomManagerAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.AbsSearchManagementPresenter;
import com.dallevex.nimo.usersystem.presenter.impl.SearchManagementPresentImpl;
import com.dallevex.nimo.usersystem.view.ISearchManagementView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;

public class ManagementSearchFragment extends BaseFragment implements ISearchManagementView {
    public static final String TAG = "ManagementSearchFragment";

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.manager_rcv)
    SnapPlayRecyclerView managerRcv;
    @BindView(R.id.flt_result)
    FrameLayout fltResult;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;

    /**
     * Result list adapter, created in initViewsAndEvents. refreshMainFragment reads its first
     * user, so it must exist before an add can succeed.
     */
    RoomManagerAdapter adapter;

    /**
     * A single message dialog, built on first use and reused for every later add-failure message.
     */
    BaseCommonDialog dialog;

    public static ManagementSearchFragment newInstance() {
        Bundle args = new Bundle();
        ManagementSearchFragment fragment = new ManagementSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_search_room_manager;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createSearchPresenter();
    }

    /**
     * Public hook for the presenter. The search and add calls cast the base presenter field to
     * AbsSearchManagementPresenter, so an override must return that type.
     */
    public AbsSearchManagementPresenter createSearchPresenter() {
        return new SearchManagementPresentImpl();
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    /**
     * Hands the result frame to the base fragment as its loading target view, rather than the
     * whole layout.
     */
    @Override
    protected View getLoadingTargetView() {
        return fltResult;
    }

    @Override
    protected void initViewsAndEvents() {

        // Logs entry to this screen each time the views are set up, before the list and listeners
        // exist.
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_add_enter",null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        managerRcv.setLayoutManager(layoutManager);
        adapter = new RoomManagerAdapter(getContext(), 1);
        managerRcv.setRecycleViewAdapter(adapter);
        adapter.setActionListener(new RoomManagerAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(UserInfo userInfo) {
                // Only users who are not yet room managers get the confirmation dialog; tapping an
                // existing manager does nothing.
                if(!userInfo.getBIsRoomManager()) {
                    // The add request is sent only when the dialog's manager button is clicked. It
                    // carries the current user's id and the chosen user's id, and its outcome
                    // arrives later through showCount or onAddManagerSuccess.
                    new ManagerDialog(getActivity(), userInfo).buildDialog().setOnManagerClick(new ManagerDialog.OnManagerClick() {
                        @Override
                        public void onClick() {
                            ((AbsSearchManagementPresenter)presenter).addManager(UserMgr.getInstance().getUserId(), userInfo.getLUserId());
                        }
                    }).show();
                }
            }
        });

        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Reacts only to the key-up of Enter or the keyboard Search key, so one press
                // triggers one search instead of one for down and one for up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    performSearch();
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Together the three callbacks keep the clear icon visible only while the text
                // holds a non-blank character. The icon is hidden before every change and shown
                // again after it if needed.
                ivClearText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed length is checked, so text made only of spaces (for example "  ",
                // trimmed length 0) leaves the clear icon hidden.
                int len = etInput.getText().toString().trim().length();
                if (len > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the icon again when the field becomes empty, as after the clear button
                // sets it to the empty string.
                if (s.length() == 0) {
                    ivClearText.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Focuses the input and opens the keyboard as soon as the screen is set up.
        toggleKeyboard(etInput, true);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @OnClick({R.id.tv_search, R.id.iv_clear_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                performSearch();
                break;

            case R.id.iv_clear_text:
                // Clearing the text fires the TextWatcher, which hides the clear icon; the current
                // results stay in the list.
                etInput.setText("");
                break;
            case R.id.et_input:
                toggleKeyboard(etInput, true);
                break;
            default:
                break;

        }
    }

    private void performSearch() {
        // The tracking event is sent on every attempt, including blank ones that stop at the next
        // check.
        DataTrackerManager.getInstance().onEvent("manager_add_search_have_method",null);
        String key = etInput.getText().toString();
        // Blank or whitespace-only input is ignored. Non-blank input is passed on untrimmed, so "
        // abc " is searched with its spaces.
        if (key.trim().equals("")) {
            return;
        }
        toggleKeyboard(etInput, false);
        startSearch(key);
    }

    private void startSearch(String key) {
        ((AbsSearchManagementPresenter)presenter).searchKeyword(key);
    }

    @Override
    public void setHeadLoaderStatus(boolean isShow) {
        // Drives the list's refresh indicator from the presenter's loading state.
        managerRcv.setRefreshing(isShow);
    }

    @Override
    public void showCount(int errCode) {
        // Maps the presenter's code to a message. 617, 616 and 619 each have their own string, and
        // any other code, including 0, falls back to the generic add-failure string.
        if (errCode == 617) {
            showMessageDialog(ResourceUtils.getString(R.string.streamer_center_addmanager_repeat));
        } else if (errCode == 616) {
            showMessageDialog(ResourceUtils.getString(R.string.manager_self_text));
        } else if (errCode == 619) {
            showMessageDialog(ResourceUtils.getString(R.string.manager_enough_text));
        } else {
            showMessageDialog(ResourceUtils.getString(R.string.manager_addfail_text));
        }
    }

    @Override
    public void onAddManagerSuccess() {
        // Tracks the add, asks the main fragment to reload, shows a toast, then leaves this screen
        // through the activity's back handling.
        DataTrackerManager.getInstance().onEvent("streamer_center_manager_add",null);
        refreshMainFragment();
        ToastUtil.show(getResources().getString(R.string.streamer_center_addmanager_popup), 1000);
        getActivity().onBackPressed();
    }

    private void refreshMainFragment(){
        // Reloads only when the adapter returns a first user and a fragment tagged
        // "ManagementMainFragment" exists in this fragment manager. The cast assumes that tag
        // belongs to a ManagementMainFragment.
        if(adapter.getUser(0)!=null){
            ManagementMainFragment fragment = (ManagementMainFragment) getFragmentManager()
                    .findFragmentByTag("ManagementMainFragment");
            if(fragment!=null) fragment.loadManagerList();
        }
    }


    @Override
    public void showSearchResults(ArrayList<UserInfo> result) {
        // The list contents are replaced first, so an empty result also clears earlier results
        // before the no-data message shows.
        adapter.setUsers(result);
        if (result.size() == 0) {
            showNoData(ResourceUtils.getString(R.string.streamer_center_addmanager_noresult));
        } else {
            hideEmpty();
            // The have-result event is tracked only for non-empty results.
            DataTrackerManager.getInstance().onEvent("manager_add_search_have_result",null);
        }
    }

    public void hideSoftInput(){
        toggleKeyboard(etInput, false);
    }

    private void showMessageDialog(String message) {
        // The dialog is built once, with the first message. Its positive button dismisses it, its
        // negative button does nothing, and taps outside do not cancel it.
        if (dialog == null) {
            dialog = new CommonTextDialog(getActivity())
                    .setContentText(message)
                    .setCanceledOnOutside(false)
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            ManagementSearchFragment.this.dialog.dismissDialog();

                        }
                    });
        } else if (dialog != null && !dialog.isDialogShowing()) {
            // A later message replaces the text only while the dialog is hidden. If the dialog is
            // already showing, it keeps its current text and showDialog is called again.
            dialog.setContentText(message);
        }
        dialog.showDialog();
    }


    private void toggleKeyboard(EditText editText, boolean isToShow) {
        // A null field, as after unbind clears it, makes this a no-op.
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the EditText's window token. Showing first moves focus to the field, then
        // both toggles and explicitly shows the keyboard with SHOW_FORCED.
        if (!isToShow) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

}
