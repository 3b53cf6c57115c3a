/*
 * Lists the questions of one type. The type id and name come in as extras, the name becomes the
 * toolbar title, and loadData calls loadQuestionList on a QAPresenterImpl with that id. As the
 * IQAView, showQuestions fills a vertical list, or shows a no-content message when the list is
 * null or empty. showError9 shows a toast and, for code 50004 while the list is empty, offers a
 * retry that repeats the same request. Tapping a question opens QuestionActivity with its id, text
 * and answer, and the feedback action is routed by login state.
 */
package com.dallevex.nimo.usersystem.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.DividerItemDecoration;
import com.dallevex.nimo.usersystem.adapter.QuestionAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.QuestionDataBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.QAPresenterImpl;
import com.dallevex.nimo.usersystem.view.IQAView;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.List;

public class QuestionListActivity extends BaseActivity implements IQAView
{

    @BindView(R.id.rcv_question_list)
    SnapPlayRecyclerView mRcvQuestionList;
    @BindView(R.id.fl_root)
    FrameLayout mFlRoot;

    /**
     * If the extra is missing, typeId is 0, because Bundle.getInt returns 0 for an absent key.
     */
    private int typeId;
    private String typeName;
    private QuestionAdapter questionAdapter;

    private ImageView backButton;
    private TextView titleView;
    private NotificationTextView feedbackButton;

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        typeId = extras.getInt("typeId");
        typeName = extras.getString("typeName");
    }

    @Override
    public AbsBasePresenter createPresenter()
    {
        // loadData and the retry listener cast presenter back to QAPresenterImpl, so this must
        // keep returning that type.
        return createQAPresenter();
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_question_list;
    }

    @Override
    protected int getCustomToolBar()
    {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView()
    {
        return mFlRoot;
    }

    @Override
    protected void initViewsAndEvents()
    {

        backButton = (ImageView) mToolbar.findViewById(R.id.iv_toolbar_back);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        titleView = (TextView) mToolbar.findViewById(R.id.tv_toolbar_title);
        // When no type name came in, the toolbar title keeps the layout's text.
        if (!CommonUtil.isEmpty(typeName))
        {
            titleView.setText(typeName);
        }

        feedbackButton = (NotificationTextView) mToolbar.findViewById(R.id.tv_toolbar_right);
        feedbackButton.setVisibility(View.VISIBLE);
        feedbackButton.setTextColor(ResourceUtils.getColoStateList(R.drawable.color_title_right_text_purple));
        feedbackButton.setText(ResourceUtils.getString(R.string.send_feedback));
        feedbackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (UserMgr.getInstance().isLoggedIn())
                {
                    readyGo(FeedbackActivity.class);
                }
                else
                {
                    // Login is opened without a result, so returning from it does not open
                    // feedback.
                    readyGo(LoginActivity.class);
                }
            }
        });

        questionAdapter = new QuestionAdapter();

        questionAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<QuestionDataBean>()
        {
            @Override
            public void onItemClick(View view, QuestionDataBean item, int position)
            {
                // QuestionActivity.getBundleExtras reads these same keys.
                Bundle bundle = new Bundle();
                bundle.putString("questionId", item.getQuestionId());
                bundle.putString("content", item.getContent());
                bundle.putString("answer", item.getAnswer());
                readyGo(QuestionActivity.class, bundle);
            }
        });

        mRcvQuestionList.addItemDecoration(new DividerItemDecoration());
        mRcvQuestionList.setRecycleViewAdapter(questionAdapter);
        mRcvQuestionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter)
    {

    }

    @Override
    protected void loadData()
    {
        ((QAPresenterImpl) presenter).loadQuestionList(typeId);
    }

    @Override
    protected void onNetworkConnected(int type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    protected boolean addFragmentToBack()
    {
        return false;
    }

    public QAPresenterImpl createQAPresenter()
    {
        return new QAPresenterImpl();
    }

    @Override
    public void showQuestions(List<QuestionDataBean> datas)
    {
        // A null list and an empty list are both treated as no data. questionAdapter is not
        // null-checked here, so this relies on initViewsAndEvents having run first.
        if (datas != null && datas.size() > 0)
        {
            questionAdapter.addItems(datas);
        }
        else
        {
            showNoData(ResourceUtils.getString(R.string.qa_not_content));
        }
    }

    /**
     * This screen has no type grid, so type results and type errors are ignored.
     */
    @Override
    public void showQuestionTypes(List<QuestionTypeDataBean> datas)
    {

    }

    @Override
    public void showError9(int code, String errMsg)
    {
        ToastUtil.showShort(R.string.get_content_fail);
        // on a network error with nothing shown yet, offer a retry
        if (code == 50004 && questionAdapter != null && questionAdapter.getItemCount() <= 0)
        {
            // The retry hides the error view and repeats loadQuestionList with the same typeId; if
            // items are already shown, only the toast appears.
            toggleNetworkError(true, new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    hideNetWorkError();
                    ((QAPresenterImpl) presenter).loadQuestionList(typeId);
                }
            });
        }
    }

    @Override
    public void showTypeError(int code, String errMsg)
    {

    }
}
