/*
 * Adapts a Void Pigeon.Result to a Flutter channel reply. Success sends the results list with null
 * at the front, and error sends Pigeon.wrapError's list instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply27 implements Pigeon.Result<Void> {
  FlutterCallNativeReply27(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(Void result) {
    // Void has no value to carry, so null fills slot 0 and [a] becomes [null, a].
    results.add(0, null);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
