/*
 * Serializable record of the signed-in user: name, numeric userId, invite, userPhoto, userPwd,
 * userAccount and an int status, exposed only through getters and setters.
 */
package com.obdenix.youwensc.model.bean;

import java.io.Serializable;

/** Logged-in user kept by PersonalInfoManger; status 1 = logged in. */
public class UserInfoBean implements Serializable {
    private String name;
    /**
     * Sent as the id parameter of the avatar upload.
     */
    private int userId;
    private String invite;
    /**
     * Holds a server-relative path: AccountSettingActivity prefixes a fixed host when showing it
     * and replaces it with the path returned by a successful avatar upload.
     */
    private String userPhoto;
    private String userPwd;
    private String userAccount;
    private int status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
