/*
 * Maps a Void Pigeon.Result onto a Flutter BasicMessageChannel reply. On success null is prepended
 * to the results list and sent; on error the list from Pigeon.wrapError is sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply28 implements Pigeon.Result<Void> {
  FlutterCallNativeReply28(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(Void result) {
    // The passed result is ignored and null always takes index 0, so an empty list is sent as
    // [null].
    results.add(0, null);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
