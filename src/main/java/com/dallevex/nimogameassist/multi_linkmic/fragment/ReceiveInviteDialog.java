/*
 * Shows an incoming link-mic invitation from another user and lets the receiver accept or refuse
 * it. The inviter's info and target seat arrive as fragment arguments set by newInstance, are read
 * in onCreate, and fill the views in initViews. A MultiLinkViewModel scoped to the activity drives
 * a countdown ring, and when the observed info reports finished, the refuse button is clicked in
 * code. EventBus events for a cancelled invite or a stopped session close the dialog. Every
 * dismissal reports a statistics event whose status is accept, reject, or ignore when neither
 * button set one.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseDialogFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.multi_linkmic.viewmodel.MultiLinkViewModel;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveInviteDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG8 = "ReceiveInviteDialog";

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constants or the values come back as defaults.
     */
    public  static final String inviterInfoKey = "key_inviter_info";
    public static final String seatIndexKey = "key_seat_index";

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView followerNumView;
    private ImageView countryView;
    private ImageView sexView;
    private TextView inviteTipView;
    private TextView agreeView;
    private TextView refuseView;
    private CircleProgressView progressView;
    /**
     * Read from the arguments in onCreate and dereferenced without a check in initViews, so the
     * dialog has to be built through newInstance with a non-null user info.
     */
    private MultiLinkUserInfo inviteUserInfo;
    private int seatIndex;

    private MultiLinkViewModel viewModel;
    private Observer<MultiLinkUserInfo> progressObserver;
    /**
     * Set only by the agree and refuse clicks; it stays null otherwise, and onDismiss then reports
     * "ignore".
     */
    private String resultStatus;


    /**
     * Packs the seat index and inviter into the arguments Bundle so both survive fragment
     * recreation; the user info goes in through putSerializable, so it must be serializable.
     */
    public static ReceiveInviteDialog newInstance( int pos, MultiLinkUserInfo userInfo) {
        Bundle args = new Bundle();
        ReceiveInviteDialog fragment = new ReceiveInviteDialog();
        args.putSerializable(inviterInfoKey, userInfo);
        args.putInt(seatIndexKey, pos);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.br_rankingDialog);
        if (getArguments() != null ){
            inviteUserInfo = (MultiLinkUserInfo) getArguments().getSerializable(inviterInfoKey);
            // A missing seat key falls back to 1, the first seat.
            seatIndex = getArguments().getInt(seatIndexKey, 1);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.br_multi_link_receive_invite_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        avatarView = view.findViewById(R.id.iv_avatar);
        nicknameView = view.findViewById(R.id.tv_nickname);
        countryView = view.findViewById(R.id.iv_country);
        sexView = view.findViewById(R.id.iv_sex);
        agreeView = view.findViewById(R.id.tv_agree);
        refuseView = view.findViewById(R.id.tv_refuse);
        followerNumView = view.findViewById(R.id.tv_follower_num);
        progressView = view.findViewById(R.id.cpv_count_down);
        inviteTipView = view.findViewById(R.id.tv_invite_tip);
        // The inviter's nickname fills the format placeholder of the localized invite text.
        inviteTipView.setText(String.format(getResources().getString(R.string.br_multiplayer_connection_inviting), inviteUserInfo.userInfo.getNickName()));
        PicassoUtils.loadImage(inviteUserInfo.userInfo.getAvatar(), avatarView);
        nicknameView.setText(inviteUserInfo.userInfo.getNickName());
        countryView.setBackgroundResource(R.drawable.flag_cn);
        sexView.setBackgroundResource(inviteUserInfo.isPc()?R.drawable.br_multi_link_female:R.drawable.br_multi_link_male);
        // Concatenating with "" turns the follower count into text, because an int passed straight
        // to setText would be taken as a string resource id.
        followerNumView.setText("" + inviteUserInfo.userInfo.getFollowCnt());
        // The agree button starts in the selected, highlighted state and the refuse button does
        // not.
        refuseView.setSelected(false);
        agreeView.setSelected(true);
        refuseView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
        // Observation and EventBus registration happen only after the views are bound, because the
        // observer writes to progressView and refuseView; onDestroy undoes both.
        observeViewModel();
        EventBusUtil.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window size is set in onStart because the dialog window exists by then: centered, sized
        // to its content.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setCancelable(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer was registered with the activity as lifecycle owner, so it has to be
        // removed by hand or it would keep firing into this dialog's views after the dialog is
        // gone.
        viewModel.getUserLiveData().removeObserver(progressObserver);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including back press (the dialog is cancelable) and the
        // EventBus-driven closes; those paths leave resultStatus empty, so they are reported as
        // "ignore".
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUid(), "usr/click/action/mutiplayer_connection_invited_window", "",
                "status_", TextUtils.isEmpty(resultStatus)?"ignore": resultStatus );
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_agree){
            // Accepting sends both the seat index and the inviter's uid to the manager; rejecting
            // sends only the uid.
            MultiLinkManager.getInstance().acceptInvite(seatIndex, inviteUserInfo.userInfo.getUid());
            this.resultStatus = "accept";
        }else if(id == R.id.tv_refuse){
            MultiLinkManager.getInstance().rejectInvite(inviteUserInfo.userInfo.getUid());
            this.resultStatus = "reject";
        }else if(id == R.id.tv_cancel){
            dismiss();
        }
        // Every click path reaches this line, so agree and refuse also close the dialog; allowing
        // state loss avoids an exception when the host's state has already been saved.
        dismissAllowingStateLoss();
    }

    /**
     * Delivered on the main thread; a cancelled invite closes the dialog without setting
     * resultStatus, so it is reported as ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.CancelInvite cancelInvite) {
        dismissAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkMicSessionStop linkMicSessionStop) {
        dismissAllowingStateLoss();
    }

    private void observeViewModel() {
        // Scoped to the activity rather than this fragment, so the dialog reads the same countdown
        // LiveData that other components in the activity post to.
        viewModel = ViewModelProviders.of(getActivity()).get(MultiLinkViewModel.class);
        progressObserver = new Observer<MultiLinkUserInfo>() {
            @Override
            public void onChanged(MultiLinkUserInfo info) {
                updateProgress(info);
            }

            public void updateProgress(MultiLinkUserInfo info) {
                if(info == null){
                    return;
                }
                // While the countdown runs, info.process goes to the ring. Once it is finished,
                // expiry counts as a refusal: the simulated click calls rejectInvite, records
                // "reject" and dismisses.
                if(!info.isFinished){
                    progressView.setProgress(info.process);
                }else{
                    refuseView.callOnClick();
                }
            }
        };
        viewModel.getUserLiveData().observe(getActivity(), progressObserver) ;
    }

}
