/*
 * Gson-filled rank list; each entry has a nickname and an integer value.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

/**
 * One rank list (rank_type, stat_type), highest value first.
 */
public class RankListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        /**
         * Gson leaves 0 when the key is missing.
         */
        private int value;

        public String getNickname() {
            return nickname;
        }

        public int getValue() {
            return value;
        }
    }
}
