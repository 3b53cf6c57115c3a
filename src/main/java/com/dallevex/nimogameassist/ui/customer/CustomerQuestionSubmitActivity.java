/*
 * Lets the user pick a feedback subtype, type a question and a contact, and post it as a feedback
 * issue. On creation the subtypes are fetched, and on success they become adapter rows with the
 * first row selected. That row's parent id, type id and name become the default selection, and the
 * adapter's listener overwrites them on each tap. Pressing submit rebuilds the shared params map
 * from the selection, the edit fields and the login and device data, refuses empty content, then
 * posts the map and closes the screen on success. The data status view's retry repeats the subtype
 * fetch, and each resume refreshes the new-feedback dot.
 */
package com.dallevex.nimogameassist.ui.customer;

import android.content.Intent;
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
import com.dallevex.nimogameassist.adapter.customer.QAFeedBackTypeAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.customer.QAFeedbackBean;
import com.dallevex.nimogameassist.bean.response.CustomerSubmitResponse;
import com.dallevex.nimogameassist.bean.response.QAQuestionSubTypeResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.customer.CustomerApi;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.api.UdbApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields from questFrom to isLogin are rewritten by collectParams before every submit. Only
 * parentType, subType and roleName also change elsewhere, through the subtype selection.
 */
public class CustomerQuestionSubmitActivity extends BaseAppCompatActivity {
    private TextView submitButton;
    private TextView onlineText;
    private TextView submitResultText;
    private EditText submitEdit;
    private EditText contactEdit;
    private ImageView backButton;
    private RecyclerView typeRecyclerView;
    private View newFeedBackIcon;
    private QAFeedBackTypeAdapter typeAdapter;
    private QAFeedBackTypeAdapter.IFeedBackTypeListener feedBackTypeListener;
    /**
     * Rows shown by typeAdapter, rebuilt from subTypes each time markActivityCalled runs; it is
     * cleared first so rows are not added twice.
     */
    private List<QAFeedbackBean> feedbackList = new ArrayList<>();
    private QAFeedbackBean feedbackBean;

    private int questFrom;
    private int parentType;
    private int subType;
    private String gameId;
    private String serverId;
    private String roleName;
    private String detail;
    private Date addDate;
    private String entryUserId;
    private String userId;
    private String token;
    private String contact;
    private String phoneType;
    private String sysVersion;
    private String appVersion;
    private String channel;
    private String isLogin;

    /**
     * Request body reused across submits: collectParams puts every key again, so old values are
     * replaced, not merged. Every value put is a String or null, which the logging loop relies on
     * when it casts.
     */
    private Map<String,Object> params = new HashMap<>();
    /**
     * Nothing in this class reassigns brand, so the brand key is always sent as an empty string.
     */
    private String brand = "";
    private String[] stringArray;

    public static final String questionTypeKey = "question_type";

    /**
     * Subtypes returned by the server; markActivityCalled reads them by index, so their order
     * decides row order and which one is the default selection.
     */
    private ArrayList<QAQuestionSubTypeResponse.DataBean> subTypes = new ArrayList<>();

