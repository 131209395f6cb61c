/*
 * Requests at run time the manifest permissions not yet granted, and routes the answers to waiting
 * actions. requestAllManifestPermissionsIfNecessary either calls onGranted at once or registers
 * the missing names with the action, queues it and asks the system with request code 1.
 * notifyPermissionsChange is fed that request's results. It passes each result to every queued
 * action and drops an action once it has nothing left to wait for.
 */
package com.ixsavik.www.ljjy.chat.chatPromiss;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks for the permissions the manifest lists that are not granted yet, and hands the answers to
 * the actions waiting for them.
 */
public class PermissionsManager {
    private static final PermissionsManager instance = new PermissionsManager();
    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        for (String permission : getManifestPermissions(activity)) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When nothing is missing, including when the manifest lists no permissions, the action is
        // granted at once without a request.
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        String[] perms = missing.toArray(new String[missing.size()]);
        action.registerPermissions(perms);
        mPendingActions.add(action);
        ActivityCompat.requestPermissions(activity, perms, 1);
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
        while (iterator.hasNext()) {
            PermissionsResultAction action = iterator.next();
            boolean done = false;
            for (int i = 0; i < permissions.length; i++) {
                // results[i] answers permissions[i]. For an action waiting on two permissions that
                // are both granted, the first call leaves one waiting and returns false; the
                // second empties the set, calls onGranted and returns true.
                done = action.onResult(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED
                        ? Permissions.GRANTED : Permissions.DENIED);
            }
            // done holds only the last call's answer; an empty permissions array leaves it false,
            // so the action stays queued.
            if (done) {
                iterator.remove();
            }
        }
    }

    private String[] getManifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null ? info.requestedPermissions : new String[0];
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
