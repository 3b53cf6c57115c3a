/*
 * Shows the description tab of a user page: the room's announcement text and a three-column grid
 * of linked third-party accounts. showUserPageInfo reads both from a UserPageInfoBean. Accounts
 * are sorted so higher account types come first, filtered to those whose display flag is 1, and
 * handed to the social adapter. The social section is hidden when no account qualifies. The
 * adapter is created in initViewsAndEvents, which must run before showUserPageInfo.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.UserPageSocialAdapter;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean.ThirdAccountData;
import com.dallevex.nimo.usersystem.bean.UserPageInfoBean;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserPageDecsFragment extends BaseFragment {
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.list_social)
    SnapPlayRecyclerView listSocial;
    @BindView(R.id.lly_social)
    LinearLayout llySocial;

    UserPageSocialAdapter socialAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_user_page_decs;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        socialAdapter = new UserPageSocialAdapter(getActivity());
        GridLayoutManager managerVertical = new GridLayoutManager(getContext(), 3);
        listSocial.setLayoutManager(managerVertical);
        listSocial.setAdapter(socialAdapter);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    public void showAnnouncement(String data) {
        // Null or empty text leaves the notice view unchanged; whitespace-only text is still
        // shown.
        if (data != null && !data.equals("")) {
            tvNotice.setText(data);
        }
    }

    public void showUserPageInfo(UserPageInfoBean bean) {

        // A missing room bean leaves the announcement as it was.
        if (bean.getRoomBean() != null) {
            showAnnouncement(bean.getRoomBean().getAnchorAnnouncement());
        }

        // The social section is filled only when the account list exists, is non-empty and has at
        // least one displayable entry. Otherwise it is hidden.
        if (bean.getThirdAccountDetailBean() != null && bean.getThirdAccountDetailBean().getAccountDetail() != null
                && bean.getThirdAccountDetailBean().getAccountDetail().size() > 0
                && hasDisplayableAccount(bean.getThirdAccountDetailBean().getAccountDetail())
                ) {
            List<ThirdAccountData> accountData = bean.getThirdAccountDetailBean().getAccountDetail();
            // Higher account types come first
            Collections.sort(accountData, new Comparator() {
                @Override
                public int compare(Object o, Object o1) {
                    ThirdAccountData account = (ThirdAccountData) o;
                    ThirdAccountData account1 = (ThirdAccountData) o1;
                    return compare(account, account1);
                }

                // Returns 1 when t1's type is lower, so t1 sorts after t2; for types 1 and 3 the
                // order becomes 3, 1. Every other case returns -1.
                public int compare(ThirdAccountData t1, ThirdAccountData t2) {
                    if (t1.getAccountType() < t2.getAccountType())
                        return 1;
                    return -1;
                }
            });

            // Only accounts with display flag 1 reach the adapter, and they keep the sorted order.
            ArrayList<ThirdAccountData> acountdatas = new ArrayList<>();
            for(ThirdAccountData data : accountData) {
                if(data.getDisplay() == 1)
                    acountdatas.add(data);
            }

            if(acountdatas.size() > 0)
                socialAdapter.setAccounts(acountdatas);
            else {
                llySocial.setVisibility(View.GONE);
            }
        } else {
            llySocial.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first account with display flag 1; an empty list returns false.
     */
    private boolean hasDisplayableAccount(List<ThirdAccountData> accountData ) {
        for(ThirdAccountData data : accountData) {
            if(data.getDisplay() == 1)
                return true;
        }
        return  false;
    }
}
