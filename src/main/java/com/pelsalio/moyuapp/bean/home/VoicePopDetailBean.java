package com.pelsalio.moyuapp.bean.home;

/**
 * The home pop config of the current user: each entry is shown when its show is 1.
 */
public class VoicePopDetailBean {
    private ShowBean new_gift;
    private ShowBean apply_host;
    private ShowBean fix_profile;

    public ShowBean getNew_gift() {
        return new_gift;
    }

    public ShowBean getApply_host() {
        return apply_host;
    }

    public ShowBean getFix_profile() {
        return fix_profile;
    }

    public static class ShowBean {
        private int show;

        public int getShow() {
            return show;
        }
    }
}
