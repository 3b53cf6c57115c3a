/*
 * Shows the self-help screen: a list of hot questions and a three-column grid of question types,
 * both fetched over the network. loadData chains the two requests, keeping the hot-question
 * response in a field until the type response arrives, then fills both adapters in that single
 * success callback. The collected question types are handed to CustomerQuestionSubmitActivity when
 * submit is tapped, and onResume shows or hides the new-feedback icon from the shared
 * CheckNewFeedBack list.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.customer.QAHotQuestionAdapter;
import com.dallevex.nimogameassist.adapter.customer.QAQuestionTypeAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.customer.QAHotQuestionBean;
import com.dallevex.nimogameassist.bean.customer.QAQuestionTypeBean;
import com.dallevex.nimogameassist.bean.response.QAHotQuestionResponse;
import com.dallevex.nimogameassist.bean.response.QAQuestionTypeResponse;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.customer.CustomerApi;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CustomerQAActivity extends BaseAppCompatActivity {
    private TextView submitButton;
    private ListView hotListView;
    private RecyclerView typeRecyclerView;
    private QAHotQuestionAdapter hotQuestionAdapter;
    private QAQuestionTypeAdapter questionTypeAdapter;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private DataStatusManager dataStatusManager;
    public static final String HOT_QUESTION_CATEGORY = "5";
    private QAHotQuestionResponse hotQuestionResponse;
    /**
     * Reused across reloads and cleared before each refill; the same list is given to the type
     * adapter and sent to the submit screen.
     */
    private ArrayList<QAQuestionTypeBean> questionTypes = new ArrayList<>();
    private ImageView backButton;
    private View feedBackIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_customer_qa);
        initViews();
        loadData();
    }

    private void initViews() {
        hotListView = findViewById(R.id.customer_qa_hot_listview);
        typeRecyclerView = findViewById(R.id.customer_qa_recyclerview);
        backButton = findViewById(R.id.customer_back);
        submitButton = findViewById(R.id.customer_submit);
        feedBackIcon = findViewById(R.id.setting_customer_new_feed_back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.reportFeedbackClick(0L, "type", "type",
                        "logined");
                Intent intent = new Intent(CustomerQAActivity.this, CustomerQuestionSubmitActivity.class);
                Bundle bundle = new Bundle();
                // The types go inside a Bundle stored as the question_type extra, so the receiver
                // reads that Bundle first and then its parcelable list; before loadData succeeds
                // the list is empty.
                bundle.putParcelableArrayList("question_type", questionTypes);
                intent.putExtra("question_type", bundle);
                startActivity(intent);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        hotQuestionAdapter = new QAHotQuestionAdapter(this);
        hotListView.setAdapter(hotQuestionAdapter);

        questionTypeAdapter = new QAQuestionTypeAdapter(this);
        // Three question types per row.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeRecyclerView.setAdapter(questionTypeAdapter);


        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
                LogUtils.b("dev customerQAActivity onPageChange : " + state);
            }

            @Override
            public void onRetryClick(View retryLayout) {
                // Retry reruns the whole chain, both requests.
                loadData();
            }
        };

        dataStatusManager = new DataStatusManager(findViewById(R.id.customer_qa_data), dataStatusListener);
    }

    private void loadData() {
        // State 3 is set before each request; the success path then sets 0, or 1 when both lists
        // are empty, and the error path sets 2.
        dataStatusManager.setState(3);
        addDisposable(CustomerApi.fetchHotQuestions("https://robot.support.example/gmCenter/webService/listHotQuestion.do", "YOUR_APP_ID", HOT_QUESTION_CATEGORY)
                .flatMap(new Function<QAHotQuestionResponse, Observable<QAQuestionTypeResponse>>() {
                    @Override
                    public Observable<QAQuestionTypeResponse> apply(QAHotQuestionResponse qaHotQuestionResponse) throws Exception {
                        // Kept in a field because the downstream consumer receives only the type
                        // response.
                        hotQuestionResponse = qaHotQuestionResponse;
                        return CustomerApi.fetchQuestionTypes("https://robot.support.example/gmCenter/selfHelp/listTypes.do", "YOUR_APP_ID");
                    }
                }).subscribe(new Consumer<QAQuestionTypeResponse>() {
                @Override
                public void accept(QAQuestionTypeResponse qaQuestionTypeResponse) throws Exception {
                    List<QAQuestionTypeResponse.Data.type> typeList = qaQuestionTypeResponse.getData().getTypeList();
                    // Clearing first keeps a retry from appending duplicates to the list the
                    // adapter already holds.
                    questionTypes.clear();
                    dataStatusManager.setState(0);
                    for (int i = 0; i < typeList.size(); i++) {
                        LogUtils.b("dev customerQA type typeName : " + qaQuestionTypeResponse.getData().getTypeList().get(i).getTypeName());
                        // Each server type is copied field by field into a QAQuestionTypeBean, the
                        // parcelable form passed to the submit screen.
                        QAQuestionTypeBean questionType = new QAQuestionTypeBean();
                        questionType.setDesc(typeList.get(i).getDesc());
                        questionType.setFlag(typeList.get(i).getFlag());
                        questionType.setSubType(typeList.get(i).getSubType());
                        questionType.setTypeId(typeList.get(i).getTypeId());
                        questionType.setTypeName(typeList.get(i).getTypeName());
                        questionTypes.add(questionType);
                    }
                    questionTypeAdapter.setTypeList(questionTypes);
                    questionTypeAdapter.notifyDataSetChanged();
                    if (hotQuestionResponse != null) {
                        List<QAHotQuestionResponse.Data> data = hotQuestionResponse.getData();
                        List<QAHotQuestionBean> hotQuestionBeans = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            LogUtils.b("dev customerQA hot response : " + hotQuestionResponse.getData().get(i).getContent());
                            QAHotQuestionBean hotQuestionBean = new QAHotQuestionBean();
                            hotQuestionBean.setAnswer(data.get(i).getAnswer());
                            hotQuestionBean.setClicks(data.get(i).getClicks());
                            hotQuestionBean.setContent(data.get(i).getContent());
                            hotQuestionBean.setQuestionId(data.get(i).getQuestionId());
                            hotQuestionBean.setTypeId(data.get(i).getTypeId());
                            hotQuestionBeans.add(hotQuestionBean);
                        }
                        hotQuestionAdapter.setHotQuestionList(hotQuestionBeans);
                        hotQuestionAdapter.notifyDataSetChanged();
                        // Runs after the adapter has its new list, since the height is summed from
                        // the adapter's current rows.
                        setListViewHeightBasedOnChildren(hotListView);
                    }
                    // Only when both the hot list and the type list came back empty does the
                    // status view switch to state 1.
                    if (hotQuestionResponse.getData().size() == 0 && questionTypes.size() == 0) {
                        dataStatusManager.setState(1);

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Either request failing lands here: state 2 is set and a toast built from the
                    // throwable is shown.
                    dataStatusManager.setState(2);
                    ThrowbleTipsToast.show(throwable);
                    LogUtils.b("dev customerQA throwable : " + throwable);
                }
            }));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reads the shared list on every return to this screen, so changes made while another
        // screen was open take effect here; visibility is changed only when it differs.
        int check = CheckNewFeedBack.getInstance().hasNewFeedBack() ? View.VISIBLE : View.GONE;
        if (feedBackIcon.getVisibility() != check) {
            feedBackIcon.setVisibility(check);
        }
    }

    /**
     * Gives the list a fixed height covering all its rows, so every hot question shows at once.
     * Each row is built with getView and measured with unspecified specs (0, 0), and dividers
     * count only between rows: 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // The cast relies on the list holding the QAHotQuestionAdapter set in initViews.
        QAHotQuestionAdapter listAdapter = (QAHotQuestionAdapter) listView
                .getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
