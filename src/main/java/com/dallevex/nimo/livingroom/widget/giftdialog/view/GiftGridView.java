/*
 * Shows a scrollable grid of gift cells (three columns in landscape, four otherwise) for a gift
 * dialog, and keeps one gift selected through the shared GiftSelected singleton. bindGifts must
 * run first: it stores the list, sets the column count and creates the ItemAdapter, which every
 * later refresh relies on. A tap selects a gift and rebinds all cells. Holding for 600 ms instead
 * starts a drag-select that shows a tips dialog for each cell under the finger until release. The
 * adapter draws the selected cell enlarged, animated and with count stepper buttons, and the other
 * cells plain; if nothing is selected it first picks the cheapest diamond gift.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.bean.GiftSetNode;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Description : 礼物列表视图。<br></>
 */
public class GiftGridView extends GridView {

    private List<GiftItem> items;

    private ItemAdapter adapter;

    /**
     * Grid position picked by the current long-press drag, or -1; the drag only reacts when the
     * finger reaches a different cell.
     */
    private int selectedPosition = -1;

    /**
     * Posts the delayed long-press check; its whole queue is cleared on each new press and on
     * release.
     */
    private Handler handler = new Handler();

    private Context context;

    private GiftTipsDialog tipsDialog;

    private int dialogType;

    private int selectedIconSize;

    private int iconSize;

    private boolean nightMode;

    /**
     * Down-event coordinates, kept so the delayed long-press runnable selects the cell where the
     * press began.
     */
    private int touchX;

    private int touchY;

    /**
     * True once a long press has fired; it makes onTouch consume events and makes the next item
     * click be ignored.
     */
    private boolean longPressed;

    /**
     * Vertical distance, 22dp in pixels, that the selected icon moves in its bounce animation.
     */
    private int bounceOffset;

    private boolean landscape;

    /**
     * Cell height in pixels used in landscape so that three rows fill the space below a 90dp top
     * area.
     */
    private int landscapeItemHeight;

    /**
     * Set during onMeasure and cleared in onLayout; while set, getView returns views without
     * binding gift data.
     */
    public boolean measuring;

    public GiftGridView(Context context) {
        this(context, null);
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        configureGrid();
        setupListeners();
    }

    /**
     * Stores the gifts and rebuilds the adapter, so a later call replaces both the list and the
     * adapter. In landscape the cell height is the shorter screen side minus 90dp, divided by 3:
     * with a 1080 px short side at density 3, (1080 - 270) / 3 = 270 px. Vertical spacing is also
     * removed in landscape.
     */
    public void bindGifts(List<GiftItem> gifts, boolean isLandscapeMode, int dialogType) {
        this.landscape = isLandscapeMode;
        if (landscape) {
            int displayHeight = DensityUtil.getDisplayHeight(getContext());
            int displayWidth = DensityUtil.getDisplayWidth(getContext());
            int ld = Math.min(displayHeight, displayWidth);
            int top = DensityUtil.dip2px(getContext(), 90);

            landscapeItemHeight = (ld - top) / 3;
            setVerticalSpacing(DensityUtil.dip2px(getContext(), 0));
        }
        this.dialogType = dialogType;
        this.items = gifts;
        if (landscape) {
            setNumColumns(3);
        } else {
            setNumColumns(4);
        }
        adapter = new ItemAdapter(dialogType);
        setAdapter(adapter);
    }

    /**
     * Measures with an AT_MOST height of Integer.MAX_VALUE >> 2, so the grid sizes itself to all
     * of its rows and leaves scrolling to a parent. The shift keeps the size within the bits that
     * MeasureSpec can store.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量期间getView只创建视图，不绑定数据
        measuring = true;
        // 高度不受限，使网格完整展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Cleared before super.onLayout so that views made during layout are fully bound.
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Long-press drag selection. A down event schedules a check for 600 ms later, and a move after
     * that point selects whatever cell is under the finger. Returning longPressed consumes the
     * gesture only after the long press has fired, so short taps still reach the grid's click
     * handling.
     */
    private class MyTouchListener implements View.OnTouchListener {

        private static final int LONG_PRESS_TIMEOUT = 600;

        private long pressStartTime;

