/*
 * Gson-filled page of hosts, each with a user id, nickname and avatar.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

/**
 * One page of hosts.
 */
public class HostListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Gson leaves 0 when the key is missing.
         */
        private int user_id;
        private String nickname;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
