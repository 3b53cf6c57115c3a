/*
 * A dialog variant of the clan row with the same layout and display rules, wired to the ViewModel
 * later through setUnionViewModel instead of in the constructor. It builds one observer, registers
 * it with the activity as owner, and re-adds or removes it as the view attaches to or detaches
 * from a window, so it reacts only while on screen. A response is accepted only when it is
 * non-null and tagged with this view's fixed requestId. The show event is tracked each time a clan
 * is actually displayed.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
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

public class DialogAnchorUnionView extends RelativeLayout {

    private View rootView;
    @BindView(R.id.tv_union)
    TextView tvUnion;
    @BindView(R.id.imv_union)
    ImageView imvUnion;
    /**
     * Stored by setUnionViewModel only after the destroyed and FragmentActivity checks pass; it
     * stays null until then, which makes loadUnion return early.
     */
    private Activity activity;
    public AnchorUnionViewModel viewModel;

    /**
     * Fixed for the view's lifetime and created in the constructor, before any observer exists.
     */
    private final String requestId;

    /**
     * Kept as a field so the same instance can be added again on attach and removed on detach.
     */
    private Observer unionObserver;

    public DialogAnchorUnionView(Context context) {
        this(context, null);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogAnchorUnionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.anchor_union_view_layout, this);
        ButterKnife.bind(rootView);
        requestId = CommonViewUtil.createUuid();
    }

    /**
     * Does nothing until setUnionViewModel has stored a live FragmentActivity; unlike
     * AnchorUnionView it does not call resetUnion before loading.
     */
    public void loadUnion(long anchorId) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        viewModel.loadUnion(anchorId, requestId);
    }

    /**
     * Must run before loadUnion. A destroyed activity, or one that is not a FragmentActivity,
     * leaves activity, viewModel and the observer unset.
     */
    public void setUnionViewModel(Activity activity) {
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        this.activity = activity;
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        viewModel = ViewModelProviders.of(fragmentActivity).get(AnchorUnionViewModel.class);
        unionObserver = new Observer() {
            @Override
            public void onChanged(Object o) {
                handleResponse((WarpResponse) o);
            }

            public void handleResponse(WarpResponse<AnchorUnionResponse> response) {
                // Null is ignored here rather than hiding the row, so only a response tagged with
                // this id changes visibility.
                if (response == null || response.uuid == null || !response.uuid.equals(requestId)) {
                    return;
                }
                if (response.data != null && response.data.code == 200 && response.data.getData() != null && response.data.getData().getGuildId().longValue() != 0) {
                    showUnion(response.data);
                } else {
                    rootView.setVisibility(View.GONE);
                }
            }
        };
        viewModel.unionResponse.observe(fragmentActivity, unionObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // LiveData accepts a repeat observe with the same observer and owner without adding a
        // duplicate. A re-added observer gets the current value once the activity is started, so
        // the latest matching response is applied again.
        if (viewModel != null && unionObserver != null) {
            viewModel.unionResponse.observe((FragmentActivity) activity, unionObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing on detach stops updates to a view that is off screen, since the activity owner
        // alone would keep it registered.
        if (viewModel != null && unionObserver != null) {
            viewModel.unionResponse.removeObserver(unionObserver);
        }
    }

    private void trackShow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("show", "1");
        DataTrackerManager.getInstance().onEvent(LivingConstant.ANCHOR_UNION_SHOW, map);
    }


    /**
     * Visibility, tracking, click handling and the label are all set here for a valid response;
     * the label falls back to the numeric guild id when the name is empty.
     */
    private void showUnion(final AnchorUnionResponse anchorUnion) {
        String guildName = anchorUnion.getData().getGuildName();
        final long guildId = anchorUnion.getData().getGuildId();
        rootView.setVisibility(View.VISIBLE);
        // Tracked on each display, so two matching responses count as two show events.
        trackShow();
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
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            return;
        }
        UnionDetailDialog detailDialog = UnionDetailDialog.newInstance(unionAnchor);
        if (detailDialog.canShow(activity)) {
            // The cast holds because activity is stored only after it passes the FragmentActivity
            // check in setUnionViewModel.
            detailDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), UnionDetailDialog.class.getName());
        }
    }


}
