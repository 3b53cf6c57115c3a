/*
 * Converts a String Pigeon.Result outcome into a Flutter reply. Success sends the caller's results
 * list with the string at index 0; error sends the list from Pigeon.wrapError instead.
 */
package com.dallevex.nimo.flutter.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

class FlutterCallNativeReply12 implements Pigeon.Result<String> {
  FlutterCallNativeReply12(ArrayList results, BasicMessageChannel.Reply reply) {
    this.results = results;
    this.reply = reply;
  }

  final ArrayList results;

  final BasicMessageChannel.Reply reply;

  @Override
  @SuppressWarnings("unchecked")
  public void success(String result) {
    // add(0, …) pushes existing items back, so an empty list becomes [result].
    results.add(0, result);
    reply.reply(results);
  }

  @Override
  public void error(Throwable error) {
    ArrayList<Object> wrapped = Pigeon.wrapError(error);
    reply.reply(wrapped);
  }
}
