/*
 * Reads and writes the users table of the local chat database, which holds one user name per row.
 * saveContactList swaps in a whole new stored list, and getContactList returns the stored list as
 * EaseUser objects sorted by name.
 */
package com.ixsavik.www.ljjy.chat.chatDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地联系人表
 */
public class UserDao {
    public static final String TABLE_NAME = "users";
    public static final String COLUMN_NAME_ID = "username";

    DbOpenHelper dbHelper;

    public UserDao(Context context) {
        dbHelper = new DbOpenHelper(context);
    }

    /**
     * Replaces the stored contacts with the given list.
     */
    public void saveContactList(List<EaseUser> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Deleting all rows first makes the call a full replacement; an empty list leaves the
        // table empty.
        db.delete(TABLE_NAME, null, null);
        for (EaseUser user : contactList) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_ID, user.getUsername());
            // replace is used rather than insert, so a name repeated in the list keeps a single
            // row.
            db.replace(TABLE_NAME, null, values);
        }
    }

    /**
     * Stored contacts ordered by user name.
     */
    public List<EaseUser> getContactList() {
        List<EaseUser> users = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE_NAME, new String[]{COLUMN_NAME_ID},
                null, null, null, null, COLUMN_NAME_ID);
        while (cursor.moveToNext()) {
            // Column 0 is username, the only column queried.
            users.add(new EaseUser(cursor.getString(0)));
        }
        cursor.close();
        return users;
    }
}