    /**
     * Parent type id passed to every subtype query.
     */
    public static final String defaultTypeId = "3";

    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_customer_question_submit);
        loadSubTypes();
        initViews();
    }

    private void initViews() {
        submitButton = findViewById(R.id.customer_submit_button);
        onlineText = findViewById(R.id.customer_online_text);
        submitResultText = findViewById(R.id.customer_submit_result_text);
        submitEdit = findViewById(R.id.customer_submit_edit);
        contactEdit = findViewById(R.id.customer_submit_contact_edit);
        backButton = findViewById(R.id.customer_submit_back);
        typeRecyclerView = findViewById(R.id.customer_qa_type_feedback);
         newFeedBackIcon = findViewById(R.id.setting_customer_new_feed_back_icon);

        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeAdapter = new QAFeedBackTypeAdapter(this);
        typeRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        typeRecyclerView.setAdapter(typeAdapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Params are gathered before the content check, so the map is refreshed even when
                // the submit is then refused with a toast.
                collectParams();
                // Only an empty string is refused; content made only of spaces passes, since
                // TextUtils.isEmpty does not trim.
                if (TextUtils.isEmpty(submitEdit.getText().toString())) {
                    ToastHelper.showToast(getResources().getString(R.string.br_customer_feedback_content_empty), Toast.LENGTH_SHORT);
                    return;
                }
               for(Map.Entry<String,Object> map : params.entrySet()){
                   // the login token is never written to the log
                   String value = "token".equals(map.getKey()) ? "***" : (String)map.getValue();
                   LogUtils.b("jdoe customerQuestionSubmit map : value : " + value + "   key : " + (String)map.getKey());
               }
                // The loading dialog is shown here and dismissed in both callbacks, so success and
                // failure each close it.
                LoadingDialog.showLoading(CustomerQuestionSubmitActivity.this);

                // Posts the map; on success a toast is shown and the screen closes, on failure it
                // stays open with the typed text kept so the user can submit again.
                addDisposable(CustomerApi.submitQuestion("https://customer-kf.example/user/issue/add.do", params)
                        .subscribe(new Consumer<CustomerSubmitResponse>() {
                            @Override
                            public void accept(CustomerSubmitResponse customerSubmitResponse) throws Exception {
                                LoadingDialog.dismissLoading();
                                LogUtils.b("jdoe customerQuestionSubmit customerSubmitResponse : " + customerSubmitResponse.getMessage());
                                LogUtils.b("jdoe customerQuestionSubmit customerSubmitResponse status : " + customerSubmitResponse.getStatus());
                                ToastHelper.showToast(getResources().getString(R.string.br_customer_feedback_success), Toast.LENGTH_SHORT);
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.dismissLoading();
                                LogUtils.b("jdoe customerQuestionSubmit customerSubmitResponse : throwable : " + throwable);
                                ToastHelper.showToast(getResources().getString(R.string.br_customer_feedback_failed), Toast.LENGTH_SHORT);
                            }
                        }));

            }
        });

        submitResultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap on the result text before opening the list of the user's
                // feedback.
                StatisticsEvent.onEvent(0L, "my_feedback_click", "");
                Intent intent = new Intent(CustomerQuestionSubmitActivity.this,QAFeedbackListActivity.class);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only retry is handled: it runs the subtype fetch again. State changes are ignored.
        dataStatusChangeListener  = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {

            }

            @Override
            public void onRetryClick(View view) {
                loadSubTypes();
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.customer_question_data),dataStatusChangeListener);
        // The data area holds state 3 until a subtype response arrives; both callbacks then set
        // state 0.
        dataStatusManager.setState(3);
    }

    private void loadSubTypes(){
        addDisposable(CustomerApi.fetchQuestionSubTypes("https://customer-kf.example/user/issue/getSubTypes.do", defaultTypeId)
                .subscribe(new Consumer<QAQuestionSubTypeResponse>() {
                    @Override
                    public void accept(QAQuestionSubTypeResponse qaTypeResponse) throws Exception {
                        dataStatusManager.setState(0);
                        subTypes.addAll(qaTypeResponse.getData());
                       markActivityCalled();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the cause is shown as a toast and no rows are built, so the
                        // type list stays empty until a retry succeeds.
                        dataStatusManager.setState(0);
                        ThrowbleTipsToast.showTips(throwable);
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the new-feedback flag on every resume, so returning from the feedback list updates
        // the dot; visibility is written only when it differs.
        int isVisible = CheckNewFeedBack.getInstance().hasNewFeedBack() ?View.VISIBLE : View.GONE;
        if (newFeedBackIcon.getVisibility() != isVisible) {
            newFeedBackIcon.setVisibility(isVisible);
        }
    }

    /**
     * Turns subTypes into adapter rows: each row gets the subtype name in both name slots plus its
     * type and parent id, and only index 0 is marked selected. With three subtypes A, B and C, row
     * A is selected, and parentType, subType and roleName take A's values until the user taps
     * another row. With none, the three keep their previous values, which start as 0, 0 and null
     * and are sent as "0", "0" and null.
     */
    private void markActivityCalled(){
        feedbackList.clear();
        for(int index = 0; index<subTypes.size(); index++){
            feedbackBean = new QAFeedbackBean(subTypes.get(index).getName(),
                    subTypes.get(index).getTypeId(),
                    subTypes.get(index).getParentId(),
                    subTypes.get(index).getName(),
                    index == 0 ? true : false);
            feedbackList.add(feedbackBean);
        }
        if(subTypes.size()>0){
            parentType = subTypes.get(0).getParentId();
            subType = subTypes.get(0).getTypeId();
            roleName = subTypes.get(0).getName();
        }
        // Copies the tapped row's type id, name and parent id into the fields that collectParams
        // sends.
        feedBackTypeListener = new QAFeedBackTypeAdapter.IFeedBackTypeListener() {
            @Override
            public void onTypeSelected(View view, int position, QAFeedbackBean feedbackBean) {
                LogUtils.b("jdoe CustomerQuestionSubmitActivity iFeedBackTypeListener name : " + feedbackBean.getName() + "   typeId : " + feedbackBean.getTypeId());
                subType = feedbackBean.getTypeId();
                roleName = feedbackBean.getName();
                parentType = feedbackBean.getParentId();
            }
        };
        // Rows and listener are handed over together, so taps only start updating the selection
        // once a fetch has succeeded.
        typeAdapter.updateTypes(feedbackList,feedBackTypeListener);
    }

    /**
     * Fills the request map from the current selection, the two edit fields, the login state and
     * device info. questFrom, gameId, serverId and phoneType are fixed values. entryUserId and
     * userId both come from the login data uid, turned into its decimal string. roleName carries
     * the selected subtype's name.
     */
    private void collectParams(){
        questFrom = 1;
        gameId = "1";
        serverId = "1";
        AppLoginData appLoginData = UserMgr.getInstance().getLoginData();
        detail = submitEdit.getText().toString();
        addDate = new Date(System.currentTimeMillis());
        entryUserId = appLoginData.uid + "";
        userId = UserMgr.getInstance().getLoginData().uid + "";
        token = UdbApi.getToken();
        contact = contactEdit.getText().toString();
        phoneType = "2";
        sysVersion = SystemUtil.getVersionName();
        appVersion = SystemUtil.getPackageInfo2(App.getAppContext()).versionName;
        channel = "";
        // The login state is sent as "1" or "0".
        isLogin = UserMgr.getInstance().isLoggedIn() ? "1" : "0";

        params.put("questFrom",String.valueOf(questFrom));
        params.put("parentType",String.valueOf(parentType));
        params.put("subType",String.valueOf(subType));
        params.put("gameId",gameId);
        params.put("serverId",serverId);
        params.put("roleName",roleName);
        params.put("detail",detail);
        params.put("addTime","");
        params.put("entryUserId",entryUserId);
        params.put("userId",userId);
        params.put("token",token);
        params.put("contact",contact);
        params.put("phoneType",phoneType);
        params.put("brand",brand);
        params.put("sysVersion",sysVersion);
        params.put("appVersion",appVersion);
        params.put("channel",channel);
        params.put("isLogin",isLogin);
    }
}
