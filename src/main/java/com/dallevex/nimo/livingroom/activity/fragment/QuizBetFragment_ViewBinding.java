/*
 * Connects QuizBetFragment's view fields to views under the given root and routes their clicks to
 * onViewClicked. The constructor finds each required view by id, casting it where the field has a
 * specific type, and attaches a debouncing click listener to the five preset buttons, the coin
 * field and the bet button. It keeps those seven views so the listeners can be removed later.
 * unbind reverses all of this: it nulls each field on the fragment, detaches the seven listeners
 * and may run only once.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class QuizBetFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and a second unbind then throws IllegalStateException.
   */
  private QuizBetFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View edtGoldCoinsView;
  private View btnBet50View;
  private View btnBet100View;
  private View btnBet500View;
  private View btnBet1000View;
  private View btnBetAllView;
  private View tvBetView;

  @UiThread
  public QuizBetFragment_ViewBinding(final QuizBetFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source; the description string names the
    // field for the error message.
    target.fltOutSide = Utils.findRequiredViewAsType(source, R.id.flt_out_side, "field 'fltOutSide'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    // The coin field is both a bound field and a click source, so it is found once, cast, stored
    // and then given a listener.
    View view = Utils.findRequiredView(source, R.id.edt_goldCoins, "field 'edtGoldCoins' and method 'onViewClicked'");
    target.edtGoldCoins = Utils.castView(view, R.id.edt_goldCoins, "field 'edtGoldCoins'", EditText.class);
    edtGoldCoinsView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet50, "field 'btnBet50' and method 'onViewClicked'");
    target.btnBet50 = Utils.castView(view, R.id.btn_bet50, "field 'btnBet50'", TextView.class);
    btnBet50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet100, "field 'btnBet100' and method 'onViewClicked'");
    target.btnBet100 = Utils.castView(view, R.id.btn_bet100, "field 'btnBet100'", TextView.class);
    btnBet100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet500, "field 'btnBet500' and method 'onViewClicked'");
    target.btnBet500 = Utils.castView(view, R.id.btn_bet500, "field 'btnBet500'", TextView.class);
    btnBet500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet1000, "field 'btnBet1000' and method 'onViewClicked'");
    target.btnBet1000 = Utils.castView(view, R.id.btn_bet1000, "field 'btnBet1000'", TextView.class);
    btnBet1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bet_all, "field 'btnBetAll' and method 'onViewClicked'");
    target.btnBetAll = Utils.castView(view, R.id.btn_bet_all, "field 'btnBetAll'", TextView.class);
    btnBetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lltBetBtn = Utils.findRequiredViewAsType(source, R.id.llt_bet_btn, "field 'lltBetBtn'", LinearLayout.class);
    // view1 needs no cast because the field is a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_coin1, "field 'tvCoin1'", TextView.class);
    target.tvCoinResult = Utils.findRequiredViewAsType(source, R.id.tv_coin_result, "field 'tvCoinResult'", TextView.class);
    target.rltBottom = Utils.findRequiredViewAsType(source, R.id.rlt_bottom, "field 'rltBottom'", RelativeLayout.class);
    target.rltRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rltRoot'", RelativeLayout.class);
    // tv_bet has no field on the fragment; only its click listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_bet, "method 'onViewClicked'");
    tvBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizBetFragment target = this.target;
    // Clearing target before anything else is what makes a second call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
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
    target.tvCoin1 = null;
    target.tvCoinResult = null;
    target.rltBottom = null;
    target.rltRoot = null;

    // Removing the listeners stops these views from calling back into the fragment.
    edtGoldCoinsView.setOnClickListener(null);
    edtGoldCoinsView = null;
    btnBet50View.setOnClickListener(null);
    btnBet50View = null;
    btnBet100View.setOnClickListener(null);
    btnBet100View = null;
    btnBet500View.setOnClickListener(null);
    btnBet500View = null;
    btnBet1000View.setOnClickListener(null);
    btnBet1000View = null;
    btnBetAllView.setOnClickListener(null);
    btnBetAllView = null;
    tvBetView.setOnClickListener(null);
    tvBetView = null;
  }
}
