/*
 * Shows the self-help questions for one question type and offers a way into the feedback form. The
 * type id, title and description arrive in a bundle inside the launching intent. The title labels
 * the screen and the id drives the question fetch. Each fetched item becomes a QuestionDetialBean
 * given to the list adapter, the data status view changes state on success, empty result and
 * failure, and its retry repeats the fetch.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.customer.CustomerQuestionTypeDetailAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.customer.QuestionDetialBean;
import com.dallevex.nimogameassist.bean.response.QAQuestionTypeDetailResponse;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.customer.CustomerApi;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CustomerTypeDetailActivity extends BaseAppCompatActivity {
    private ImageView backButton;
    private TextView titleView;
    private ListView typeListView;

    private TextView submitView;

    private CustomerQuestionTypeDetailAdapter questionAdapter;

    private Bundle detailBundle;

    /**
     * Key of the bundle extra; the three keys below are read from inside that bundle, not from the
     * intent itself.
     */
    public static final String typeDetailKey = "type_detail";
    public static final String typeIdKey = "type_id";
    public static final String typeTitleKey = "type_title";
    public static final String typeDescKey = "type_desc";

    private String typeId = "";
    private String typeTitle = "";
    private String typeDesc = "";

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_customer_type_detail);

        // Without the bundle, the three values stay at their empty defaults; inside it, any
        // missing key also falls back to an empty string, so the title is blank and the query uses
        // an empty id.
        if(getIntent() != null && getIntent().hasExtra(typeDetailKey)){
            detailBundle = getIntent().getBundleExtra(typeDetailKey);
            typeId = detailBundle.getString(typeIdKey,"");
            typeTitle = detailBundle.getString(typeTitleKey,"");
            typeDesc = detailBundle.getString(typeDescKey,"");
        }
        LogUtils.b("jdoe customerTypeDetailActivity typeId : " + typeId + "     title : " + typeTitle + "   desc : " + typeDesc);
        // initViews has to run before loadQuestions, because the fetch callbacks use
        // dataStatusManager and questionAdapter, which initViews creates.
        initViews();
        loadQuestions();
    }

    private void initViews(){
        backButton = findViewById(R.id.customer_type_back);
        titleView = findViewById(R.id.customer_type_title);
        typeListView = findViewById(R.id.customer_type_list);
        submitView = findViewById(R.id.customer_type_submit);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the feedback click before opening the submit form. The form is started
                // without any data from this screen.
                StatisticsEvent.reportFeedbackClick(0L, "type", "type","logined");
                Intent intent = new Intent(CustomerTypeDetailActivity.this,CustomerQuestionSubmitActivity.class);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setText(typeTitle);
        questionAdapter = new CustomerQuestionTypeDetailAdapter(this);
        typeListView.setAdapter(questionAdapter);

        // Only retry is handled: it runs the question fetch again. State changes are ignored.
        dataStatusChangeListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {
                loadQuestions();
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.customer_qa_type_data),dataStatusChangeListener);
        // The data area holds state 3 until the question request answers.
        dataStatusManager.setState(3);
    }

    private void loadQuestions(){
        addDisposable(CustomerApi.fetchQuestionTypeDetail("https://robot-kf.example/gmCenter/selfHelp/listQuestions.do", typeId)
                .subscribe(new Consumer<QAQuestionTypeDetailResponse>() {
                    @Override
                    public void accept(QAQuestionTypeDetailResponse qaQuestionTypeDetailResponse) throws Exception {
                        // State 0 is set first and replaced by state 1 when the list is empty. An
                        // empty list still reaches the adapter.
                        dataStatusManager.setState(0);

                        List<QAQuestionTypeDetailResponse.Data> dataList= qaQuestionTypeDetailResponse.getData();
                        List<QuestionDetialBean> detialBeans = new ArrayList<>();
                        if(dataList.size()==0){
                            dataStatusManager.setState(1);
                        }
                        for(int index = 0;index<dataList.size();index++) {
                            LogUtils.b("jdoe CustomerTypeDetail qaQuestionTypeDetailResponse : " + dataList.get(index).getContent());
                            QuestionDetialBean bean = new QuestionDetialBean();
                            bean.setContent(dataList.get(index).getContent());
                            bean.setAnswer(dataList.get(index).getAnswer());
                            // Clicks always start at "0" and typeId at 0; only content, answer and
                            // question id come from the response.
                            bean.setClicks("0");
                            bean.setQuestionId(dataList.get(index).getQuestionId());
                            bean.setTypeId(0);
                            detialBeans.add(bean);
                        }
                        questionAdapter.setQuestionList(detialBeans);
                        // Makes the ListView redraw with the new list.
                        questionAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure sets state 2 and leaves the adapter untouched.
                        dataStatusManager.setState(2);
                        LogUtils.b("jdoe CustomerTypeDetail qaQuestionTypeDetailResponse throwable : " + throwable);
                    }
                }));
    }
}
