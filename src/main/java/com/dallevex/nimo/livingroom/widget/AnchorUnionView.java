/*
 * Shows the guild (clan) an anchor belongs to and opens a detail dialog when tapped. requestUnion
 * sends the anchor id with this view's random uuid through an AnchorUnionViewModel that is shared
 * across the activity. The observer registered in the constructor accepts only responses that
 * carry that uuid. A successful response with a non-zero guild id makes the whole inflated layout
 * visible with a label and a click handler; any other response hides it. A show event is reported
 * once per construction.
 */
package com.dallevex.nimo.livingroom.widget;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.UnionDetailDialog;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.HashMap;

public class AnchorUnionView extends RelativeLayout {

    @BindView(R.id.tv_union)
    TextView tvUnion;

    @BindView(R.id.imv_union)
    ImageView imvUnion;

    /**
     * Kept so the detail dialog can be opened later, where it is cast to FragmentActivity.
     */
    private Context context;
    private View rootView;

    public AnchorUnionViewModel viewModel;

    /**
     * Package-private random tag matched against response.uuid, so several of these views in one
     * activity each react only to their own request.
     */
    String uuid;

    public AnchorUnionView(Context context) {
        this(context, null);
    }

    public AnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorUnionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        ButterKnife.bind(rootView);

        bindViewModel(context);

        // The uuid is set after the observer is registered; this works because the observer reads
        // the field only when a response arrives.
        uuid = CommonViewUtil.getRandomUUID();
    }

    /**
     * Needs viewModel, which exists only when the view was built with a FragmentActivity context.
     */
    public void requestUnion(long id){

        viewModel.requestAnchorUnion(id,uuid);
    }

    private void bindViewModel(Context context){

        if(context instanceof FragmentActivity){
            FragmentActivity activity = (FragmentActivity)context;
            viewModel = ViewModelProviders.of(activity).get(AnchorUnionViewModel.class);
            // The observer is tied to the activity's lifecycle, not to attach and detach, so it
            // keeps receiving responses for as long as the activity lives.
            viewModel.unionData.observe(activity, new Observer() {
                @Override
                public void onChanged(@Nullable Object objects) {
                    handleResponse((WarpResponse)objects);
                }

                public void handleResponse(@Nullable WarpResponse<AnchorUnionResponse> response) {
                    // Only handle responses to this view's own request
                    if(response.uuid!= null && response.uuid.equals(uuid)) {

                        // Shown only when data is present, code is 200, the inner payload exists
                        // and the guild id is non-zero; for example, code 200 with guild id 0
                        // hides the view.
                        if (response.data != null && response.data.code == 200 && response.data.getData() != null && response.data.getData().getGuildId()!=0) {
                            showUnionInfo(response.data);
                        } else {
                            rootView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        // Runs whether or not the context is a FragmentActivity, so one show event is tracked per
        // constructed view, before any data is known.
        reportShow();

    }

    private void reportShow() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("show","1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.ANCHOR_UNION_SHOW,hashMap);
    }


    private void showUnionInfo(AnchorUnionResponse response){

        String name = response.getData().getGuildName();
        long id = response.getData().getGuildId();

        rootView.setVisibility(View.VISIBLE);
        // The listener captures this response, so each successful response replaces it and a tap
        // opens the most recently shown guild.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnionDetail(response.getData());
            }
        });

        // The label is the clan string, a colon, then the guild name, or the numeric guild id when
        // the name is empty, e.g. "<clan>:12345".
        if(!CommonUtil.isEmpty(name)) {
            String text = ResourceUtils.getString(R.string.clan) + ":" + name;
            tvUnion.setText(text);
        } else {
            String text = ResourceUtils.getString(R.string.clan) + ":" + id;
            tvUnion.setText(text);
        }
    }

    private void showUnionDetail(AnchorUnionResponse.UnionAnchor unionInfo) {

        // The cast requires the view's context to be a FragmentActivity.
        FragmentActivity activity = (FragmentActivity)context;

        // Returns without showing anything when CommonViewUtil.isValidActivity returns false for
        // the activity.
        if(!CommonViewUtil.isValidActivity(activity)){
            return;
        }

        UnionDetailDialog dialog = UnionDetailDialog.newInstance(unionInfo);

        // The dialog is shown only when shouldExecuteFragmentActions returns true for the
        // activity, and its class name serves as the fragment tag.
        if(dialog.shouldExecuteFragmentActions(activity)){
            dialog.show(activity.getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }

}
