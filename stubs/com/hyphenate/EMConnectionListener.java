// Stand-in for the chat SDK: the session events the chat service reports to a client.
package com.hyphenate;

public interface EMConnectionListener {
    /** The client signed in. */
    void onConnected();

    /** The service removed the signed-in account; the client is signed out. */
    void onAccountRemoved();

    /** The same account signed in on another client; this one is signed out. */
    void onLoggedInElsewhere();
}
