/*
 * Shows one vote row from br_vote_progress_bar: a progress bar plus name, sign, ticket-count and
 * percentage labels. The setters only store values in fields and return this for chaining. Nothing
 * appears on screen until applyTexts copies those values into the labels. The progress bar is
 * exposed through getProgressBar so that callers can drive it directly.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.view.progressBar.VoteProgressBar;

/**
 * 投票进度条
 */
public class VoteProgressBarContainer extends LinearLayout {

    private VoteProgressBar progressBar;
    private TextView nameView;
    /**
     * Applied to nameView only together with a non-empty voteName.
     */
    private int nameColor;
    private TextView ticketNumView;
    private TextView percentageView;
    private String voteName;
    private String ticketNum;
    private String ticketPercentage;
    private int defaultColor;
    private String voteSign;
    private TextView signView;
    private int signColor;

    public VoteProgressBarContainer(Context context) {
        super(context);
        initView();
    }

    public VoteProgressBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VoteProgressBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.br_vote_progress_bar, this);
        progressBar = (VoteProgressBar) findViewById(R.id.vote_situation_progress);
        ticketNumView = (TextView) findViewById(R.id.vote_situation_ticket_num);
        percentageView = (TextView) findViewById(R.id.vote_situation_percentage);
        signView = (TextView) findViewById(R.id.vote_situation_sign);
        nameView = (TextView) findViewById(R.id.vote_situation_name);
    }

    public String getTicketNum() {
        return ticketNum;
    }

    /**
     * Takes already formatted text; the count is shown exactly as given.
     */
    public VoteProgressBarContainer setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
        return this;
    }

    public String getTicketPercentage() {
        return ticketPercentage;
    }

    public VoteProgressBarContainer setTicketPercentage(String ticketPercentage) {
        this.ticketPercentage = ticketPercentage;
        return this;
    }

    public String getVoteSign() {
        return voteSign;
    }

    /**
     * The colour is applied together with the sign text, and only when that text is non-empty.
     */
    public VoteProgressBarContainer setVoteSign(String voteSign, int color) {
        this.voteSign = voteSign;
        this.signColor = color;
        return this;
    }

    public String getVoteName() {
        return voteName;
    }

    public VoteProgressBarContainer setVoteName(String voteName, int color) {
        this.voteName = voteName;
        this.nameColor = color;
        return this;
    }

    public VoteProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Each label is updated only when its stored string is non-empty. Null or empty values leave
     * the label's previous text, so this call cannot clear a label. Name and sign colours are set
     * only alongside their text.
     */
    public void applyTexts() {
        if(!TextUtils.isEmpty(voteName)) {
            nameView.setText(voteName);
            nameView.setTextColor(nameColor);
        }
        if(!TextUtils.isEmpty(voteSign)) {
            signView.setText(voteSign);
            signView.setTextColor(signColor);
        }
        if(!TextUtils.isEmpty(ticketNum)) {
            ticketNumView.setText(ticketNum);
        }
        if(!TextUtils.isEmpty(ticketPercentage)) {
            percentageView.setText(ticketPercentage);
        }
    }
}
