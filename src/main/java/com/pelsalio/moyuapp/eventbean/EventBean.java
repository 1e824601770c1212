/*
 * Holds six boolean flags that start false. Only pay_success and msg_keep_waiting have setters
 * here; the other four have only getters.
 */
package com.pelsalio.moyuapp.eventbean;

/**
 * The MessageEvent payload: which change happened.
 */
public class EventBean {
    /**
     * A receiver checks which flags are true to learn what changed.
     */
    private boolean new_user_msg_call_over;
    private boolean pay_success;
    private boolean msg_user_coin_change;
    private boolean msg_call_over;
    private boolean msg_keep_waiting;
    private boolean msg_new_notice;

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public boolean isPay_success() {
        return pay_success;
    }

    public void setPay_success(boolean value) {
        pay_success = value;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public boolean isMsg_keep_waiting() {
        return msg_keep_waiting;
    }

    public void setMsg_keep_waiting(boolean value) {
        msg_keep_waiting = value;
    }

    public boolean isMsg_new_notice() {
        return msg_new_notice;
    }
}
