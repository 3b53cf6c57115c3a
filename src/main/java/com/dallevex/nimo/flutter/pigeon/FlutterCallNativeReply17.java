/*
 * Adapts a String Pigeon.Result so its outcome answers a Flutter channel message. Success sends
 * the results list with the value first, and error sends Pigeon.wrapError's list.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply17 implements Pigeon.Result<String> {
  FlutterCallNativeReply17(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The same results instance the constructor got is changed here, then sent as the reply.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
