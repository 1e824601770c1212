/*
 * Holds the daily_task value that Gson reads from a notice reply.
 */
package com.pelsalio.moyuapp.bean.message;

public class NoticeBean {
    private int daily_task;

    public int getDaily_task() {
        return daily_task;
    }
}
