/*
 * Serializable holder with one public, mutable object_id that starts at 1 and is read and written
 * through the same field by its getter and setter.
 */
package com.ixsavik.www.ljjy.beans;

import java.io.Serializable;

public class Picture implements Serializable{

    public  int  object_id=1;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }
}
