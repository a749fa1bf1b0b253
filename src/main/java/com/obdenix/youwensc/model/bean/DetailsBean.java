/*
 * Holds the reply for one item's detail: an int code and a data object that groups the item's
 * detail, its list of comments and a groups list. Every nested type is static, so a parser can
 * create it on its own without an outer instance. DetailBean and CommentBean are declared
 * Serializable, so either can go where a Serializable is expected, such as an Intent extra.
 * Missing numeric fields stay 0 and missing objects and lists stay null, so readers must check
 * data, detail, comment and groups before use.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsBean {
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
         * A single object, not a list; null if the reply has no detail.
         */
        private DetailBean detail;
        /**
         * Kept in reply order; may be empty or null when there are no comments.
         */
        private List<CommentBean> comment;
        /**
         * Each entry has the TuijianBean.DataBean fields through GroupsBean.
         */
        private List<GroupsBean> groups;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public static class DetailBean implements Serializable {
            private int id;
            private String title;
            private String cover;
            private String url;
            private String packname;
            /**
             * fen is kept as text, not a number, so no number parsing happens here.
             */
            private String fen;
            /**
             * An int, so it reads 0 when absent.
             */
            private int uploads;
            private String author;
            private String desc;
            /**
             * Size is text as sent, unlike the MB doubles that DowningBean holds.
             */
            private String size;
            /**
             * A long, while GiftStatusBean keeps its create_time as a string.
             */
            private long update_time;
            private String version;
            /**
             * A list of strings beside the single cover; null when absent.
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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPackname() {
                return packname;
            }

            public void setPackname(String packname) {
                this.packname = packname;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public int getUploads() {
                return uploads;
            }

            public void setUploads(int uploads) {
                this.uploads = uploads;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public long getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(long update_time) {
                this.update_time = update_time;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public List<String> getCovermore() {
                return covermore;
            }

            public void setCovermore(List<String> covermore) {
                this.covermore = covermore;
            }
        }

        /**
         * Holds one comment with the user's id, usernicheng, userphoto, fen and text, plus
         * create_time as a long.
         */
        public static class CommentBean implements Serializable {
            private int id;
            private int userid;
            private String usernicheng;
            private String userphoto;
            private String fen;
            private String content;
            private long create_time;

            public void setId(int id) {
                this.id = id;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public String getUsernicheng() {
                return usernicheng;
            }

            public void setUsernicheng(String usernicheng) {
                this.usernicheng = usernicheng;
            }

            public String getUserphoto() {
                return userphoto;
            }

            public void setUserphoto(String userphoto) {
                this.userphoto = userphoto;
            }

            public String getFen() {
                return fen;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Adds nothing to TuijianBean.DataBean, so each groups entry has exactly its fields.
         */
        public static class GroupsBean extends TuijianBean.DataBean {
        }
    }
}
