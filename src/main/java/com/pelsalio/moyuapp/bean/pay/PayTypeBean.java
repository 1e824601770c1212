package com.pelsalio.moyuapp.bean.pay;

/**
 * One pay channel: its key sent as pay_channel, its name, and 1 when the server selects it.
 */
public class PayTypeBean {
    private String channel;
    private String name;
    private int selected;

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }
}
