package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.guessing.GuessingManagerData;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSubmitResultResponse;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.guessing.GuessingApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

/**
 * Bottom sheet where the anchor picks the winning option of a sealed guessing topic and submits
 * it. The winner is sent as the option's text, which is how the management list compares it.
 */
public class GuessingResultChooseDialog extends BaseDialog {

    public interface IGuessingResultEndCallback {
        void onBack(BaseDialog dialog);
    }

    private GuessingManagerData data;
    private IGuessingResultEndCallback callback;
    private TextView item1Text;
    private TextView item2Text;
    private String winner;

    public GuessingResultChooseDialog(Context context, DialogBuild.DialogInfo dialogInfo, GuessingManagerData data, IGuessingResultEndCallback callback) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.data = data;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_guessing_result_choose_dialog);
        View backButton = findViewById(R.id.guessing_result_back);
        TextView titleText = (TextView) findViewById(R.id.guessing_result_title);
        item1Text = (TextView) findViewById(R.id.guessing_result_item1);
        item2Text = (TextView) findViewById(R.id.guessing_result_item2);
        TextView submitText = (TextView) findViewById(R.id.guessing_result_submit);

        final GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean bean = data.getResultBean();
        if (bean != null) {
            titleText.setText(bean.getTitle());
            item1Text.setText(bean.getItem1());
            item2Text.setText(bean.getItem2());
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBack(GuessingResultChooseDialog.this);
                }
            }
        });
        item1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item1Text, bean == null ? null : bean.getItem1());
            }
        });
        item2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(item2Text, bean == null ? null : bean.getItem2());
            }
        });
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void choose(TextView chosen, String item) {
        winner = item;
        item1Text.setSelected(chosen == item1Text);
        item2Text.setSelected(chosen == item2Text);
    }

    private void submit() {
        if (winner == null || UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        long udbUserId = UserMgr.getInstance().getUdbUserId();
        addDisposable(GuessingApi.submitResult(winner, udbUserId, data.getTopicId(), udbUserId, UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<GuessingSubmitResultResponse>() {
                    @Override
                    public void accept(GuessingSubmitResultResponse response) throws Exception {
                        ToastHelper.showToast(getContext().getResources().getString(R.string.br_guessing_result_submitted), Toast.LENGTH_SHORT);
                        if (callback != null) {
                            callback.onBack(GuessingResultChooseDialog.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ThrowbleTipsToast.show(throwable);
                    }
                }));
    }
}
