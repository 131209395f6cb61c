/*
 * Serializable holder with one public, mutable object_id that starts at 2 and is shared directly
 * by its getter and setter.
 */
package com.ixsavik.www.ljjy.beans;

import java.io.Serializable;

public class Tie  implements Serializable{

    public  int  object_id=2;

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }
}
