/*
 * Shows a PK match result: a win, lose or draw image, the top-3 fan list and the current user's
 * avatar and name. The dialog closes itself after a five-second countdown. The constructor stores
 * the activity, the PKOver and the viewer's fromId, and makes the dialog non-cancelable.
 * createContentView wires the views and picks the result image from fromId's side of the match. It
 * then fills the fan list, starts the countdown, registers a dismiss listener and begins observing
 * user info. User info comes from a ShowUserInfoViewModel scoped to the activity; its observer is
 * registered with the activity as lifecycle owner, so dismissing removes it explicitly. The
 * dismiss listener also stops the countdown, so either closing path, the close button or the
 * timer, tears both down. Tapping a fan posts that fan's uid on the "show_user_info_dialog"
 * message bus channel.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.Nimo.PKFanData;
import com.duowan.Nimo.PKOver;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;
import com.dallevex.nimo.homepage.widget.CustomLinearLayoutManager;
import com.dallevex.nimo.livingroom.view.adapter.LivingShowPkRankTop3Adapter;
import com.dallevex.nimo.livingroom.viewmodel.ShowUserInfoViewModel;
import com.dallevex.nimo.usersystem.serviceapi.response.UserPageUserInfoRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @explain pk结果展示 排行榜
 */

public class PkRankShowDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "PkRankShowDialog";
    /**
     * The countdown emits the values 5, 4, 3, 2, 1, 0 one second apart, and the dialog dismisses
     * on 0.
     */
    private static final int COUNTDOWN_SECONDS = 5;

    private Activity activity;
    private PKOver pkOver;
    /**
     * Compared with pkOver.lFrom to decide from whose side iResult is read.
     */
    private long fromId;

    private RecyclerView rlvRankTop3;
    private TextView tvName;
    private UserPageUserInfoRsp.DataBean.UserViewListBean userViewInfo;
    private ImageView imvAvatar;
    private ImageView imvPkResult;
    private FrameLayout fltClose;
    /**
     * Assigned in onSubscribe and disposed by cancelCountdown or when the countdown reaches 0.
     */
    private Disposable countdownDisposable;
    private ShowUserInfoViewModel mViewModel;
    /**
     * Both this and mViewModel are kept so that onDismiss can remove the observer, since the
     * activity's lifecycle would otherwise keep it registered.
     */
    private Observer<ModuleCoreResult<UserPageUserInfoRsp>> mUserInfoObserver;
    private LivingShowPkRankTop3Adapter adapter;
    private ImageView ivRank;
    private TextView tvRankMsg;
    private ImageView imvEmptyRank;

    public PkRankShowDialog(Activity activity, PKOver pkOver, long fromId) {
        super(activity);
        this.activity = activity;
        this.pkOver = pkOver;
        this.fromId = fromId;

        // Back and outside taps cannot close the dialog, so only the close frame or the countdown
        // ends it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setDialogWidthDp(335);
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {

        View view = layoutInflater.inflate(R.layout.dialog_pk_result, null);

        imvAvatar = view.findViewById(R.id.imv_avatar);
        tvName = view.findViewById(R.id.tv_name);
        rlvRankTop3 = view.findViewById(R.id.rlv_rank_top3);
        imvPkResult = view.findViewById(R.id.imv_pk_result);
        fltClose = view.findViewById(R.id.flt_pk_close);
        ivRank = view.findViewById(R.id.iv_rank);
        tvRankMsg = view.findViewById(R.id.tv_rank_msg);
        imvEmptyRank = view.findViewById(R.id.iv_empty_pk_rank);

        // The default state shows the rank header; the empty image replaces it further below only
        // when the fan list is empty.
        imvEmptyRank.setVisibility(View.GONE);
        ivRank.setVisibility(View.VISIBLE);
        tvRankMsg.setVisibility(View.VISIBLE);

        fltClose.setOnClickListener(this);

        adapter = new LivingShowPkRankTop3Adapter(activity);
        // A tap forwards the fan's uid on the message bus instead of opening anything here.
        adapter.setOnItemViewClickListener(new LivingShowPkRankTop3Adapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(PKFanData item, int pos) {
                //点击头像列表中的用户
                NiMoMessageBus.getInstance().with("show_user_info_dialog", Long.class).post(item.fan.lUid);
            }
        });

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Scrolling is turned off on the vertical top-3 list.
        linearLayoutManager.setScrollEnabled(false);

        rlvRankTop3.setLayoutManager(linearLayoutManager);

        rlvRankTop3.setAdapter(adapter);

        //设置pk结果
        if(pkOver != null && fromId == pkOver.lFrom ){
            // When the viewer is lFrom, iResult reads directly: 0 is a win, 1 a loss and 2 a draw.
            // Any other value leaves the result image unchanged.
            if (pkOver.iResult == 0) {
                //胜利
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.imv_pk_win);
                imvPkResult.setImageDrawable(drawable);
            } else if (pkOver.iResult == 1) {
                //失败
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_pk_lose);
                imvPkResult.setImageDrawable(drawable);
            }else if (pkOver.iResult == 2) {
                //平局
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_pk_drown);
                imvPkResult.setImageDrawable(drawable);
            }
        }else if(pkOver != null && fromId != pkOver.lFrom ){
            // When the viewer is not lFrom, win and loss swap. For example, iResult 0 shows the
            // lose image, while 2 still shows the draw image.
            if (pkOver.iResult == 0) {
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_pk_lose);
                imvPkResult.setImageDrawable(drawable);
            } else if (pkOver.iResult == 1) {
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.imv_pk_win);
                imvPkResult.setImageDrawable(drawable);
            }else if (pkOver.iResult == 2) {
                //平局
                Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_pk_drown);
                imvPkResult.setImageDrawable(drawable);
            }
        }

        //刷新用户top3头像列表
        if (pkOver != null  && pkOver.vTop3Fans != null) {
            // A null vTop3Fans leaves the adapter and the header untouched. An empty list is still
            // passed in, and the header is swapped for the empty image.
            adapter.setFans(pkOver.vTop3Fans);
            if(pkOver.vTop3Fans.size() == 0){
                //空
                imvEmptyRank.setVisibility(View.VISIBLE);
                ivRank.setVisibility(View.GONE);
                tvRankMsg.setVisibility(View.GONE);
            }
        }

        // The countdown starts as soon as the content view is built.
        startCountdown();

        // Either close path, the close button or the countdown, goes through here, so the timer
        // and the observer are always released on dismiss.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelCountdown();
                if (mViewModel != null && mUserInfoObserver != null) {
                    mViewModel.userPageInfo.removeObserver(mUserInfoObserver);
                }
            }
        });

        //展示当前用户信息
        observeUserInfo();

        return view;
    }

    /**
     * The ViewModel comes from the activity, so it is shared with anything else in that activity
     * using ShowUserInfoViewModel. The activity must be a FragmentActivity for both casts. If
     * userPageInfo already holds a value, LiveData delivers it to the new observer right away.
     */
    private void observeUserInfo() {
        // get ViewModel
        mViewModel = ViewModelProviders.of((FragmentActivity) activity).get(ShowUserInfoViewModel.class);
        mUserInfoObserver = new Observer<ModuleCoreResult<UserPageUserInfoRsp>>() {
            @Override
            public void onChanged(@Nullable ModuleCoreResult<UserPageUserInfoRsp> result) {
                handleUserInfoResult(result);
            }

            public void handleUserInfoResult(@Nullable ModuleCoreResult<UserPageUserInfoRsp> result) {
                // Only the first entry of the user view list is shown. A missing level or an empty
                // list falls through to logging result.error, if one is present.
                if (result.data != null && result.data.getData() != null && result.data.getData().getUserViewList() != null && result.data.getData().getUserViewList().size() > 0) {

                    userViewInfo = result.data.getData().getUserViewList().get(0);
                    LogManager.d(TAG, "userRspMutableLiveData-onChanged==>call,udbId=%d", userViewInfo.getUdbUserId());

                    // 头像
                    if (!CommonUtil.isEmpty(userViewInfo.getAvatarUrl())) {
                        // When the avatar URL is empty, whatever avatar is already in the view
                        // stays; the same holds for the nickname below.
                        ImageLoadManager.getInstance().with(activity).url(userViewInfo.getAvatarUrl()).asCircle().into(imvAvatar);
                    }

                    // 昵称
                    if (!CommonUtil.isEmpty(userViewInfo.getNickName())) {
                        tvName.setText(userViewInfo.getNickName());
                    }

                    // 性别
                    if (userViewInfo.getSex() == 1) {
                        Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_male);
                        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    } else {
                        Drawable drawable = ResourceUtils.getDrawable(activity, R.drawable.ic_female);
                        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                } else if (result.error != null) {
                    //加载错误
                    LogManager.e(TAG, result.error.getLocalizedMessage());
                }
            }
        };
        // The activity is the lifecycle owner, so the observer outlives this dialog unless
        // onDismiss removes it.
        mViewModel.userPageInfo.observe((FragmentActivity) activity, mUserInfoObserver);
    }

    @Override
    public void onClick(View v) {
        // Only the close frame is registered with this listener.
        if (v.getId() == R.id.flt_pk_close) {
            dismiss();
        }
    }

    /**
     * Any running timer is cancelled first, so repeated calls never run two countdowns.
     * interval(0, 1s) emits 0 at once; take(6) keeps 0 to 5, and the map turns them into 5 down to
     * 0. The value 0 therefore arrives about five seconds after the start, on the main thread,
     * where dismiss is called.
     */
    private void startCountdown() {
        cancelCountdown();

        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNTDOWN_SECONDS + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return COUNTDOWN_SECONDS - aLong;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is captured here so that cancelCountdown can stop the
                        // timer at any point.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long remaining) {
                        handleCountdownTick(remaining);
                    }

                    public void handleCountdownTick(Long remaining) {
                        // Disposing before dismiss means the cancelCountdown call from onDismiss
                        // finds the timer already disposed.
                        if (remaining == 0) {
                            countdownDisposable.dispose();
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Clears the subscription if the stream completes normally.
                        cancelCountdown();
                    }
                });
    }

    private void cancelCountdown() {
        // The null and isDisposed checks make this safe to call before the first subscribe or more
        // than once.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }
}
