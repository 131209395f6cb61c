/*
 * Names the invitation table and opens the chat database that holds it through DbOpenHelper.
 */
package com.ixsavik.www.ljjy.chat.chatDB;

import android.content.Context;

/**
 * 好友邀请表
 */
public class InviteMessgeDao {
    public static final String TABLE_NAME = "new_friends_msgs";

    DbOpenHelper dbHelper;

    public InviteMessgeDao(Context context) {
        dbHelper = new DbOpenHelper(context);
    }
}
