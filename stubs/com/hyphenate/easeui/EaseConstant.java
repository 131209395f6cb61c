// Stand-in for the chat SDK's UI kit: the constants the app's chat screens use.
package com.hyphenate.easeui;

public class EaseConstant {
    /** Intent extra holding the user name of the contact a chat is with. */
    public static final String EXTRA_USER_ID = "userId";
}
