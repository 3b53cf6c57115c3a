/*
 * A settings-list row that inflates an icon, label, red point, divider line and right-hand text,
 * and keeps the icon, label text and two visibility flags in fields. XML inflation reads br_img,
 * br_content, br_line and br_redpoint and applies them through refreshViews, while rows built in
 * code start with both flags false and nothing applied. The chainable setters only store values,
 * so a caller must then run refreshViews, or attachTo, which applies them and adds the row to a
 * parent.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimogameassist.R;

public class MineItemLayout extends LinearLayout {

    private Context context;

    private ImageView itemImg;

    private TextView itemText;

    private boolean redPointVisible;

    private View redPoint;

    private View line;

    private TextView rightText;

    /**
     * Defaults to true from XML but stays false when the row is built in code, because no
     * attributes are read then.
     */
    private boolean lineVisible;

    private String content;

    private Drawable img;

    public MineItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MineItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MineItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        View.inflate(context, R.layout.br_mine_item_layout, this);

        this.itemImg = (ImageView) findViewById(R.id.br_mine_item_img);
        this.itemText = (TextView) findViewById(R.id.br_mine_item_text);
        this.redPoint = findViewById(R.id.br_mine_item_redpoint);
        this.line = findViewById(R.id.br_mine_item_line);
        this.rightText = (TextView) findViewById(R.id.mine_item_text);

        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                typedArray = context.obtainStyledAttributes(attrs, R.styleable.br_mineItem);
                this.img = typedArray.getDrawable(R.styleable.br_mineItem_br_img);
                this.content = typedArray.getString(R.styleable.br_mineItem_br_content);
                this.lineVisible = typedArray.getBoolean(R.styleable.br_mineItem_br_line, true);
                this.redPointVisible = typedArray.getBoolean(R.styleable.br_mineItem_br_redpoint, false);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
                // Runs in finally, so fields read before any failure are still applied; a row
                // built in code never reaches this because attrs is null.
                refreshViews();
            }
        }
    }

    public ImageView getItemImg() {
        return itemImg;
    }

    /**
     * Null is ignored, so an icon once set cannot be cleared this way; the screen changes only on
     * refreshViews or attachTo.
     */
    public MineItemLayout setItemImg(Drawable d) {
        if (d != null) {
            this.img = d;
        }
        return this;
    }

    public TextView getItemText() {
        return itemText;
    }

    /**
     * Null is ignored here too; the label is not updated until refreshViews or attachTo runs.
     */
    public MineItemLayout setContent(String content) {
        if (content != null) {
            this.content = content;
        }
        return this;
    }

    public TextView getRightText() {
        return rightText;
    }

    public View getRedPoint() {
        return redPoint;
    }

    /**
     * Only stores the flag; nothing changes on screen yet.
     */
    public MineItemLayout setRedPointVisible(boolean redPointVisible) {
        this.redPointVisible = redPointVisible;
        return this;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }

    public MineItemLayout setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
        return this;
    }

    /**
     * Applies icon, label and red point, then adds this row to viewGroup; lineVisible is not
     * applied here, so refreshViews is also needed when it changed. A null viewGroup leaves the
     * row untouched and unattached.
     */
    public void attachTo(ViewGroup viewGroup) {
        if (viewGroup != null) {
            if (this.itemImg != null) {
                if (this.img != null) {
                    // The icon is set as the ImageView's background, not its image source.
                    this.itemImg.setBackground(this.img);
                }
            }
            if (this.itemText != null) {
                if (this.content != null) {
                    this.itemText.setText(content);
                }
            }
            if (this.redPointVisible) {
                this.redPoint.setVisibility(VISIBLE);
            } else {
                this.redPoint.setVisibility(GONE);
            }

            viewGroup.addView(this);
        }
    }

    /**
     * Unlike attachTo it also applies lineVisible and checks each child for null; a null icon or
     * content leaves the previous value shown, while both visibility flags are always applied.
     */
    public void refreshViews() {
        if (this.itemImg != null) {
            if (this.img != null) {
                this.itemImg.setBackground(this.img);
            }
        }
        if (this.itemText != null) {
            if (this.content != null) {
                this.itemText.setText(content);
            }
        }
        if (this.redPoint != null && this.redPointVisible) {
            this.redPoint.setVisibility(VISIBLE);
        } else if (this.redPoint != null) {
            this.redPoint.setVisibility(GONE);
        }

        if (this.line != null && this.lineVisible) {
            this.line.setVisibility(VISIBLE);
        } else if (this.line != null) {
            this.line.setVisibility(GONE);
        }
    }

}
