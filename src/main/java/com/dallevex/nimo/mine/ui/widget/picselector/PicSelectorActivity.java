/*
 * Lets the user pick up to nine device images from a four-column grid and returns them to the
 * caller. A CursorLoader queries the media store newest first. loadPictures fills the shared pics
 * list for the grid and, on the first non-empty load, groups images by parent directory into
 * folders for the folder picker. Choosing a folder swaps the contents of pics in place, while
 * choosing index 0 re-runs the loader. The selection lives in PicListAdapter and is also toggled
 * from the full-screen PicViewAdapter pager; counters are rebuilt from that selection, and txt_ok
 * packs it into the result Intent.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * des 图片选择
 */

public class PicSelectorActivity extends BaseActivity implements View.OnClickListener, FolderSelectorCallback, PicListAdapter.OnItemClickListener {

    @BindView(com.dallevex.nimo.mine.R.id.rlt_root)
    RelativeLayout rlt_root;
    @BindView(com.dallevex.nimo.mine.R.id.rlv_pic)
    RecyclerView rlv_pic;
    @BindView(com.dallevex.nimo.mine.R.id.txt_album_selected)
    TextView txt_album_selected;
    /**
     * Looked up from the toolbar rather than bound; shows the screen title, or the one-based
     * "n/total" page position while the pager is visible.
     */
    TextView titleText; //整个布局的标题
    /**
     * Shows the selected count; hidden while the pager is shown and made visible again by
     * resetSelectionView.
     */
    TextView previewText; //预览文本
    @BindView(com.dallevex.nimo.mine.R.id.txt_ok)
    TextView txt_ok;
    @BindView(com.dallevex.nimo.mine.R.id.vp_pic_viewer)
    PicViewPager vp_pic_viewer;  //图片预览区
    /**
     * Created lazily on the first showPictureViewer call, so it stays null until a preview has
     * been opened; onPageSelected checks for that.
     */
    private PicViewAdapter picViewAdapter;

    private PicListAdapter picListAdapter;
    private static final int LOADER_ID = 0;
    /**
     * 0 means the all-pictures list built by the loader; any other value means pics holds one
     * folder's images, and loadPictures then leaves pics untouched.
     */
    private int selectedFolderIndex = 0;
    private FolderSelectorDialog folderSelectorDialog;
    private List<FolderBean> folders = new ArrayList<>(); // 存放文件夹/相册的容器
    /**
     * Never reassigned, only cleared and refilled, so it remains the same list that was handed to
     * PicListAdapter.
     */
    private List<PictureBean> pics = new ArrayList<>(); // 存放相册图片
    /**
     * Set after the first load that returns rows; once true, later loads rebuild only pics and the
     * folder list stays as first built.
     */
    private boolean foldersLoaded = false;


    @Override
    protected void initViewsAndEvents() {
        if(toolbar != null) {
            titleText = toolbar.findViewById(com.dallevex.nimo.mine.R.id.title_text_view);
            titleText.setText(getString(R.string.appeal_select_image));
            ImageView backIcon = toolbar.findViewById(com.dallevex.nimo.mine.R.id.back_btn);
            previewText = toolbar.findViewById(com.dallevex.nimo.mine.R.id.txt_preview);
            // Counter starts at zero; onItemSelected and resetSelectionView rewrite it with the
            // adapter's selection size.
            previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + "0" + ")");
            backIcon.setOnClickListener(this);
            previewText.setOnClickListener(this);
        }

