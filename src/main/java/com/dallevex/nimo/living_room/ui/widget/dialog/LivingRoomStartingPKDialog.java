/*
 * Shows a full-screen, undimmed PK start banner with two players' names and round avatars, slides
 * both sides in from the screen edges, and dismisses itself when the crown animation ends or is
 * cancelled. Arguments from newInstance are read in onCreate, and templateType 1 picks the
 * two-person layout while any other value picks the default one. onResume posts to a view so the
 * entrance starts after pending layout; if the fragment is no longer resumed by then, it is
 * dismissed instead of animated. Views are bound by ButterKnife in onCreateView and unbound in
 * onDestroyView.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.image.manager.ImageLoadManager;

public class LivingRoomStartingPKDialog extends SafeDialogFragment {

    /**
     * Set only from arguments in onCreate; it stays null if the argument is absent.
     */
    private String playerName;

    private String playerAvatarUrl;

    private String opponentName;

    private String opponentAvatarUrl;

    /**
     * 1 selects the two-person layout; a missing argument reads as 0, which selects the default
     * layout.
     */
    private int templateType;

    @BindView(R.id.tv_place1)
    LinearLayout tvPlace1;
    @BindView(R.id.tv_place1_shadow)
    TextView tvPlace1Shadow;
    @BindView(R.id.m_crown)
    NiMoAnimationView mCrown;
    @BindView(R.id.tv_place2)
    LinearLayout tvPlace2;
    @BindView(R.id.tv_place2_shadow)
    TextView tvPlace2Shadow;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_avatar1)
    ImageView ivAvatar1;

    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it once.
     */
    Unbinder unbinder;

    /**
     * Runs from a posted runnable, so state may have changed since onResume; the isAdded and
     * fragment manager checks keep dismissal from running on a fragment that has already been
     * removed.
     */
    private void startEntranceOrDismiss() {
        if (isResumed()) {
            playEntranceAnimation();
        } else if(isAdded() && getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting to the view queues the start behind pending layout, so the widths read in
        // playEntranceAnimation are measured values.
        tvPlace2Shadow.post(() -> {
            startEntranceOrDismiss();
        });
    }

    /**
     * The bundle keys must match those read back in onCreate.
     */
    public static LivingRoomStartingPKDialog newInstance(String name, String avatarUrl, String name1, String avatarUrl1, int templateType) {
        LivingRoomStartingPKDialog dialog = new LivingRoomStartingPKDialog();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("avatarUrl", avatarUrl);
        args.putString("name1", name1);
        args.putString("avatarUrl1", avatarUrl1);
        args.putInt("templateType", templateType);
        dialog.setArguments(args);
        return dialog;
    }

    private void playEntranceAnimation() {

        DisplayMetrics dm = new DisplayMetrics();
        // Returns without animating once the activity is finished, before its window manager is
        // used.
        if (CommonViewUtil.isActivityFinished(getActivity())) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        // With a 1080 px screen and a 400 px place block, the left block starts at -400 and slides
        // to 0, while the right block starts at 1480 and slides to 0. The shadows use their own
        // widths and run 350 ms against 300 ms, so they trail the blocks.
        int placeWidth = tvPlace1.getWidth();
        int stripWidth = tvPlace1Shadow.getWidth();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvPlace1, "translationX", -placeWidth, 0f).setDuration(300);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvPlace1Shadow, "translationX", -stripWidth, 0f).setDuration(350);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvPlace2, "translationX", screenWidth + placeWidth, 0f).setDuration(300);

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvPlace2Shadow, "translationX", screenWidth + stripWidth, 0f).setDuration(350);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim1, anim3, anim2, anim4);

        // The crown animation, not the AnimatorSet, drives dismissal: its end or cancel closes the
        // dialog whether or not the slides have finished.
        mCrown.playAnimation();

        mCrown.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // mCrown becomes null after unbind; the listener removes itself so it does not
                // fire again.
                if (mCrown != null) {
                    mCrown.removeAnimatorListener(this);

                }
                dismissAllowingStateLoss();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle = getArguments();
        if (bundle != null) {
            playerName = bundle.getString("name");
            playerAvatarUrl = bundle.getString("avatarUrl");
            opponentName = bundle.getString("name1");
            opponentAvatarUrl = bundle.getString("avatarUrl1");
            templateType = bundle.getInt("templateType");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Both layouts must contain every id bound in onCreateView, since each binding is
        // required.
        if (templateType == 1) {
            view = inflater.inflate(R.layout.layout_pk_countdown_dialog_two_person, container, false);
        }else{
            view = inflater.inflate(R.layout.layout_pk_countdown_dialog, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        tvName.setText(playerName);
        tvName1.setText(opponentName);
        // Both avatars load as circles from the URLs passed to newInstance.
        ImageLoadManager.getInstance().with(getContext())
                .url(playerAvatarUrl)
                .asCircle()
                .into(ivAvatar);
        ImageLoadManager.getInstance().with(getContext())
                .url(opponentAvatarUrl)
                .asCircle()
                .into(ivAvatar1);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // MATCH_PARENT width and a dimAmount of 0 make the window span the screen width without
        // darkening the content behind it.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0f;
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

}
