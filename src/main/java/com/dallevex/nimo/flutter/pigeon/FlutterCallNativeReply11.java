/*
 * Adapts a String Pigeon.Result to a Flutter channel reply. On success the shared results list is
 * sent with the value placed first. On error the wrapped list from Pigeon.wrapError replaces it.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply11 implements Pigeon.Result<String> {
  FlutterCallNativeReply11(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The list is changed in place and sent whole. Calling success twice would insert twice and
    // reply twice.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
