/*
 * Shows gift cells in a RecyclerView and keeps the shared gift selection in the GiftSelected
 * singleton in step with them. setGifts fills two lists: allItems keeps the input order, and items
 * is the list that is shown and sorted. It drops null and expired entries, may rewrite diamond
 * prices for gift modes 3 and 6, and picks the cheapest gift when nothing is selected yet.
 * setGiftMode, setPriceMultiplier and setGiftTab must be called before setGifts, since it reads
 * those fields. Binding draws the price and the badges; the selected gift gets an enlarged,
 * animated icon, and a click selects its gift and rebinds through refreshGiftItem.
 */
package com.dallevex.nimo.gift.giftFragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.views.widget.LightingAnimationView;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.SortType;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.gift.view.GiftTipsDialog;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.SpringInterpolator;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftContributeUserInfo;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftItemViewHolder> {

    /**
     * The only view type, returned for every position, so any holder can be reused at any
     * position.
     */
    private static final int STYLE_FIXED = 100;
    /**
     * Shown list, reordered in place by sortGifts; allItems keeps the order from setGifts so a
     * NORMAL sort can restore it. Both hold the same GiftItem objects, so price changes made
     * through one list show in the other.
     */
    List items;
    List allItems;
    /**
     * Created on the first long press and reused for later ones.
     */
    private GiftTipsDialog tipsDialog;
    /**
     * Pixel sizes are read once from dimension resources in the constructor.
     */
    int tinyMargin;
    /**
     * How far the selected icon moves down and back in its bounce animation.
     */
    int bounceDistance;
    int largeMargin;
    int negativeOffset;
    /**
     * Icon size for the selected cell; every other cell gets defaultIconSize.
     */
    private int expandedIconSize;
    private int defaultIconSize;
    private GiftTab giftTab;
    /**
     * Modes 3 and 6 change both the price conversion in setGifts and which price onBindViewHolder
     * shows.
     */
    private int giftMode;
    /**
     * A value of 0 turns off the price conversion in setGifts.
     */
    private int priceMultiplier = 0;
    /**
     * Passed to every selectGift call and to the tips dialog.
     */
    private final int pageSource;
    Context context;

    /**
     * Turns the name text white, and is also handed to each holder as its fixed flag, which picks
     * a fixed cell size over a quarter of the screen width.
     */
    boolean darkMode;

    /**
     * loadGiftIcon only loads an image when the given context is an Activity, so a non-Activity
     * context leaves static icons unloaded.
     */
    public GiftListAdapter(boolean darkMode, Context context, int pageSource) {
        this.darkMode = darkMode;
        items = new ArrayList<GiftItem>();
        allItems = new ArrayList<GiftItem>();
        this.context = context;
        tinyMargin = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp6);
        bounceDistance = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp16);
        largeMargin = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp29);
        negativeOffset = -ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp22);
        expandedIconSize = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp64);
        defaultIconSize = ResourceUtils.getDimensionPixelSizeFrom(context, R.dimen.dp56);
        this.pageSource = pageSource;
    }

    /**
     * RecyclerView's default three-argument bind calls the two-argument one, so the super call
     * already does a full bind. A non-empty payload, sent by refreshGiftItem, then redraws only
     * the contributor area: the title avatar if the item has a title user, otherwise the plain
     * name with the slash-style background.
     */
    @Override
    public void onBindViewHolder(@NonNull final GiftItemViewHolder holder, final int position, @NonNull List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Guards against a position that is no longer in items after the list has shrunk.
        if (position >= items.size()) return;
        final GiftItem item = (GiftItem) items.get(position);

        if (item != null && item.lTitleUID > 0) {
            bindTitleUser(holder, item);
            updateContributeStyle(holder, true, false);
        } else {
            updateContributeStyle(holder, false, true);
        }
    }

    @NonNull
    @Override
    public GiftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the layout file's root size is ignored; the holder
        // constructor sets the cell size itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_view_item_layout, null);
        return new GiftItemViewHolder(v, darkMode);
    }

    /**
     * Plays the gift's animation file when it exists and is not empty. The static image is cleared
     * first so a bitmap from an earlier bind does not stay behind the animation, and the repeat
     * count makes it loop. Otherwise it falls back to the static icon.
     */
    private void loadGiftAnimation(GiftItemViewHolder viewHolder, GiftAnimationEffectPath animationEffectPath, GiftItem item) {
        if (FileUtil.isNonEmptyFile(animationEffectPath.json)) {
            viewHolder.iconView.setImageResource(0);
            viewHolder.iconView.setRepeatCount(Integer.MAX_VALUE);
            viewHolder.iconView.setResource(animationEffectPath.json, animationEffectPath.imagesFolder);
        } else {
            loadGiftIcon(item, viewHolder);
        }
    }

    /**
     * Sets the remaining time on every item with this id, since duplicates all get the new value,
     * and rebinds each one so its countdown badge is redrawn. Expired items are not removed here;
     * removeExpiredGifts does that.
     */
    public void updateRemainSeconds(int giftId, long remainSeconds) {
        for (int i = 0; i < items.size(); i++) {
            GiftItem item = (GiftItem) items.get(i);
            if (item == null) continue;
            if (item.iGiftId == giftId) {
                item.lAvailableRemainSec = remainSeconds;
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Replaces the selected object in GiftSelected with the instance from this list that has the
     * same id, so the selection carries this list's prices. Nothing changes when no gift is
     * selected or the id is absent. If the id appears more than once, the last match stays
     * selected.
     */
    public void reselectSelectedGift() {

        GiftItem selectedItem = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();
        if (selectedItem != null) {
            if (items != null) {
                for (GiftItem item : (List<GiftItem>) items) {
                    if (item == null) continue;
                    if (item.iGiftId == selectedItem.iGiftId)
                        GiftSelected.getInstance().selectGift(item, pageSource, giftMode, giftTab);
                }
            }
        }
    }

    public void setGiftMode(int giftMode) {
        this.giftMode = giftMode;
    }

    /**
     * The argument is unboxed, so it must not be null.
     */
    public void setPriceMultiplier(Integer priceMultiplier) {
        this.priceMultiplier = priceMultiplier;
    }

    /**
     * Clears both lists before the empty check, so null or empty input leaves the adapter empty.
     * The RecyclerView is not notified here; the caller must refresh it.
     */
    public void setGifts(List list) {
        items.clear();
        allItems.clear();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Edits the caller's list in place, removing nulls and expired gifts before they are
        // copied into both lists.
        removeUnavailable(list);
        allItems.addAll(list);
        items.addAll(list);
        // mode 3 prices gifts in beans, mode 6 in coins
        if (priceMultiplier > 0 && giftMode == 3) {
            // Conversion example: diamond price 10 with multiplier 100 in mode 3 becomes diamond 0
            // and bean 1000. Because the diamond price is zeroed, a second call with the same
            // objects does not convert them again.
            for (GiftItem gift : (List<GiftItem>) items) {
                if (gift == null) continue;
                int price = gift.getICostDiamond();
                if (price > 0) {
                    gift.setICostDiamond(0);
                    gift.setICostBean(price * priceMultiplier);
                }
            }
        } else if (priceMultiplier > 0 && giftMode == 6) {
            // Mode 6 keeps the diamond price and writes the coin price, so 10 diamonds at ×100
            // gives iFCoin 1000.
            for (GiftItem gift : (List<GiftItem>) items) {
                if (gift == null) continue;
                int price = gift.getICostDiamond();
                if (price > 0) {
                    gift.setIFCoin(price * priceMultiplier);
                }
            }
        }

        // Picks a default only when nothing is selected yet, so a selection that already exists
        // survives a reload.
        if (GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() == null) {
            GiftItem minCostGift = findCheapestGift(items);
            if (minCostGift != null) {
                GiftSelected.getInstance().selectGift(minCostGift, pageSource, giftMode, giftTab);
            }
        }
    }

    public void setGiftTab(GiftTab giftTab) {
        this.giftTab = giftTab;
    }

    /**
     * PRICE_ASC and PRICE_DESC sort whatever order items has now, and NORMAL copies allItems back
     * in. When isFirst is set, the first gift after sorting becomes the selection. A type not
     * handled here changes nothing, and no notify call is made.
     */
    public void sortGifts(SortType type, boolean isFirst) {
        if (type == SortType.NORMAL) {
            items.clear();
            items.addAll(allItems);
            if (isFirst && items.size() > 0) {
                GiftSelected.getInstance().selectGift((GiftItem) items.get(0), pageSource, giftMode, giftTab);
            }
        } else if (type == SortType.PRICE_ASC) {
            Collections.sort(items, new PriceAscComparator());
            if (isFirst && items.size() > 0) {
                GiftSelected.getInstance().selectGift((GiftItem) items.get(0), pageSource, giftMode, giftTab);
            }
        } else if (type == SortType.PRICE_DESC) {
            Collections.sort(items, new PriceDescComparator());
            if (isFirst && items.size() > 0) {
                GiftSelected.getInstance().selectGift((GiftItem) items.get(0), pageSource, giftMode, giftTab);
            }
        }
    }

    /**
     * Finds the first row that holds the gift GiftSelected now has and notifies it with a payload,
     * which leads to the payload bind. Then it notifies the given position without a payload,
     * which gives that row a full bind.
     */
    public void refreshGiftItem(int position) {
        GiftItem gift = GiftSelected.getInstance().getSelectedItem();
        if (gift != null) {
            for (int index = 0; index < items.size(); index++) {
                GiftItem newGift = (GiftItem) items.get(index);

                if (newGift != null && newGift.getIGiftId() == gift.getIGiftId()) {
                    notifyItemChanged(index, true);
                    break;
                }
            }
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Checks only items. Because removal shifts the rows, every remaining row is marked as changed
     * so each one rebinds with its new item.
     */
    public void removeExpiredGifts() {
        if (removeUnavailable(items)) {
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    /**
     * A gift is expired when it has an end time (lAvailableEndTime > 0) and no time left
     * (lAvailableRemainSec <= 0). An end time of 0 means it never expires. Nulls are dropped
     * without setting the return flag, so true means at least one expired gift was removed. The
     * list must allow changes, since removal goes through its iterator.
     */
    private boolean removeUnavailable(List list) {
        if (list == null) return false;
        boolean hasChanged = false;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            GiftItem item = (GiftItem) iterator.next();
            if (item == null) {
                iterator.remove();
                continue;
            }
            if (item.lAvailableEndTime > 0 && item.lAvailableRemainSec <= 0) {
                iterator.remove();
                hasChanged = true;
                continue;
            }
        }

        return hasChanged;
    }

    private GiftItem findCheapestGift(List list) {
        // Called as compare(next, candidate). A priced next replaces a candidate with no diamond
        // price, a next with no diamond price never replaces a priced candidate, and a strictly
        // cheaper next wins while a tie keeps the earlier gift. For diamond prices [0, 5, 3, 3],
        // the result is the first 3. If no gift has a diamond price, each one replaces the last,
        // so the final element is returned.
        Comparator<GiftItem> comparator = new Comparator<GiftItem>() {
            @Override
            public int compare(GiftItem o1, GiftItem o2) {
                if (o1 == null) return 1;
                if (o2 == null) return -1;

                if (o2.getICostDiamond() <= 0) return -1;
                if (o1.getICostDiamond() <= 0) return 1;

                if (o1.getICostDiamond() < o2.getICostDiamond()) return -1;


                return 1;
            }
        };

        return (GiftItem) findMinimum(list, comparator);
    }

    /**
     * Returns null for a null comparator, a null collection or an empty collection. Otherwise it
     * starts from the first element and swaps only when compare(next, candidate) < 0, so with a
     * strict comparator ties keep the earliest element.
     */
    public Object findMinimum(Collection collec, Comparator comp) {
        if ((comp == null) || (collec == null) || collec.isEmpty()) {
            return null;
        } else {
            java.util.Iterator i = collec.iterator();
            Object candidate = i.next();

            while (i.hasNext()) {
                Object next = i.next();
                if (comp.compare(next, candidate) < 0) {
                    candidate = next;
                }
            }
            return candidate;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftItemViewHolder holder, final int position) {

        // Uses INVISIBLE rather than GONE, so the grid cell keeps its space when there is no item
        // to show.
        if (items == null || items.size() <= position || items.get(position) == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }

        final GiftItem item = (GiftItem) items.get(position);

        holder.itemView.setVisibility(View.VISIBLE);
        if (darkMode) {
            holder.nameView.setTextColor(ResourceUtils.getColor2(R.color.common_text_white));
        }

        holder.nameView.setText(item.sGiftName);

        // Price precedence: iCostCoin, then diamonds (never in modes 3 and 6), then beans, then
        // coins. If none applies, the price and its unit icon are blank.
        int priceDiamond = item.iCostDiamond;
        // Example: in mode 3 with iCostCoin 0, diamond 0 and bean 1000, diamondMode is false and
        // beanMode is true, so 1000 is shown with the chips icon. In mode 6 coinMode is always
        // true, so iFCoin is shown even when it is 0.
        boolean diamondMode = priceDiamond > 0 && this.giftMode != 3 && this.giftMode != 6;

        int priceBean = item.iCostBean;
        boolean beanMode = priceBean > 0 || this.giftMode == 3;

        int priceCoin = item.iFCoin;
        boolean coinMode = priceCoin > 0 || this.giftMode == 6;

        int cost = item.iCostCoin;
        if (cost > 0) {
            holder.priceView.setText(String.valueOf(cost));
            holder.unitIconView.setImageResource(R.drawable.ic_gift_coin);
        } else if (diamondMode) {
            holder.priceView.setText(String.valueOf(priceDiamond));
            holder.unitIconView.setImageResource(R.drawable.gift_dialog_bottom_diamond);
        } else if (beanMode) {
            if (priceBean > 0) {
                holder.priceView.setText(String.valueOf(priceBean));
            } else if (this.giftMode == 3) {
                // Reached only in mode 3 with no bean price. The diamond price times the
                // multiplier is shown, so 10 × 100 gives 1000.
                holder.priceView.setText(String.valueOf(priceDiamond * priceMultiplier));
            }

            holder.unitIconView.setImageResource(R.drawable.ic_account_unit_chips);
        } else if (coinMode) {
            holder.priceView.setText(String.valueOf(priceCoin));
            holder.unitIconView.setImageResource(R.drawable.ic_world_cup_coin);
        } else {
            holder.priceView.setText("");
            holder.unitIconView.setImageResource(0);
        }

        // Holders are reused, so every optional badge is hidden first and the branches below show
        // only the ones this item needs.
        holder.subscriptIconView.setVisibility(View.GONE);
        holder.subscriptTimerView.setVisibility(View.GONE);
        holder.contributeAvatarLayout.setVisibility(View.GONE);
        holder.contributeSlashView.setVisibility(View.GONE);
        holder.countView.setVisibility(View.GONE);
        holder.cornerIconView.setVisibility(View.GONE);

        // Only gifts with a resource get click handlers, an icon, badges and a set icon size;
        // other cells show just the name and the price.
        if (item.getTGiftResource() != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GiftSelected.getInstance().selectGift(item, pageSource, giftMode, giftTab);
                    GiftListAdapter.this.refreshGiftItem(position);
                }
            });
            // Selects the gift like a click does, then opens the tips dialog at the pressed cell.
            // Returning false means the long press is not reported as consumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    GiftSelected.getInstance().selectGift(item, pageSource, giftMode, giftTab);
                    GiftListAdapter.this.refreshGiftItem(position);
                    showGiftTips(item, view);
                    return false;
                }
            });
            int iconSize = defaultIconSize;

            GiftManager giftManager = GiftManager.Companion.getInstance();

            GiftContributeUserInfo userInfo = giftManager.getGiftContributeUserInfo(item.iGiftId);
            GiftItem selectedGift = (GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue();

            // The selected cell is matched by gift id, not by object, because GiftSelected may
            // hold a different instance. Its coin price is copied so the selection matches this
            // list after a mode 6 conversion.
            if (selectedGift != null && selectedGift.getIGiftId() == item.getIGiftId()) {
                selectedGift.iFCoin = item.iFCoin;
                if (NewGiftIconHelper.getInstance().containsNewGift(item)) {
                    NewGiftIconHelper.getInstance().markGiftRead(item);
                    // Tells listeners on the message bus that a new gift has just been marked as
                    // seen.
                    NiMoMessageBus.getInstance().getOrCreateObservable("living_room_gift_mark_old", Boolean.class).setValue(true);
                }
                GiftAnimationEffectPath animationEffectPath = giftManager.getGiftAnimationEffectPath(item.getTGiftResource().getSDynamicResource());

                holder.giftBackground.setImageResource(R.drawable.bg_give_gift_item_enabled_new);

                // The cell grows from 40% to 110% and settles at 100% over 200 ms. The icon's
                // spring bounce runs at the same time over 800 ms.
                final ObjectAnimator expand = ObjectAnimator.ofPropertyValuesHolder(
                        holder.originalLayout,
                        PropertyValuesHolder.ofFloat("scaleX", 0.4f, 1.1f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 0.4f, 1.1f, 1f)
                );

                expand.setDuration(200);
                final ObjectAnimator itemBounceAnimator = ObjectAnimator.ofFloat(holder.iconView, "translationY", 0, bounceDistance, 0);
                itemBounceAnimator.setDuration(800);
                itemBounceAnimator.setInterpolator(new SpringInterpolator());

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(expand, itemBounceAnimator);
                // getSelectedFrom remembers which gift already played its entry animation, so
                // rebinds of the same selected cell, from countdown updates or payloads, do not
                // replay it.
                if (GiftSelected.getInstance().getSelectedFrom() != item.getIGiftId()) {
                    animatorSet.start();
                    GiftSelected.getInstance().setSelectedFrom(item.getIGiftId());
                }

                loadGiftAnimation(holder, animationEffectPath, item);

                holder.nameView.setVisibility(View.VISIBLE);

                iconSize = expandedIconSize;

                // A contributor shows with the slash-style background and a sweep animation. When
                // the sweep ends, the cell switches to the title user or the plain name.
                // updateContributeStyle must run before playContributeAnimation, because it hides
                // the sweep view that the animation then shows again.
                if (userInfo != null) {
                    bindContributeUser(holder, userInfo, item);

                    updateContributeStyle(holder, true, true);
                    playContributeAnimation(holder, item);
                } else if (item.lTitleUID > 0) {
                    bindTitleUser(holder, item);
                    updateContributeStyle(holder, true, false);
                } else {
                    updateContributeStyle(holder, false, false);
                }
            } else {

                holder.giftBackground.setImageResource(0);

                // Stops any icon animation left over from when this holder showed a selected gift.
                holder.iconView.pauseAnimation();

                loadGiftIcon(item, holder);

                int count = PackageViewModel.getPackageModel().getAmountByGiftId(item.getIGiftId());
                // The NEW label takes priority over the owned count from the package model.
                if (NewGiftIconHelper.getInstance().containsNewGift(item)) {
                    holder.countView.setVisibility(View.VISIBLE);
                    holder.countView.setText("NEW");
                } else if (count > 0) {
                    holder.countView.setVisibility(View.VISIBLE);
                    holder.countView.setText(count + "");
                } else {
                    holder.countView.setVisibility(View.GONE);
                }

                // Shows a countdown only in the last 24 hours, rounding up. For example, 90 s
                // shows "2 min", 3600 s shows "60 min", and 3601 s shows "2 h".
                if (item.lAvailableEndTime > 0 && item.lAvailableRemainSec <= 24 * 60 * 60) {
                    if (item.lAvailableRemainSec <= 0) {
                        holder.subscriptTimerView.setText("0 min");
                        holder.subscriptTimerView.setVisibility(View.VISIBLE);
                    } else if (item.lAvailableRemainSec <= 60 * 60) {
                        int minutes = (int) (item.lAvailableRemainSec / 60 + (item.lAvailableRemainSec % 60 == 0 ? 0 : 1));
                        minutes = minutes == 0 ? 1 : minutes;
                        holder.subscriptTimerView.setText(minutes + " min");
                        holder.subscriptTimerView.setVisibility(View.VISIBLE);
                    } else {
                        int hour = (int) (item.lAvailableRemainSec / (60 * 60) + (item.lAvailableRemainSec % (60 * 60) == 0 ? 0 : 1));
                        holder.subscriptTimerView.setText(hour + " h");
                        holder.subscriptTimerView.setVisibility(View.VISIBLE);
                    }
                }

                if (!TextUtils.isEmpty(item.getTGiftResource().sCornerIcon) && iconSize != expandedIconSize) {
                    holder.cornerIconView.setVisibility(View.VISIBLE);

                    int iPlay = item.tGiftPlay.iPlay;

                    // An iPlay of 3 gets a lucky-gift placeholder and error image while loading;
                    // other values load the corner icon with no fallback.
                    if (iPlay == 2) {
                        ImageLoadManager.getInstance().with(context)
                                .url(item.tGiftResource.sCornerIcon)
                                .into(holder.cornerIconView);
                    } else if (iPlay == 3) {
                        ImageLoadManager.getInstance().with(context)
                                .url(item.tGiftResource.sCornerIcon)
                                .placeHolder(R.drawable.ic_lucky_gift_tip)
                                .error(R.drawable.ic_lucky_gift_tip)
                                .into(holder.cornerIconView);
                    } else {
                        ImageLoadManager.getInstance().with(context)
                                .url(item.tGiftResource.sCornerIcon)
                                .into(holder.cornerIconView);
                    }
                } else {
                    holder.cornerIconView.setVisibility(View.GONE);
                }

                // The type badge is shown only when the timer and the corner icon are not both
                // visible, which keeps the three badges from all showing at once.
                if (!(holder.subscriptTimerView.getVisibility() == View.VISIBLE && holder.cornerIconView.getVisibility() == View.VISIBLE)) {
                    if (item.getISubScript() == 1) {
                        holder.subscriptIconView.setVisibility(View.VISIBLE);
                        holder.subscriptIconView.setImageResource(R.drawable.ic_gift_time_limit);
                    } else if (item.getISubScript() == 2) {
                        holder.subscriptIconView.setVisibility(View.VISIBLE);
                        holder.subscriptIconView.setImageResource(R.drawable.ic_gift_custom);
                    } else {
                        holder.subscriptIconView.setVisibility(View.GONE);
                    }
                }


                holder.nameView.setVisibility(View.VISIBLE);

                if (userInfo != null) {
                    bindContributeUser(holder, userInfo, item);

                    updateContributeStyle(holder, true, true);
                    playContributeAnimation(holder, item);
                } else if (item.lTitleUID > 0) {
                    bindTitleUser(holder, item);

                    updateContributeStyle(holder, true, false);
                } else {
                    updateContributeStyle(holder, false, false);
                }
            }

            // Changes the existing layout params object in place, so the icon size follows the
            // selected or unselected state on each bind.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.iconView.getLayoutParams();
            if (params != null) {
                params.width = iconSize;
                params.height = iconSize;
            }
        }
        // In right-to-left locales the timer's background is mirrored and its layout direction
        // flipped on every bind.
        if (CommonUtil.isRtlLocale(holder.itemView.getContext())) {
            holder.subscriptTimerView.getBackground().setAutoMirrored(true);
            CommonUtil.applyLayoutDirection(holder.subscriptTimerView, true);
        }
    }

    /**
     * Loads the title holder's avatar as a circle but labels it with the gift's name. Nothing is
     * drawn when there is no title user.
     */
    private void bindTitleUser(GiftItemViewHolder viewHolder, GiftItem giftItem) {
        if (giftItem.lTitleUID > 0) {
            ImageLoadManager.getInstance().with(context)
                    .url(giftItem.sTitleAvatar)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(viewHolder.contributeAvatarView);
            viewHolder.contributeNameView.setText(giftItem.sGiftName);
        }
    }

    /**
     * Skips loading when the context is not an Activity or the Activity is destroyed; the icon
     * then keeps whatever image it had. Callers must ensure tGiftResource is not null.
     */
    private void loadGiftIcon(GiftItem item, GiftItemViewHolder viewHolder) {

        if (!(context instanceof Activity)) {
            return;
        }

        if (CommonViewUtil.isActivityDestroyed((Activity) context)) {
            return;
        }

        ImageLoadManager.getInstance().with(context)
                .url(item.tGiftResource.sIcon)
                .into(viewHolder.iconView);
    }

    @Override
    public int getItemViewType(int position) {
        return STYLE_FIXED;
    }

    /**
     * isSlash chooses between two background and name-color pairs. isHaveUser swaps the gift name
     * for the contributor block. The sweep view is always hidden at the end, so a caller that
     * wants the sweep must show it after this call.
     */
    private void updateContributeStyle(GiftItemViewHolder holder, boolean isHaveUser, boolean isSlash) {
        if (isSlash) {
            holder.contributeBackground.setBackgroundResource(R.drawable.bg_avatar_gift_contribute_crown);
            holder.contributeNameView.setTextColor(Color.parseColor("#FF903700"));
        } else {
            holder.contributeBackground.setBackgroundResource(R.drawable.bg_avatar_gift_contribute_crown_new);
            holder.contributeNameView.setTextColor(Color.parseColor("#FFFEE5A3"));
        }
        if (isHaveUser) {
            holder.nameView.setVisibility(View.GONE);
            holder.contributeAvatarLayout.setVisibility(View.VISIBLE);
            holder.contributeNameView.setSelected(true);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.contributeAvatarLayout.setVisibility(View.GONE);
        }

        holder.contributeSlashView.setVisibility(View.GONE);
    }

    /**
     * Shows the contributor's avatar from userInfo, while the text stays the gift's name.
     */
    private void bindContributeUser(GiftItemViewHolder viewHolder, GiftContributeUserInfo userInfo, GiftItem giftItem) {
        ImageLoadManager.getInstance().with(context)
                .url(userInfo.sAvatarUrl)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(viewHolder.contributeAvatarView);
        viewHolder.contributeNameView.setText(giftItem.sGiftName);
    }

    /**
     * Shows the sweep view and replaces its listener on every call, so only the latest gift's
     * fallback runs. An ended or cancelled sweep leads to the same state: the title user if there
     * is one, otherwise the plain name.
     */
    private void playContributeAnimation(GiftItemViewHolder viewHolder, GiftItem gift) {
        viewHolder.contributeSlashView.setVisibility(View.VISIBLE);
        viewHolder.contributeSlashView.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (gift.lTitleUID > 0) {
                    bindTitleUser(viewHolder, gift);
                    updateContributeStyle(viewHolder, true, false);
                } else {
                    updateContributeStyle(viewHolder, false, false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (gift.lTitleUID > 0) {
                    bindTitleUser(viewHolder, gift);
                    updateContributeStyle(viewHolder, true, false);
                } else {
                    updateContributeStyle(viewHolder, false, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        viewHolder.contributeSlashView.restartAnimation();
    }

    /**
     * One dialog instance is shared by all cells and is anchored to the view that was
     * long-pressed.
     */
    private void showGiftTips(GiftItem item, View view) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(this.context, pageSource, darkMode);
        }

        tipsDialog.show(view, item, null);
    }

    /**
     * Looks up every child view once. The fixed flag, which comes from the adapter's darkMode,
     * picks between a fixed cell size and a quarter of the screen width with a fixed height.
     */
    public static class GiftItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView giftBackground;
        public TextView countView;
        public TextView priceView;
        public ImageView unitIconView;
        public PathLottieView iconView;
        public ImageView cornerIconView;
        public ConstraintLayout originalLayout;
        public ImageView subscriptIconView;
        public TextView subscriptTimerView;

        public FrameLayout contributeAvatarLayout;
        public ImageView contributeAvatarView;
        public TextView contributeNameView;
        public LightingAnimationView contributeSlashView;
        public View contributeBackground;

        public GiftItemViewHolder(@NonNull View itemView, boolean fixed) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            giftBackground = itemView.findViewById(R.id.img_gift_item_bg);
            countView = itemView.findViewById(R.id.tv_gift_count);
            priceView = itemView.findViewById(R.id.tv_price);

            iconView = itemView.findViewById(R.id.iv_icon);
            unitIconView = itemView.findViewById(R.id.iv_unit_icon);
            cornerIconView = itemView.findViewById(R.id.flt_box_gift);

            originalLayout = itemView.findViewById(R.id.ll_original);

            subscriptIconView = itemView.findViewById(R.id.iv_subScript_type);
            subscriptTimerView = itemView.findViewById(R.id.tv_subScript_timer);

            contributeAvatarLayout = itemView.findViewById(R.id.flt_contribute_user_avatar);
            contributeAvatarView = itemView.findViewById(R.id.iv_contribute_user_avatar);
            contributeNameView = itemView.findViewById(R.id.tv_contribute_user_name);
            contributeSlashView = itemView.findViewById(R.id.la_contribute_user_slash);
            contributeBackground = itemView.findViewById(R.id.iv_contribute_bg);
            // The layout direction is set once here for the main block, while the timer's
            // direction is set again on each bind.
            if (CommonUtil.isRtlLocale(itemView.getContext())) {
                CommonUtil.applyLayoutDirection(originalLayout, true);
            }

            if (fixed) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ResourceUtils.getDimensionPixelSizeFrom(itemView.getContext(), R.dimen.dp105),
                        ResourceUtils.getDimensionPixelSizeFrom(itemView.getContext(), R.dimen.dp110)));
            } else {
                int widthPixels = CommonUtil.getScreenWidth(itemView.getContext());
                int childWidth = widthPixels / 4;
                // If the screen width comes out as 0, no layout params are set and the inflated
                // view keeps its own.
                if (childWidth > 0) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(childWidth,
                            ResourceUtils.getDimensionPixelSizeFrom(itemView.getContext(), R.dimen.dp110)));
                }
            }
        }
    }

}
