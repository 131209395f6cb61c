package com.ixsavik.www.ljjy.chat.chatPromiss;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Waits for the results of the permissions it was registered for: onDenied for each refused one,
 * onGranted once none is missing.
 */
public abstract class PermissionsResultAction {
    private final Set<String> mPermissions = new HashSet<>();
    private boolean mDenied;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] perms) {
        Collections.addAll(mPermissions, perms);
    }

    /**
     * Returns true once the action has no permission left to wait for.
     */
    synchronized boolean onResult(String permission, Permissions result) {
        mPermissions.remove(permission);
        if (result == Permissions.DENIED) {
            mDenied = true;
            onDenied(permission);
        } else if (mPermissions.isEmpty() && !mDenied) {
            onGranted();
        }
        return mPermissions.isEmpty();
    }
}
