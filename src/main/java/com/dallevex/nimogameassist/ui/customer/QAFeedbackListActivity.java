/*
 * Lists the logged-in user's support issues fetched from the server, and refreshes the list when a
 * detail page returns. onCreate binds the views, sets the status view to loading and calls
 * loadFeedbackList. The result then shows an empty message, fills the adapter, or shows the error
 * state with toasts; the error state's retry runs the load again. Each successful load also passes
 * the issue list to CheckNewFeedBack. onActivityResult reloads when the detail request returns
 * resultCodeRefresh, which FeedBackDetailActivity sets as soon as it opens.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.customer.QAFeedbackListAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.FeedBackListResponse;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.customer.CustomerApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表页
 */
public class QAFeedbackListActivity extends BaseAppCompatActivity {

    /**
     * State values for DataStatusManager.setState. This class passes 0, 2 and 3 as literals, and 1
     * for the empty message, which has no constant here.
     */
    public static final int stateContent = 0;
    public static final int stateError = 2;
    public static final int stateLoading = 3;
    public static final int stateEmpty = 4;
    public static final int stateNoNetwork = 6;
    public static final int stateRetry = 7;
    public static final int stateOffline = 8;
    public static final int stateTimeout = 9;
    public static final int stateOther = 10;
    /**
     * requestCodeDetail and resultCodeRefresh must both match in onActivityResult for the list to
     * reload.
     */
    public static final int requestCodeDetail = 6000;
    public static final int resultCodeRefresh = 6001;
    private ImageView backView;
    private RecyclerView feedbackRecycler;
    private QAFeedbackListAdapter feedbackAdapter;
    private DataStatusManager statusManager;
    private DataStatusManager.IDataStatusChangeListener statusListener;
    /**
     * This list is reused across loads. Each successful response clears and refills it.
     */
    private List<FeedBackListResponse.DataBean.IssueListBean> feedbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_qafeedback_list);
        initView();
        loadFeedbackList();
    }

    private void initView() {
        feedbackRecycler = findViewById(R.id.qa_feedback_list);
        backView = findViewById(R.id.qa_feedback_list_back);

        feedbackAdapter = new QAFeedbackListAdapter(this);
        feedbackRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        feedbackRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        feedbackRecycler.setAdapter(feedbackAdapter);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int i) {

            }

            // Retry runs the whole load again without first switching the status view back to
            // loading.
            @Override
            public void onRetryClick(View view) { // 重试
                loadFeedbackList();
            }
        };
        statusManager = new DataStatusManager(findViewById(R.id.qa_feedback_data), statusListener);
        statusManager.setState(3); // loading
    }

    private void loadFeedbackList() {
        // Without login data there is no uid or token, so the error state is shown and no request
        // is made.
        if (UserMgr.getInstance().getLoginData() == null) {
            statusManager.setState(2);
            return;
        }
        // Passes an empty string as the second argument, and the uid and token as strings.
        // String.valueOf turns a null token into "null".
        Disposable disposable = CustomerApi.fetchFeedBackList("https://support.example/app/user/issue/list.do", "",
                        String.valueOf(UserMgr.getInstance().getLoginData().uid), String.valueOf(UdbApi.getToken()))
                .subscribe(new Consumer<FeedBackListResponse>() {
                               @Override
                               public void accept(FeedBackListResponse feedBackListResponse) throws Exception {
                                   // The content state is set first, then replaced by the empty
                                   // message when the list has no items.
                                   statusManager.setState(0);

                                   LogUtils.b("jdoe qaFeedBackList getFeedBackList feedBackListResponse : " + feedBackListResponse.getData().getIssueList().size());
                                   LogUtils.b(feedBackListResponse.getData().getIssueList());
                                   // The full server list goes to CheckNewFeedBack before the
                                   // local copy is made.
                                   CheckNewFeedBack.getInstance().updateIssues(feedBackListResponse.getData().getIssueList());

                                   feedbacks.clear();
                                   feedbacks.addAll(feedBackListResponse.getData().getIssueList());
                                   // With zero issues only the empty message is shown, using state
                                   // 1. The adapter receives the list only when it has at least
                                   // one item.
                                   if (feedBackListResponse.getData().getIssueList().size() == 0) {
                                       statusManager.setNoDataMessage(getResources().getString(R.string.br_customer_feedback_empty)).setState(1);
                                   } else {
                                       feedbackAdapter.setIssueList(feedbacks);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // State 2 brings up the error view, whose retry calls
                                   // loadFeedbackList. Two toasts follow: a fixed failure message,
                                   // and one that ThrowbleTipsToast derives from the throwable.
                                   statusManager.setState(2);
                                   ToastHelper.showToast(getResources().getString(R.string.br_customer_feedback_list_failed), Toast.LENGTH_SHORT); // 历史反馈获取失败
                                   ThrowbleTipsToast.showTips(throwable);
                                   LogUtils.b("jdoe qaFeedBackList getFeedBackList throwable : " + throwable);
                               }
                           }
                );
        addDisposable(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeDetail && resultCode == resultCodeRefresh) { // 从详情页返回时，刷新一下历史反馈列表
            loadFeedbackList();
        }
    }
}
