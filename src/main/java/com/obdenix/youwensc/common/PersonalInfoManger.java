/*
 * One instance reads and writes a single JSON string under one key; every getPersonalInfo parses
 * it afresh, so edits to a returned user count only after setPersonalInfo saves them.
 */
package com.obdenix.youwensc.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.model.bean.UserInfoBean;

/**
 * 保存登录用户(SharedPreferences 中的 JSON)，重启后仍在
 */
public class PersonalInfoManger {

    private static final String KEY_USER = "user_info";
    private static PersonalInfoManger instance;
    private final SharedPreferences mSp;

    private PersonalInfoManger(Context context) {
        // The application context is kept, so the singleton holds on to no caller Activity.
        mSp = context.getApplicationContext().getSharedPreferences("personal_info", Context.MODE_PRIVATE);
    }

    public static synchronized PersonalInfoManger getInstance(Context context) {
        if (instance == null) {
            instance = new PersonalInfoManger(context);
        }
        return instance;
    }

    public UserInfoBean getPersonalInfo() {
        String json = mSp.getString(KEY_USER, null);
        // null when nothing is saved or after removeUserInfo.
        return json == null ? null : JSON.parseObject(json, UserInfoBean.class);
    }

    public void setPersonalInfo(UserInfoBean infoBean) {
        // apply updates memory at once and writes to disk later, so a read right after this sees
        // the new user.
        mSp.edit().putString(KEY_USER, JSON.toJSONString(infoBean)).apply();
    }

    // 注册、找回密码后保存的用户 status 为 0，只有登录(1)才算已登录
    public boolean isLogin() {
        UserInfoBean infoBean = getPersonalInfo();
        return infoBean != null && infoBean.getStatus() == 1;
    }

    public void removeUserInfo() {
        mSp.edit().remove(KEY_USER).apply();
    }
}
