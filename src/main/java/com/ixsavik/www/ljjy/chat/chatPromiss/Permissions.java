package com.ixsavik.www.ljjy.chat.chatPromiss;

/**
 * NOT_FOUND is kept apart from DENIED as a third outcome.
 */
enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND;
}
