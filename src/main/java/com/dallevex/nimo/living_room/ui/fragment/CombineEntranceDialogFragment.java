/*
 * Bottom dialog that shows four entrance images, all drawn in grayscale. onCreate runs the base
 * bottom-dialog setup and then sets the height from a dimension resource. setupViews greys each
 * image, and the fields it uses are filled by CombineEntranceDialogFragment_ViewBinding. A change
 * to landscape closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class CombineEntranceDialogFragment extends BaseBottomDialogFragment {

    @BindView(R.id.iv_pick_me)
    ImageView ivPickMe;
    @BindView(R.id.iv_quiz)
    ImageView ivQuiz;
    @BindView(R.id.iv_vote)
    ImageView ivVote;
    @BindView(R.id.iv_lottery)
    ImageView ivLottery;

    @Override
    protected int getLayoutId() {
        return R.layout.combine_entrance_dialog;
    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeight(ResourceUtils.getDimensionPixelSize(com.dallevex.nimo.R.dimen.dp162));
    }

    @Override
    protected void setupViews() {


        desaturate(ivPickMe);
        desaturate(ivQuiz);
        desaturate(ivVote);
        desaturate(ivLottery);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismissing with state loss allowed lets the dialog close even if the activity has
        // already saved its state during the configuration change.
        if (CommonViewUtil.isLandscape(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 设置灰色
     * @param imageView
     */
    private void desaturate(ImageView imageView) {
        // Saturation 0 maps each pixel to its gray level, so colored icons show as gray; each call
        // builds a new matrix and filter for its view.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }




}
