/*
 * Full-screen dialog showing a two-column grid of sticker backgrounds. Tapping one saves a text
 * sticker record for the current user with scene type 1, unless two stickers of type 0 already
 * exist, then passes the record to the callback and closes. Opening the dialog and tapping an item
 * each send a statistics event.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 多人语言房间内切换背景
 */
public class SwitchTextSrteamBgDialog extends BaseDialog {
    /**
     * May be null; saveTextStream checks before calling it.
     */
    private SwitchTextStreamCallback callback;
    private RecyclerView recyclerView;

    public SwitchTextSrteamBgDialog(Context context, DialogBuild.DialogInfo info, SwitchTextStreamCallback callback) {
        super(context, info);
        this.callback = callback;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_switch_text_stream_bg_view);
        // Below SDK 19 the window goes fullscreen; from 19 on, the status and navigation bars are
        // made translucent instead.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        findViewById(R.id.switch_text_stream_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.switch_text_stream_bg_recycler);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        TextStreamAdapter adapter = new TextStreamAdapter(createBeanList());
        recyclerView.setAdapter(adapter);
        // Despite its name, this only sends the open event.
        applyWindowParams();
    }

    private void applyWindowParams() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "live_room_text_click", "");
    }

    /**
     * Order matters: index 0 becomes the default text sticker and the rest become social stickers,
     * and trackAddItemClick labels events by the same positions.
     */
    private int[] stickerResIds = {R.drawable.br_paster_default, R.drawable.br_paster_facebook, R.drawable.br_paster_ins, R.drawable.br_paster_twitter, R.drawable.br_paster_yotube, R.drawable.br_paster_car};

    /**
     * For the six ids this gives one DEFALUTE bean followed by five SOCIAL_CONTACT beans; an empty
     * array gives an empty list.
     */
    private List<TextStreamBean> createBeanList() {
        List<TextStreamBean> list = new ArrayList<>();
        if (stickerResIds.length <= 0) {
            return list;
        }

        list.add(new TextStreamBean(stickerResIds[0]));
        for (int index = 1; index < stickerResIds.length; index++) {
            list.add(new TextStreamBean(stickerResIds[index], TextStreamType.SOCIAL_CONTACT));
        }

        return list;
    }

    /**
     * Counts this user's scene-1 stickers of type 0, and the second query only logs them. Below 2
     * the new sticker is saved and the dialog closes; at 2 or more a toast is shown and the dialog
     * stays open. Example: with one saved sticker the count is 1, so a tap adds a second.
     */
    private void tryAddTextStream(TextStreamBean bean, boolean isMax) {
        long chooiseItem = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao()
                .queryBuilder().where(TextStreamModelDao.Properties.SceneType.eq(1),
                        TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId()),
                        TextStreamModelDao.Properties.StickerType.eq(0)).count();
        LogUtils.b("trace chooiseItem count : " + chooiseItem);

        List<TextStreamModel> models = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao()
                .queryBuilder().where(TextStreamModelDao.Properties.SceneType.eq(1),
                        TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId()),
                        TextStreamModelDao.Properties.StickerType.eq(0)).list();
        for (int index = 0; index < models.size(); index++) {
            TextStreamModel textStreamModel = models.get(index);
            LogUtils.b("trace isMax 2 textStreamModel : " + textStreamModel.getPicPath() + "      pic_res_key : " + textStreamModel.getPicResKey() + "      pic_res_id : " + textStreamModel.getPicResId());
        }
        if (chooiseItem >= 2) {
            ToastHelper.showShortResId(R.string.br_text_cannot_add);
        } else {
            saveTextStream(bean, isMax);
            dismiss();
        }
    }

    /**
     * Builds the record for the current user; default beans get the default text resource, others
     * the user's nickname, or "" when there is no user info.
     */
    public void saveTextStream(TextStreamBean bean, boolean isMax) {
        TextStreamModel textStreamModel = new TextStreamModel();
        textStreamModel.sceneType = 1;
        textStreamModel.picResId = bean.picResId;
        textStreamModel.udbId = UserMgr.getInstance().getUdbUserId();
        if (bean.type == TextStreamType.DEFALUTE) {
            textStreamModel.setTextContent(getContext().getResources().getString(R.string.br_text_default));
        } else {
            textStreamModel.setTextContent(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().nickName);
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int cW = measureTextWidth(textStreamModel);
        // Centers the sticker horizontally at half screen height; on a 1080-pixel-wide screen with
        // a 300-pixel sticker, rawX is (1080 - 300) / 2 = 390.
        textStreamModel.rawX = (dm.widthPixels - cW) / 2;
        textStreamModel.rawY = dm.heightPixels / 2;
        // insertOrReplace returns the row id, which is written back to the object passed to the
        // callback.
        textStreamModel.setId(DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().insertOrReplace(textStreamModel));
        // These values are assigned after the insert, on the object handed to the callback.
        if (isMax) {
            textStreamModel.stickerType = 1;
            textStreamModel.scaleSize = 1f;
        } else {
            textStreamModel.stickerType = 0;
            textStreamModel.scaleSize = 1f;
        }
        if (callback != null) {
            callback.onTextStreamAdded(textStreamModel, isMax);
        }
    }

    /**
     * 计算绘制文字的宽度
     *
     * @return 宽度
     */
    private int measureTextWidth(TextStreamModel model) {
        // Returns 0 for a null model, no background resource or null text, which places the
        // sticker's left edge at the screen center.
        if (model == null || model.getPicResId() == 0 || model.getTextContent() == null) return 0;
        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_show_view, null);
        TextView textTv = layout.findViewById(R.id.text_stream_show_tv);
        textTv.setBackgroundResource(model.getPicResId());
        textTv.setText(model.getTextContent());
        // Measured with UNSPECIFIED in both directions, so the width is the natural width of the
        // background and text together.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        return layout.getMeasuredWidth();
    }

    /**
     * Receives each saved sticker record and whether it was added as max.
     */
    public interface SwitchTextStreamCallback {
        void onTextStreamAdded(TextStreamModel model, boolean isMax);
    }

    @Override
    public void show() {
        // The size is changed after super.show so it applies to the window already shown,
        // stretching it to full screen with no padding.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置dialog的宽度为当前手机屏幕的宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Binds each bean's background resource to a grid cell and adds its sticker on tap.
     */
    private class TextStreamAdapter extends RecyclerView.Adapter {
        private List<TextStreamBean> beans;

        public TextStreamAdapter(List<TextStreamBean> beans) {
            this.beans = beans;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_item, null);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders all come from onCreateViewHolder, so this check only guards the cast.
            if (holder instanceof MyViewHolder) {
                ((MyViewHolder) holder).bind(beans.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return beans.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private ImageView bgImageView;

            public MyViewHolder(View itemView) {
                super(itemView);
                // The whole item is clickable, not just the image.
                itemView.setOnClickListener(this);
                bgImageView = itemView.findViewById(R.id.text_stream_bg);
            }

            public void bind(TextStreamBean bean) {
                // A null bean or a zero resource leaves the cell's current background unchanged.
                if (bean == null || bean.picResId == 0) return;
                bgImageView.setBackgroundResource(bean.picResId);
            }

            @Override
            public void onClick(View v) {
                // Adds the tapped sticker as non-max, then logs the tap by its position.
                tryAddTextStream(beans.get(getAdapterPosition()), false);
                trackAddItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Turns the tapped grid position into a "result" label for the click event; positions 0 and 5
     * and beyond report "auto".
     */
    private void trackAddItemClick(int adapterPosition) {
        HashMap<String, String> params = new HashMap<>();
        String result = "auto";
        switch (adapterPosition) {
            case 0:
                result = "auto";
                break;
            case 1:
                result = "facebook";
                break;
            case 2:
                result = "twitter";
                break;
            case 3:
                result = "ins";
                break;
            case 4:
                result = "youtube";
                break;
            default:
                result = "auto";
                break;
        }
        params.put("result", result);
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "live_text_add_item_click", params);
    }

    /**
     * One grid entry: a background drawable and whether it takes the default text or the nickname.
     */
    public class TextStreamBean {
        public int picResId;
        public TextStreamType type;

        public TextStreamBean(int picResId) {
            this.picResId = picResId;
            type = TextStreamType.DEFALUTE;
        }

        public TextStreamBean(int picResId, TextStreamType type) {
            this.picResId = picResId;
            this.type = type;
        }
    }

    /**
     * DEFALUTE stickers get the default text resource, SOCIAL_CONTACT stickers the user's
     * nickname.
     */
    public enum TextStreamType {
        DEFALUTE, SOCIAL_CONTACT
    }
}
