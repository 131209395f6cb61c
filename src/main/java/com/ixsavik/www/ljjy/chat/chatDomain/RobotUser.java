/*
 * Lower-cases the given name before passing it to EaseUser, so a null name throws
 * NullPointerException.
 */
package com.ixsavik.www.ljjy.chat.chatDomain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * 机器人用户
 */
public class RobotUser extends EaseUser{

    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
