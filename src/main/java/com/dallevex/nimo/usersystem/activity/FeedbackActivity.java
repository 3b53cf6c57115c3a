/*
 * Shows the feedback form. Feedback types load from the presenter into a two-column grid, and the
 * user picks one, writes details and an optional contact, and submits. loadData asks the presenter
 * for the list. showFeedbackTypes fills the grid and selects its first entry. The commit button
 * gathers the form and device fields into a map for uploadFeedbackExtras. The presenter replies
 * through showEmpty, which counts as a successful submit and closes the page, or through
 * showCommitError and showPageState, which show toasts.
 */
package com.dallevex.nimo.usersystem.activity;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.common.widget.DividerItemDecoration;
import com.dallevex.nimo.usersystem.adapter.FeedbackTypeAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.FeedbackPresenterImpl;
import com.dallevex.nimo.usersystem.view.IFeedbackView;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.utils.VersionUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, IFeedbackView {

    /**
     * Also the view returned by getLoadingTargetView, so the base activity's loading state targets
     * the whole page.
     */
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.ln_content_root)
    LinearLayout mLnContent;

    @BindView(R.id.rcv_type)
    RecyclerView mRcvType;

    @BindView(R.id.et_feedback_detail)
    EditText mEtDetail;

    @BindView(R.id.et_feedback_mail)
    EditText mEtMail;

    @BindView(R.id.btn_feedback_commit)
    TextView mBtnCommit;

    @BindView(R.id.tv_my_feedback)
    NotificationTextView mTvMyFeedback;

    private FeedbackTypeAdapter typeAdapter;
    private TextView titleView;
    /**
     * Stays null until types arrive or the user taps one, and the commit button does nothing while
     * it is null.
     */
    private FeedbackTypeDataBean selectedType;
    private ImageView backButton;
    private TextView serviceView;

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        mLnRoot.setOnClickListener(this);
        mLnContent.setOnClickListener(this);

        // These views come from the mine_toolbar_personal layout returned by getCustomToolBar.
        backButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
        titleView.setText(ResourceUtils.getString(R.string.feedback));
        serviceView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_right);
        serviceView.setText(ResourceUtils.getString(R.string.customer_service));
        // The customer service link appears only when online service is enabled, but its click
        // listener is set either way.
        if (TopSubscriptionConfig.isOnLineServiceEnabled()) {
            serviceView.setVisibility(View.VISIBLE);
        } else {
            serviceView.setVisibility(View.GONE);
        }
        serviceView.setOnClickListener(this);

        typeAdapter = new FeedbackTypeAdapter();
        // A tap stores the chosen type and redraws every row, not just the tapped one.
        typeAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<FeedbackTypeDataBean>() {
            @Override
            public void onItemClick(View view, FeedbackTypeDataBean data, int position) {
                selectedType = data;
                typeAdapter.notifyDataSetChanged();
            }
        });
        // Two columns, scrolling vertically.
        mRcvType.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRcvType.setAdapter(typeAdapter);
        mRcvType.addItemDecoration(new DividerItemDecoration());
        mBtnCommit.setOnClickListener(this);
        mTvMyFeedback.setOnClickListener(this);
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void loadData() {
        ((FeedbackPresenterImpl) presenter).loadFeedbackList();
    }

    public FeedbackPresenterImpl newPresenter() {
        return new FeedbackPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected void onNetworkConnected(int currentNetWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void showPageState(int state) {
        // Shows the same load-failure toast whatever state is passed in.
        ToastUtil.showShort(R.string.get_content_fail);

    }

    @Override
    public void showLoadError(int code, String msg) {

    }

    @Override
    public void showFeedbackTypes(List<FeedbackTypeDataBean> typeList) {
        // addItems appends the types, and the first type received becomes the selection, replacing
        // any earlier choice.
        typeAdapter.addItems(typeList);
        selectedType = typeList.get(0);
    }

    @Override
    public void showFeedbackList(List<FeedbackDataBean> typeList) {

    }

    @Override
    public void showFeedbackDetails(List<FeedbackDetailDataBean> detailsList) {

    }

    @Override
    public void showEmpty() {
        // Treated as the success result of a submit: a toast, both fields cleared, then the page
        // closes.
        ToastUtil.showShort(R.string.commit_success);
        mEtDetail.setText("");
        mEtMail.setText("");
        finish();
    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showDetailError(int code, String msg) {

    }

    @Override
    public void showSubmitError(int code, String msg) {

    }

    @Override
    public void showCommitError(int code, String msg) {
        ToastUtil.showShort(R.string.submit_feedback_fail);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();

        } else if (v == serviceView) {
            DataTrackerManager.getInstance().onEvent("online_service_click", null);
            readyGo(OnlineServiceActivity.class);

        } else if (v == mBtnCommit) {
            // Submits are ignored until a type has been selected.
            if (selectedType == null) {
                return;
            }
            // Detail text that is only whitespace counts as empty; for example, "   " trims to
            // length 0 and shows a toast instead of sending.
            if (mEtDetail.getText().toString().trim().length() <= 0) {
                ToastUtil.showShort(R.string.feedback_cannot_be_empty);
                return;
            }
            // questFrom, parentType and phoneType are fixed values, and subType comes from the
            // selected type.
            Map<String, Object> params = new HashMap<>();
            params.put("questFrom", 1);
            params.put("parentType", 3);
            params.put("subType", selectedType.getTypeId());
            // Reads udbUserId from the cached user info while isLogin is sent as a separate flag.
            params.put("userId", UserMgr.getInstance().getUserInfo().udbUserId);
            params.put("detail", mEtDetail.getText());
            params.put("phoneType", 2);
            params.put("brand", Build.BRAND);
            params.put("contact", mEtMail.getText().toString());
            params.put("sysVersion", CommonUtil.getAndroidOsVersion());
            params.put("appVersion", VersionUtil.getLocalName(NiMoApplication.getContext()));
            params.put("isLogin", UserMgr.getInstance().isLoggedIn());
            ((FeedbackPresenterImpl) presenter).uploadFeedbackExtras(params);
        } else if (v == mTvMyFeedback) {
            DataTrackerManager.getInstance().onEvent("my_feedback_click", null);
            readyGo(FeedbackListActivity.class);

        } else if (v == mLnContent) {
            // A tap on the content area hides the keyboard for whichever text field has focus, the
            // detail field being checked first.
            if (mEtDetail.isFocused()) {
                toggleKeyboard(mEtDetail, false);
            } else if (mEtMail.isFocused()) {
                toggleKeyboard(mEtMail, false);
            }
        }
    }

    /**
     * The same show and hide steps as in EnterInviteCodeActivity. Here it is called only with
     * false, from a tap on the content area.
     */
    private void toggleKeyboard(EditText editText, boolean show) {
        if (editText == null) {
            return;
        }

        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!show) {
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            im.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }
}
