package com.pelsalio.moyuapp.bean.me;

import java.util.List;

/** The day's tasks as the day-task endpoint lists them. */
public class DayTaskBean {
    private List<UserList> list;

    public List<UserList> getList() {
        return list;
    }

    public static class UserList {
        private String title;
        private int coin;
        /** 1 when done today. */
        private int status;

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }
    }
}