        txt_album_selected.setOnClickListener(this);
        txt_ok.setOnClickListener(this);
        // The 9 matches the selection cap enforced in the pager's selector click handler.
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + "0/9" + ")");

        rlv_pic.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_pic.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int spacing = (int) getResources().getDimension(R.dimen.dp1);
            // Each cell gets half the spacing on every side so neighbours add up to about the full
            // spacing; for a 3px dimension, 3 >> 1 gives 1px per side and 2px between cells.
            final int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });

        picListAdapter = new PicListAdapter(this, pics);
        picListAdapter.setOnItemClickListener(this);
        // Must run after setLayoutManager because calculateImageSize reads the span count from the
        // grid's GridLayoutManager.
        picListAdapter.setImageSize(calculateImageSize());
        rlv_pic.setAdapter(picListAdapter);

        folderSelectorDialog = FolderSelectorDialog.newInstance();
        folderSelectorDialog.setCallback(this);

        // Starts the media-store query; rows arrive asynchronously in
        // loaderCallbacks.onLoadFinished, which fills pics and folders.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, loaderCallbacks);

        vp_pic_viewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Guarded because picViewAdapter is null until the first preview; page index 4 of
                // 12 shows "5/12".
                if(picViewAdapter != null) {
                    titleText.setText((position + 1) + "/" + picViewAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Placeholder presenter whose only override forwards attachView to the base class.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object data) {
                super.attachView(data);
            }
        };
    }

    @Override
    protected int getContentViewLayoutId() {
        return com.dallevex.nimo.mine.R.layout.activity_pic_selector;
    }

    @Override
    protected int getToolbarId() {
        return com.dallevex.nimo.mine.R.id.toolbar_pic_selector;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlt_root;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.mine.R.layout.message_toolbar_pic_selector;
    }

    @Override
    protected boolean isTranslucentStatusEnabled() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onStatusChanged(int i) {

    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        // Order matters: loadPictures reads columns[0] to columns[4] as path, name, size, MIME
        // type and id, matching the PictureBean constructor arguments.
        private final String[] columns = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media._ID
        };

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            // No selection filter, sorted newest first by DATE_ADDED, so the first row seen in
            // each directory becomes that folder's cover.
            return new CursorLoader(PicSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            // The cast is needed because the callbacks object is created from the raw
            // LoaderCallbacks type, so data arrives as Object.
            loadPictures(loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        public void loadPictures(Loader<Cursor> loader, Cursor data) {
            // Also runs when "all pictures" is chosen again, replacing any single-folder list.
            // A reload while a single folder is shown keeps that folder's list.
            if (selectedFolderIndex != 0) {
                return;
            }
            pics.clear();
            // A null or empty cursor leaves pics empty and foldersLoaded false, so a later load
            // can still build the folder list.
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a projected column
                    // is absent from the cursor.
                    String pathPic = data.getString(data.getColumnIndexOrThrow(columns[0]));
                    String displayName = data.getString(data.getColumnIndexOrThrow(columns[1]));
                    long size = data.getLong(data.getColumnIndexOrThrow(columns[2]));
                    String mime = data.getString(data.getColumnIndexOrThrow(columns[3]));
                    long id = data.getLong(data.getColumnIndexOrThrow(columns[4]));
                    PictureBean tmpBean = new PictureBean(pathPic, displayName, size, mime, id);
                    // Every row enters the all-pictures list before the folder filters below, so
                    // files skipped there still appear in the grid.
                    pics.add(tmpBean);

                    if (!foldersLoaded) {
                        File file = new File(pathPic);
                        File folder = file.getParentFile();
                        if (folder == null) {
                            // continue in a do-while jumps to the moveToNext condition, so for
                            // this row only the folder grouping is skipped.
                            continue;
                        }
                        if (!file.exists() || file.length() < 10) {
                            continue;
                        }
                        FolderBean folderBean = null;
                        // Linear scan by absolute path; a folder is added only when none matches,
                        // so at most one entry can match.
                        for (FolderBean tmpFolder : folders) {
                            if (TextUtils.equals(tmpFolder.path, folder.getAbsolutePath())) {
                                folderBean = tmpFolder;
                            }
                        }
                        if (folderBean != null) {
                            folderBean.pics.add(tmpBean);
                        } else {
                            // The first image seen in a new directory becomes its cover; with the
                            // DESC sort that is its newest image.
                            folderBean = new FolderBean();
                            folderBean.name = folder.getName();
                            folderBean.path = folder.getAbsolutePath();
                            folderBean.cover = tmpBean;
                            folderBean.pics = new ArrayList<>();
                            folderBean.pics.add(tmpBean);
                            folders.add(folderBean);
                        }
                    }
                } while (data.moveToNext());

                // 通知照片列表更新
                picListAdapter.notifyDataSetChanged();
                // 默认展示“所有图片”相册
                if (folders.size() > 0) {
                    txt_album_selected.setText(getResources().getString(R.string.common_chat_upload_photo_all));
                }
                foldersLoaded = true;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back closes the innermost layer first: the preview pager, then the folder list, and only
        // then the activity.
        if(vp_pic_viewer.getVisibility() == View.VISIBLE) {
            resetSelectionView();
        } else if (folderSelectorDialog.isVisible()) {
            removeFragment("FolderSelectorDialog");
            // Restores the arrow and re-enables confirm, the same steps as the closing branch in
            // onClick.
            txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
            txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
            txt_ok.setClickable(true);
        } else {
            super.onBackPressed();
        }
    }

    private int calculateImageSize() {
        // The cast relies on the grid still using the GridLayoutManager set in initViewsAndEvents.
        GridLayoutManager layoutManager = (GridLayoutManager) rlv_pic.getLayoutManager();
        int num = layoutManager.getSpanCount();
        float space = getResources().getDimension(R.dimen.dp1);
        int testSize = getResources().getDisplayMetrics().widthPixels;
        // Integer division happens before halving: assuming dp1 is 3px, a 1080px-wide screen with
        // 4 spans gives (int)(1080 - 3 * 3) = 1071, 1071 / 4 = 267, and 267 * 0.5 truncates to
        // 133.
        return (int) (((int) (testSize - space * (num - 1)) / num) * 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dallevex.nimo.mine.R.id.back_btn:
                if(vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    resetSelectionView();
                } else {
                    // The cancelled result carries no Intent data.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case com.dallevex.nimo.mine.R.id.txt_album_selected:
                // An open preview is closed before the folder list is toggled.
                if(vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    resetSelectionView();
                }
                if (folderSelectorDialog != null) {
                    if (folderSelectorDialog.isVisible()) {
                        removeFragment("FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
                        txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
                        txt_ok.setClickable(true);
                    } else {
                        // Index and folders are handed to the dialog on every open, so it gets the
                        // folders built by the latest load.
                        folderSelectorDialog.setSelectedIndex(selectedFolderIndex);
                        folderSelectorDialog.setFolders(folders);
                        addFragment(com.dallevex.nimo.mine.R.id.flt_folder, folderSelectorDialog, "FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_arrow, 0);
                        // Confirm stays disabled while the folder list is open and is re-enabled
                        // by each path that closes it: here, onBackPressed and onFolderSelected.
                        txt_ok.setBackgroundResource(R.drawable.btn_unable_im_radius_4);
                        txt_ok.setClickable(false);
                    }
                }
                break;
            case com.dallevex.nimo.mine.R.id.txt_ok:
                // With an empty selection nothing happens and the activity stays open.
                if(picListAdapter != null && picListAdapter.getSelectedPics().size() > 0) {
                    Intent data = new Intent();
                    Bundle args = new Bundle();
                    // Copied into a new ArrayList, so the result holds a snapshot; the receiver
                    // finds it in the "args" bundle under "pictureBeans", with actionType 0.
                    args.putParcelableArrayList("pictureBeans", new ArrayList<>(picListAdapter.getSelectedPics()));
                    args.putInt("actionType", 0);
                    data.putExtra("args", args);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case com.dallevex.nimo.mine.R.id.txt_preview:
                if(picListAdapter != null && picListAdapter.getSelectedPics().size() > 0) {
                    // Preview of the selection opens at its first picture.
                    showPictureViewer(0, picListAdapter.getSelectedPics());
                }
                break;
        }
    }

    private void resetSelectionView() {
        // Only reached while the pager is visible, which requires an earlier showPictureViewer, so
        // picViewAdapter is set. Clearing and notifying drops all pages because getItemPosition
        // returns POSITION_NONE.
        picViewAdapter.setPictures(null);
        picViewAdapter.notifyDataSetChanged();
        vp_pic_viewer.setVisibility(View.GONE);
        // Counters are recomputed here because toggles made inside the pager update only txt_ok.
        previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPics().size() + ")");
        previewText.setVisibility(View.VISIBLE);
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPics().size() + "/9)");
        // Refreshes the grid so selection changes made in the pager show on the thumbnails.
        picListAdapter.notifyDataSetChanged();
        titleText.setText(getString(R.string.appeal_select_image));
    }

    private void showPictureViewer(int position ,List<PictureBean> picturBeanList) {
        if (picViewAdapter == null) {
            picViewAdapter = new PicViewAdapter(this);
        }
        // position is an index into picturBeanList and is shown one-based.
        titleText.setText((position + 1) + "/" + picturBeanList.size());
        previewText.setVisibility(View.GONE);
        // setPictures copies the list, so deselecting inside a preview of the selection does not
        // remove that page.
        picViewAdapter.setPictures(picturBeanList);
        // setAdapter is called on every open, even when the adapter is reused, which rebuilds the
        // pager's pages.
        vp_pic_viewer.setAdapter(picViewAdapter);
        vp_pic_viewer.setCurrentItem(position);
        vp_pic_viewer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFolderSelected(int index, FolderBean folderBean) {
        // Stored before restartLoader because loadPictures returns early unless
        // selectedFolderIndex is 0.
        selectedFolderIndex = index;
        if (index == 0) {
            LoaderManager.getInstance(this).restartLoader(LOADER_ID, null, loaderCallbacks);
            txt_album_selected.setText(getResources().getString(R.string.common_chat_upload_photo_all));
        } else {
            pics.clear();
            // Copies the folder's PictureBean references; later pics.clear calls leave the
            // folder's own list intact.
            pics.addAll(folderBean.pics);
            picListAdapter.notifyDataSetChanged();
            txt_album_selected.setText(folderBean.name);
        }
        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
        txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
        txt_ok.setClickable(true);
    }

    @Override
    public void onItemSelected(int position, PictureBean bean) {
        // Both counters are rebuilt from the adapter's current selection size; position and bean
        // are not used.
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPics().size() + "/9)");

        if(previewText != null) {
            previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPics().size() + ")");
        }
    }

    @Override
    public void onItemPreview(int position, PictureBean bean) {
        // Previews the whole current list, not just the selection, opening at the tapped index.
        showPictureViewer(position, pics);
    }

    /**
     * Pager for the full-screen preview; each page shows one picture plus a toggle that edits the
     * grid adapter's selection directly.
     */
    class PicViewAdapter extends PagerAdapter {

        private Context context;
        /**
         * Filled only by setPictures, which copies entries rather than keeping the caller's list.
         */
        private ArrayList<PictureBean> pictures;  //预览中的图片

        public PicViewAdapter(Context context) {
            this.context = context;
            pictures = new ArrayList<>();
        }

        public void setPictures(List<PictureBean> newPictures) {
            pictures.clear();
            if (newPictures != null) {
                pictures.addAll(newPictures);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and re-create every page on
            // notifyDataSetChanged, so a cleared or swapped list takes effect at once.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the inflated view itself, as returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pageLayout = LayoutInflater.from(context).inflate(com.dallevex.nimo.mine.R.layout.pic_viewer_item,
                    container, false);
            PictureViewer pictureViewer = pageLayout.findViewById(com.dallevex.nimo.mine.R.id.imv_pic_viewer);
            ImageView picSelector = pageLayout.findViewById(com.dallevex.nimo.mine.R.id.imv_selector);
            final int chooseImvEdge = (int) getResources().getDimension(R.dimen.dp10);

            final PictureBean picture = pictures.get(position);
            if (picture != null) {
                Glide.with(context).load(picture.path).priority(Priority.HIGH).into
                        (pictureViewer);

                // contains relies on PictureBean.equals, which compares paths ignoring case, so a
                // bean from a folder list matches the same image already in the selection.
                if (picListAdapter.getSelectedPics().contains(picture)) {
                    picSelector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                    picSelector.setPadding(chooseImvEdge, chooseImvEdge, chooseImvEdge, chooseImvEdge);
                } else {
                    picSelector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                    picSelector.setPadding(0, 0, 0, 0);
                }
                picSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 限制最大尺寸 大小
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.id);
                        // Dimensions are measured by SelectorTools.getImageSize from the
                        // media-store content URI built from the picture's id.
                        Point size = SelectorTools.getImageSize(context.getContentResolver(), uri);
                        // Rejected if wider than 3024px, taller than 5209px or larger than
                        // 6,291,456 bytes; a 4000x3000 photo fails on width. The check comes
                        // before both the remove and add branches.
                        if (!(size.x > PictureBean.MAX_WIDTH || size.y > PictureBean.MAX_HEIGHT
                                || picture.size > PictureBean.MAX_SIZE)) {
                            if (picListAdapter.getSelectedPics().contains(picture)) {
                                picListAdapter.getSelectedPics().remove(picture);
                                picSelector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                                picSelector.setPadding(0, 0, 0, 0);
                            } else if (picListAdapter.getSelectedPics().size() < 9) {
                                picListAdapter.getSelectedPics().add(picture);
                                picSelector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                                picSelector.setPadding(chooseImvEdge, chooseImvEdge, chooseImvEdge, chooseImvEdge);
                            } else {
                                ToastUtil.showToast(getResources().getString(R.string.common_chat_upload_photo_maximum));
                            }
                            // Only the confirm counter is refreshed here; the preview counter and
                            // grid catch up in resetSelectionView.
                            txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPics().size() + "/9)");
                        } else {
                            ToastUtil.showToast(String.format(getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton),
                                    String.valueOf(PictureBean.MAX_WIDTH), String.valueOf
                                            (PictureBean.MAX_HEIGHT), String.valueOf(SelectorTools.formatSize(PictureBean.MAX_SIZE))));
                        }
                    }
                });
            }
            // The page is attached to the container before being returned as its own key object.
            container.addView(pageLayout);
            return pageLayout;
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
