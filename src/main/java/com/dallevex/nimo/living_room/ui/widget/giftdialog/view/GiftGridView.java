/*
 * Shows a list of gifts as a non-scrolling grid of three or four columns, with one cell
 * highlighted as the selected gift, which is read from and written to the shared GiftSelected
 * singleton. setGiftItems must run first: it stores the list, sets the column count and creates
 * the ItemAdapter, which binds price, icon, badges and count controls for each cell on every
 * refresh. A tap selects a gift through the item click listener. Holding for 600 ms instead starts
 * a drag-select: the touch listener, the Handler and the longPressTriggered flag work together so
 * the selection and a tips dialog follow the finger until release. The selected cell plays an
 * entry animation once per gift id, tracked in PackageViewModel, and lets the user step the send
 * count through GiftSetNode links.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.GiftSetNode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Grid that measures itself to the full height of its content. Selection and item data are handed
 * in by the host, and every change is redrawn through refreshAdapter.
 */
public class GiftGridView extends GridView {

    private Context context;
    /**
     * Milliseconds a finger must stay down before drag-selection starts. It is used both as the
     * post delay and as the elapsed-time check inside the runnable.
     */
    private static final int LONG_PRESS_TIMEOUT = 600;
    /**
     * True gives 3 columns with a computed fixed item height and light text; false gives 4 columns
     * with the default layout height.
     */
    private boolean threeColumns;
    private int sourceType;

    public GiftGridView(Context context) {
        this(context,null);
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before setupListeners, and both run before any adapter exists. Anything that
     * touches adapter therefore depends on setGiftItems having been called.
     */
    public GiftGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        setupListeners();

    }

    private List<GiftItem> giftItems;
    private ItemAdapter adapter;
    /**
     * Grid position under the finger during the current long-press drag, or -1 when no drag is
     * active. It is reset on release so the next drag re-selects even the same cell.
     */
    private int selectedPosition = -1;
    /**
     * Coordinates of the last ACTION_DOWN. The delayed long-press runnable reads them to find the
     * cell that was pressed.
     */
    private int touchX;
    private int touchY;
    /**
     * Set by the long-press runnable and cleared on each ACTION_DOWN. While true, moves drive
     * selection and the touch listener consumes events.
     */
    private boolean longPressTriggered;
    private int selectedIconSize;
    private int defaultIconSize;
    /**
     * Created lazily on the first tips request and reused afterwards, so it keeps the sourceType
     * and threeColumns values from that first creation.
     */
    private GiftTipsDialog tipsDialog;

    /**
     * Created with the looper of the thread that constructs the view. That is the thread the
     * long-press runnable runs on.
     */
    private Handler handler = new Handler();
    /**
     * Night mode is read once in initView, so a later mode switch is not reflected by this view.
     */
    private boolean isNightShift;
    /**
     * Distance in pixels, 22 dp, that the selected icon moves down during the bounce animation.
     */
    private int bounceDistance;

    /**
     * Replaces the data and builds a fresh adapter each call, so any earlier adapter state is
     * dropped. The list is kept by reference and read directly by the adapter and the selection
     * code.
     */
    public void setGiftItems(List<GiftItem> giftItems, boolean threeColumns, int sourceType) {
        this.threeColumns = threeColumns;

        if (this.threeColumns) {
            // The shorter screen side is used so the height is the same in portrait and landscape.
            int w = Math.min(DensityUtil.getScreenHeight(getContext()), DensityUtil.getScreenWidth(getContext()));
            int h = DensityUtil.dip2px(getContext(), 90);

            // Three rows fill the short side minus 90 dp. For example, a 1080 px side at density 3
            // gives (1080 - 270) / 3 = 270 px per item. In four-column mode this value is never
            // set or used.
            itemHeight = (w - h) / 3;
            setVerticalSpacing(DensityUtil.dip2px(getContext(), 0));
        }

        this.sourceType = sourceType;
        this.giftItems = giftItems;
        if (this.threeColumns){
            setNumColumns(3);
        }else {
            setNumColumns(4);
        }
        // The adapter copies sourceType here, and that copy is the one passed to selectGift
        // whenever a cell auto-selects the cheapest gift.
        adapter = new ItemAdapter(sourceType);
        setAdapter(adapter);
    }

