/*
 * Bridges a String Pigeon.Result with a Flutter channel reply. Success sends the results list, the
 * value first; error sends the list from Pigeon.wrapError and does not touch results.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply25 implements Pigeon.Result<String> {
  FlutterCallNativeReply25(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The shared list is changed before sending, so the caller's reference sees the insertion.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
