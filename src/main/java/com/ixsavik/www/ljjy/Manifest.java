/*
 * Holds the app's custom permission name strings as constants, grouped in a nested permission
 * class.
 */
package com.ixsavik.www.ljjy;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.ixsavik.www.ljjy.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.ixsavik.www.ljjy.permission.MIPUSH_RECEIVE";
  }
}
