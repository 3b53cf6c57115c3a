/*
 * Wires a StreamerLanguageActivity's content view, language picker and done button to views found
 * by id in a source view, and nulls those fields again on unbind.
 */
package com.dallevex.nimo.voicebroad.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.voicebroad.view.StreamerLanguageView;

import huya.com.libcommon.R;

public final class StreamerLanguageActivity_ViewBinding implements Unbinder {
  private StreamerLanguageActivity target;

  @UiThread
  public StreamerLanguageActivity_ViewBinding(StreamerLanguageActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from source, so
    // layout ids and fields must stay in step.
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.streamerLanguageView = Utils.findRequiredViewAsType(source, R.id.streamer_language_view, "field 'streamerLanguageView'", StreamerLanguageView.class);
    target.doneBtn = Utils.findRequiredViewAsType(source, R.id.done_btn, "field 'doneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    StreamerLanguageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.streamerLanguageView = null;
    target.doneBtn = null;
  }
}
