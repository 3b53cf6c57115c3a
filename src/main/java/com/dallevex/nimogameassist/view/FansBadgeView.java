/*
 * Badge view that inflates its own layout and, in updateBadge, picks a background drawable, a name
 * color and which texts to show from a fan level and a team id. Each updateBadge call first
 * restores the default visibilities, so one instance can be updated with any sequence of levels.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class FansBadgeView extends LinearLayout {

    public static final String TAG = "FansBadgeView";

    private Context context;
    private LinearLayout badgeLayout;
    private TextView levelNameText;
    private TextView levelText;
    private TextView badgeText;

    public FansBadgeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public FansBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private void initViews() {
        // With attachToRoot true the layout's children are added to this view and the returned
        // View is this view itself, so the lookups below search its own children.
        View v = LayoutInflater.from(context).inflate(R.layout.br_fans_badge_view, this, true);
        badgeLayout = (LinearLayout) v.findViewById(R.id.llt_badge);
        levelNameText = (TextView) v.findViewById(R.id.txt_level_name);
        levelText = (TextView) v.findViewById(R.id.txt_level);
        badgeText = (TextView) v.findViewById(R.id.txt_badge_0);
    }

    public void updateBadge(int level, String levelName, int myTeamId) {
        levelText.setText(String.valueOf(level));
        levelNameText.setText(levelName);
        // Visibilities are reset on every call because the level <= 0 branch hides the level texts
        // and shows badgeText; without the reset, a later positive level would stay hidden.
        badgeText.setVisibility(GONE);
        levelText.setVisibility(VISIBLE);
        levelNameText.setVisibility(VISIBLE);
        // Team ids -1 and 0 both use the not-obtained background whatever the level; only -1 also
        // replaces the level name with the fixed label.
        if (myTeamId == -1 || myTeamId == 0) {
            badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_not_get);
            if (myTeamId == -1) {
                levelNameText.setText("FANS");
            }
            levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_0));
        } else {
            if (level <= 0) {
                // A non-positive level with any other team id shows only badgeText with no
                // background, and the name color is left as it was.
                badgeLayout.setBackground(null);
                levelText.setVisibility(GONE);
                levelNameText.setVisibility(GONE);
                badgeText.setVisibility(VISIBLE);
            } else if (level >= 1 && level <= 7) {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_1);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_1));
            } else if (level <= 14) {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_2);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_2));
            } else if (level <= 21) {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_3);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_3));
            } else if (level <= 28) {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_4);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_4));
            } else if (level <= 35) {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_5);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_5));
            } else {
                badgeLayout.setBackgroundResource(R.drawable.ic_fan_badge_6);
                levelNameText.setTextColor(getResources().getColor(R.color.br_common_fans_bg_6));
            }
        }
    }
}
