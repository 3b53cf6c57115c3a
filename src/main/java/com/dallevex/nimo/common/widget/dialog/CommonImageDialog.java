/*
 * Shows a single full-width image as the content of a common dialog. Callers set a URL or a
 * placeholder resource through the chained setters before the base dialog builds its content view.
 * createContentView reads those fields once: a non-empty URL goes to the image loader, and
 * anything else shows the placeholder.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class CommonImageDialog extends BaseCommonDialog {
    private ImageView imageView;
    private int placeholderRes;
    /**
     * Remote image address. Null or empty, as judged by CommonUtil.isEmptyString, makes the dialog
     * show placeholderRes instead.
     */
    private String imageUrl2;//网络地址

    public CommonImageDialog(Activity activity) {
        super(activity);
    }

    public BaseCommonDialog setPlaceholderRes(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /**
     * This only stores the value, so it must be called before the content view is built. A later
     * call does not change an image already shown.
     */
    public BaseCommonDialog setImageUrl(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
        return this;
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        imageView = new ImageView(getActivity());
        // With MATCH_PARENT width and WRAP_CONTENT height, adjustViewBounds lets the view's height
        // follow the drawable's aspect ratio.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!CommonUtil.isEmptyString(imageUrl2)) {
            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                    .url(imageUrl2)
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }

        return imageView;
    }
}
