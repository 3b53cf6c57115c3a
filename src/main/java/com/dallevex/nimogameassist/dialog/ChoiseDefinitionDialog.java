/*
 * Lets the user pick a stream definition tier from a bottom-sheet list, optionally with a speed
 * test that recommends one. initView loads the sorted definitions for the chosen biz, falling back
 * to that biz's default list when the list is empty. It turns each entry into an adapter item,
 * marked selected when its tier matches the current type. A tap on a row reports the choice and
 * passes its tier to ISelectBitListener. The speed callback maps the measured value to a row
 * index, marks that row selected and recommended, notifies the listener and refreshes the list 500
 * ms later. Items are shared by reference between the dialog and its adapter, so flag changes made
 * on either side show up in both.
 */
package com.dallevex.nimogameassist.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.definition.DefinitionConst;
import com.dallevex.nimogameassist.core.definition.DefinitionInfo;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.view.SpeedContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The data type is TestSpeedInfo; bindListeners reads its url and callback fields when wiring the
 * speed test.
 */
public class ChoiseDefinitionDialog extends BaseDialog<TestSpeedDialog.TestSpeedInfo> {

    private LinearLayout dialogLayout;
    private ImageView speedImage;
    private LinearLayout speedTitleLayout;
    private SpeedContainer speedContainer;
    private TestSpeedDialog.TestSpeedCallBack speedCallBack;
    private RecyclerView recyclerView;
    private TextView cancelText;
    private ChoiseDefinitionAdapter adapter;
    /**
     * The adapter copies these references into its own list, so both lists hold the same Item
     * objects and flag changes are seen by both.
     */
    private List<ChoiseDefinitionAdapter.Item> items;
    /**
     * Tier of the current definition; buildItems marks every item with this tier as selected.
     */
    private int type;
    /**
     * Keeps the container reveal and its margin change to the first speed-icon click.
     */
    private boolean speedShown = false;

    private DefinitionConst.DEFINITION_BIZ biz;

    /**
     * Controls only whether the speed icon is visible; the speed container listeners are wired
     * either way.
     */
    private boolean showSpeed;

    public interface ISelectBitListener{
        void onBitSelected(int tier, ChoiseDefinitionDialog dialog);
    }

    private ISelectBitListener selectBitListener;


    /**
     * Convenience constructor that always shows the speed icon.
     */
    public ChoiseDefinitionDialog(Context context, DialogBuild.DialogInfo dialogInfo,int type, DefinitionConst.DEFINITION_BIZ definition_biz,
                                  ISelectBitListener selectBitListener) {
        this(context, dialogInfo, type,definition_biz, true, selectBitListener);
    }

