/*
 * Lets the user pick up to maxCount images from the device's MediaStore image collection and
 * returns the choice to the caller. initData3 reads the limits and any preselected pictures from
 * its bundle. initView wires the toolbar, a 4-column grid backed by PicListAdapter, the folder
 * panel and the pager, then starts a CursorLoader. onLoadFinished turns cursor rows into
 * PictureBean objects, filters and groups them into folders on an io thread, and pushes them to
 * the grid, in batches and then in full. The shared lists pictures and folders, plus
 * currentFolderIndex, decide what the grid and the preview show. PicListAdapter's selected list is
 * what the count labels and the OK result read.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择添加Activity
 */
public class PicSelectorActivity extends BaseActivityKt implements View.OnClickListener,
        FolderSelectorCallback, PicListAdapter.OnItemClickListener {
    /**
     * Most of these views are bound in onBindingComplete; titleText and previewText are found in
     * initView, and only when a toolbar exists.
     */
    RelativeLayout rootLayout;
    RecyclerView recyclerView;
    TextView titleText;
    TextView previewText;
    TextView albumSelectedText;
    TextView okText;
    PicViewPager viewPager;
    private PicListAdapter picListAdapter;

    private PicViewAdapter picViewAdapter;
    private FolderSelectorDialog folderSelectorDialog;
    /**
     * Index 0 is treated as the all-pictures view; any other value is looked up in folders, and
     * only when it is in range.
     */
    private int currentFolderIndex = 0;
    /**
     * Holds FolderBean entries, filled by groupPicturesIntoFolders in order of first appearance of
     * each parent directory.
     */
    private final List folders = new ArrayList<>();
    /**
     * Backing list for the grid in the all-pictures view; onFolderSelected also overwrites it with
     * one folder's pictures.
     */
    private final List pictures = new ArrayList<>();

    /**
     * Replaced by the "pictureBeans" list from the bundle and handed to the adapter as the
     * preselection.
     */
    private List selectedPictures = new ArrayList<>();
    /**
     * Keys are picUri strings, so a preselected bean without a URI stays in the list but has no
     * map entry.
     */
    private final Map selectedPictureMap = new HashMap<>();

    /**
     * Becomes true after the first grouping pass, so later reloads of the loader skip grouping and
     * do not add duplicate entries to folders.
     */
    private boolean foldersBuilt = false;

    /**
     * Defaults used when the bundle lacks a key; a stored maxCount of zero or below falls back to
     * 9.
     */
    private int maxCount = 9;
    private boolean sizeLimited = true;
    private boolean canSelectSameImg = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_selector;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar_pic_selector;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_pic_selector;
    }

    @Override
    protected void onBindingComplete() {
        rootLayout = (RelativeLayout) findViewById(R.id.rlt_root);
        recyclerView = (RecyclerView) findViewById(R.id.rlv_pic);
        albumSelectedText = (TextView) findViewById(R.id.txt_album_selected);
        okText = (TextView) findViewById(R.id.txt_ok);
        viewPager = (PicViewPager) findViewById(R.id.vp_pic_viewer);
    }

    @Override
    protected void initData3(Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Any exception while reading the bundle is printed, and the values set so far are kept.
        try {
            if (null != savedInstanceState) {

                if (savedInstanceState.containsKey("max_count")) {
                    maxCount = savedInstanceState.getInt("max_count");
                    if (maxCount <= 0) {
                        maxCount = 9;
                    }
                }

                if (savedInstanceState.containsKey("size_limit")) {
                    sizeLimited = savedInstanceState.getBoolean("size_limit");
                }

                canSelectSameImg = savedInstanceState.getBoolean("canSelectSameImg", true);


                // This replaces the default empty list, so after this line selectedPictures is
                // whatever the bundle holds under "pictureBeans".
                selectedPictures = savedInstanceState.getParcelableArrayList("pictureBeans");

                if (null != selectedPictureMap && null != selectedPictures && selectedPictures.size() > 0) {
                    for (PictureBean pictureBean : (List<PictureBean>) selectedPictures) {
                        if (null != pictureBean.picUri) {
                            selectedPictureMap.put(pictureBean.picUri.toString(), pictureBean);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        if (null != toolbar) {
            titleText = toolbar.findViewById(R.id.title_text_view);
            titleText.setText(getString(R.string.appeal_select_image));
            ImageView backButton = (ImageView) toolbar.findViewById(R.id.back_btn);
            previewText = (TextView) toolbar.findViewById(R.id.txt_preview);
            // The preview label starts at "(0)" here and is later rewritten from the adapter's
            // selection size.
            previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(0)");
            backButton.setOnClickListener(this);
            previewText.setOnClickListener(this);

        }
        albumSelectedText.setOnClickListener(this);
        okText.setOnClickListener(this);
        // calculateItemSize casts this layout manager to read the span count, so it must be set
        // before setItemSize is called below.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int spacing = (int) (getResources().getDimension(R.dimen.dp1));
            // Each side of every item gets half of dp1, so two neighbours end up a full dp1 apart.
            // For example, a dp1 of 3 px gives 3 >> 1 = 1 px per side.
            final int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });

        picListAdapter = new PicListAdapter(this, pictures);
        picListAdapter.setMaxCount(maxCount);
        picListAdapter.setStrictDimensions(sizeLimited);
        picListAdapter.setOnItemClickListener(this);
        // The item size is computed after the grid has its layout manager (see calculateItemSize).
        picListAdapter.setItemSize(calculateItemSize());
        picListAdapter.setPreselected(selectedPictures, selectedPictureMap, canSelectSameImg);
        recyclerView.setAdapter(picListAdapter);

        folderSelectorDialog = FolderSelectorDialog.newInstance();
        folderSelectorDialog.setCallback(this);
        // The count includes any preselected pictures the adapter accepted, so the OK label can
        // start above zero.
        int count = 0;
        if (null != picListAdapter
                && null != picListAdapter.getSelectedPictures()
                && picListAdapter.getSelectedPictures().size() > 0) {
            count = picListAdapter.getSelectedPictures().size();
        }
        okText.setText(getResources().getString(R.string.confirm) + "(" + count + "/" + maxCount + ")");
        // Loader id 0 is reused by restartLoader in onFolderSelected; results arrive in
        // loaderCallbacks.onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, loaderCallbacks);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (null != picViewAdapter) {
                    // Pager positions start at 0, so page 0 of 12 is shown as "1/12".
                    titleText.setText((position + 1) + "/" + picViewAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Takes the screen width minus the gaps between columns, divides it by the span count, then
     * halves it. The cast applies before the integer division: with 1080 px, dp1 = 3 px and 4
     * spans, (int)(1080 - 9) / 4 = 267, and 267 * 0.5 gives 133.
     */
    private int calculateItemSize() {
        int columnWidth =
                (int) (getResources().getDisplayMetrics().widthPixels
                        - getResources().getDimension(R.dimen.dp1) * (((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount() - 1))
                        / ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        return (int) (columnWidth * 0.5f);
    }

    @Override
    public void onPictureToggled(int position, PictureBean pictureBean) {
        // Both labels are rebuilt from the adapter's selection size; position and pictureBean are
        // not used.
        okText.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size()
                + "/" + maxCount + ")");
        if (previewText != null) {
            previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPictures().size() + ")");
        }
    }

    @Override
    public void onPreviewRequested(int position, PictureBean pictureBean) {
        // position indexes the list the grid is showing, so the preview must page through that
        // same list: the chosen folder's pics when a folder is selected, otherwise pictures.
        List shown = pictures;
        if (currentFolderIndex != 0 && folders.size() > currentFolderIndex) {
            shown = ((FolderBean) folders.get(currentFolderIndex)).pics;
        }
        showPreviewAt(position, shown);
    }

    @Override
    public void onBackPressed() {
        // Back closes the preview first, then the folder panel, and only then leaves the activity.
        if (viewPager.getVisibility() == View.VISIBLE) {
            exitPreview();
        } else if (folderSelectorDialog.isVisible()) {
            removeFragment(FolderSelectorDialog.class.getSimpleName());
            // Closing the panel restores the up arrow and the enabled OK button, the same as in
            // onClick.
            albumSelectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
            okText.setBackgroundResource(R.drawable.btn_im_radius_4);
            okText.setClickable(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int wid = v.getId();
        if (wid == R.id.back_btn) {
            // In preview, the back arrow only returns to the grid; otherwise the activity finishes
            // with RESULT_CANCELED and no data.
            if (viewPager.getVisibility() == View.VISIBLE) {
                exitPreview();
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else if (wid == R.id.txt_preview) {
            if (picListAdapter != null && picListAdapter.getSelectedPictures().size() > 0) {
                // Previews only the selected pictures, starting from the first.
                showPreviewAt(0, picListAdapter.getSelectedPictures());
            }
        } else if (wid == R.id.txt_ok) {
            // OK does nothing until at least one picture is selected.
            if (picListAdapter != null && picListAdapter.getSelectedPictures().size() > 0) {
                Intent intent = new Intent();
                Bundle data = new Bundle();

                // The selection is copied into an ArrayList because putParcelableArrayList needs
                // one; the caller reads it from the "args" bundle together with actionType 0.
                data.putParcelableArrayList("pictureBeans",
                        new ArrayList(picListAdapter.getSelectedPictures()));

                data.putInt("actionType", 0);
                intent.putExtra("args", data);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (wid == R.id.txt_album_selected) {
            // Leaves the preview before toggling the folder panel, so the pager never sits over
            // the panel.
            if (viewPager.getVisibility() == View.VISIBLE) {
                exitPreview();
            }
            if (folderSelectorDialog != null) {
                if (folderSelectorDialog.isVisible()) {
                    removeFragment(FolderSelectorDialog.class.getSimpleName());
                    albumSelectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
                    okText.setBackgroundResource(R.drawable.btn_im_radius_4);
                    okText.setClickable(true);
                } else {
                    folderSelectorDialog.setSelectedIndex(currentFolderIndex);
                    folderSelectorDialog.setFolders(folders);
                    addFragment(R.id.flt_folder, folderSelectorDialog, FolderSelectorDialog.class.getSimpleName());
                    albumSelectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_arrow, 0);
                    // While the panel is open, OK is dimmed and made unclickable until the panel
                    // closes or a folder is picked.
                    okText.setBackgroundResource(R.drawable.btn_unable_im_radius_4);
                    okText.setClickable(false);
                }
            }
        }
    }

    private final LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        // onLoadFinished reads the columns by their position in this array, so the order matters.
        private final String[] columnNames = new String[]{
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns._ID};

        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return new CursorLoader(
                    PicSelectorActivity.this,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    columnNames,
                    null,
                    null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(Loader loader, Cursor cursor) {
            List pictureList = new ArrayList<>();
            // The grid's list is emptied at once; with a null or empty cursor it stays empty and
            // nothing further is posted.
            pictures.clear();

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(columnNames[0]));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(columnNames[1]));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(columnNames[2]));
                    String mimetype = cursor.getString(cursor.getColumnIndexOrThrow(columnNames[3]));
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(columnNames[4]));
                    // The content URI is built from the row _ID. It is the URI that Glide,
                    // DocumentFile and the preselection map use; the DATA path is used only for
                    // grouping.
                    Uri uriPath = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);

                    PictureBean pictureBean = new PictureBean(path, displayName, size, mimetype, id, uriPath);
                    pictureList.add(pictureBean);
                } while (cursor.moveToNext());

                // Grouping does file checks, so it runs on an io thread; the subscriber then
                // applies the filtered list on the main thread.
                Observable.just(pictureList)
                        .map(new Function<List, Object>() {

                            @Override
                            public Object apply(List list) throws Exception {
                                groupPicturesIntoFolders(list);
                                return list;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                                       @Override
                                       public void accept(Object list) {
                                           // The result is dropped when CommonViewUtil reports the
                                           // activity as invalid, so views are not updated after
                                           // that point.
                                           if (CommonViewUtil.isInvalidActivity(PicSelectorActivity.this)) {
                                               return;
                                           }
                                           pictures.clear();
                                           pictures.addAll((List) list);
                                           updateAdapterData();
                                           // An open folder panel is refreshed in place; a closed
                                           // one receives folders when it is next opened.
                                           if (null != folderSelectorDialog && folderSelectorDialog.isAdded() && folderSelectorDialog.isVisible()) {
                                               folderSelectorDialog.updateFolders(folders);
                                           }


                                       }
                                   },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Errors are only printed; any batches already posted stay
                                        // on the grid.
                                        throwable.printStackTrace();
                                    }
                                });
            }
        }

        // Runs on the scheduler thread, not the main thread. It reduces list to only the
        // entries whose document is a file of at least 10 bytes, so the grid may show fewer items
        // than the cursor returned.
        private void groupPicturesIntoFolders(List list) {
            // Collects the entries that pass the DocumentFile check, in cursor order.
            final List accepted = new ArrayList<>();
            int batchCount = 0;
            for (PictureBean pictureBean : (List<PictureBean>) list) {
                DocumentFile df = DocumentFile.fromSingleUri(NiMoAppApi.application, pictureBean.picUri);
                // Filter out invalid files
                if (df == null || !df.isFile() || df.length() < 10) {
                    continue;
                }
                accepted.add(pictureBean);
                // After every 50 accepted entries, a snapshot of everything accepted so far is
                // posted to the grid. With 120 accepted entries, the grid shows 50, then 100, and
                // the subscriber then shows all 120.
                if (++batchCount >= 50) {
                    // The copy is needed because accepted keeps growing on this worker thread
                    // while the Runnable runs later on the main thread.
                    final List batch = new ArrayList<>(accepted);
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // When a folder is selected, the Runnable shows that folder's pics
                            // again instead of replacing the view with the partial all-pictures
                            // list.
                            if (currentFolderIndex != 0
                                    && folders != null
                                    && folders.size() > currentFolderIndex) {
                                picListAdapter.setPictures(((FolderBean) folders.get(currentFolderIndex)).pics);
                            } else {
                                pictures.clear();
                                pictures.addAll(batch);
                                picListAdapter.setPictures(pictures);
                            }
                        }
                    });
                    batchCount = 0;
                }
                // Grouping uses the DATA path. A picture whose file is missing or under 10 bytes
                // is left out of every folder but still stays in accepted, since it was added
                // above.
                if (!foldersBuilt) {
                    File pictureFile = new File(pictureBean.path);
                    File parentFile = pictureFile.getParentFile();
                    if (parentFile == null) {
                        continue;
                    }
                    if (!pictureFile.exists() || pictureFile.length() < 10) {
                        continue;
                    }
                    FolderBean folderBean = null;
                    // Folders are matched by the parent's absolute path. A new folder is added
                    // only when no match exists, so each path appears once.
                    for (FolderBean folder : (List<FolderBean>) folders) {
                        if (TextUtils.equals(folder.path, parentFile.getAbsolutePath())) {
                            folderBean = folder;
                        }
                    }
                    if (null != folderBean) {
                        folderBean.pics.add(pictureBean);
                    } else {
                        folderBean = new FolderBean();
                        folderBean.name = parentFile.getName();
                        folderBean.path = parentFile.getAbsolutePath();
                        // The cover is the first picture seen for the directory, which is the
                        // newest because of the DATE_ADDED DESC order.
                        folderBean.cover = pictureBean;
                        folderBean.pics = new ArrayList<>();
                        folderBean.pics.add(pictureBean);
                        folders.add(folderBean);
                    }
                }
            }
            // The list is filtered in place, so the same object returned by the map step carries
            // only the accepted entries.
            list.clear();
            list.addAll(accepted);
            foldersBuilt = true;
        }

        private void updateAdapterData() {
            // An index of 0, or one beyond folders, falls back to the full pictures list.
            if (currentFolderIndex == 0
                    || folders == null
                    || folders.size() <= currentFolderIndex) {
                picListAdapter.setPictures(pictures);
                // The "all" label is set only once at least one folder exists.
                if (folders.size() > 0) {
                    albumSelectedText.setText(getResources().getString(R.string.common_chat_upload_photo_all));
                }
            } else {
                FolderBean folderBean = (FolderBean) folders.get(currentFolderIndex);
                picListAdapter.setPictures(folderBean.pics);
            }
        }


        // Every row is copied into PictureBean objects in onLoadFinished and the cursor is not
        // kept, so nothing is released here.
        @Override
        public void onLoaderReset(Loader loader) {

        }
    };

    /**
     * A single pager adapter is reused. Setting it on the pager again each time, after its list is
     * copied, makes the pager rebuild its pages for the new list.
     */
    private void showPreviewAt(int position, List pictures) {
        if (picViewAdapter == null) {
            picViewAdapter = new PicViewAdapter(this);
        }
        titleText.setText((position + 1) + "/" + pictures.size());
        previewText.setVisibility(View.GONE);
        picViewAdapter.setPictures(pictures);
        viewPager.setAdapter(picViewAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void exitPreview() {
        // Clearing the list and notifying, together with POSITION_NONE in getItemPosition, makes
        // the pager drop every page.
        picViewAdapter.setPictures(null);
        picViewAdapter.notifyDataSetChanged();
        viewPager.setVisibility(View.GONE);
        // Selection can change inside the preview without onPictureToggled being called, so both
        // labels and the grid's marks are refreshed here.
        previewText.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPictures().size() + ")");
        previewText.setVisibility(View.VISIBLE);
        okText.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size()
                + "/" + maxCount + ")");
        picListAdapter.notifyDataSetChanged();
        titleText.setText(getString(R.string.appeal_select_image));
    }

    @Override
    public void onFolderSelected(int position, FolderBean folderBean) {
        // Stored before branching so that updateAdapterData and the batch Runnables pick the
        // matching list.
        currentFolderIndex = position;
        if (position == 0) {
            // "All" re-queries MediaStore; foldersBuilt is already true, so only pictures is
            // refreshed and folders is left as it is.
            LoaderManager.getInstance(this).restartLoader(0, null, loaderCallbacks);
            albumSelectedText.setText(getResources().getString(R.string.common_chat_upload_photo_all));
        } else {
            pictures.clear();
            // The grid then shows the folder's own beans, the same objects found in its pics list.
            pictures.addAll(folderBean.pics);
            picListAdapter.setPictures(pictures);
            albumSelectedText.setText(folderBean.name);
        }
        // These restore the up arrow and the enabled OK button, just as closing the panel does.
        albumSelectedText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
        okText.setBackgroundResource(R.drawable.btn_im_radius_4);
        okText.setClickable(true);
    }


    /**
     * An inner class, so it reads the activity's picListAdapter, maxCount, sizeLimited and okText
     * directly.
     */
    class PicViewAdapter extends PagerAdapter {
        private final Context context;
        /**
         * The pager's own copy of the pictures; it hides the activity's pictures field inside this
         * class.
         */
        private final ArrayList pictures;

        public PicViewAdapter(Context context) {
            this.context = context;
            pictures = new ArrayList<>();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (pictures != null) {
                return pictures.size();
            }
            return 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all
            // pages. exitPreview relies on this.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key is compared with
            // the view directly.
            return view == object;
        }

        public void setPictures(List pictures) {
            this.pictures.clear();
            if (pictures != null) {
                this.pictures.addAll(pictures);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.pic_viewer_item, container, false);
            final PictureViewer pictureViewer = (PictureViewer) itemView.findViewById(R.id.imv_pic_viewer);
            final ImageView selector = (ImageView) itemView.findViewById(R.id.imv_selector);
            // The dp10 padding is applied only to the selected icon; the unselected background has
            // none.
            final int padding = (int) getResources().getDimension(R.dimen.dp10);
            final PictureBean pictureBean = (PictureBean) pictures.get(position);
            if (null != pictureBean && null != picListAdapter) {
                Glide
                        .with(context)
                        .load(pictureBean.picUri)
                        .priority(Priority.HIGH)
                        .into(pictureViewer);
                // The icon is set from the selection at the time the page is built; taps below
                // keep it up to date.
                if (picListAdapter.isSelected(pictureBean)) {
                    selector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                    selector.setPadding(padding, padding, padding, padding);
                } else {
                    selector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                    selector.setPadding(0, 0, 0, 0);
                }
                selector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri selectedImage = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                pictureBean.id);
                        // The pixel size is measured again from a URI rebuilt from the id, before
                        // the selection changes.
                        Point size = SelectorTools.getBitmapSize(context.getContentResolver(), selectedImage);
                        // Pixel limits apply only when sizeLimited is set; the byte limit of 6 *
                        // 1024 * 1024 = 6291456 always applies. A 4000x3000 image is rejected when
                        // limited because 4000 > 3024, while a 5 MB image passes when sizeLimited
                        // is false.
                        if (((size.x > 3024 || size.y > 5209) && sizeLimited) || (pictureBean.size > (6 * 1024 * 1024))) {
                            ToastUtil.showToast(String.format(getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton), 3024, 5209, SelectorTools.bytesToMegabytes(6 * 1024 * 1024)));
                            return;
                        }
                        if (picListAdapter == null) {
                            return;
                        }
                        if (picListAdapter.isSelected(pictureBean)) {
                            picListAdapter.removeSelected(pictureBean);
                            selector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                            selector.setPadding(0, 0, 0, 0);
                        } else {
                            if (picListAdapter.getSelectedPictures().size() < maxCount) {
                                // Adds straight to the adapter's selected list, so the grid's
                                // marks update only through the notifyDataSetChanged in
                                // exitPreview.
                                picListAdapter.getSelectedPictures().add(pictureBean);
                                selector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                                selector.setPadding(padding, padding, padding, padding);
                            } else {
                                // At a limit of 9 the fixed maximum message is shown; any other
                                // limit is formatted into the tips string, and formatting errors
                                // are caught.
                                if (maxCount == 9) {
                                    ToastUtil.showToast(getResources().getString(R.string.common_chat_upload_photo_maximum));
                                } else {
                                    String tips = ResourceUtils.getString2(R.string.user_profile_newpost_tips3);
                                    try {
                                        ToastUtil.showToast(String.format(tips, maxCount));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // Only the OK label is updated here; the preview label is refreshed in
                        // exitPreview.
                        okText.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size()
                                + "/" + maxCount + ")");
                    }
                });
            }
            // The page must be added to the container before its view is returned as the key.
            container.addView(itemView);
            return itemView;
        }
    }
}
