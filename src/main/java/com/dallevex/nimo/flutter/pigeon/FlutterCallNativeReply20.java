/*
 * Makes a Flutter channel reply act as a String Pigeon.Result. On success it sends the results
 * list with the value placed first; on error it sends Pigeon.wrapError's list.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply20 implements Pigeon.Result<String> {
  FlutterCallNativeReply20(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // The list is mutated in place, so a second success call would insert and reply again.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
