/*
 * A dialog fragment that pages through a list of image URLs, opening at the entry equal to
 * sourceUrl and showing a "current/total" counter. newInstance packs the arguments into a Bundle,
 * onCreate copies them into fields, onCreateView builds the pager and picks the start page, and
 * onViewCreated wires page changes and the back, download and share buttons. Download and share
 * both act on the URL at currentIndex. Download saves the bitmap on an IO thread, first asking for
 * write-storage permission when it is needed and keeping the URL in pendingUrl until the answer
 * arrives. Each page loads its image through Glide or the shared image loader and shows an empty
 * view on failure.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.baseapi.share.IJumpShare;
import com.dallevex.nimo.baseapi.share.ShareInfo;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.AndroidQUtilsKt;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureViewerDialog extends BaseDialogFragment {

    /**
     * Request code used both by the first permission request and by the retry from the explanation
     * dialog, so both results reach the same branch of onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1000003;

    private PicViewPager viewPager;
    /**
     * Holds the URL strings, which are cast to String wherever they are read. The field is final,
     * so the adapter always reads the same list object, which onCreate fills.
     */
    private final ArrayList picList = new ArrayList();
    private String sourceUrl;
    private String cacheUrl;
    /**
     * Page on screen. It is set from sourceUrl's position in onCreateView, updated in
     * onPageSelected, and read by download and share.
     */
    private int currentIndex;
    private TextView pageNumText;

    /**
     * The values travel in the arguments Bundle, so onCreate can read them again when the
     * framework recreates the fragment.
     */
    public static PictureViewerDialog newInstance(String sourceUrl, String cacheUrl, ArrayList picList) {
        PictureViewerDialog dialog = new PictureViewerDialog();
        Bundle args = new Bundle();
        args.putString("sourceUrl", sourceUrl);
        args.putString("cacheUrl", cacheUrl);
        args.putStringArrayList("picList", picList);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_PicViewer);
        Bundle args = getArguments();
        if (args != null) {
            sourceUrl = args.getString("sourceUrl");
            cacheUrl = args.getString("cacheUrl");
            // A missing list leaves picList empty, so the pager has no pages and the counter reads
            // 0/0.
            ArrayList list = args.getStringArrayList("picList");
            if (list != null) {
                picList.addAll(list);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.picture_viewer_dialog, null, false);
        pageNumText = contentView.findViewById(R.id.tv_page_num);
        viewPager = contentView.findViewById(R.id.vp_pic_viewer);
        viewPager.setAdapter(new PicPagerAdapter());
        // When sourceUrl is not in the list, indexOf returns -1, the pager stays on page 0 and
        // currentIndex keeps its default of 0.
        int index = picList.indexOf(sourceUrl);
        if (index >= 0) {
            viewPager.setCurrentItem(index);
            currentIndex = index;
        }

        int size = picList.size();
        // Example: with 5 pictures and sourceUrl at index 2, the counter shows "3/5". An empty
        // list shows "0/0" instead of "1/0".
        pageNumText.setText(String.format("%s/%s", size == 0 ? 0 : (currentIndex + 1), picList.size()));
        return contentView;
    }

    private void downloadPicture(View v) {

        // Does nothing unless currentIndex is inside the list and its entry is non-empty.
        if (picList.size() > currentIndex && !TextUtils.isEmpty((String) picList.get(currentIndex))) {
            // When SystemUtil.isAndroid13VerOrAbove is true or the write permission is already
            // granted, the save starts without any request.
            if (SystemUtil.isAndroid13VerOrAbove(getContext()) || PermissionUtils.checkPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage((String) picList.get(currentIndex));
            } else {
                // The URL is remembered because the user may swipe to another page before the
                // result arrives. The retry saves this URL, not the page shown at that time.
                pendingUrl = (String) picList.get(currentIndex);
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    private String pendingUrl;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if(requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array is treated like a denial and shows the explanation
            // dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                retryPendingDownload();
            } else {
                showPermissionDialog();
            }
        }
    }

    void retryPendingDownload() {

        // Does nothing if no URL was remembered.
        if (!TextUtils.isEmpty(pendingUrl)) {
            saveImage(pendingUrl);
        }
    }

    void showPermissionDialog() {

        // The explanation dialog is built only when CommonViewUtil.o returns false for the
        // activity.
        if (!CommonViewUtil.o(getActivity())) {
            new CommonTextDialog(getActivity())
                    .setMessage(ResourceUtils.getString2(R.string.common_chat_photopermission)
                            .concat("\n").concat(ResourceUtils.getString2(R.string.power_readstorage_require)))
                    .setPositiveText(ResourceUtils.getString2(R.string.power_popup_use))
                    .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View view) {
                    // Asks again with the same request code, so the answer comes back through
                    // onRequestPermissionsResult. Another denial shows this dialog again.
                    PictureViewerDialog.this.requestPermissions(
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            REQUEST_CODE_WRITE_EXTERNAL_STORAGE
                    );
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View view) {
                    dialog.dismiss();
                }
            })
                    .setCanceledOnTouchOutsideChained(false).show();
        }
    }

    private void saveImage(String imageUrl) {

        // The bitmap is loaded first. On success it is wrapped in a one-item Observable, the
        // gallery write runs on the IO scheduler, and the subscription is handed to addDisposable.
        ImageLoadManager.getInstance().with(NiMoAppApi.getApplication())
                .url(imageUrl)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap model) {
                if (model != null) {
                    addDisposable(Observable
                            .just(model)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            try {
                                // Names the file with the current time down to the second, so two
                                // saves within the same second produce the same name string.
                                String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                // getContext is null when the fragment is not attached. In that
                                // case the failure toast is shown and nothing is written.
                                if (getContext() != null) {
                                    AndroidQUtilsKt.saveBitmapToGallery(getContext(), bitmap, fileName);
                                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_success));
                                } else {
                                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_failed));
                                }
                            } catch (Exception e) {
                                // Any exception thrown while saving ends in the failure toast
                                // instead of propagating.
                                e.printStackTrace();
                                ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_failed));
                            }
                        }
                    }));

                } else {
                    ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_failed));
                }
            }

            @Override
            public void onFail(String imageUrl, Drawable errorDrawable) {
                ToastUtil.showShortText(ResourceUtils.getString2(R.string.photo_save_failed));
            }
        });
    }

    private void sharePicture(View v) {

        if (picList.size() > currentIndex && !TextUtils.isEmpty((String) picList.get(currentIndex))) {
            // The same URL is passed as both arguments, so shareImage uses it as the share title
            // and as the link.
            shareImage((String) picList.get(currentIndex), (String) picList.get(currentIndex));
        }
    }

    private void shareImage(String sourceUrl, String cacheUrl) {

        if (!CommonViewUtil.o(getActivity())) {
            // If no share feature is registered, nothing happens and the user gets no message.
            IJumpShare jumpShare = ComponentFeatureManager.getJumpShare();
            if (jumpShare != null) {
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setActivity(getActivity());
                shareInfo.setTitle(sourceUrl);
                shareInfo.setLink(cacheUrl);
                shareInfo.setShareType(ShareInfo.getSharePlatformCode());
                shareInfo.setExtra("3");
                jumpShare.share(shareInfo);
            }
        }
    }

    @Override
    public void onStart() {

        // Any exception from starting the dialog or resetting its style is printed and swallowed.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The listener is added after onCreateView has set the first page, so that initial
        // setCurrentItem does not reach it. This is why currentIndex is assigned by hand there.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentIndex = position;
                int size = picList.size();
                pageNumText.setText(String.format("%s/%s", size == 0 ? 0 : (position + 1), picList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findChildView(R.id.tv_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state-loss variant, so a dismiss after the fragment's state has been
                // saved does not throw.
                dismissAllowingStateLoss();
            }
        });
        findChildView(R.id.btn_download).setOnClickListener(v -> downloadPicture(v));
        findChildView(R.id.btn_share).setOnClickListener(v -> sharePicture(v));
    }

    class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return picList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

            // Each page is keyed by its root view, which is the object instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Builds a new holder and view for each page. destroyItem only removes the view, so no
            // holder is reused.
            PictureViewerHolder iconViewer = new PictureViewerHolder(container.getContext());
            iconViewer.bind((String) picList.get(position));
            // The two -1 values are MATCH_PARENT, so each page fills the pager.
            container.addView(iconViewer.rootView, -1, -1);
            return iconViewer.rootView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            container.removeView((View) object);
        }

        class PictureViewerHolder {

            private View rootView;
            private PictureViewer imageView;
            private View emptyView;
            private Context context;

            public PictureViewerHolder(Context context) {

                this.context = context;
                initViews();
            }

            private void initViews() {

                rootView = LayoutInflater.from(context).inflate(R.layout.picture_viewer_item_layout, null);
                imageView = rootView.findViewById(R.id.imv_pic_viewer);
                emptyView = rootView.findViewById(R.id.llt_pic_empty);

                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            /**
             * Glide path for animated formats. If it fails, loadImage tries again, and that path
             * shows the empty view if it also fails. Returning false in both callbacks leaves
             * Glide's normal handling of the target in place.
             */
            private void loadAnimated(String url) {

                Glide.with(getContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.place_holder_watch_list)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

                                loadImage(url);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                                imageView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);
            }

            private void loadImage(String url) {

                // Non-animated path: the URL is rewritten through ImPicConfig's sized replace, and
                // the bitmap is set on the view by hand in onSuccess.
                ImageLoadManager.getInstance()
                        .with(NiMoAppApi.getApplication())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .imageRequestUrlReplace(new ImPicConfig().createSizedReplace(0, 0))
                        .url(url)
                        .placeHolder(R.drawable.place_holder_watch_list)
                        .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                            @Override
                            public void onSuccess(Bitmap model) {

                                // A null or recycled bitmap leaves the view untouched, so the
                                // placeholder stays visible.
                                if (model == null || model.isRecycled()) {
                                } else {
                                    imageView.setImageBitmap(model);
                                    imageView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFail(String imageUrl, Drawable errorDrawable) {

                                imageView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        });
            }

            public void bind(String url) {

                if (url != null) {
                    // The loader is chosen by suffix alone. For example, "a.gif" goes to Glide,
                    // while "a.gif?w=1" does not end with .gif and goes to loadImage.
                    if (url.endsWith(".gif") || url.endsWith(".webp")) {
                        loadAnimated(url);
                    } else {
                        loadImage(url);
                    }
                } else {
                    // A null entry only shows the placeholder and starts no load.
                    imageView.setImageResource(R.drawable.place_holder_watch_list);
                }
                // Tapping the image closes the whole viewer, just like the back button.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }
}
