// Stand-in for RongCloud IM's UI kit (io.rong.imkit, not served by any registry): its chat screen is not
// rebuilt; opening a conversation records which one was asked for.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    /** The last conversation opened: type, target id and title. */
    public static Object[] lastConversation;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        lastConversation = new Object[]{type, targetId, title};
    }
}
