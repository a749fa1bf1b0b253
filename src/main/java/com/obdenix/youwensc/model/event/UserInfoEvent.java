package com.obdenix.youwensc.model.event;

/**
 * 个人信息变化
 */
public class UserInfoEvent {

    /**
     * 用户信息改变事件
     */
    public UserInfoEvent() {

    }

}
