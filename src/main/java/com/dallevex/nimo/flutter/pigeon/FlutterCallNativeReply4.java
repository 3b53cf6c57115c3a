/*
 * Converts a String Pigeon.Result into a Flutter channel reply. Success sends results with the
 * value prepended. Error sends Pigeon.wrapError's list and leaves results as it was.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply4 implements Pigeon.Result<String> {
  FlutterCallNativeReply4(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // This mutates the shared results list in place before it is sent as the reply.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
