/*
 * Gson-filled list of recommended hosts; each entry has only a nickname.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

/**
 * Hosts recommended to the current user.
 */
public class RecListBean {
    /**
     * Null when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
