/*
 * Holds UserInfoBean, whose snake_case fields Gson fills by matching the server's JSON keys; the
 * outer class has no fields of its own.
 */
package com.pelsalio.moyuapp.bean.login;

public class LoginBean {

    /**
     * The logged-in user's profile, as the server sends it and Shareds stores it.
     */
    public static class UserInfoBean {
        /**
         * Field names must stay equal to the JSON keys, since no SerializedName is used; renaming
         * one leaves it null or 0.
         */
        private String avatar;
        private String nick_name;
        /**
         * Int fields are 0 when the key is missing.
         */
        private int user_profile_id;
        private int gender;
        private int age;
        private int role;
        private int rich_value;
        private int charm_value;
        private int follow_num;
        private int fans_num;
        private int visit_num;
        /**
         * The only field with a setter, so the only one code can change after parsing.
         */
        private int call_permit;
        /**
         * Null when the reply has no invite_link key.
         */
        private String invite_link;

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getUser_profile_id() {
            return user_profile_id;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getRole() {
            return role;
        }

        public int getRich_value() {
            return rich_value;
        }

        public int getCharm_value() {
            return charm_value;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getVisit_num() {
            return visit_num;
        }

        public int getCall_permit() {
            return call_permit;
        }

        /**
         * Changes only this object; any copy already stored elsewhere keeps the old value.
         */
        public void setCall_permit(int call_permit) {
            this.call_permit = call_permit;
        }

        public String getInvite_link() {
            return invite_link;
        }
    }
}
