/*
 * Keeps an ordered list of message ids with no duplicates, which callers add to, remove from,
 * query and join. Every public method except joinRegistered catches and prints its own exceptions,
 * so a bad argument never reaches the caller.
 */
package com.dallevex.nimogameassist.revenue.utils;

import java.util.ArrayList;
import java.util.List;

public class RegistCallBack {

    /**
     * Starts as an empty list and is never reassigned, so the null checks below never fail in the
     * shown code.
     */
    private List<String> registered = new ArrayList<>();

    /**
     * 注册socket消息处理
     */
    public void register(List<String> ids){
        try {
            if(registered != null && ids != null){
                for (int i = 0; i < ids.size();i++){
                    // Null ids and ids already present are skipped, so registering "7","7" stores
                    // "7" once.
                    if(ids.get(i) != null &&
                            !(registered.contains(ids.get(i)))){
                        registered.add(ids.get(i));
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 注销socket订阅消息
     */
    public void unregister(List<String> ids){
        try {
            if(registered != null){
                // A null list makes removeAll throw; the catch below prints the exception and
                // leaves the list unchanged.
                registered.removeAll(ids);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 清除订阅socket消息
     */
    public void clear(){
       try {
           if(registered != null){
               if(registered.size() > 0){
                   registered.clear();
               }

           }
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * 是否已订阅socket消息
     */
    public boolean isRegistered(String id){
        try {
            if(registered != null){
                return registered.contains(id);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only if the list is null or contains threw.
        return false;
    }


    /**
     * 拼接已订阅的socket消息
     */
    public String joinRegistered(){
        String ids = "";
        if(registered == null){
            return ids;
        }
        // Every id is followed by a comma, so ["7","8"] gives "7,8," and an empty list gives "".
        for (int i= 0; i < registered.size(); i++){
            ids = ids + registered.get(i)+",";
        }
        return ids;
    }


}
