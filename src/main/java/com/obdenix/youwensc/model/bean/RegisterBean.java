/*
 * Plain data holder for a reply made of an int code, a mes string and one nested DataBean with id,
 * username, nicheng, photo and invite. It has no logic beyond getters and setters, and every field
 * keeps its Java default (0 or null) until set.
 */
package com.obdenix.youwensc.model.bean;

public class RegisterBean {
    private int code;
    private String mes;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getter and setter pairs follow JavaBean naming, which property-based mappers use to
     * match fields, so renaming an accessor changes the property it binds to.
     */
    public static class DataBean {
        private int id;
        private String username;
        private String nicheng;
        private String photo;
        private String invite;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public String getInvite() {
            return invite;
        }

        public void setInvite(String invite) {
            this.invite = invite;
        }
    }
}
