package com.pelsalio.moyuapp.bean.message;

/**
 * The EventBus payload: a code naming what to refresh.
 */
public class EventBean {
    private String code;

    public EventBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
