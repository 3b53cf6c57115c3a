/*
 * Shows the reply thread for one feedback issue and lets the user add a reply. The issue id and
 * status come from the launch extras. loadData asks FeedbackPresenterImpl for the thread, and the
 * presenter answers through the IFeedbackView callbacks; only the detail and reply callbacks do
 * anything here. A send first adds the typed text to the adapter as a local row and then posts it.
 * The sending flag blocks further sends until onReplySent reloads the thread, or until
 * onReplyFailed removes the row again.
 */
package com.dallevex.nimo.usersystem.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.FeedbackDetailAdapter;
import com.dallevex.nimo.usersystem.bean.FeedbackDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackDetailDataBean;
import com.dallevex.nimo.usersystem.bean.FeedbackTypeDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.FeedbackPresenterImpl;
import com.dallevex.nimo.usersystem.util.TimeUtils;
import com.dallevex.nimo.usersystem.view.IFeedbackView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈详情
 */
public class FeedbackDetailActivity extends BaseActivity implements IFeedbackView{
    /**
     * Read from the launch extras in getBundleExtras. issueId keys every presenter call, and
     * status decides whether a reply may be sent.
     */
    private int issueId;
    private int status;
    private FeedbackDetailAdapter adapter;

    @BindView(R.id.rcv_reply_list)
    SnapPlayRecyclerView mRcvReplyList;
    @BindView(R.id.et_reply)
    EditText mEtReply;
    @BindView(R.id.btn_send)
    TextView mBtnSend;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;

    /**
     * Set when a reply is posted and cleared by onReplySent or onReplyFailed. While it is set,
     * onBtnSendClick shows a toast instead of sending again.
     */
    private boolean sending = false;

    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter built here is a FeedbackPresenterImpl, which is what lets the casts of
        // presenter in this class hold.
        return newPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt returns 0 for a missing key, so a launch without these extras gives issue 0 and a
        // status that refuses replies.
        issueId = extras.getInt("issueId");
        status = extras.getInt("status");
    }

    @Override
    protected View getLoadingTargetView() {
        return mRcvReplyList;
    }

    @Override
    protected void initViewsAndEvents() {

        setToolBarTitle(R.string.feedback_detail);

        adapter = new FeedbackDetailAdapter();
        mRcvReplyList.setRecycleViewAdapter(adapter);
        mRcvReplyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Shows the clear icon only while the field holds text. onClearTextClick's setText("")
        // also fires this watcher, which hides the icon again.
        mEtReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    mIvClearText.setVisibility(View.VISIBLE);
                }
                else{
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_send)
    void onBtnSendClick() {
        // A tap while a reply is in flight is refused with the same wait message used for statuses
        // that accept no reply.
        if(sending){
            ToastUtil.show(ResourceUtils.getString(R.string.wait_for_service_reply), 300);
            return;
        }

        // Only statuses 6 and 9 accept a reply; any other status shows the wait toast and sends
        // nothing.
        if (status == 6 || status == 9) {
            // When CommonUtil.isEmpty reports the text empty, nothing happens: no toast and no
            // request.
            if(!CommonUtil.isEmpty(mEtReply.getText().toString())){
                // Set before the row is added and the request is posted, so a second tap from here
                // on is refused.
                sending = true;

                // Builds a local row from the typed text and the current time, so the reply
                // appears before the server answers. onReplyFailed later removes the last row,
                // which relies on this row still being last.
                FeedbackDetailDataBean bean=new FeedbackDetailDataBean();
                bean.setDetail(mEtReply.getText().toString());
                bean.setPostTimeStr(TimeUtils.formatTime(System.currentTimeMillis()));

                List<FeedbackDetailDataBean> list=new ArrayList<>();
                list.add(bean);

                // Appends the single row and redraws the whole list, then scrolls toward the end
                // so the new row comes into view.
                adapter.addItems(list);
                adapter.notifyDataSetChanged();

                mRcvReplyList.smoothScrollToPosition(adapter.getItemCount());

                ((FeedbackPresenterImpl) presenter).sendReply("" + UserMgr.getInstance().getUserInfo().udbUserId, issueId, mEtReply.getText().toString());
            }
        } else {
            ToastUtil.show(ResourceUtils.getString(R.string.wait_for_service_reply), 300);
        }
    }

    @OnClick(R.id.iv_clear_text)
    void onClearTextClick() {
        // Setting empty text fires the watcher registered in initViewsAndEvents, which hides this
        // icon.
        mEtReply.setText("");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        // Loads only for a logged-in user. The user id is sent as a decimal string built from
        // udbUserId, and the same form is used in onReplySent.
        if(UserMgr.getInstance().isLogin()){
            ((FeedbackPresenterImpl) presenter).loadFeedbackDetail("" + UserMgr.getInstance().getUserInfo().udbUserId, issueId);
        }
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    public FeedbackPresenterImpl newPresenter(){
        return new FeedbackPresenterImpl();
    }

    @Override
    public void onFeedbackListLoaded(List<FeedbackDataBean> list) {

    }

    @Override
    public void onFeedbackDetailLoaded(List<FeedbackDetailDataBean> list) {
        // A null list leaves the current rows as they are. A non-null list replaces all of them,
        // including any local reply row added by onBtnSendClick.
        if(list!=null){
            adapter.clearItems();
            adapter.addItems(list);
        }
    }

    @Override
    public void onFeedbackTypesLoaded(List<FeedbackTypeDataBean> list) {

    }

    @Override
    public void onFeedbackSubmitted(int status) {

    }

    @Override
    public void onFeedbackTypesFailed() {

    }

    @Override
    public void onReplySent() {
        // Frees the send button, empties the input, then refetches the thread, so the server's
        // list replaces the local row when it arrives.
        sending = false;
        mEtReply.setText("");
        if(UserMgr.getInstance().isLogin()) {
            ((FeedbackPresenterImpl) presenter).loadFeedbackDetail("" + UserMgr.getInstance().getUserInfo().udbUserId, issueId);
        }
    }

    @Override
    public void onFeedbackSubmitFailed(int statusCode, String msg) {

    }

    @Override
    public void onFeedbackListFailed(int statusCode, String msg) {

    }

    @Override
    public void onFeedbackDetailFailed(int statusCode, String msg) {
        // Only a toast; the rows already shown stay in place.
        ToastUtil.showShort(ResourceUtils.getString(R.string.get_feedback_detail_fail));
    }

    @Override
    public void onReplyFailed(int statusCode, String msg) {
        // Undoes the local row by removing the last item, then shows the server message. The input
        // text is not cleared, so the same reply can be sent again.
        sending = false;
        adapter.removeItem( adapter.getItemCount() - 1);
        ToastUtil.showShort(msg);
    }
}