    public ChoiseDefinitionDialog(Context context, DialogBuild.DialogInfo dialogInfo, int type, DefinitionConst.DEFINITION_BIZ definition_biz,
                                  boolean showSpeed, ISelectBitListener selectBitListener) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.type = type;
        this.selectBitListener = selectBitListener;
        biz = definition_biz;
        this.showSpeed = showSpeed;
    }

    @Override
    protected void initView() {
        super.initView();
        // Window flags are set before setContentView because requestFeature fails once content has
        // been added; only the width is forced to full screen.
        if (getWindow() != null){
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
            getWindow().getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }

        setContentView(R.layout.br_begin_live_choise_definition_dialog);
        dialogLayout = findViewById(R.id.dialog_layout);
        speedImage = findViewById(R.id.speedImg);
        speedImage.setVisibility(showSpeed ? View.VISIBLE : View.GONE);
        speedContainer = findViewById(R.id.speed_container_layout);
        speedTitleLayout = findViewById(R.id.speed_title_layout);
        recyclerView = findViewById(R.id.recycler_view);
        cancelText = findViewById(R.id.cancel_text);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        List<DefinitionInfo> definitionInfos = DefinitionManager.getInstance().getSortedDefinitions(biz);
        // An empty or null list falls back to the matching default biz; any other biz ends with an
        // empty list, so the dialog shows no rows.
        if (definitionInfos == null || definitionInfos.isEmpty()){

            if(biz == DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME){
                definitionInfos = DefinitionManager.getInstance().getSortedDefinitions(DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME_DEFAULT);
            }else if(biz == DefinitionConst.DEFINITION_BIZ.DEFINITION_SHOW){
                definitionInfos = DefinitionManager.getInstance().getSortedDefinitions(DefinitionConst.DEFINITION_BIZ.DEFINITION_SHOW_DEFAULT);
            }else if(biz == DefinitionConst.DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW){
                definitionInfos = DefinitionManager.getInstance().getSortedDefinitions(DefinitionConst.DEFINITION_BIZ.DEFINITION_LANSPACE_SHOW_DEFAULT);
            }else if (biz == DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME_PC){
                definitionInfos = DefinitionManager.getInstance().getSortedDefinitions(DefinitionConst.DEFINITION_BIZ.DEFINITION_GAME_PC_DEFAULT);
            }else {
                definitionInfos = new ArrayList<>();
            }
        }
        items = buildItems(definitionInfos, type);

        adapter = new ChoiseDefinitionAdapter(getContext(), items, new OnItemClick() {
            @Override
            public void onItemClick(ChoiseDefinitionAdapter.Item item) {
                // The choice is reported with source "ready" before the listener runs; the dialog
                // itself is not dismissed here.
                StatisticsEvent.reportQualityChange(0, item.definitionInfo.getLabel(), "ready");
                if (selectBitListener != null){
                    selectBitListener.onBitSelected(item.definitionInfo.getTier(), ChoiseDefinitionDialog.this);
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerItemDecoration =  new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // Context.getDrawable(int) needs API level 21 or higher.
        dividerItemDecoration.setDrawable(getContext().getDrawable(R.drawable.br_begin_live_choise_dvier_bg));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        bindListeners();

    }


    /**
     * Skips null entries and marks each item whose tier equals type as selected, with recommended
     * always false; for example tiers [3, 2, 1] with type 2 select only the middle row, and a type
     * matching no tier selects none.
     */
    private List<ChoiseDefinitionAdapter.Item> buildItems(List<DefinitionInfo> definitionInfos, int type) {

        List<ChoiseDefinitionAdapter.Item> items =  new ArrayList<ChoiseDefinitionAdapter.Item>();
        if (definitionInfos == null || definitionInfos.size() <= 0){
            return items;
        }

        for (int i = 0 ; i < definitionInfos.size(); i ++ ){
            DefinitionInfo info = definitionInfos.get(i);
            if (info == null){
                continue;
            }
            ChoiseDefinitionAdapter.Item item = new ChoiseDefinitionAdapter.Item();
            item.selected = info.getTier() == type;
            LogUtils.b("alex isCheckout info index : " + info.getTier() + "      type : " +type);
            item.recommended = false;
            item.definitionInfo = info;
            items.add(item);
        }


        return items;
    }

    private void bindListeners() {
        // Always passes true, so the reported status is always "show".
        speedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSpeedIconClick(true);
            }
        });

        // A speed click inside the container closes the dialog.
        speedContainer.setOnSpeedClickListener(new SpeedContainer.OnSpeedClickListener() {
            @Override
            public void onSpeedClick() {
                ChoiseDefinitionDialog.this.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChoiseDefinitionDialog.this.dismiss();
            }
        });


        // Given to the speed container, which reports the measured value and chosen definition
        // through it.
        speedCallBack = new TestSpeedDialog.TestSpeedCallBack() {
            @Override
            public void onSpeedValue(float v) {
                try{
                    // The outer callback gets every value first; a value of 0 stops here, with no
                    // row recommended.
                    if (data != null && data.callback != null){
                        data.callback.onSpeedValue(v);
                        if (v == 0){
                            return;
                        }

                        // pick the recommended definition by measured speed
                        ChoiseDefinitionAdapter.Item item = null;

                        // Thresholds map to row indexes 0 to 3 of the sorted list; for example v =
                        // 3.0 picks index 1, and v = 1.0 picks index 3.
                        if(v >= 6.0F){
                            if (items.size() > 0){
                                item = items.get(0);
                            }
                        }else if (v >= 2.4F){
                            if (items.size() > 1){
                                item = items.get(1);
                            }
                        }else if (v >= 1.4F){
                            if (items.size() > 2){
                                item = items.get(2);
                            }
                        }else{
                            if (items.size() > 3){
                                item = items.get(3);
                            }
                        }

                        // When the preferred index is past the end, the last row is used; for
                        // example v = 1.0 with three rows picks index 2.
                        if (item == null && items.size() > 0){
                            item = items.get(items.size() - 1);
                        }

                        if (item != null){
                            ChoiseDefinitionAdapter.Item selectedItem = item;
                            // Flag changes, the listener call and the refresh happen only inside
                            // this block, and only when a listener is set.
                            RxJavaUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (selectBitListener != null){
                                        // Set before the loop, which sets it again, so the chosen
                                        // row ends up as the only selected and recommended one.
                                        selectedItem.recommended = true;
                                        selectBitListener.onBitSelected(selectedItem.definitionInfo.getTier(), ChoiseDefinitionDialog.this);
                                        for (ChoiseDefinitionAdapter.Item it : items){
                                            if (it != null){
                                                if (it == selectedItem){
                                                    it.selected = true;
                                                    it.recommended = true;
                                                }else{
                                                    it.selected = false;
                                                    it.recommended = false;
                                                }
                                            }
                                        }

                                        // Redraws after 500 ms; updateItems copies the list
                                        // references and calls notifyDataSetChanged.
                                        recyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                adapter.updateItems(items);
                                            }
                                        }, 500);

                                    }
                                }
                            });
                            // Reported right away with source "speed_test", without waiting for
                            // the main-thread block to run.
                            StatisticsEvent.reportQualityChange(0, item.definitionInfo.getLabel(),"speed_test");
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onDefinition(int definition) {
                // Forwards the definition and then calls onClose, which is empty here.
                if (data != null && data.callback != null){
                    data.callback.onDefinition(definition);
                    speedCallBack.onClose();
                }
            }

            @Override
            public void onClose() {

            }
        };
        // Without data, the container gets neither the test URL nor the callback.
        if (data != null){
            speedContainer.setTestUrl(data.url);
            speedContainer.setBackCallResult(speedCallBack);
        }
    }

    /**
     * The null check lets this be called before initView has found the view.
     */
    public void hideSpeedImage() {
        if (speedImage != null){
            speedImage.setVisibility(View.GONE);
        }
    }

    private void showSpeedContainer() {
        // Set even when the views are missing, so later clicks never try the reveal again.
        speedShown = true;
        if (speedTitleLayout != null && speedContainer != null){
            animateSpeedContainer(speedContainer);
            speedContainer.setVisibility(View.VISIBLE);
        }
    }

    private void animateSpeedContainer(View speedContainer) {
        // Slides the container up 20 dp over 500 ms while the start listener adds 20 dp to the
        // title's bottom margin; the cast requires the title to sit in a LinearLayout.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(speedContainer, "translationY", 0, -ViewUtil.dpToPx(20));
        translationY.setDuration(500);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) speedTitleLayout.getLayoutParams();
                if (lp != null){
                    lp.bottomMargin += ViewUtil.dpToPx(20);
                    speedTitleLayout.setLayoutParams(lp);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                View view = speedContainer;
                if (view != null){
                    try{
                        view.clearAnimation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationY.start();
    }

    private void onSpeedIconClick(boolean showSpeed ) {
        // Each click is reported, and the speed test restarts every time, while the container
        // reveal happens only on the first click.
        StatisticsEvent.reportEventWithTypeAndPair(0, "ready_speed_icon_click", "", "status", showSpeed ? "show" : "hidden");

        if (speedContainer != null){
            if (!speedShown){
                showSpeedContainer();
            }
            speedContainer.startSpeedTest(false);
        }
    }

    @Override
    public void dismiss() {
        // The container is released after the dialog closes; the null check covers a dismiss
        // before initView.
        super.dismiss();
        if (speedContainer != null){
            speedContainer.release();
        }
    }

    /**
     * Holds its own list of the shared Item objects and redraws everything on each change.
     */
    static class ChoiseDefinitionAdapter extends RecyclerView.Adapter{

        private List<Item> items = new ArrayList<>();
        private Context context;
        private OnItemClick itemClickListener;

        static class Item{
            DefinitionInfo definitionInfo;
            boolean selected = false;
            boolean recommended = false;
        }

        /**
         * Copies the list elements, so the list passed in must not be null.
         */
        public ChoiseDefinitionAdapter(Context context,List<Item> items ,OnItemClick itemClick){
            this.items.clear();
            this.items.addAll(items);
            this.context = context;
            this.itemClickListener = itemClick;
        }

        public void updateItems(List<Item> items){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.br_begin_live_bit_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyViewHolder){
                ((MyViewHolder) holder).bind(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            private TextView titleText;

            private TextView clickText;
            public MyViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.begin_live_bit_item);
                clickText = itemView.findViewById(R.id.begin_live_bit_click);
                itemView.setOnClickListener(this);
            }

            public void bind(Item item){
                // A null item, definition or label gives an empty title.
                if (item != null && item.definitionInfo != null && item.definitionInfo.getLabel() != null){
                    titleText.setText(item.definitionInfo.getLabel());
                    // Selected rows use the darker color and show the extra text, which is filled
                    // only for recommended rows.
                    if (item.selected){
                        titleText.setTextColor(titleText.getResources().getColor(R.color.br_353535));
                        clickText.setVisibility(View.VISIBLE);
                        if (item.recommended){
                            clickText.setText(App.getContext().getString(R.string.br_streamer_setroom_definition_recommended));
                        }else{
                            clickText.setText("");
                        }
                    }else{
                        titleText.setTextColor(titleText.getResources().getColor(R.color.br_8c8c8c));
                        clickText.setVisibility(View.GONE);
                    }
                }else{
                    titleText.setText("");
                }
            }

            @Override
            public void onClick(View v) {
                // A negative position means the holder is no longer bound to a row, so the click
                // is ignored.
                int position = getAdapterPosition();
                if (position < 0){
                    return;
                }

                // Clears every flag first so only the tapped row stays selected, and a manual pick
                // removes any speed recommendation.
                for (Item i:items){
                    i.selected = false;
                    i.recommended = false;
                }

                Item item = items.get(position);
                item.selected = true;
                if (itemClickListener != null){
                    itemClickListener.onItemClick(item);
                }
                // Redraws all rows, because the previously selected row also changed.
                notifyDataSetChanged();
            }
        }
    }

     /**
      * Row-click callback that the dialog passes to the adapter.
      */
     public interface OnItemClick{
        void onItemClick(ChoiseDefinitionAdapter.Item item);
    }
}
