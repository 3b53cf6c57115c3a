/*
 * Routes a String Pigeon.Result to a Flutter channel reply. On success the value is prepended to
 * the shared results list, which is sent; on error the list from Pigeon.wrapError is sent instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply9 implements Pigeon.Result<String> {
  FlutterCallNativeReply9(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // Index 0 takes the value, so results [a, b] becomes [result, a, b].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
