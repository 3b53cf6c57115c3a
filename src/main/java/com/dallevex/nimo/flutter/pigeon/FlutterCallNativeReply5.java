/*
 * Hands a String Pigeon.Result outcome to a Flutter message reply. On success the value goes to
 * index 0 of the held results list and that list is sent; on error Pigeon.wrapError's list is
 * sent.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply5 implements Pigeon.Result<String> {
  FlutterCallNativeReply5(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // An empty list becomes [result], and any entries already there follow the value.
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
