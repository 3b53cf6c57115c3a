/*
 * Single-method callback that receives a list of IP strings and answers with a boolean.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.ArrayList;

public interface RemoveIpListener {
     boolean shouldRemoveIps(ArrayList<String> ipList);
}
