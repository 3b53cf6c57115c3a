/*
 * Links a String Pigeon.Result to a Flutter message reply. Success sends results with the value
 * inserted at the front. Error ignores results and sends Pigeon.wrapError's list.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply15 implements Pigeon.Result<String> {
  FlutterCallNativeReply15(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The value is put first, so earlier entries move one place on, e.g. [a] becomes [result, a].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
