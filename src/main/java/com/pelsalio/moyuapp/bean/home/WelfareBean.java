package com.pelsalio.moyuapp.bean.home;

/**
 * The new-user gift just claimed.
 */
public class WelfareBean {
    private String title;
    private int coin;

    public String getTitle() {
        return title;
    }

    public int getCoin() {
        return coin;
    }
}
