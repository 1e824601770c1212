/*
 * Starts a RongIM customer-service conversation with target id "service" from the application
 * context, so it needs no activity.
 */
package com.pelsalio.moyuapp.utils;

import com.pelsalio.moyuapp.MyApplication;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Opens the customer-service conversation.
 */
public class SerSessionUtils {
    public static void startServiceSeeeion() {
        f.m.b.a.d(" startServiceSeeeion ");
        RongIM.getInstance().startConversation(MyApplication.getInstance(),
                Conversation.ConversationType.CUSTOMER_SERVICE, "service", "在线客服");
    }
}
