/*
 * A panel with add, delete and finish controls that passes each tap to one optional listener. The
 * layout is inflated into the view itself at construction. A tap does nothing more than call the
 * listener when none is set, except finish, which first hides the panel and then notifies the
 * listener.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.videoedit.impl.R;

public class VideoEmptyActionView extends BaseVideoEditView {
    private TextView addTextView;
    private TextView deleteTextView;
    private ImageView finishImageView;
    private OnEmptyActionListener actionListener;

    public VideoEmptyActionView(@NonNull Context context) {
        // Delegates with null attributes, so both constructors run initViews once.
        this(context,null);
    }

    public VideoEmptyActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.ve_empty_video_action,this);
        addTextView = (TextView)findViewById(R.id.ve_empty_add_tv);
        deleteTextView = (TextView)findViewById(R.id.ve_empty_delete_tv);
        finishImageView = (ImageView)findViewById(R.id.ve_empty_finish_img);

        deleteTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onDelete();
                }
            }
        });

        addTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(actionListener!=null){
                    actionListener.onAdd();
                }
            }
        });

        finishImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel hides before the listener is called, and it does so even when no
                // listener is set.
                hide();
                if(actionListener!=null){
                    actionListener.onFinish();
                }
            }
        });
    }

    /**
     * Only one listener is kept; a new call replaces the last one, and passing null turns the
     * callbacks off.
     */
    public void setListener(OnEmptyActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnEmptyActionListener {
        void onFinish();

        void onAdd();

        void onDelete();
    }
}
