/*
 * Gson-filled list of home banners, each with a title.
 */
package com.pelsalio.moyuapp.bean.home;

import java.util.List;

/**
 * Home banners.
 */
public class BannerBean {
    /**
     * Null when the reply has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
