/*
 * Shows the message thread of one support issue passed in through the launching Intent and lets
 * the user add replies to it. onCreate reads the issue, binds the views, then setupView wires the
 * list and buttons and ends by fetching the thread. A successful fetch fills the adapter and sets
 * isEnableSend, which decides whether the send button posts a reply or only shows a wait toast. A
 * successful reply clears the input and fetches the thread again, so the list and the send state
 * are rebuilt from the server each time. Each request's Disposable is handed to addDisposable from
 * the base activity.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.customer.QAFeedBackDetailAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.FeedBackListResponse;
import com.dallevex.nimogameassist.bean.response.QAFeedBackDetailResponse;
import com.dallevex.nimogameassist.bean.response.QAFeedBackMyReplyResponse;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.customer.CustomerApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈详情
 */
public class FeedBackDetailActivity extends BaseAppCompatActivity {

    /**
     * This key is used at two levels: as the Intent extra that holds a Bundle, and as the entry
     * inside that Bundle that holds the issue object.
     */
    public static final String feedBackDetailKey = "feed_back_detail";
    private RecyclerView recyclerView;
    private EditText replyEditText;
    private TextView sendView;
    private ImageView backView;
    private QAFeedBackDetailAdapter adapter;
    /**
     * Only readBundle sets this. Later calls read its issue id without a null check, so the
     * activity relies on the launching Intent carrying the extra.
     */
    private FeedBackListResponse.DataBean.IssueListBean issue;
    /**
     * This backing list is reused across fetches. Each successful detail response clears and
     * refills it, then hands it to the adapter.
     */
    private List<QAFeedBackDetailResponse.DataBean.CommunicationVOsBean> communications = new ArrayList<>();
    /**
     * This request map is reused for every send. sendReply clears it before filling it, so no keys
     * carry over from an earlier reply.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * It starts false, so tapping send before the first detail response arrives only shows the
     * wait toast.
     */
    private boolean isEnableSend = false; // 是否可以发送反馈，true：可以发送，false：等待回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_feed_back_detail);
        // readBundle must run before setupView, because setupView ends with the detail fetch,
        // which needs issue.
        readBundle();
        initView();
        setupView();
    }

    private void readBundle() {
        // Both the presence of the extra and a non-null Bundle are checked before the issue is
        // read; if either fails, issue stays unset.
        if (getIntent().hasExtra(feedBackDetailKey) && getIntent().getBundleExtra(feedBackDetailKey) != null) {
            issue = (FeedBackListResponse.DataBean.IssueListBean) getIntent().getBundleExtra(feedBackDetailKey).get(feedBackDetailKey);
        }
    }

    private void initView() {
        backView = findViewById(R.id.feedback_detail_back);
        recyclerView = findViewById(R.id.feedback_detail_recycler);
        replyEditText = findViewById(R.id.feedback_detail_edit);
        sendView = findViewById(R.id.feedback_detail_send);
    }

    private void setupView() {
        adapter = new QAFeedBackDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The result code is set up front, so it is returned however the page is closed.
        // QAFeedbackListActivity reloads its list when its detail request comes back with this
        // code.
        setResult(QAFeedbackListActivity.resultCodeRefresh); // 进入详情页后，返回时刷新反馈列表

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnableSend) { // 可以发送
                    sendReply();
                } else {
                    Resources resource = getResources();
                    String str = resource.getString(R.string.br_customer_feedback_wait_customer);
                    ToastHelper.showToast(str, Toast.LENGTH_SHORT);
                }
            }
        });
        markActivityCalled();
    }

    private void markActivityCalled() {
        // Fetches the current issue's thread, passing the logged-in uid as a string together with
        // the current token.
        Disposable disposable = CustomerApi.fetchFeedBackDetail("https://support.example/app/user/issue/detail.do",
                        issue.getIssueId(), String.valueOf(UserMgr.getInstance().getLoginData().uid), UdbApi.getToken())
                .subscribe(new Consumer<QAFeedBackDetailResponse>() {
                    @Override
                    public void accept(QAFeedBackDetailResponse qaFeedBackDetailResponse) throws Exception {
                        // Opening the detail removes this issue from CheckNewFeedBack. It is the
                        // counterpart of the updateIssues call made by the list page.
                        CheckNewFeedBack.getInstance().removeIssue(issue.getIssueId());

                        LogUtils.b("jdoe FeedBackDetailActivity qaFeedBackDetailResponse : " + qaFeedBackDetailResponse.getStatus());
                        communications.clear();
                        communications.addAll(qaFeedBackDetailResponse.getData().getCommunicationVOs());
                        adapter.setItemList(communications);

                        // Example: 3 messages with status "GM_REPLY" or "USER_LOOK" enable
                        // sending. 3 messages with any other status disable it. An empty thread
                        // enables sending whatever the status is.
                        if (communications.size() > 0) { // 本地至少有 1 条详情列表数据才要进行判断
                            if (qaFeedBackDetailResponse.getData().getStatus().equals("GM_REPLY")
                                    || qaFeedBackDetailResponse.getData().getStatus().equals("USER_LOOK")) { // 可以发送回复
                                isEnableSend = true;
                            } else { // 等待客服回复，无法发送回复
                                isEnableSend = false;
                            }
                        } else {
                            // 反馈详情列表没有数据时，默认是可发送的
                            isEnableSend = true;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure, isEnableSend and the list keep whatever values they had before
                    // this fetch.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 接口获取反馈详情失败
                        ToastHelper.showToast(getResources().getString(R.string.br_customer_feedback_detail_failed), Toast.LENGTH_SHORT);
                        LogUtils.b("jdoe FeedBackDetailActivity throwable : " + throwable);
                    }
                });
        addDisposable(disposable);
    }

    private void sendReply() {
        // Empty input is ignored without a message. Whitespace-only text is not empty to
        // TextUtils.isEmpty, so it is sent.
        if (TextUtils.isEmpty(replyEditText.getText().toString())) {
            return;
        }
        params.clear();
        params.put("issueId", issue.getIssueId());
        params.put("detail", replyEditText.getText().toString());
        // userId is put in as the raw uid value, while the detail fetch passes the uid converted
        // to a string.
        params.put("userId", UserMgr.getInstance().getLoginData().uid); // uid
        params.put("token", UdbApi.getToken());
        Disposable disposable = CustomerApi.postReply2("https://support.example/app/user/issue/supply.do", params)
                .subscribe(new Consumer<QAFeedBackMyReplyResponse>() {
                    @Override
                    public void accept(QAFeedBackMyReplyResponse qaFeedBackMyReplyResponse) throws Exception {
                        LogUtils.b("jdoe FeedBackDetailActivity qaFeedBackMyReplyResponse : " + qaFeedBackMyReplyResponse.getStatus());
                        qaFeedBackMyReplyResponse.getStatus();
                        replyEditText.setText("");
                        // Fetching again shows the new reply in the thread and recomputes
                        // isEnableSend from whatever status the server now reports.
                        markActivityCalled();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the typed text stays in the field, so the user can tap send
                        // again.
                        LogUtils.b("jdoe FeedBackDetailActivity throwable : " + throwable);
                    }
                });
        addDisposable(disposable);
    }
}