        private void scheduleLongPress() {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                public void run() {
                    // Checked again here because a release also resets pressStartTime. A runnable
                    // that still runs after an up event then sees less than 600 ms elapsed and
                    // does nothing.
                    if (System.currentTimeMillis() - pressStartTime >= LONG_PRESS_TIMEOUT) {
                        longPressed = true;
                        selectItemAt(touchX, touchY);
                    }
                }
            }, LONG_PRESS_TIMEOUT);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    longPressed = false;
                    pressStartTime = System.currentTimeMillis();
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    scheduleLongPress();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (longPressed) {
                        int eventX = (int) event.getX();
                        int eventY = (int) event.getY();
                        selectItemAt(eventX, eventY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release or cancel, drops any pending long press, clears selectedPosition
                    // so the next drag starts fresh, lets the parent intercept touches again and
                    // closes the tips dialog. The case then falls through to default, which only
                    // breaks.
                    handler.removeCallbacksAndMessages(null);
                    pressStartTime = System.currentTimeMillis();
                    selectedPosition = -1;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                default:
                    break;
            }
            return longPressed;
        }

    }

    private void setupListeners() {
        setOnTouchListener(new MyTouchListener());

        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A long press already selected the gift, so the click that follows its release is
                // skipped once and the flag is cleared.
                if (!longPressed) {
                    GiftItem gift = items.get(pos);
                    GiftSelected.getInstance().select(gift, dialogType);
                    refreshAdapter();
                }
                longPressed = false;
            }
        });
    }

    /**
     * Creates the tips dialog lazily, on first use, with the dialog type and orientation current
     * at that moment; later calls reuse it.
     */
    private void showTips(GiftItem gift, View view) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context, dialogType, landscape);
        }
        tipsDialog.show(view, gift, null);
    }

    /**
     * Stops the parent from intercepting touches so the drag is not taken over as a scroll. Cells
     * are only selected, rebound and shown in tips when the finger reaches a valid cell other than
     * the last one.
     */
    private void selectItemAt(int ex, int ey) {
        getParent().requestDisallowInterceptTouchEvent(true);
        int pos = pointToPosition(ex, ey);
        if (pos != INVALID_POSITION && pos != selectedPosition) {
            selectedPosition = pos;
            View view = getChildAt(pos);
            GiftItem gift = items.get(pos);
            GiftSelected.getInstance().select(gift, dialogType);
            refreshAdapter();
            showTips(gift, view);
        }
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets fixed grid styling and the pixel sizes used by the adapter. Horizontal spacing drops to
     * 0 when four cells of 88dp plus 9dp gaps are wider than the screen. Night mode is read once
     * here, so later changes only apply to a new view.
     */
    private void configureGrid() {
        int verticalDivider = 8;
        int horizontalDivider = 9;

        int displayWidth = DensityUtil.getDisplayWidth(getContext());
        if (displayWidth < (ResourceUtils.getDimen(getContext(), R.dimen.dp88) + ResourceUtils
                .getDimen(getContext(), R.dimen.dp9)) * 4) {
            horizontalDivider = 0;
        }

        setVerticalSpacing(DensityUtil.dip2px(getContext(), verticalDivider));
        setHorizontalSpacing(DensityUtil.dip2px(getContext(), horizontalDivider));
        setGravity(Gravity.CENTER);
        setCacheColorHint(0);
        setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        selectedIconSize = DensityUtil.dip2px(context, 62);
        iconSize = DensityUtil.dip2px(context, 48);
        nightMode = NightShiftManager.getInstance().isNightMode();
        // 让子控件能画到自身范围外
        setClipChildren(false);

        bounceOffset = DensityUtil.dip2px(getContext(), 22);
    }

    private boolean isSpecialScene() {
        // Dialog type 2 gets the same light-on-dark text and drawables as night mode and
        // landscape.
        return dialogType == 2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds the cells when the grid is attached; the adapter is created in bindGifts, which
        // must run before attachment.
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds gifts to cells and holds the dialog type used when it selects a default gift itself.
     */
    private class ItemAdapter extends BaseAdapter {

        private int type;

        public ItemAdapter(int type) {
            this.type = type;
        }

        public final int getCount() {
            return items.size();
        }

        public final Object getItem(int pos) {
            return items.get(pos);
        }

        public final long getItemId(int pos) {
            return pos;
        }

        /**
         * Inflated cells get landscape sizing and text colours only once, because these depend on
         * settings fixed for the view's lifetime. During measuring only the bare view is returned.
         * Binding shows the coin price if it is above 0, otherwise the diamond price, otherwise no
         * price and no unit icon. The cell then takes the selected or plain look depending on
         * whether its gift id matches the selection.
         */
        public final View getView(int pos, View cv, ViewGroup parent) {
            ViewHolder holder;
            if (cv == null) {
                cv = LayoutInflater.from(getContext()).inflate(R.layout.gift_view_item_layout, parent, false);
                if (landscape) {
                    ViewGroup.LayoutParams layoutParams = cv.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = landscapeItemHeight;
                    }
                }
                holder = new ViewHolder();
                holder.nameView = (TextView) cv.findViewById(R.id.tv_name);
                holder.priceView = (TextView) cv.findViewById(R.id.tv_price);
                holder.iconView = (PathLottieView) cv.findViewById(R.id.iv_icon);
                holder.unitIconView = (ImageView) cv.findViewById(R.id.iv_unit_icon);
                holder.cornerView = (ImageView) cv.findViewById(R.id.flt_box_gift);
                holder.countView = (TextView) cv.findViewById(R.id.tv_count);
                holder.lessView = (TextView) cv.findViewById(R.id.tv_less);
                holder.moreView = (TextView) cv.findViewById(R.id.tv_more);
                holder.rootLayout = (ConstraintLayout) cv.findViewById(R.id.ll_original);
                holder.lessTouchView = cv.findViewById(R.id.v_less_touch);
                holder.moreTouchView = cv.findViewById(R.id.v_more_touch);

                if (nightMode || landscape || isSpecialScene()) {
                    holder.countView.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
                    holder.priceView.setTextColor(ResourceUtils.getColor(R.color.color_b3ffffff));
                }

                if (landscape) {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                } else {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.common_text_color_dark_grey));
                }
                holder.priceView.setTextColor(context.getResources().getColor(R.color.common_text_color_light_grey));
                if (isSpecialScene()) {
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                }

                cv.setTag(holder);
                if (measuring) {
                    return cv;
                }
            } else {
                holder = (ViewHolder) cv.getTag();
            }
            if (measuring) {
                return cv;
            }
            GiftItem gift = items.get(pos);
            holder.nameView.setText(gift.sGiftName);
            if (gift.iCostCoin > 0) {
                holder.priceView.setText(String.valueOf(gift.iCostCoin));
                holder.unitIconView.setImageResource(R.drawable.ic_gift_coin);
            } else if (gift.iCostDiamond > 0) {
                holder.priceView.setText(String.valueOf(gift.iCostDiamond));
                holder.unitIconView.setImageResource(R.drawable.gift_dialog_bottom_diamond);
            } else {
                holder.priceView.setText("");
                holder.unitIconView.setImageResource(0);
            }
            if (gift.getTGiftResource() != null) {
                int size = iconSize;
                // With no gift selected yet, the first bound cell selects the cheapest
                // positive-diamond gift, so the grid never shows without a selection.
                if (GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() == null) {
                    GiftItem miniGiftItem = getMiniGiftItem();
                    GiftSelected.getInstance().select(miniGiftItem, this.type);
                }

                final GiftItem selectedGift = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();

                if (selectedGift != null && selectedGift.getIGiftId() == gift.getIGiftId()) {
                    GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(gift.getTGiftResource().getSDynamicResource());

                    holder.rootLayout.setBackgroundResource((landscape || nightMode || isSpecialScene())
                            ? R.drawable.bg_give_gift_land_item_enbled : R.drawable.bg_give_gift_item_enbled);

                    // Each rebind of the selected cell replays a 200 ms pop from 0.4 through 1.1
                    // to 1.0 scale, together with an 800 ms spring bounce of the icon.
                    ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(
                            holder.rootLayout, PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1.0f),
                            PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1.0f));
                    scaleX.setDuration(200);
                    ObjectAnimator bounce = ObjectAnimator.ofFloat(holder.iconView,
                            "translationY", 0, bounceOffset);
                    bounce.setDuration(800);
                    bounce.setInterpolator(new SpringInterpolator());
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(scaleX, bounce);
                    set.start();

                    playEffect(holder, effectPath, gift);
                    size = selectedIconSize;

                    holder.nameView.setVisibility(View.GONE);
                    holder.moreView.setVisibility(View.VISIBLE);
                    holder.lessView.setVisibility(View.VISIBLE);
                    holder.countView.setVisibility(View.VISIBLE);
                    holder.lessTouchView.setVisibility(View.VISIBLE);
                    holder.moreTouchView.setVisibility(View.VISIBLE);

                    // Final copies of the holder let the click listeners capture it. The listeners
                    // also capture the selected gift as it was at bind time.
                    final ViewHolder finalHolder = holder;
                    holder.lessTouchView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // moveNode with step 0 only reads the current count node. The count
                            // steps down, and the buttons refresh, only when a previous node
                            // exists.
                            GiftSetNode prev = GiftSelected.getInstance().moveNode(selectedGift, 0);
                            if (prev != null && prev.pre != null) {
                                prev = GiftSelected.getInstance().moveNode(selectedGift, -1);
                                updateCountButtons(prev, finalHolder);
                            }
                        }
                    });

                    final ViewHolder finalHolder1 = holder;
                    holder.moreTouchView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Steps up only when the current count node has a next node, so at the
                            // end of the list the count stays unchanged.
                            GiftSetNode next = GiftSelected.getInstance().moveNode(selectedGift, 0);
                            if (next != null && next.next != null) {
                                next = GiftSelected.getInstance().moveNode(selectedGift, 1);
                                updateCountButtons(next, finalHolder1);
                            }
                        }
                    });

                    GiftSetNode origin = GiftSelected.getInstance().moveNode(selectedGift, 0);
                    updateCountButtons(origin, holder);
                } else {
                    // Resets the look of a recycled cell: no highlight, no running animation,
                    // static icon and hidden stepper. The click listeners are removed so they
                    // cannot act on a gift bound earlier.
                    holder.rootLayout.setBackgroundResource(0);
                    holder.iconView.pauseAnimation();
                    loadIcon(gift, holder);
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.moreView.setVisibility(View.GONE);
                    holder.lessView.setVisibility(View.GONE);
                    holder.countView.setVisibility(View.GONE);
                    holder.lessTouchView.setVisibility(View.GONE);
                    holder.moreTouchView.setVisibility(View.GONE);
                    holder.lessTouchView.setOnClickListener(null);
                    holder.moreTouchView.setOnClickListener(null);
                }

                ViewGroup.LayoutParams layoutParams = holder.iconView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = size;
                    layoutParams.height = size;
                }

                // Corner badges are hidden on the selected cell, recognised by its enlarged icon
                // size. For iPlay 3 a missing or failed badge image is shown as ic_lucky_gift_tip.
                if (TextUtils.isEmpty(gift.getTGiftResource().sCornerIcon) || size == selectedIconSize) {
                    holder.cornerView.setVisibility(View.GONE);
                } else {
                    holder.cornerView.setVisibility(View.VISIBLE);
                    if (gift.tGiftPlay.iPlay == 2) {
                        ImageLoadManager.getInstance().with(GiftGridView.this.getContext()).
                                url(gift.tGiftResource.sCornerIcon).into(holder.cornerView);
                    } else if (gift.tGiftPlay.iPlay == 3) {
                        ImageLoadManager.getInstance().with(GiftGridView.this.getContext()).
                                url(gift.tGiftResource.sCornerIcon)
                                .placeHolder(R.drawable.ic_lucky_gift_tip)
                                .error(R.drawable.ic_lucky_gift_tip).
                                into(holder.cornerView);
                    } else {
                        ImageLoadManager.getInstance().with(GiftGridView.this.getContext()).
                                url(gift.tGiftResource.sCornerIcon).into(holder.cornerView);
                    }
                }
            }
            return cv;
        }

        /**
         * Shows the node's value as the count. Each arrow uses its enabled drawable only when a
         * neighbour exists in that direction, with night variants in night mode, landscape and
         * dialog type 2. A null node leaves the views unchanged.
         */
        private void updateCountButtons(GiftSetNode origin, ViewHolder holder) {
            if (origin != null) {
                holder.countView.setText(String.valueOf(origin.val));

                if (origin.pre != null) {
                    holder.lessView.setBackgroundResource((nightMode || landscape || isSpecialScene())
                            ? R.drawable.less_enable_night : R.drawable.less_enable);
                } else {
                    holder.lessView.setBackgroundResource((nightMode || landscape || isSpecialScene())
                            ? R.drawable.less_disable_night : R.drawable.less_disable);
                }

                if (origin.next != null) {
                    holder.moreView.setBackgroundResource((nightMode || landscape || isSpecialScene())
                            ? R.drawable.more_enable_night : R.drawable.more_enable);
                } else {
                    holder.moreView.setBackgroundResource((nightMode || landscape || isSpecialScene())
                            ? R.drawable.more_disable_night : R.drawable.more_disable);
                }
            }
        }

        @Nullable
        private void loadIcon(GiftItem gift, ViewHolder holder) {
            // Uses a cached bitmap when one exists. Otherwise it loads from the icon URL only
            // while the context is a valid Activity; if not, the cell keeps whatever image it had.
            Bitmap bitmap = GiftEffectResourceMgr.getInstance().getCachedBitmap(gift.tGiftResource.sIcon);
            if (bitmap != null) {
                holder.iconView.setImageBitmap(bitmap);
            } else {
                Context context = getContext();
                if (context != null && context instanceof Activity && CommonViewUtil.isValidActivity((Activity) context)) {
                    ImageLoadManager.getInstance().with(getContext()).url(gift.tGiftResource.sIcon).
                            into(holder.iconView);
                }
            }
        }

        private void playEffect(ViewHolder holder, GiftAnimationEffectPath effectPath, GiftItem gift) {
            // Plays the animation files for the selected gift on a loop with repeat count
            // Integer.MAX_VALUE at scale 0.4. The static image is cleared first. Without the files
            // it falls back to the static icon.
            if (effectPath.isFileExist()) {
                holder.iconView.setImageResource(0);
                holder.iconView.setScale(0.4f);
                holder.iconView.setRepeatCount(Integer.MAX_VALUE);
                holder.iconView.playFromPath(effectPath.json, effectPath.imagesFolder);
            } else {
                loadIcon(gift, holder);
            }
        }

        private class ViewHolder {
            public TextView nameView;
            public TextView priceView;
            public PathLottieView iconView;
            public ImageView unitIconView;
            public ImageView cornerView;
            public TextView countView;
            public TextView lessView;
            public TextView moreView;
            public ConstraintLayout rootLayout;
            public View lessTouchView;
            public View moreTouchView;
        }
    }

    /**
     * Orders gifts by diamond cost, with gifts of zero or negative cost placed last. For costs [0,
     * 5, 3] the result is the 3 gift; if no gift has a positive cost, the last gift is returned.
     */
    private GiftItem getMiniGiftItem() {
        Comparator<GiftItem> comparator = new Comparator<GiftItem>() {
            public int compare(GiftItem left, GiftItem right) {
                if (right.getICostDiamond() <= 0) {
                    return -1;
                }
                if (left.getICostDiamond() <= 0) {
                    return 1;
                }
                // Equal costs return 1, so minOf keeps the earlier of two tied gifts.
                return left.getICostDiamond() >= right.getICostDiamond() ? 1 : -1;
            }
        };
        return minOf(items, comparator);
    }

    /**
     * Walks the collection once and keeps the first element that compares strictly lower than the
     * current minimum. Returns null only for a null comparator.
     */
    public <T> T minOf(Collection<? extends T> c, Comparator<? super T> comp) {
        if (comp == null) {
            return null;
        } else {
            Iterator<? extends T> it = c.iterator();
            T min = (T) it.next();

            while (it.hasNext()) {
                T next = (T) it.next();
                if (comp.compare(next, min) < 0) {
                    min = next;
                }
            }

            return min;
        }
    }

}
