/*
 * Full-screen result popup shown when a PK ends. showResult works out whether the local user was
 * the PK's "from" side and maps the result code to a win, lose or draw image for that side. It
 * then fills the top-three fan list, shows an empty hint when the list has no entries, and starts
 * a 5-second countdown that closes the dialog. The win flag set there is shared with the close
 * button, which uses it to pick the winner or loser click event.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.PKOver;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.UserLinkResultAdapter;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UserLinkResultDialog extends BaseDialog {

    private PKOver pkOver;
    /**
     * May be null; the local user then counts as the "to" side and no avatar is loaded.
     */
    private UserInfo localUser;

    // result布局
    private ImageView resultImg;
    private ImageView headImg;
    private RecyclerView resultRecycler;
    private UserLinkResultAdapter resultAdapter;
    private TextView closeText;

    private boolean isWinner = false; // 判断退出本页面时的打点落地页
    private boolean isLocalUserFrom = false; // 从什么地方 判断本地用户是from还是to

    /**
     * The close label counts down from this value, and the dialog closes at 0.
     */
    public static final int resultCountDownSeconds = 5; // 结果倒计时
    private TextView emptyText; // 空文本

    public UserLinkResultDialog(Context context, DialogBuild.DialogInfo info, UserInfo localUser, PKOver pkOver) {
        super(context, info);
        this.localUser = localUser;
        this.pkOver = pkOver;
    }

    @Override
    protected void initView() {
        super.initView();
        // Window features are requested before setContentView. MATCH_PARENT width and height with
        // zero decor padding make the popup cover the screen, and ADJUST_RESIZE resizes it when
        // the soft keyboard opens.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.br_user_link_result_dialog_new);

        resultImg = findViewById(R.id.user_link_result_img);
        headImg = findViewById(R.id.user_link_result_head_img);
        resultRecycler = findViewById(R.id.user_link_result_recycler);
        closeText = findViewById(R.id.user_link_result_close);
        emptyText = findViewById(R.id.tv_empty);

        resultAdapter = new UserLinkResultAdapter(getContext());
        resultRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Vertical divider between fan rows, drawn with a ColorDrawable whose bounds are 1dp high
        // after DensityUtil conversion.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#14ffffff"));
        drawable.setBounds(0, 0, 0, DensityUtil.dip2px(getContext(), 1.0F));
        itemDecoration.setDrawable(drawable);
        resultRecycler.addItemDecoration(itemDecoration);
        resultRecycler.setAdapter(resultAdapter);

        // Outside touches are ignored, so the popup closes only from the close text, the countdown
        // or a timer error.
        setCanceledOnTouchOutside(false);

        initListener();
        showResult();
    }

    private void initListener() {

        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event name follows isWinner as set by showResult, so a draw reports the
                // failer event.
                StatisticsEvent.onEvent(
                        UserMgr.getInstance().getUdbUserId(),
                        isWinner ? "pk_winner_popup_click" : "pk_failer_popup_click",
                        "",
                        "button",
                        "close"
                );

                dismiss();

            }
        });

    }

    private void showResult() {

        // 分析 local user是from还是to
        if (localUser != null && pkOver.getLFrom() == localUser.udbUserId) {
            // Reached only with a non-null localUser whose udbUserId equals the PK's lFrom.
            // Example: with lFrom matching and iResult 1, the "to" side won, so the lose image
            // shows, isWinner is false and closing sends pk_failer_popup_click.
            isLocalUserFrom = true;
        } else {
            isLocalUserFrom = false;
        }

        LogUtils.b("jdoe handlerPacket pkOver.iResult : " + pkOver.iResult);

        // Result code 0 means "from" won, 1 means "to" won and 2 is a draw. Any other code leaves
        // the result image unset and isWinner false.
        if (pkOver.iResult == 0) {
            // from赢了
            if (isLocalUserFrom) {
                resultImg.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_link_result_win));

                // 是否赢得判断 用于切换不同打点值
                isWinner = true;
            } else {
                resultImg.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_link_result_lose));

                // 是否赢得判断 用于切换不同打点值
                isWinner = false;
            }
        } else if (pkOver.iResult == 1) {
            // to赢了
            if (isLocalUserFrom) {
                resultImg.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_link_result_lose));

                // 是否赢得判断 用于切换不同打点值
                isWinner = false;
            } else {
                resultImg.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_link_result_win));

                // 是否赢得判断 用于切换不同打点值
                isWinner = true;
            }
        } else if (pkOver.iResult == 2) {
            // 平局

            resultImg.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_link_result_draw));

            // 是否赢得判断 用于切换不同打点值
            isWinner = false;
        }

        if (localUser != null) {
            PicassoUtils.loadImage(localUser.avatarUrl, headImg, false);
        }

        resultAdapter.setFans(pkOver.getVTop3Fans());
        // The adapter also receives the win flag computed above.
        resultAdapter.setWinner(isWinner);

        // empty ui
        if (pkOver.getVTop3Fans().size() == 0) {
            // The empty hint is shown only when the top-three list has no entries; otherwise it is
            // hidden.
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        startCountDown();

    }


    private void startCountDown() {
        // Ticks are observed on the main thread before they touch closeText, and the disposable
        // goes to the base dialog.
        addDisposable(RxJavaUtil.countdown(resultCountDownSeconds, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {

                // With 5 seconds left the label reads "Close ( 5s )".
                closeText.setText(String.format("Close ( %ss )", aLong));

                // The check is <= 0, so any non-positive tick closes the dialog.
                if (aLong <= 0) {
                    dismiss();
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error in the timer also closes the dialog, so it never stays open without a
                // countdown.
                dismiss();

                throwable.printStackTrace();

            }
        }));
    }

}