    /**
     * True between onMeasure and the following onLayout. While true, getView returns unbound views
     * so measurement neither binds data nor starts animations.
     */
    public boolean measuring;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        // Let the grid take the full height of its content instead of scrolling
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // AT_MOST with Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, so
        // the grid reports the height of all rows. For example, 12 items in 4 columns give the
        // height of 3 rows.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clearing the flag before the superclass lays out children means the getView calls made
        // during layout do the full binding.
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Touch handling and click handling share longPressTriggered. The touch listener sets it and
     * the click listener reads and clears it, so one gesture does not act as both a drag-select
     * and a tap.
     */
    private void setupListeners() {
        setOnTouchListener(new MyTouchListener());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap selects the gift and redraws, so the old selected cell collapses and the
                // new one expands.
                if (!longPressTriggered) {
                    GiftItem giftItem = giftItems.get(position);
                    GiftSelected.getInstance().selectGift(giftItem, sourceType);
                    refreshAdapter();
                }
                // Cleared after every click so a stale long-press flag cannot block the next tap.
                longPressTriggered = false;
            }
        });
    }

    /**
     * The dialog is anchored to the given cell view. Repeated calls during one drag move the same
     * dialog from cell to cell.
     */
    private void showTips(GiftItem giftItem, View view) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, sourceType, threeColumns);
        }
        tipsDialog.show(view, giftItem, null);
    }

    private void selectItemAt(int x, int y) {
        // Stops parents from taking over the drag while the finger slides across cells. The touch
        // listener releases this on ACTION_UP and ACTION_CANCEL.
        getParent().requestDisallowInterceptTouchEvent(true);

        int currentSelectedPosition = pointToPosition(x, y);

        // Points between cells or off the grid are ignored, and so is the cell already selected in
        // this drag. Selection, redraw and tips therefore happen only when the finger enters a new
        // cell.
        if (currentSelectedPosition == INVALID_POSITION || currentSelectedPosition == selectedPosition) {
            return;
        }

        selectedPosition = currentSelectedPosition;
        // The position is used directly as a child index. This matches because the grid is
        // measured to full height, so no rows are scrolled away.
        View selectedView = getChildAt(currentSelectedPosition);
        GiftItem giftItem = giftItems.get(currentSelectedPosition);

        GiftSelected.getInstance().selectGift(giftItem, sourceType);
        refreshAdapter();
        showTips(giftItem, selectedView);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Fixed pixel height of each cell in three-column mode, computed in setGiftItems.
     */
    private int itemHeight;

    /**
     * Sets the grid's look once at construction: spacing, a transparent selector, no scroll bars
     * or overscroll, stretched columns, and the icon sizes and bounce distance in pixels.
     */
    private void initView() {
        int widthPixels = DensityUtil.getScreenWidth(getContext());
        float dp88 = ResourceUtils.getDimension(getContext(), R.dimen.dp88);
        float dp9 = ResourceUtils.getDimension(getContext(), R.dimen.dp9);
        int verticalS = 8;
        // Horizontal spacing is dropped when four 88 dp cells with 9 dp gaps do not fit. For
        // example, at density 3, 4 * (264 + 27) = 1164 px, so a 1080 px wide screen gets 0
        // spacing.
        int horizontalS = widthPixels < (dp88 + dp9) * 4.0F ? 0 : 9;
        setVerticalSpacing(DensityUtil.dip2px(getContext(), verticalS));
        setHorizontalSpacing(DensityUtil.dip2px(getContext(), horizontalS));
        setGravity(Gravity.CENTER);
        setCacheColorHint(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        setStretchMode(STRETCH_COLUMN_WIDTH);
        selectedIconSize = DensityUtil.dip2px(context, 62);
        defaultIconSize = DensityUtil.dip2px(context, 48);
        isNightShift = NightShiftManager.getInstance().isNightMode();
        // Lets item content that is scaled or shifted by the selection animations draw past its
        // cell bounds.
        setClipChildren(false);
        bounceDistance = DensityUtil.dip2px(getContext(),22);

    }

    /**
     * Rebinds on attach so the cells match the current shared selection and counts. This relies on
     * setGiftItems having created the adapter before the view was attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds each cell from the outer giftItems list, so the item count always follows that list.
     * It also reads GiftSelected and PackageViewModel on every bind.
     */
    private class ItemAdapter extends BaseAdapter {
        private int sourceType;
        /**
         * Negative 5 dp, applied as top and bottom margin so the background image extends past the
         * item's edges.
         */
        private int verticalMargin = -(int)NiMoApplication.getContext().getResources().getDimension(R.dimen.dp5);

        public ItemAdapter(int sourceType) {
            this.sourceType = sourceType;
        }

        @Override
        public int getCount() {
            return giftItems.size();
        }

        @Override
        public Object getItem(int position) {
            return giftItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A cell is built once per inflation, then bound on every call. It shows either the
         * selected style (animation, larger icon, count controls) or the normal style (static
         * icon, name, badges).
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ViewHolder viewHolder;
            // Inflated views get their fixed style here: the three-column height, background
            // margins and text colours. Recycled views keep that style and are only rebound below.
            if (convertView == null) {
                view = LayoutInflater.from(getContext()).inflate(com.dallevex.nimo.living_room.R.layout.gift_view_item_layout, parent, false);
                // Only the three-column layout overrides the inflated size. Width fills the column
                // and height uses itemHeight.
                if (threeColumns) {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params != null) {
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.height = itemHeight;
                    }
                }
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.tv_name);
                viewHolder.backgroundView = view.findViewById(com.dallevex.nimo.living_room.R.id.img_gift_item_bg);
                viewHolder.giftCountView = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_gift_count);
                viewHolder.priceView = (TextView) view.findViewById(com.dallevex.nimo.living_room.R.id.tv_price);
                viewHolder.iconView = (PathLottieView) view.findViewById(com.dallevex.nimo.living_room.R.id.iv_icon);
                viewHolder.unitIconView = (ImageView) view.findViewById(com.dallevex.nimo.living_room.R.id.iv_unit_icon);
                viewHolder.cornerIconView = view.findViewById(com.dallevex.nimo.living_room.R.id.flt_box_gift);
                viewHolder.countView = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_count);
                viewHolder.lessView = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_less);
                viewHolder.moreView = view.findViewById(com.dallevex.nimo.living_room.R.id.tv_more);
                viewHolder.itemLayout = view.findViewById(com.dallevex.nimo.living_room.R.id.ll_original);
                viewHolder.lessTouchView = view.findViewById(com.dallevex.nimo.living_room.R.id.v_less_touch);
                viewHolder.moreTouchView = view.findViewById(com.dallevex.nimo.living_room.R.id.v_more_touch);
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) viewHolder.backgroundView.getLayoutParams();

                layout.setMargins(0,verticalMargin,0,verticalMargin);
                viewHolder.backgroundView.setLayoutParams(layout);

                // Count text is white both in night mode and in three-column mode, which uses the
                // same dark styling.
                if (isNightShift || threeColumns) {
                    viewHolder.countView.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                }

                if (threeColumns) {
                    viewHolder.nameView.setTextColor(
                        context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    viewHolder.nameView.setTextColor(context.getResources()
                        .getColor(R.color.common_text_color_dark_grey));
                }
                view.setTag(viewHolder);
                // A view inflated during measurement returns right away with its style set but no
                // data bound.
                if (measuring) {
                    return view;
                }
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            // A recycled view also skips binding while measuring. The layout pass that follows
            // binds it.
            if (measuring) {
                return view;
            }
            GiftItem giftItem = giftItems.get(position);
            viewHolder.nameView.setText(giftItem.sGiftName);
            // Price uses the first positive cost in this order: coin, diamond, bean. For example,
            // coin 0 and diamond 50 show "50" with the diamond icon.
            if (giftItem.iCostCoin > 0) {
                viewHolder.priceView.setText(String.valueOf(giftItem.iCostCoin));
                viewHolder.unitIconView.setImageResource(R.drawable.ic_gift_coin);
            } else if (giftItem.iCostDiamond > 0) {
                viewHolder.priceView.setText(String.valueOf(giftItem.iCostDiamond));
                viewHolder.unitIconView.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else if (giftItem.iCostBean > 0){
                viewHolder.priceView.setText(String.valueOf(giftItem.iCostBean));
                viewHolder.unitIconView.setImageResource(R.drawable.ic_account_unit_chips);
            } else {
                // No positive cost clears both the text and the unit icon, so a recycled view does
                // not keep an old price.
                viewHolder.priceView.setText("");
                viewHolder.unitIconView.setImageResource(0);
            }

            // Items without a gift resource get only a name and a price. Icon, selection and
            // badges are left as they were.
            if (giftItem.getTGiftResource() != null) {
                // 默认更新
                int iconSize = defaultIconSize;


                // When nothing is selected yet, the first bound cell selects the gift with the
                // smallest positive diamond cost. This gives the grid a default selection.
                if (GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue() == null){
                    GiftItem miniGiftItem = getMiniGiftItem();
                    GiftSelected.getInstance().selectGift(miniGiftItem, sourceType);
                }
                GiftItem selectedGiftItem = (GiftItem) GiftSelected.getInstance().getSelectedGiftProperty().getPropertiesValue();
                // Gifts are matched by id, not by object identity, so a gift stays selected even
                // after the list is rebuilt with new objects.
                if (selectedGiftItem != null && selectedGiftItem.getIGiftId() == (giftItem.getIGiftId())) {
                    // 选中更新
                    if (giftItem.bIsNew) {
                        NewGiftIconHelper.resetNewGiftCount(giftItem.getIGiftId(), giftItem.getISpecialId());
                    }
                    GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(giftItem.getTGiftResource().getSDynamicResource());

                    // The night and three-column styles use a background on the item layout. The
                    // day style uses the image view instead, and each style clears the other.
                    viewHolder.itemLayout.setBackgroundResource(threeColumns || isNightShift ? R.drawable.bg_give_gift_land_item_enbled : 0);
                    viewHolder.backgroundView.setImageResource(threeColumns || isNightShift ? 0 : R.drawable.bg_give_gift_item_enabled_new);

                    //缩放动画
                    ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(viewHolder.itemLayout,
                            PropertyValuesHolder.ofFloat("scaleX", new float[]{0.4f,1.1f,1.0f}),
                            PropertyValuesHolder.ofFloat("scaleY", new float[]{0.4f,1.1f,1.0f}));

                    scaleAnimator.setDuration(200);
                    //弹跳动画
                    ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(viewHolder.iconView, "translationY", new float[]{0.0f, bounceDistance});
                    // The bounce lasts 800 ms against a 200 ms scale, and both start together in
                    // one set.
                    bounceAnimator.setDuration(800);
                    bounceAnimator.setInterpolator(new SpringInterpolator());

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleAnimator,bounceAnimator);

                    // The animation plays only when this gift id differs from the last animated id
                    // in the shared model. Every notifyDataSetChanged rebinds the cell, and this
                    // check keeps those rebinds from replaying it.
                    if(PackageViewModel.getPackageBeanModel().getLastAnimatedGiftId() != giftItem.getIGiftId()) {
                        animatorSet.start();
                        PackageViewModel.getPackageBeanModel().setLastAnimatedGiftId(giftItem.getIGiftId());
                    }


                    // The selected cell shows the Lottie effect when its file exists, otherwise
                    // the static icon, and uses the larger 62 dp icon size.
                    playLottie(viewHolder, effectPath,giftItem);
                    iconSize = selectedIconSize;
                    viewHolder.nameView.setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.VISIBLE);
                    viewHolder.lessView.setVisibility(View.VISIBLE);
                    viewHolder.countView.setVisibility(View.VISIBLE);
                    viewHolder.lessTouchView.setVisibility(View.VISIBLE);
                    viewHolder.moreTouchView.setVisibility(View.VISIBLE);
                    final ViewHolder finalViewHolder = viewHolder;
                    // Listeners are attached again on each bind. They capture the selected gift
                    // and this cell's holder, so a press updates this cell's controls without a
                    // full refresh.
                    viewHolder.lessTouchView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //减号
                            GiftSetNode node = GiftSelected.getInstance().navigateNode(selectedGiftItem, 0);
                            // Steps back only when the current node has a predecessor. After the
                            // step it redraws the count controls and posts on the message bus so
                            // other parts can react to the new count.
                            if (node != null && node.pre != null) {
                                node = GiftSelected.getInstance().navigateNode(selectedGiftItem, -1);
                                if (node != null) {
                                    bindCountControls(node, finalViewHolder);
                                    NiMoMessageBus.getInstance().with("gift_count_select", Boolean.class).post(true);
                                }
                            }
                        }
                    });

                    viewHolder.moreTouchView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //加号
                            GiftSetNode node = GiftSelected.getInstance().navigateNode(selectedGiftItem, 0);
                            // Same as the minus button but forward along the next link. The last
                            // node leaves the count unchanged.
                            if (node != null && node.next != null) {
                                node = GiftSelected.getInstance().navigateNode(selectedGiftItem, 1);
                                if (node != null) {
                                    bindCountControls(node, finalViewHolder);
                                    NiMoMessageBus.getInstance().with("gift_count_select", Boolean.class).post(true);
                                }
                            }
                        }
                    });

                    // Shows the current node's value and the enabled state of plus and minus,
                    // without moving the node.
                    bindCountControls(GiftSelected.getInstance().navigateNode(selectedGiftItem, 0), viewHolder);

                } else {
                    // Unselected cells clear the selected backgrounds, stop the Lottie animation
                    // and show the static icon. Recycled views would otherwise keep the selected
                    // look.
                    viewHolder.itemLayout.setBackgroundResource(0);
                    viewHolder.backgroundView.setImageResource(0);
                    viewHolder.iconView.pauseAnimation();
                    loadIcon(giftItem, viewHolder);
                    viewHolder.nameView.setVisibility(View.VISIBLE);
                    viewHolder.moreView.setVisibility(View.GONE);
                    viewHolder.lessView.setVisibility(View.GONE);
                    viewHolder.countView.setVisibility(View.GONE);
                    viewHolder.lessTouchView.setVisibility(View.GONE);
                    viewHolder.moreTouchView.setVisibility(View.GONE);
                    // Listeners are removed so a recycled view that was selected cannot change the
                    // count of another gift.
                    viewHolder.lessTouchView.setOnClickListener(null);
                    viewHolder.moreTouchView.setOnClickListener(null);

                }

                // The icon size is written into the existing layout params: 62 dp when selected,
                // 48 dp otherwise.
                ViewGroup.LayoutParams layoutParams = viewHolder.iconView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = iconSize;
                    layoutParams.height = iconSize;
                }

                int count = 0;
                // The count comes from a map keyed by gift id. A missing map or missing entry
                // counts as 0.
                if(PackageViewModel.getPackageBeanModel().getGiftCountMap() != null && PackageViewModel.getPackageBeanModel().getGiftCountMap().get(giftItem.getIGiftId()) != null){
                    count = PackageViewModel.getPackageBeanModel().getGiftCountMap().get(giftItem.getIGiftId());
                }

                // A positive owned count wins over every corner badge.
                if (count > 0) {
                    viewHolder.giftCountView.setVisibility(View.VISIBLE);
                    viewHolder.giftCountView.setText("" + count);
                    viewHolder.cornerIconView.setVisibility(View.GONE);
                } else {
                    // The "new" badge shows only while the helper reports fewer than 2 showings
                    // for this gift. A right-to-left layout uses the mirrored drawable.
                    if (giftItem.bIsNew && (NewGiftIconHelper.getInstance().getShowCount(giftItem) < 2 )) {
                        ImageLoadManager.getInstance().with(getContext())
                            .res(CommonUtil.isLayoutRTL() ? R.drawable.ic_new_gift_rtl : R.drawable.ic_new_gift)
                            .into(viewHolder.cornerIconView);
                        viewHolder.cornerIconView.setVisibility(View.VISIBLE);
                        viewHolder.giftCountView.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(giftItem.getTGiftResource().sCornerIcon) && iconSize != selectedIconSize) {
                        viewHolder.cornerIconView.setVisibility(View.VISIBLE);
                        viewHolder.giftCountView.setVisibility(View.GONE);
                        // Only iPlay 3 gets a local placeholder and error image. Value 2 and all
                        // other values load the URL alone.
                        if (giftItem.tGiftPlay.iPlay == 2) {
                            ImageLoadManager.getInstance().with(getContext())
                                .url(giftItem.tGiftResource.sCornerIcon)
                                .into(viewHolder.cornerIconView);
                        } else if (giftItem.tGiftPlay.iPlay == 3) {
                            ImageLoadManager.getInstance().with(getContext())
                                .url(giftItem.tGiftResource.sCornerIcon)
                                .placeHolder(R.drawable.ic_lucky_gift_tip)
                                .error(R.drawable.ic_lucky_gift_tip)
                                .into(viewHolder.cornerIconView);
                        } else {
                            ImageLoadManager.getInstance().with(getContext())
                                    .url(giftItem.tGiftResource.sCornerIcon)
                                    .into(viewHolder.cornerIconView);
                        }
                    } else {
                        viewHolder.cornerIconView.setVisibility(View.GONE);
                        viewHolder.giftCountView.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }

        /**
         * A null node leaves the controls unchanged. Otherwise minus is enabled only with a
         * predecessor and plus only with a successor, and both use night-style drawables in night
         * or three-column mode.
         */
        private void bindCountControls(GiftSetNode node, ViewHolder viewHolder) {
            if (node != null) {
                viewHolder.countView.setText(String.valueOf(node.val));
                if (node.pre != null) {
                    viewHolder.lessView.setBackgroundResource(isNightShift || threeColumns ? R.drawable.less_enable_night : R.drawable.less_enable);
                } else {
                    viewHolder.lessView.setBackgroundResource(isNightShift || threeColumns ? R.drawable.less_disable_night : R.drawable.less_disable);
                }

                if (node.next != null) {
                    viewHolder.moreView.setBackgroundResource(isNightShift || threeColumns ? R.drawable.more_enable_night : R.drawable.more_enable);
                } else {
                    viewHolder.moreView.setBackgroundResource(isNightShift || threeColumns ? R.drawable.more_disable_night : R.drawable.more_disable);
                }
            }
        }

        /**
         * Uses the bitmap cached by the effect resource manager when it exists and is not
         * recycled. Otherwise it loads the icon URL.
         */
        private void loadIcon(GiftItem giftItem, ViewHolder viewHolder) {
            Bitmap bitmap = GiftEffectResourceMgr.getInstance().getCachedBitmap(giftItem.tGiftResource.sIcon);
            if (bitmap != null && !bitmap.isRecycled()) {
                viewHolder.iconView.setImageBitmap(bitmap);
            } else {
                Context context = getContext();
                // The URL load is done only when the context is an Activity that is not destroyed.
                // In any other case the icon view is left unchanged.
                if (context instanceof Activity && !CommonViewUtil.isActivityDestroyed((Activity)context)) {
                    ImageLoadManager.getInstance().with(getContext()).url(giftItem.tGiftResource.sIcon).into(viewHolder.iconView);
                }
            }
        }

        /**
         * When the effect file is missing, the static icon is shown so the selected cell still has
         * an image.
         */
        private void playLottie(ViewHolder viewHolder, GiftAnimationEffectPath effectPath,GiftItem giftItem) {
            if (effectPath.isFileExist()) {
                viewHolder.iconView.setImageResource(0);
                viewHolder.iconView.setScale(0.4f);
                // A repeat count of Integer.MAX_VALUE makes the effect loop for as long as the
                // cell stays selected.
                viewHolder.iconView.setRepeatCount(Integer.MAX_VALUE);
                viewHolder.iconView.playFromPath(effectPath.json, effectPath.imagesFolder);
            } else {
                loadIcon(giftItem, viewHolder);
            }
        }

        /**
         * Holds the views found once at inflation and stored in the view's tag, so rebinding a
         * recycled view needs no lookups.
         */
        private class ViewHolder {
            public TextView nameView;
            public TextView priceView;
            public PathLottieView iconView;
            public TextView countView;
            public TextView lessView;
            public TextView moreView;
            public ConstraintLayout itemLayout;
            public ImageView backgroundView;
            public View lessTouchView;
            public View moreTouchView;
            public TextView giftCountView;
            public ImageView cornerIconView;
            public ImageView unitIconView;
        }
    }

    /**
     * Turns a held press into drag-selection: DOWN starts a 600 ms timer, MOVE re-selects under
     * the finger once the timer has fired, and UP or CANCEL ends everything.
     */
    private class MyTouchListener implements OnTouchListener {

        /**
         * Time of the last DOWN. UP and CANCEL set it to the current time so a runnable that runs
         * late fails its elapsed-time check.
         */
        private long pressTime;

        private void scheduleLongPress() {
            // Only one long-press check can be pending, because any earlier one is dropped. This
            // handler posts nothing else.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The elapsed check guards against a runnable that outlives its gesture. For
                    // example, a DOWN at 0 ms followed by an UP at 400 ms sets pressTime to 400,
                    // so a run at 600 ms sees 200 and does nothing.
                    if (System.currentTimeMillis() - pressTime >= LONG_PRESS_TIMEOUT) {
                        longPressTriggered = true;
                        selectItemAt(touchX, touchY);
                    }
                }
            }, LONG_PRESS_TIMEOUT);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Each new gesture starts without long-press and records where and when it began.
                case MotionEvent.ACTION_DOWN:
                    longPressTriggered = false;
                    pressTime = System.currentTimeMillis();
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    scheduleLongPress();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Before the long-press fires, moves are left to the grid so normal scrolling
                    // and tapping keep working.
                    if (longPressTriggered) {
                        selectItemAt((int) event.getX(), (int) event.getY());
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cancels a pending long-press so a short tap never triggers it.
                    handler.removeCallbacksAndMessages(null);
                    pressTime = System.currentTimeMillis();
                    // Ends the drag: selection tracking resets, parents may intercept again, and
                    // the tips dialog closes.
                    selectedPosition = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    break;
            }
            // Returning true after a long-press consumes the rest of the gesture, so the grid's
            // own handling does not turn the release into an item click.
            return longPressTriggered;
        }
    }

    /**
     * Picks the default gift: the earliest item with the smallest positive diamond cost. Items
     * with zero or negative cost lose to any positive one.
     */
    private GiftItem getMiniGiftItem() {
        GiftItem min = findMin(giftItems, new Comparator<GiftItem>() {
            @Override
            public int compare(GiftItem o1, GiftItem o2) {
                // The arguments are (candidate, current minimum). A current minimum without a
                // diamond cost is always replaced. For example, costs [0, 30, 10, 10] give
                // 0→30→10, and the second 10 does not replace the first. If no item has a positive
                // cost, each step replaces the minimum, so the last item is returned.
                if (o2.getICostDiamond() <= 0) {
                    return -1;
                }
                if (o1.getICostDiamond() <= 0) {
                    return 1;// 第一个比第二个大
                } else {
                    // Equal costs return 1, so the earlier item is kept.
                    if (o1.getICostDiamond() >= o2.getICostDiamond()) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }
        });
        return min;
    }

    /**
     * Linear scan that returns the first element the comparator ranks lowest, with the comparator
     * called as (next, min). A null comparator returns null.
     */
    public <T> T findMin(Collection<? extends T> coll,
                         Comparator<? super T> comp) {
        if (comp == null)
            return null;
        Iterator<? extends T> it = coll.iterator();

        // The first element is read without a check, so the collection must hold at least one
        // item. An empty iterator throws NoSuchElementException here.
        T min = it.next();
        while (it.hasNext()) {
            T next = it.next();
            // Only a strictly negative result replaces the minimum, so ties keep the earlier
            // element.
            if (comp.compare(next, min) < 0)
                min = next;
        }

        return min;
    }
}
