/*
 * Side-panel form of the entrance view. It reuses the bottom dialog's layout, but narrows the root
 * to a dimension resource width, pins it to the end edge and gives it a dark background. As a
 * living-room node of type Attach, it is shown and hidden with vertical slide animators. initViews
 * puts a ring background behind each image, greys all four and colors the title. The event bus is
 * disabled, there is no presenter, and loadData does nothing.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.utils.ResourceUtils;

public class CombineEntranceSlideFragment extends LivingRoomNoteAnimatorFragment implements ILivingNode {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pick_me)
    ImageView ivPickMe;

    @BindView(R.id.iv_quiz)
    ImageView ivQuiz;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.iv_lottery)
    ImageView ivLottery;


    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createNodeAnimator(View view, boolean isShow) {
        // The two branches differ only in the direction flag passed to createVerticalSlide; the
        // third argument is null in both.
        return (isShow) ? LivingNoteVisible.createVerticalSlide(view, true, null) :
                LivingNoteVisible.createVerticalSlide(view, false, null);

    }

    /**
     * Does nothing, so unlike the dialog form this panel is not closed when the orientation
     * changes.
     */
    protected void onOrientationChanged(int orientation) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // The ring is set as the background, and the color filter from desaturate applies only to
        // the image content, so the rings keep their own colors.
        ivPickMe.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_ring_dark);
        ivQuiz.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_ring_dark);
        ivVote.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_ring_dark);
        ivLottery.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_ring_dark);
        desaturate(ivPickMe);
        desaturate(ivQuiz);
        desaturate(ivVote);
        desaturate(ivLottery);
        tvTitle.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffff));
    }


    /**
     * 设置灰色
     * @param imageView
     */
    private void desaturate(ImageView imageView) {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        // Same layout as CombineEntranceDialogFragment, so both classes bind the same image ids.
        return R.layout.combine_entrance_dialog;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // root_constraint must sit directly inside a FrameLayout, because its params are cast to
        // FrameLayout.LayoutParams below and any other parent type throws ClassCastException.
        ViewGroup contentLayout = view.findViewById(R.id.root_constraint);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        // Edits the existing params object in place with no setLayoutParams call; the float pixel
        // size is truncated by the int cast.
        params.width = (int) ResourceUtils.getDimension(getContext(), com.dallevex.nimo.R.dimen.dp370);
        // END puts the panel at the right edge in left-to-right layouts and at the left edge in
        // right-to-left ones.
        params.gravity = Gravity.END;
        contentLayout.setBackgroundResource(com.dallevex.nimo.R.color.color_d9000000);
        return view;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
