/*
 * Shows and hides the on-demand definition picker as a cover over the player, and turns a pick
 * into a new play request. onReceiverBind binds the views, sets up the list adapter and registers
 * a group value listener; onReceiverUnBind undoes both, so bind must come first. Every show and
 * hide goes through animateDefinition, triggered by window attachment, the definition group value,
 * controller visibility events, item clicks and the report button. A pick tells the upload
 * consumer to refresh, announces the new label, rewrites the data source URL with validity
 * parameters and asks for playback from the current position.
 */
package com.dallevex.nimo.demand.consumer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.demand.activity.adapter.DemandDefinitionAdapter;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.VideoItemView;

import java.util.List;

@SuppressLint("JceGetterSetter")
public class DefinitionConsumer extends BaseUiConsumer implements Runnable, DemandDefinitionAdapter.DemandDefinitionItemClickListener {
    @BindView(R.id.demand_root)
    ConstraintLayout mDemandRoot;
    @BindView(R.id.definition_item_container_layout)
    LinearLayout mDefinitionItemContainer;
    @BindView(R.id.definition_bg)
    View mDefinitionBg;
    @BindView(R.id.definition_list)
    RecyclerView mDefinitionList;
    @BindView(R.id.definition_title_tv)
    TextView mDefinitionTitle;
    @BindView(R.id.report_tv)
    TextView mDefinitionReport;
    private DemandDefinitionAdapter definitionAdapter;
    private Unbinder unbinder;
    /**
     * True from the start of a show animation until a hide animation ends; onReceiverEvent uses it
     * to close the panel only when the panel is up.
     */
    private boolean definitionShowing = false;
    /**
     * Only one animator runs at a time, because each animateDefinition call cancels the previous
     * one first.
     */
    private ValueAnimator definitionAnimator;

