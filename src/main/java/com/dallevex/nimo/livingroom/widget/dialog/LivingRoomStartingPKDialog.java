/*
 * Shows a full-screen, undimmed intro for a PK match with two names and circular avatars, then
 * animates it in and closes itself. The names and avatar URLs go into the arguments in
 * newInstance, are read back in onCreate, and are put on the views in onCreateView. onStart widens
 * the window. onResume waits for the first layout pass so that view widths are known, then calls
 * playEnterAnimation. That method slides the left panel and its shadow in from the left and the
 * right pair in from past the screen's right edge. It also starts the crown animation, whose end
 * dismisses the dialog.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonViewUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

public class LivingRoomStartingPKDialog extends DialogFragment {
    public static final String TAG = "livingRoomStartingPKDialog";
    @BindView(R.id.tv_place1)
    LinearLayout tvPlace1;
    @BindView(R.id.tv_place1_shadow)
    TextView tvPlace1Shadow;
    @BindView(R.id.tv_crown)
    NiMoAnimationView mCrown;
    @BindView(R.id.tv_place2)
    LinearLayout tvPlace2;
    @BindView(R.id.tv_place2_shadow)
    TextView tvPlace2Shadow;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.iv_avatar1)
    ImageView ivAvatar1;
    Unbinder unbinder;

    private String hostName;
    private String hostAvatarUrl;
    private String guestName;
    private String guestAvatarUrl;

    /**
     * The four argument keys written here must match the keys read in onCreate, which fills the
     * host fields from "name" and "avatarUrl" and the guest fields from "name1" and "avatarUrl1".
     */
    public static LivingRoomStartingPKDialog newInstance(String name, String avatarUrl, String name1, String avatarUrl1) {
        LivingRoomStartingPKDialog fragment = new LivingRoomStartingPKDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("avatarUrl", avatarUrl);
        bundle.putString("name1", name1);
        bundle.putString("avatarUrl1", avatarUrl1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle( DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle args = getArguments();
        // Without arguments, all four fields stay null, so both names are set to null text.
        if(args != null){
            hostName = args.getString("name");
            hostAvatarUrl = args.getString("avatarUrl");
            guestName = args.getString("name1");
            guestAvatarUrl = args.getString("avatarUrl1");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, so its attributes can be changed here. MATCH_PARENT
        // width stretches it across the screen, and a dim amount of 0 leaves the content behind it
        // undimmed.
        if(getDialog() != null && getDialog().getWindow() != null){
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            if(lp != null){
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0.0f ;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Widths read before layout are 0, which would give the slides no distance. This listener
        // waits for a layout pass and removes itself on its first call. Each onResume registers a
        // fresh one-shot listener.
        tvPlace2Shadow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvPlace2Shadow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                playEnterAnimation();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_starting_pk, container, false);
        // The bound fields are null until ButterKnife.bind runs, so the text and images can only
        // be set after it. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        tvName.setText(hostName);
        tvName1.setText(guestName);
        ImageLoadManager.getInstance().with(getContext()).url(hostAvatarUrl).asCircle().into(ivAvatar);
        ImageLoadManager.getInstance().with(getContext()).url(guestAvatarUrl).asCircle().into(ivAvatar1);
        return view;
    }

    private void playEnterAnimation() {
        DisplayMetrics metric = new DisplayMetrics();
        // When the activity check fails, nothing is animated and the crown listener that dismisses
        // the dialog is never attached.
        if(CommonViewUtil.isValidActivity(getActivity())){
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            final int width = metric.widthPixels;  // 屏幕宽度（像素）

            // Offsets come from the measured widths. For example, a 300px-wide left panel starts
            // at translationX -300, just off the left edge, and reaches 0 in 300 ms. The shadow
            // takes 350 ms, so it trails the panel.
            final int width1 = tvPlace1.getWidth(); // 左边layout，背景的宽度
            final int width2 = tvPlace1Shadow.getWidth(); //左边layout，阴影的宽度
            AnimatorSet allAnim = new AnimatorSet();
            //设置动画 左边背景从左边进入
            ObjectAnimator placeAnim1 = new ObjectAnimator();
            placeAnim1 = placeAnim1.ofFloat(tvPlace1, "translationX", 0f - width1, 0f);
            placeAnim1.setDuration(300);
            //设置动画 左边阴影从做进入
            ObjectAnimator shadowAnim1 = new ObjectAnimator();
            shadowAnim1 = shadowAnim1.ofFloat(tvPlace1Shadow, "translationX", 0f - width2, 0f);
            shadowAnim1.setDuration(350);
            //设置动画 右边背景从右边进入
            ObjectAnimator placeAnim2 = new ObjectAnimator();
            // Translation is relative to the view's laid-out position, so adding the full screen
            // width moves it past the right edge wherever it sits. On a 1080px screen, a 400px
            // panel starts at 1480 and slides back to 0.
            placeAnim2 = placeAnim2.ofFloat(tvPlace2, "translationX", width + tvPlace2.getWidth(), 0f);
            placeAnim2.setDuration(300);
            //设置动画 右边阴影从右边进入
            ObjectAnimator shadowAnim2 = new ObjectAnimator();
            shadowAnim2 = shadowAnim2.ofFloat(tvPlace2Shadow, "translationX", width + tvPlace2Shadow.getWidth(), 0f);
            shadowAnim2.setDuration(350);
            //播放动画
            allAnim.playTogether(placeAnim1, shadowAnim1, placeAnim2, shadowAnim2);

            //播放皇冠动画
            mCrown.playAnimation();
            // 监听动画结束，消失
            mCrown.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dismissal is tied to the crown animation, not to the slides. Allowing state
                    // loss lets it run even after the host has saved its state.
                    dismissAllowingStateLoss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            allAnim.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, every bound view field is null, so nothing may touch them once the view
        // is destroyed.
        unbinder.unbind();
    }

}
