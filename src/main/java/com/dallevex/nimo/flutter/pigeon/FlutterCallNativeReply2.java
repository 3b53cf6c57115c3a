/*
 * Connects a String Pigeon.Result with a Flutter channel reply. Success sends the caller's results
 * list, value first; error sends the list made by Pigeon.wrapError instead of results.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply2 implements Pigeon.Result<String> {
  FlutterCallNativeReply2(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // With results [a, b] the reply becomes [result, a, b].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
