/*
 * Bottom dialog for creating a guessing topic with two options and a duration, or for editing one
 * when guessingData is passed in. initView fills the fields, prefilling them and relabelling the
 * submit button in edit mode, then applyWindowParams wires the back, time and submit clicks. The
 * time text opens TimeDurationDialog with the options from buildTimeOptions, and the choice
 * updates timeType. Submit runs checkInputValid, builds a GuessingAddData and submitGuessing sends
 * it to updateGuessing or addGuessing. Results reach the caller through IGuessingAddCallback,
 * together with toasts and statistics events; the dialog never dismisses itself, so the callback
 * receives it.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.TimeDurationData;
import com.dallevex.nimogameassist.bean.guessing.GuessingAddData;
import com.dallevex.nimogameassist.bean.guessing.TimeType;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingAddTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingUpdateTopicResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.guessing.GuessingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuessingAddDialog extends BaseDialog {

    private ImageView backButton;

    private EditText topicEdit;
    private EditText guessingAEdit;
    private EditText guessingBEdit;
    private TextView timeText;
    private TextView submitText;
    /**
     * Starts at 5 and is replaced by guessingData's type or by the picked option's id; this is the
     * value submitted.
     */
    private int timeType = 5;
    /** 如果是修改，这个data 不能为空 */
    private GuessingAddData guessingData;

    /**
     * When null, submit still validates and shows toasts but sends nothing, and back does nothing.
     */
    private IGuessingAddCallback callback;

    public GuessingAddDialog(Context context, DialogBuild.DialogInfo dialogInfo, IGuessingAddCallback callback, GuessingAddData guessingData) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.callback = callback;
        this.guessingData = guessingData;
    }

    @Override
    protected void initView() {
        super.initView();
        // Window features must be requested before setContentView, or Android throws.
        if (getWindow()!=null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_guessing_add_guess);
        backButton = (ImageView) findViewById(R.id.guessing_back);
        topicEdit = (EditText) findViewById(R.id.guessing_add_topic_text);
        guessingAEdit = (EditText) findViewById(R.id.guessing_add_vs_text1);
        guessingBEdit = (EditText) findViewById(R.id.guessing_add_vs_text2);
        timeText = (TextView) findViewById(R.id.guessing_add_time_text);
        submitText = (TextView) findViewById(R.id.guessing_add_submit);

        // In edit mode the fields and the time label come from the existing topic; otherwise only
        // the time label is set, from TimeType.FIVE_MIN.
        if (guessingData!=null){
            topicEdit.setText(guessingData.getTopic());
            guessingAEdit.setText(guessingData.getGuessingA());
            guessingBEdit.setText(guessingData.getGuessingB());
            timeType = guessingData.getTimeType();
            timeText.setText(TimeType.getTimeText(guessingData.getTimeType()) + " min");
            submitText.setText(App.getAppContext().getResources().getString(R.string.br_modify_bet_category));
        }else {
            timeText.setText(TimeType.getTimeText(TimeType.FIVE_MIN.getTimeType()) + " min");
        }
        applyWindowParams();
        
    }

    private void applyWindowParams() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards to the callback; closing the dialog is left to the caller.
                if ( callback!=null){
                    callback.onBack(GuessingAddDialog.this);
                }
            }
        });
        // Passes the current timeType and the option list to the picker; a null selection leaves
        // timeType unchanged. The statistics event is reported on every tap, whether or not a time
        // is picked.
        timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 补充时间数据
                DialogBuild.with(getContext())
                    .setDialogClass(TimeDurationDialog.class, timeType, buildTimeOptions())
                    .setData(new TimeDurationDialog.ITimeClick() {
                        @Override
                        public void onTimeSelected(TimeDurationData data) {
                            if (data != null) {
                                timeType = data.getId();
                                LogUtils.b("tester GuessingAddDialog timeType : " + timeType);
                                timeText.setText(data.getTimeText() + " min");
                            }

                        }
                    })
                    .show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "add_panel_lose_lick", "");

            }
        });
        // checkInputValid runs before the callback check, so invalid input gets its toast even
        // without a callback. In edit mode the existing topic id is copied so updateGuessing
        // refers to that topic.
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否校验通过 && 回调
                if ( checkInputValid() && callback!=null){
                    GuessingAddData data = new GuessingAddData();
                    data.setTopic(topicEdit.getText().toString());
                    data.setGuessingA(guessingAEdit.getText().toString());
                    data.setGuessingB(guessingBEdit.getText().toString());
                    data.setTimeType(timeType);
                    if ( guessingData!=null){
                        // 修改面板
                        data.setTopicId(guessingData.getTopicId());
                    }
                    submitGuessing(data);
                }
            }
        });
    }


    /**
     * Nothing is sent when no user info is loaded. Edit or add is decided by whether guessingData
     * was given, not by the data's topic id.
     */
    private void submitGuessing(final GuessingAddData data) {
        if (data != null && UserMgr.getInstance().getUserInfo() != null) {
            if ( guessingData!=null){
                // 修改赌项
                updateGuessing(data);
            }else {
                // 添加赌项
                addGuessing(data);
            }
        }
    }

    /**
     * On success it shows a toast and passes the submitted data to onSuccess. On failure the toast
     * and onError both happen only when a callback is set.
     */
    private void updateGuessing(final GuessingAddData data) {
        Disposable disposable = GuessingApi.updateTopic(data,
            Properties.timestamp.get(),
            UserMgr.getInstance().getUdbUserId(),
            UserMgr.getInstance().getUserInfo())
            .subscribe(new Consumer<GuessingUpdateTopicResponse>() {
                @Override
                public void accept(GuessingUpdateTopicResponse response) throws Exception {
                    LogUtils.b("tester GuessingAddDialog updateItemRequest");
                    LogUtils.b(response);
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_modify_bet_category_success), Toast.LENGTH_SHORT);
                    if (callback != null) {
                        callback.onSuccess(GuessingAddDialog.this, data);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    if (callback != null) {
                        ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_category_file_fail), Toast.LENGTH_SHORT);
                        callback.onError(GuessingAddDialog.this, throwable);
                    }
                }
            });
        addDisposable(disposable);

    }

    /**
     * Sends only when both option texts are non-empty. On success the guess id from the response
     * result is copied into data before onSuccess, so the caller receives the new topic's id; if
     * the response has no data or result, the id stays unset. Both outcomes report a statistics
     * map with the result and the duration, e.g. timeType 5 gives "5min".
     */
    private void addGuessing(final GuessingAddData data) {
        if (data != null) {

            if (!TextUtils.isEmpty(data.getGuessingA()) &&
                !TextUtils.isEmpty(data.getGuessingB())) {

                Disposable disposable = GuessingApi.addTopic(data,
                    Properties.timestamp.get(),
                    UserMgr.getInstance().getUdbUserId(),
                    UserMgr.getInstance().getUserInfo())
                    .subscribe(new Consumer<GuessingAddTopicResponse>() {
                        @Override
                        public void accept(GuessingAddTopicResponse response) throws Exception {
                            LogUtils.b("tester GuessingAddDialog addGuessingRequest");
                            LogUtils.b(response);
                            ToastHelper.showToast(getContext().getResources().getString(R.string.br_add_success_tips), Toast.LENGTH_SHORT);
                            if ( response!=null && response.getData()!=null ){
                                if (response.getData().getResult() != null) {
                                    data.setTopicId(response.getData().getResult().getGuessId());
                                }
                            }
                            if (callback != null) {
                                callback.onSuccess(GuessingAddDialog.this, data);
                            }

                            HashMap<String, String> map = new HashMap<>();
                            map.put("result", "success");
                            map.put("time", data.getTimeType() + "min");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "add_panel_submit_lick", map); //框內的數據上報

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_category_file_fail), Toast.LENGTH_SHORT);
                            if (callback != null) {
                                callback.onError(GuessingAddDialog.this, throwable);
                            }

                            HashMap<String, String> map = new HashMap<>();
                            map.put("result", "fail");
                            map.put("time", data.getTimeType() + "min");
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "add_panel_submit_lick", map); //框內的數據上報

                        }
                    });
                addDisposable(disposable);
            }
        }


    }


    /**
     * Builds six options in fixed order from FIVE_MIN to SIXTY_MIN. Each uses the TimeType's type
     * value as both first and last argument, TimeType.getTime of that value as the second, and
     * "min" as the unit.
     */
    private List<TimeDurationData> buildTimeOptions() {
        List<TimeDurationData> mOptions = new ArrayList<>();
        mOptions.add(new TimeDurationData(TimeType.FIVE_MIN.getTimeType(),
            TimeType.FIVE_MIN.getTime(TimeType.FIVE_MIN.getTimeType()),
            "min",
            TimeType.FIVE_MIN.getTimeType()));

        mOptions.add(new TimeDurationData(TimeType.TEN_MIN.getTimeType(),
            TimeType.TEN_MIN.getTime(TimeType.TEN_MIN.getTimeType()),
            "min",
            TimeType.TEN_MIN.getTimeType()));

        mOptions.add(new TimeDurationData(TimeType.TWENTY_MIN.getTimeType(),
            TimeType.TWENTY_MIN.getTime(TimeType.TWENTY_MIN.getTimeType()),
            "min",
            TimeType.TWENTY_MIN.getTimeType()));

        mOptions.add(new TimeDurationData(TimeType.THIRTY_MIN.getTimeType(),
            TimeType.THIRTY_MIN.getTime(TimeType.THIRTY_MIN.getTimeType()),
            "min",
            TimeType.THIRTY_MIN.getTimeType()));

        mOptions.add(new TimeDurationData(TimeType.FORTY_FIVE_MIN.getTimeType(),
            TimeType.FORTY_FIVE_MIN.getTime(TimeType.FORTY_FIVE_MIN.getTimeType()),
            "min",
            TimeType.FORTY_FIVE_MIN.getTimeType()));

        mOptions.add(new TimeDurationData(TimeType.SIXTY_MIN.getTimeType(),
            TimeType.SIXTY_MIN.getTime(TimeType.SIXTY_MIN.getTimeType()),
            "min",
            TimeType.SIXTY_MIN.getTimeType()));
        return mOptions;

    }


    /**
     * Every method receives the dialog so the caller can close it after handling the event.
     */
    public interface IGuessingAddCallback {
        void onBack(BaseDialog dialog);

        void onSuccess(BaseDialog dialog, GuessingAddData data);

        void onError(BaseDialog dialog, Throwable throwable);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Checks in order: non-blank topic, non-blank option A, non-blank option B, options different
     * after trimming (" Red " and "Red" are rejected), and a non-empty time label. The first
     * failure shows a toast and returns false; the topic has its own message while option failures
     * share the fail message. Any exception thrown during the checks also gives false.
     */
    private boolean checkInputValid() {
        try {

            if (topicEdit != null && topicEdit.getText() != null &&
                !TextUtils.isEmpty(topicEdit.getText().toString()) &&
                !TextUtils.isEmpty(topicEdit.getText().toString().trim())) {
                ;
            } else {
                ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_add_category_tips), Toast.LENGTH_SHORT);
                return false;
            }

            if (guessingAEdit != null && guessingAEdit.getText() != null &&
                !TextUtils.isEmpty(guessingAEdit.getText().toString()) &&
                !TextUtils.isEmpty(guessingAEdit.getText().toString().trim())) {
                ;
            } else {
                ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_category_file_fail), Toast.LENGTH_SHORT);
                return false;
            }

            if (guessingBEdit != null && guessingBEdit.getText() != null &&
                !TextUtils.isEmpty(guessingBEdit.getText().toString()) &&
                !TextUtils.isEmpty(guessingBEdit.getText().toString().trim())) {
                ;
            } else {
                ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_category_file_fail), Toast.LENGTH_SHORT);
                return false;
            }

            if (guessingAEdit.getText() != null && guessingBEdit.getText() != null &&
                guessingAEdit.getText().toString() != null && guessingBEdit.getText().toString() != null &&
                guessingAEdit.getText().toString().trim().equals(guessingBEdit.getText().toString().trim())) {
                ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_category_file_fail), Toast.LENGTH_SHORT);
                return false;
            }

            if (timeText != null && !TextUtils.isEmpty(timeText.getText().toString())) {
                ;
            } else {
                // A missing time label fails without a toast.
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
