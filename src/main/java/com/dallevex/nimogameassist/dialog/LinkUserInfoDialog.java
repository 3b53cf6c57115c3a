/*
 * Shows a full-width bottom dialog with a presenter's avatar, name, sex icon, fan count and a
 * follow button. initView fills the static parts from PresenterInfo, then starts two independent
 * requests: one for the follow status and one for the fan count. The follow status reply sets
 * isFollowing and the button look. isFollowing decides what a click does: an unfollow after a
 * confirmation dialog, or a direct follow. A successful follow re-runs the status check, while an
 * unfollow reply of either kind closes the dialog. Each subscription is passed to BaseDialog's
 * addDisposable, and callers learn of successful changes through IOnFollowChangeListener.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.PresenterInfo;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.FansCountResp;
import com.dallevex.nimogameassist.bean.response.openlive.FollowAnchorResponse;
import com.dallevex.nimogameassist.bean.response.openlive.IsFollowResponse;
import com.dallevex.nimogameassist.bean.response.openlive.UnFollowAnchorResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.FansSubscribeException;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LinkUserInfoDialog extends BaseDialog {

    private ImageView headImage;
    private ImageView sexIcon;
    private TextView nicknameText;
    private TextView fanNumText;
    private Button followButton;
    private LinearLayout followLayout;
    private RelativeLayout countLayout;
    /**
     * Mirrors the follow state as last read by checkFollowStatus. It stays false until a reply
     * with data arrives, so a click before then takes the follow path.
     */
    private boolean isFollowing = false;
    /**
     * May be null; initView then skips the presenter details, and every request method returns
     * early without sending anything.
     */
    private PresenterInfo presenterInfo;
    /**
     * Optional. It gets true after a successful follow and false after a successful unfollow, and
     * is never called on failure.
     */
    private IOnFollowChangeListener followChangeListener;

    public LinkUserInfoDialog(Context context, DialogBuild.DialogInfo dialogInfo,PresenterInfo info) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        presenterInfo = info;
    }

    @Override
    protected void initView() {
        super.initView();
        // The window is set up before setContentView because requestFeature must come before
        // content is added. The window is pinned to the bottom, stretched to full width and given
        // no decor padding.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }
        setContentView(R.layout.br_user_link_info_dialog);
        headImage = (ImageView) findViewById(R.id.user_link_info_head);
        sexIcon = (ImageView) findViewById(R.id.user_link_info_sex);
        nicknameText = (TextView) findViewById(R.id.user_link_info_nickname);
        fanNumText = (TextView) findViewById(R.id.user_link_info_fan_num);
        followButton = (Button) findViewById(R.id.user_link_info_follow);
        followLayout =  (LinearLayout) findViewById(R.id.user_link_info_follow_layout);
        countLayout =  (RelativeLayout) findViewById(R.id.user_link_info_count);
        // Kept hidden until checkFollowStatus gets a reply, so a signed-out user or a missing
        // presenter never sees the follow button.
        followLayout.setVisibility(View.GONE);


        if(null != presenterInfo){
            PicassoUtils.loadCircleAvatar(presenterInfo.getSImageUrl(), headImage, false);
            nicknameText.setText(presenterInfo.getSName());
            // Only values 1 and 2 show an icon, br_man and br_woman; any other value hides it.
            if (presenterInfo.getISex() == 1) {
                sexIcon.setVisibility(View.VISIBLE);
                sexIcon.setBackground(getContext().getResources().getDrawable(R.drawable.br_man));
            } else if (presenterInfo.getISex() == 2) {
                sexIcon.setVisibility(View.VISIBLE);
                sexIcon.setBackground(getContext().getResources().getDrawable(R.drawable.br_woman));
            } else {
                sexIcon.setVisibility(View.GONE);
            }
        }

        // The two requests run independently and nothing depends on which reply comes first; the
        // click handler is attached after both have started.
        checkFollowStatus();
        loadFansCount();
        applyWindowParams();
    }

    public void setOnFollowChangeListener(IOnFollowChangeListener listener) {
        followChangeListener = listener;
    }

    /**
     * Only wires the follow button's click handler. The handler reads isFollowing at click time,
     * so a later status reply changes what the next click does.
     */
    private void applyWindowParams() {
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFollowing) {
                    // Unfollowing asks first. The TwoBtnMsgDialog confirm listener passes that
                    // dialog to unfollowAnchor so it can be closed when the request ends.
                    DialogBuild.create(getContext()).setDialogClass(TwoBtnMsgDialog.class).setMessage(App.getAppContext().getString(R.string.br_unfollow_dialog)).setConfirmListener(new OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View v) {
                            unfollowAnchor(dialog);
                        }
                    }).show();
                } else {
                    followAnchor();
                }
            }
        });
    }

    /**
     * Needs a signed-in user and a presenter; otherwise nothing is requested and the follow layout
     * stays hidden.
     */
    private void checkFollowStatus() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        if(null == presenterInfo){
            return;
        }
        Disposable disposable = OpenLiveApi.isFollow2(UserMgr.getInstance().getUserInfo().udbUserId,
                presenterInfo.lPresenterId)
                .subscribe(new Consumer<IsFollowResponse>() {
                    @Override
                    public void accept(IsFollowResponse response) throws Exception {
                        // A reply without data still shows the layout in the not-following look,
                        // but leaves isFollowing unchanged.
                        if (null == response || null == response.getData()) {
                            followLayout.setVisibility(View.VISIBLE);
                            followButton.setText(App.getAppContext().getString(R.string.br_tab_fun_text));
                            followButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_two_btn_msg_dialog_confirm_bg));
                            return;
                        }
                        // The flag and the button look are set from the same reply, so the next
                        // click matches what the button shows.
                        isFollowing = response.getData().isIsFollow();
                        followLayout.setVisibility(View.VISIBLE);
                        if (response.getData().isIsFollow()) {
                            followButton.setText(App.getAppContext().getString(R.string.br_has_follow));
                            followButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_two_btn_msg_dialog_cancle_bg));
                        } else {
                            followButton.setText(App.getAppContext().getString(R.string.br_tab_fun_text));
                            followButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_two_btn_msg_dialog_confirm_bg));
                        }

                        LogUtils.b(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, so the follow layout stays as it was: hidden if
                        // this was the first check.
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    private void followAnchor() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        if (null == presenterInfo) {
            return;
        }
        // Sends the full user info as well as its udbUserId and the presenter id.
        Disposable disposable = OpenLiveApi.followAnchor2(UserMgr.getInstance().getUserInfo(), UserMgr.getInstance().getUserInfo().udbUserId,
                presenterInfo.lPresenterId)
                .subscribe(new Consumer<FollowAnchorResponse>() {
                    @Override
                    public void accept(FollowAnchorResponse response) throws Exception {
                        if (null == response) {
                            return;
                        }
                        // Only code 200 counts as success. The listener gets true, and
                        // checkFollowStatus re-reads the state to flip isFollowing and the button.
                        // Any other code shows the network-error toast and changes nothing.
                        if (response.getCode() == 200) {
                            if (followChangeListener != null) {
                                followChangeListener.onFollowChanged(true);
                            }
                            checkFollowStatus();
                            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "pk_streamerfollow_success", "", "way","imformation");
                        } else {
                            ToastHelper.showToast(App.getAppContext().getString(R.string.br_network_error), Toast.LENGTH_SHORT);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A FansSubscribeException shows a toast only for code 16020, which uses
                        // br_follow_upto_limited; other codes of that type show nothing. Any other
                        // error shows br_follow_failed.
                        if (throwable instanceof FansSubscribeException) {
                            FansSubscribeException e = (FansSubscribeException) throwable;
                            if (e.code == 16020) {
                                ToastHelper.showToast(App.getAppContext().getString(R.string.br_follow_upto_limited), Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastHelper.showToast(App.getAppContext().getString(R.string.br_follow_failed), Toast.LENGTH_SHORT);
                        }
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    private void loadFansCount(){
        if(null == presenterInfo) {
            return;
        }
        Disposable disposable = LiveSettingApi.getFanCount(
                presenterInfo.lPresenterId)
                .subscribe(new Consumer<FansCountResp>() {
                    @Override
                    public void accept(FansCountResp resp) throws Exception {
                        // With a null reply or no data, the fan-count text keeps what the layout
                        // gave it.
                        if (null == resp || null == resp.getData()) {
                            return;
                        }

                        // Concatenation with an empty string turns the count into its decimal
                        // text; for example, a count of 1500 is shown as 1500.
                        fanNumText.setText(""+resp.getData().getFollowCount());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        addDisposable(disposable);
    }

    private void unfollowAnchor(final BaseDialog dialog) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        if (null == presenterInfo) {
            return;
        }
        Disposable disposable = OpenLiveApi.unFollowAnchor2(UserMgr.getInstance().getUserInfo(), UserMgr.getInstance().getUserInfo().udbUserId, presenterInfo.lPresenterId)
                .subscribe(new Consumer<UnFollowAnchorResponse>() {
                    @Override
                    public void accept(UnFollowAnchorResponse response) throws Exception {
                        // A null reply or any code other than 200 is a failure. It shows
                        // br_unfollow_failed and leaves isFollowing and the button untouched.
                        if (response != null && response.getCode() == 200) {
                            if (followChangeListener != null) {
                                followChangeListener.onFollowChanged(false);
                            }
                        } else {
                            ToastHelper.showToast(App.getAppContext().getString(R.string.br_unfollow_failed), Toast.LENGTH_SHORT);
                        }
                        // After any reply, both the confirmation and this dialog close, so
                        // isFollowing is never refreshed on the unfollow path.
                        dialog.dismiss();
                        dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error closes only the confirmation dialog and leaves this one
                        // open, with its previous follow state.
                        ToastHelper.showToast(App.getAppContext().getString(R.string.br_unfollow_failed), Toast.LENGTH_SHORT);
                        dialog.dismiss();
                        throwable.printStackTrace();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Receives the outcome of a successful follow (true) or unfollow (false) made from this
     * dialog.
     */
    public interface IOnFollowChangeListener {
        void onFollowChanged(boolean isFollow);
    }
}
