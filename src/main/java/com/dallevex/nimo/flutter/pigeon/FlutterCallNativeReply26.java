/*
 * Answers a Flutter channel message through a String Pigeon.Result. On success the value is
 * prepended to the results list, which is then sent; on error Pigeon.wrapError's list is sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply26 implements Pigeon.Result<String> {
  FlutterCallNativeReply26(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // A null string still fills slot 0, and existing entries move one place back.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
