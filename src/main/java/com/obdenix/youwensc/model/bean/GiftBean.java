/*
 * Holds a reply made of an int code and a data object that pairs one user summary with a list of
 * entries. UserBean carries jifen, nicheng and photo as text. ListsBean entries carry id, title,
 * hits, cover and a covermore list, and are Serializable, so a single entry can go where a
 * Serializable is expected.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;
import java.util.List;

public class GiftBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * One object, null when the reply has no user.
         */
        private UserBean user;
        /**
         * Kept in reply order; null when absent.
         */
        private List<ListsBean> lists;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class UserBean {
            /**
             * jifen is text, not a number, so any arithmetic needs parsing by the caller.
             */
            private String jifen;
            private String nicheng;
            private String photo;

            public String getJifen() {
                return jifen;
            }

            public void setJifen(String jifen) {
                this.jifen = jifen;
            }

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }

        public static class ListsBean implements Serializable {
            private int id;
            private String title;
            /**
             * hits is held as a string, not an int.
             */
            private String hits;
            private String cover;
            /**
             * Several cover strings beside the single cover field.
             */
            private List<String> covermore;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHits() {
                return hits;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public List<String> getCovermore() {
                return covermore;
            }

            public void setCovermore(List<String> covermore) {
                this.covermore = covermore;
            }
        }
    }
}