    private final IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            // Only these three keys reach onValueUpdate, and null values are ignored.
            return new String[]{"isLandscape", "definition", "definition_data"};
        }

        @Override
        public void onValueUpdate(String key, Object newValue) {
            if (newValue == null) {
                return;
            }
            if ("isLandscape".equals(key)) {
                boolean isLandscape = (boolean) newValue;
                final boolean definition = getGroupValue().getBoolean("definition", false);
                // Turning to portrait while the definition flag is set hides the whole cover at
                // once, without animation.
                if (definition && !isLandscape) {
                    setCoverVisibility(View.GONE);
                }
            } else if ("definition".equals(key)) {
                boolean definition = (boolean) newValue;
                animateDefinition(definition);

            } else if (key.equals("definition_data")) {
                LiveVideoView liveVideoView = (LiveVideoView) getGroupValue().get("definition_data");
                if (liveVideoView == null || definitionAdapter == null) {
                    return;
                }
                List<VideoItemView> newData = liveVideoView.getMultiResolutionVideoUrl();
                if (newData == null || newData.isEmpty()) {
                    return;
                }
                List<VideoItemView> oldData = definitionAdapter.getDataList();
                if (oldData != null) {
                    // Same size and same first URL count as the same list, so the adapter only
                    // redraws, for example after the selection changed; otherwise the list is
                    // replaced. If the adapter has no list yet, nothing is updated.
                    if (oldData.size() == newData.size() && TextUtils.equals(oldData.get(0).getVideoUrl(), newData.get(0).getVideoUrl())) {
                        definitionAdapter.notifyDataSetChanged();
                    } else {
                        definitionAdapter.setData(newData);
                    }
                }
            }
        }
    };

    public DefinitionConsumer(Context context) {
        super(context);
    }

    private String buildAddress(String videoAddress, long requestTime, long loopTime) {
        // Parameters are appended only once: a URL that already contains iVaildTime, an empty URL
        // or a loopTime of 0 is returned unchanged.
        if (!TextUtils.isEmpty(videoAddress) && !videoAddress.contains("iVaildTime") && loopTime != 0) {
            // loopTime is in seconds and requestTime is elapsed milliseconds; for example,
            // loopTime 60 with 15 000 ms elapsed gives iAntiTime 45 000, and more than 60 s
            // elapsed gives 0 rather than a negative value.
            long iAntiTime = (loopTime * 1000) - requestTime;
            videoAddress += ("&iAntiTime=" + (iAntiTime > 0 ? iAntiTime : 0) + "&iVaildTime=" + loopTime);
            LogUtil.info("DefinitionConsumer", "iAnt mVideoAddress=" + videoAddress);
        }
        return videoAddress;
    }


    private void cancelDefinitionAnimation() {
        mDefinitionItemContainer.clearAnimation();
        if (definitionAnimator != null) {
            // Listeners are removed before cancel so that the cancelled animator's end callback
            // does not run the hide steps over a newer animation.
            definitionAnimator.removeAllListeners();
            definitionAnimator.removeAllUpdateListeners();
            definitionAnimator.cancel();
        }
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Attaching the cover opens the panel through run(), posted to the container rather than
        // called directly.
        mDefinitionItemContainer.post(this);
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Detaching drops a pending open, stops any animation and hides the cover.
        mDefinitionItemContainer.removeCallbacks(this);
        cancelDefinitionAnimation();
        setCoverVisibility(View.GONE);
    }


    public void animateDefinition(final boolean show) {
        cancelDefinitionAnimation();
        // Start and end values are equal, so only the animated fraction, which goes from 0 to 1
        // over 300 ms, drives the motion.
        definitionAnimator = ValueAnimator.ofFloat(show ? 1f : 0f, show ? 1f : 0f).setDuration(300);
        definitionAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        definitionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // When showing, factor runs from 1 down to 0, so the container slides in from one
                // full width away; when hiding, it runs from 0 to 1 and the container slides out.
                // Right-to-left locales flip the sign so the movement comes from the other side.
                // Alpha is 1 minus the distance, so factor 0.25 gives alpha 0.75.
                float factor = animation.getAnimatedFraction();
                if (show) {
                    factor = 1f - factor;
                }
                if (CommonUtil.isRtlLocale(getContext())) {
                    factor = -factor;
                }
                float alpha = 1f - Math.abs(factor);
                if (mDefinitionItemContainer != null) {
                    mDemandRoot.setAlpha(alpha);
                    mDefinitionItemContainer.setAlpha(alpha);
                    mDefinitionItemContainer.setTranslationX(factor * mDefinitionItemContainer.getWidth());
                }
            }
        });
        definitionAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Show work happens at the start so that the cover is visible while it slides in;
                // the definition flag true goes out as receiver event -1008.
                if (show) {
                    setCoverVisibility(View.VISIBLE);
                    Bundle task = NiMoBundlePool.obtain();
                    task.putBoolean("definition", true);
                    notifyReceiverEvent(-1008, task);

                    if (mDefinitionItemContainer != null) {
                        definitionShowing = true;
                        mDefinitionItemContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hide work waits for the end so that the slide-out is seen before the cover goes;
                // the flag false goes out with the same event code.
                if (!show) {
                    Bundle task = NiMoBundlePool.obtain();
                    task.putBoolean("definition", false);
                    notifyReceiverEvent(-1008, task);
                    setCoverVisibility(View.GONE);
                    definitionShowing = false;
                    if (mDefinitionItemContainer != null) {
                        mDefinitionItemContainer.setVisibility(View.GONE);
                    }
                }
            }
        });
        definitionAnimator.start();
    }

    public void setDefinitionVisible(boolean show) {
        // The title and list show together, and the report text shows only when they are hidden.
        mDefinitionTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        mDefinitionList.setVisibility(show ? View.VISIBLE : View.GONE);
        mDefinitionReport.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateCoverView(Context context, ViewGroup parenet) {
        View view = View.inflate(context, R.layout.demand_definition_layout, null);
        return view;
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle param) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle param) {
        // On controller visibility event 1004, a shown controller closes an open panel, while a
        // hidden controller closes it only when the hide type is 1.
        if (eventCode == 1004) {
            int visibleChangeReson = param.getInt("controller_hide_type");
            boolean isVisible = param.getBoolean("bool_data", false);
            if (isVisible) {
                if (definitionShowing) {
                    animateDefinition(false);
                }
            } else if (visibleChangeReson == 1) {
                animateDefinition(false);
            }
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle param) {

    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Unregistering first stops group updates from reaching the views that unbind is about to
        // set to null.
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View v) {
        final int id = v.getId();
        if (id == R.id.definition_item) {
            animateDefinition(false);
            if (v.getTag() instanceof VideoItemView) {
                VideoItemView item = (VideoItemView) v.getTag();
                // Items that report no need to change definition only close the panel.
                if (!item.isShouldChangeDefinition()) {
                    return;
                }
                Bundle changeUpload = NiMoBundlePool.obtain();
                // The upload flag false is sent before the -203 refresh so that the metrics report
                // made during that refresh carries it.
                changeUpload.putBoolean("bool_data", false);
                notifyReceiverPrivateEvent("upload_data_consumer", -205, changeUpload);
                if (definitionAdapter != null) {
                    definitionAdapter.notifyDataSetChanged();
                }
                notifyReceiverPrivateEvent("upload_data_consumer", -203, null);

                Bundle task = NiMoBundlePool.obtain();
                task.putString("definition", item.getResolution());
                // The chosen resolution label is announced as receiver event -1010.
                notifyReceiverEvent(-1010, task);

                // reset data source.
                DataSource dataSource = (DataSource) getGroupValue().get("data_source");
                if (dataSource != null) {
                    long currentTime = System.currentTimeMillis();
                    // Time since the item's list was requested goes to buildAddress, which turns
                    // it into the remaining validity.
                    long realLoopTime = currentTime - item.requestTime;
                    String address = buildAddress(item.getVideoUrl(), realLoopTime, item.loopTime);
                    dataSource.setData(address);
                }

                Bundle bundle = NiMoBundlePool.obtain();
                bundle.setClassLoader(DataSource.class.getClassLoader());
                // The data source with its rewritten URL, together with the player's current
                // position, goes to requestPlayDataSource so that play resumes at the same point.
                bundle.putSerializable("serializable_data", dataSource);
                bundle.putInt("int_data", DemandPlayerManager.getInstance().getDefaultPlayer().getCurrentPosition());
                requestPlayDataSource(bundle);
            }
        }
    }


    @OnClick({R.id.report_tv})
    public void onViewClick(View view) {
        final int id = view.getId();
        if (id == R.id.report_tv) {
            animateDefinition(false);
            final Bundle bundle = NiMoBundlePool.obtain();
            // The report button closes the panel and raises event -1009 carrying the landscape
            // state and report_click 6.
            bundle.putBoolean(DemandBusinessConstant.fullScreenKey, getGroupValue().getBooleanValue("isLandscape"));
            bundle.putInt("report_click", 6);
            notifyReceiverEvent(-1009, bundle);
        }
    }


    @Override
    public void run() {
        // Runs from the post in onCoverAttachedToWindow and only opens the panel.
        this.animateDefinition(true);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Views are bound before the adapter and group listener are set up, because both the
        // listener and the animations use them.
        unbinder = ButterKnife.bind(this, getView());
        mDefinitionBg.setVisibility(View.GONE);
        definitionAdapter = new DemandDefinitionAdapter(true);
        definitionAdapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mDefinitionList.setLayoutManager(layoutManager);
        mDefinitionList.setAdapter(definitionAdapter);
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
    }


    @Override
    public int getCoverLevel() {
        return levelHigh(21);
    }
}
