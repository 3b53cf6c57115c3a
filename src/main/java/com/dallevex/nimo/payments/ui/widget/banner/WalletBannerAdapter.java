/*
 * Builds banner pages for the base container and reuses views from its cache list before inflating
 * new ones. Each item view holds its image view in a ViewHolder tag. Binding sets side margins, a
 * placeholder background and, for WalletBannerData with a banner, loads appPicUrl. Clicks are
 * reported with the position converted by getRealPosition.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter;
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.LinkedList;

public class WalletBannerAdapter extends BaseBannerAdapter {

    /**
     * Used as the image loader's context; the margin size uses the application context instead.
     */
    private Context context;

    public WalletBannerAdapter(Context context) {
        this.context = context;
    }

    private void onItemClick(int position, IBannerData bannerData, View view) {
        if (clickListener != null) {
            // The page position is passed through getRealPosition before being logged and
            // reported, so listeners receive that converted index.
            int itemPosition = getRealPosition(position);
            LogUtil.debugFormat("dq-banner", "realItemPosition=%s", itemPosition);
            clickListener.onBannerClick(itemPosition, bannerData);
        }
    }

    @Override
    public View createView(LinkedList cacheViewList, boolean beLooped, ViewGroup containerView, int position) {
        // The raw list is used as View-typed; a null cache counts as empty, so a fresh view is
        // inflated.
        LinkedList<View> viewLinkedList = cacheViewList;
        if (cacheViewList == null) {
            viewLinkedList = new LinkedList<>();
        }

        ViewHolder tag = null;
        // Without a container nothing is taken from the cache and null is returned.
        if (containerView == null) {
            return null;
        }

        View itemView;
        if (viewLinkedList.size() == 0) {
            // Inflated with attachToRoot false, then added explicitly, so new and reused views
            // reach the container the same way.
            itemView = LayoutInflater.from(containerView.getContext()).inflate(R.layout.wallet_banner_item, containerView, false);
            containerView.addView(itemView);
            tag = new ViewHolder();
            tag.setImageView(itemView.findViewById(R.id.wallet_banner_iv));
            itemView.setTag(tag);
        } else {
            // removeFirst takes the view out of the cache; a null entry leaves tag null, so
            // binding is skipped and null is returned.
            itemView = viewLinkedList.removeFirst();
            if (itemView != null) {
                containerView.addView(itemView);
                tag = (ViewHolder) itemView.getTag();
            }
        }

        IBannerData data = getBannerData(position);
        if (data != null && tag != null) {
            ImageView imageView = tag.getImageView();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            int marginLeft = 0;
            // Looping pages get 3dp, converted to pixels, on each side; otherwise 0 clears margins
            // left from an earlier bind of a reused view.
            if (beLooped) {
                marginLeft = DensityUtil.dp2px(CommonApplication.getContext(), 3);
            }

            if (layoutParams != null) {
                layoutParams.setMarginStart(marginLeft);
                layoutParams.setMarginEnd(marginLeft);
            }

            // Reset on every bind, so a reused view does not keep its previous background.
            imageView.setBackground(ResourceUtils.getDrawable2(R.drawable.place_holder_banner));
            if (data instanceof WalletBannerData) {
                WalletBannerData walletBannerData = (WalletBannerData) data;
                if (walletBannerData.getBanner() != null) {
                    ImageLoadManager.getInstance()
                            .with(context)
                            .url(walletBannerData.getBanner().appPicUrl)
                            .into(imageView);
                }
            }
            // Replaced on each bind, capturing this page's position and data.
            imageView.setOnClickListener(view -> {
                onItemClick(position, data, view);
            });

        }

        return itemView;
    }

    /**
     * Kept as the item view's tag so reused views skip findViewById.
     */
    public class ViewHolder {
        private ImageView imageView;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
