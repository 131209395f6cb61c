/*
 * Opens the local chat database ljjy_chat.db at version 1. The first time the database is created,
 * it makes two tables: users, keyed by user name, and the invitation table with an auto-numbered
 * id plus name, reason and time text.
 */
package com.ixsavik.www.ljjy.chat.chatDB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天本地数据库：联系人表和好友邀请表
 */
public class DbOpenHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;

    private static final String USERNAME_TABLE_CREATE = "CREATE TABLE " + UserDao.TABLE_NAME + " ("
            + UserDao.COLUMN_NAME_ID + " TEXT PRIMARY KEY);";

    private static final String INIVTE_MESSAGE_TABLE_CREATE = "CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time TEXT);";

    public DbOpenHelper(Context context) {
        super(context, "ljjy_chat.db", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(USERNAME_TABLE_CREATE);
        db.execSQL(INIVTE_MESSAGE_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
