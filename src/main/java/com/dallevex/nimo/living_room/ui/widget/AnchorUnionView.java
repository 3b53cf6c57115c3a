/*
 * Shows the anchor's clan as a clickable row that opens a detail dialog. The constructor inflates
 * the layout, gets the activity-scoped AnchorUnionViewModel and observes its shared unionResponse,
 * then creates a per-view requestId. loadUnion calls resetUnion and then asks the ViewModel to
 * load with that id. The observer shows the row only for a response tagged with this id whose data
 * has code 200 and a nonzero guild id, and hides it for a null response or for other data.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorUnionViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.UnionDetailDialog;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.livingroom.serviceapi.response.WarpResponse;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;

public class AnchorUnionView extends RelativeLayout {

    /**
     * Kept so openUnionDetail can reach the FragmentActivity when the dialog opens.
     */
    private Context context;
    private View rootView;
    @BindView(R.id.tv_union)
    TextView tvUnion;
    @BindView(R.id.imv_union)
    ImageView imvUnion;
    /**
     * Tags this view's requests; compared with WarpResponse.uuid so that responses started by
     * other views sharing the ViewModel are skipped.
     */
    String requestId;

    /**
     * Assigned only when the context is a FragmentActivity; loadUnion uses it without a check, so
     * this view needs such a context.
     */
    public AnchorUnionViewModel viewModel;

    public AnchorUnionView(Context context) {
        this(context, null);
    }

    public AnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorUnionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        ButterKnife.bind(rootView);
        bindViewModel(context);
        // requestId is null until here. A response delivered during observe fails the uuid match
        // and is ignored.
        requestId = CommonViewUtil.createUuid();
    }

    /**
     * The result arrives later through the observer registered in bindViewModel, not as a return
     * value.
     */
    public void loadUnion(long anchorId) {
        viewModel.resetUnion();
        viewModel.loadUnion(anchorId, requestId);
    }

    private void bindViewModel(Context context) {
        if(context instanceof  FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            viewModel = ViewModelProviders.of(fragmentActivity).get(AnchorUnionViewModel.class);
            // The activity is the lifecycle owner, so this observer stays registered as long as
            // the activity, not just the view.
            viewModel.unionResponse.observe(fragmentActivity, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleResponse((WarpResponse) o);
                }

                public void handleResponse(WarpResponse<AnchorUnionResponse> response) {
                    // A response for another view's requestId is ignored,
                    // as DialogAnchorUnionView does.
                    if (response == null) {
                        // Null hides the row before the id check, so every view sharing the
                        // ViewModel hides on a null value.
                        rootView.setVisibility(View.GONE);
                        return;
                    }
                    if (response.uuid == null || !response.uuid.equals(requestId)) {
                        return;
                    }
                    // A zero guild id is handled like a failure and hides the row; getGuildId is
                    // unboxed with longValue, so it must be non-null once data is present.
                    if (response.data != null && response.data.code == 200 && response.data.getData() != null && response.data.getData().getGuildId().longValue() != 0) {
                        showUnion(response.data);
                    } else {
                        rootView.setVisibility(View.GONE);
                    }
                }
            });
        }
        // The show event is tracked once at construction, whether or not a clan is later
        // displayed.
        trackShow();


    }

    private void trackShow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("show", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.ANCHOR_UNION_SHOW, map);
    }

    /**
     * Makes the row visible and clickable, then labels it with the clan string, a colon and the
     * guild name, or the numeric guild id when the name is empty. Example: an empty name with
     * guild id 42 gives the clan label followed by ":42".
     */
    private void showUnion(final AnchorUnionResponse anchorUnion) {
        String guildName = anchorUnion.getData().getGuildName();
        final long guildId = anchorUnion.getData().getGuildId();
        rootView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openUnionDetail(anchorUnion.getData());
            }
        });
        if (!CommonUtil.isEmpty(guildName)) {
            tvUnion.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.clan) + ":" + guildName);
        } else {
            tvUnion.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.clan) + ":" + String.valueOf(guildId));
        }

    }

    private void openUnionDetail(AnchorUnionResponse.UnionAnchor unionAnchor) {
        // The cast assumes the context is a FragmentActivity, the same condition bindViewModel
        // needs to set up the ViewModel.
        FragmentActivity activity = (FragmentActivity) context;
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        UnionDetailDialog detailDialog = UnionDetailDialog.newInstance(unionAnchor);
        // Shown only when canShow allows it, with the dialog class name as the fragment tag.
        if (detailDialog.canShow(activity)) {
            detailDialog.show(activity.getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }


}
