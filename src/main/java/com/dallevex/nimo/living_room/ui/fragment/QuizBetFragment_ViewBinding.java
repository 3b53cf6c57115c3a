/*
 * Binds the views of a QuizBetFragment layout to that fragment's fields and sends clicks on ten of
 * them to its onViewClicked method, following ButterKnife's Unbinder contract. The constructor
 * looks up every view by id under the given source view, casts it to the field's type, and for
 * clickable views also keeps a private reference and attaches a debouncing listener. unbind undoes
 * this in reverse: it clears the fragment's fields, then detaches each saved listener. The two
 * calls form a pair: the constructor runs once, and unbind may run only once after it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.libpayment.R;

public class QuizBetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private QuizBetFragment target;

  /**
   * Each private View field from here down holds one clickable view, so unbind can still reach it
   * and remove its listener after the target's own fields are cleared.
   */
  private View viewEdtGoldCoins;

  private View viewBtnBet50;

  private View viewBtnBet100;

  private View viewBtnBet500;

  private View viewBtnBet1000;

  private View viewBtnBetAll;

  private View viewIvCoin;

  private View viewTvBet;

  private View viewIvCharge;

  private View viewTvCoinResult;

  /**
   * The description strings passed to each lookup only feed ButterKnife's error message, which is
   * thrown when an id is missing from source or the view has a different type.
   */
  @UiThread
  public QuizBetFragment_ViewBinding(final QuizBetFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast into the field, so the
    // same reference can be saved and given a listener.
    View view;
    target.fltOutSide = Utils.findRequiredViewAsType(source, R.id.flt_out_side, "field 'fltOutSide'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edt_gold_coins, "field 'edtGoldCoins' and method 'onViewClicked'");
    target.edtGoldCoins = Utils.castView(view, R.id.edt_gold_coins, "field 'edtGoldCoins'", EditText.class);
    viewEdtGoldCoins = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten clickable views share this one handler, so onViewClicked must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_50, "field 'btnBet50' and method 'onViewClicked'");
    target.btnBet50 = Utils.castView(view, R.id.btn_bet_50, "field 'btnBet50'", TextView.class);
    viewBtnBet50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_100, "field 'btnBet100' and method 'onViewClicked'");
    target.btnBet100 = Utils.castView(view, R.id.btn_bet_100, "field 'btnBet100'", TextView.class);
    viewBtnBet100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_500, "field 'btnBet500' and method 'onViewClicked'");
    target.btnBet500 = Utils.castView(view, R.id.btn_bet_500, "field 'btnBet500'", TextView.class);
    viewBtnBet500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_1000, "field 'btnBet1000' and method 'onViewClicked'");
    target.btnBet1000 = Utils.castView(view, R.id.btn_bet_1000, "field 'btnBet1000'", TextView.class);
    viewBtnBet1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_all, "field 'btnBetAll' and method 'onViewClicked'");
    target.btnBetAll = Utils.castView(view, R.id.btn_bet_all, "field 'btnBetAll'", TextView.class);
    viewBtnBetAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lltBetBtn and view1 take no clicks, so unlike the views above no extra reference is kept for
    // them.
    target.lltBetBtn = Utils.findRequiredViewAsType(source, R.id.llt_bet_btn, "field 'lltBetBtn'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.iv_coin, "field 'ivCoin' and method 'onViewClicked'");
    target.ivCoin = Utils.castView(view, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    viewIvCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bet, "field 'tvBet' and method 'onViewClicked'");
    target.tvBet = Utils.castView(view, R.id.tv_bet, "field 'tvBet'", TextView.class);
    viewTvBet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charge, "field 'ivCharge' and method 'onViewClicked'");
    target.ivCharge = Utils.castView(view, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    viewIvCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coin_result, "field 'tvCoinResult' and method 'onViewClicked'");
    target.tvCoinResult = Utils.castView(view, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
    viewTvCoinResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
    target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rltRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuizBetFragment target = this.target;
    // The target is read and nulled before any other work, so a repeated unbind fails here instead
    // of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the fragment's references to the old view hierarchy; the
    // fragment must null-check these fields in any code that can run after unbind.
    target.fltOutSide = null;
    target.tvTitle = null;
    target.tvOption = null;
    target.edtGoldCoins = null;
    target.btnBet50 = null;
    target.btnBet100 = null;
    target.btnBet500 = null;
    target.btnBet1000 = null;
    target.btnBetAll = null;
    target.lltBetBtn = null;
    target.view1 = null;
    target.ivCoin = null;
    target.tvBet = null;
    target.ivCharge = null;
    target.tvCoinResult = null;
    target.rltBottom = null;
    target.rltRoot = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // reference as well; the saved fields are then cleared too.
    viewEdtGoldCoins.setOnClickListener(null);
    viewEdtGoldCoins = null;
    viewBtnBet50.setOnClickListener(null);
    viewBtnBet50 = null;
    viewBtnBet100.setOnClickListener(null);
    viewBtnBet100 = null;
    viewBtnBet500.setOnClickListener(null);
    viewBtnBet500 = null;
    viewBtnBet1000.setOnClickListener(null);
    viewBtnBet1000 = null;
    viewBtnBetAll.setOnClickListener(null);
    viewBtnBetAll = null;
    viewIvCoin.setOnClickListener(null);
    viewIvCoin = null;
    viewTvBet.setOnClickListener(null);
    viewTvBet = null;
    viewIvCharge.setOnClickListener(null);
    viewIvCharge = null;
    viewTvCoinResult.setOnClickListener(null);
    viewTvCoinResult = null;
  }
}
