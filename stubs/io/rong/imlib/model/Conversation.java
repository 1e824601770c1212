// Stand-in for RongCloud IM's conversation model (io.rong.imlib, not served by any registry): only the
// conversation type the app opens.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { CUSTOMER_SERVICE }
}
