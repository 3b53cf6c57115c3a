/*
 * Builds the help screen: a toolbar with back and send-feedback actions, a three-column grid of
 * question types and a vertical list of questions. Tapping a type or a question opens its own
 * screen, with a Bundle of the item's fields. The activity is the IQAView for a QAPresenterImpl
 * that it creates itself; loadData calls that presenter, and the show methods fill the two
 * adapters or show a toast on error. Feedback needs login: a logged-out user is sent to
 * LoginActivity for a result, and onActivityResult forwards them to FeedbackActivity only when
 * login returns RESULT_OK.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.DividerItemDecoration;
import com.dallevex.nimo.usersystem.adapter.QuestionAdapter;
import com.dallevex.nimo.usersystem.adapter.QuestionTypeAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.QuestionDataBean;
import com.dallevex.nimo.usersystem.bean.QuestionTypeDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.QAPresenterImpl;
import com.dallevex.nimo.usersystem.view.IQAView;
import com.dallevex.nimo.usersystem.widget.NotificationTextView;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAActivity extends BaseActivity implements IQAView
{
    /**
     * This request code links the login started from the feedback button to the check in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_LOGIN = 100;
    @BindView(R.id.rcv_questions)
    SnapPlayRecyclerView mRcvQuestions;
    @BindView(R.id.rcv_question_types) SnapPlayRecyclerView mRcvQuestionTypes;
    /**
     * Both adapters are created in initViewsAndEvents; the show methods skip filling them while
     * they are still null.
     */
    QuestionTypeAdapter typeAdapter;
    QuestionAdapter questionAdapter;

    private ImageView backButton;
    private TextView titleView;
    private NotificationTextView feedbackButton;
    @BindView(R.id.ln_root_content) LinearLayout mRootView;

    /**
     * loadData casts presenter to QAPresenterImpl, so this must keep returning that type.
     */
    @Override
    public AbsBasePresenter createPresenter()
    {
        return createQAPresenter();
    }

    @Override
    protected View getLoadingTargetView()
    {
        return mRootView;
    }

    @Override
    protected void initViewsAndEvents()
    {

        // These ids are looked up in the toolbar inflated from getCustomToolBar, so
        // mine_toolbar_personal must contain them.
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
        titleView.setText(ResourceUtils.getString(R.string.qa));

        feedbackButton = (NotificationTextView) mToolbar.findViewById(R.id.tv_toolbar_right);
        feedbackButton.setVisibility(View.VISIBLE);
        feedbackButton.setTextColor(ResourceUtils.getColoStateList(R.drawable.color_title_right_text_purple));
        feedbackButton.setText(ResourceUtils.getString(R.string.send_feedback));
        feedbackButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The map records the login state for the tracking event sent at the end of this
                // handler.
                Map<String, String> map = new HashMap<>();
                if (UserMgr.getInstance().isLoggedIn()){
                    map.put("type", "logined");
                    readyGo(FeedbackActivity.class);
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "me_help");
                    // Login is started for a result, so onActivityResult can continue to feedback
                    // only after a successful login; "from" is set to me_help in the bundle.
                    readyGoForResult(LoginActivity.class, REQUEST_CODE_LOGIN, bundle);
                    map.put("type", "nologin");
                }
                // Exactly one feedback_click event is sent per click in either branch, with type
                // "logined" or "nologin".
                DataTrackerManager.getInstance().onEvent("feedback_click", map);

            }
        });

        typeAdapter = new QuestionTypeAdapter();
        mRcvQuestionTypes.setRecycleViewAdapter(typeAdapter);
        // The span count of 3 matches the padding to a multiple of three in showQuestionTypes.
        mRcvQuestionTypes.setLayoutManager(new GridLayoutManager(CommonApplication.getContext(), 3));

        typeAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<QuestionTypeDataBean>() {
            @Override
            public void onItemClick(View view, QuestionTypeDataBean item, int position) {
                Bundle bundle = new Bundle();
                // QuestionListActivity.getBundleExtras reads these same two keys.
                bundle.putInt("typeId", item.getTypeId());
                bundle.putString("typeName", item.getTypeName());
                readyGo(QuestionListActivity.class, bundle);
            }
        });

        questionAdapter = new QuestionAdapter();
        mRcvQuestions.addItemDecoration(new DividerItemDecoration());
        mRcvQuestions.setRecycleViewAdapter(questionAdapter);
        mRcvQuestions.setLayoutManager(new LinearLayoutManager(CommonApplication.getContext(), LinearLayoutManager.VERTICAL, false));

        questionAdapter.setOnItemClickListener(new BaseRcvAdapter.OnItemClickListener<QuestionDataBean>() {
            @Override
            public void onItemClick(View view, QuestionDataBean item, int position) {
                Bundle bundle = new Bundle();
                // QuestionActivity.getBundleExtras reads these keys, and the answer text is
                // carried in the bundle for display there.
                bundle.putString("questionId", item.getQuestionId());
                bundle.putString("content", item.getContent());
                bundle.putString("answer", item.getAnswer());
                readyGo(QuestionActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onEventComing(EventCenter eventCenter)
    {

    }

    @Override
    protected void loadData()
    {
        ((QAPresenterImpl) presenter).loadQuestionPage(23503, 5);
        ((QAPresenterImpl) presenter).deleteQuestion(23503);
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

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_qa;
    }

    @Override
    protected int getCustomToolBar()
    {
        return R.layout.mine_toolbar_personal;
    }

    public QAPresenterImpl createQAPresenter()
    {
        return new QAPresenterImpl();
    }

    @Override
    public void showQuestions(List<QuestionDataBean> datas)
    {
        // A null list, or an adapter that has not been created yet, is ignored with no message to
        // the user.
        if (questionAdapter != null && datas != null)
        {
            questionAdapter.addItems(datas);
        }
    }

    @Override
    public void showQuestionTypes(List<QuestionTypeDataBean> datas)
    {
        if (typeAdapter != null && datas != null)
        {
            // pad the grid with placeholder items so the last row is full
            if (datas.size() % 3 != 0){
                // For example, 7 types give 7 % 3 = 1, so count is 2 and two placeholders bring
                // the list to 9; 6 types get no padding.
                int count = 3 - (datas.size() % 3);
                for (int i = 0; i < count; i++){
                    // Placeholders have typeId -1 and no name, and they are appended to the list
                    // that was passed in.
                    QuestionTypeDataBean dataBean = new QuestionTypeDataBean();
                    dataBean.setTypeId(-1);
                    datas.add(dataBean);
                }
            }

            typeAdapter.addItems(datas);
        }
    }

    @Override
    public void showError9(int code, String errMsg)
    {
        // Both error callbacks show the same toast and ignore the code and message; nothing is
        // retried here.
        ToastUtil.showShort(R.string.get_content_fail);
    }

    @Override
    public void showTypeError(int code, String errMsg)
    {
        ToastUtil.showShort(R.string.get_content_fail);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a login that was started from the feedback button and returned RESULT_OK continues
        // to feedback; a cancelled login leaves the user on this screen.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode == RESULT_OK) {    //反馈
            readyGo(FeedbackActivity.class);
        }
    }
}
