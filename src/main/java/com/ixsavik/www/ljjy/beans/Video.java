/*
 * Serializable holder with two public, mutable fields, object_id starting at 0 and videoId
 * starting non-null. Both are reachable directly or through the matching getters and setters, and
 * the setters accept any value, including null for videoId.
 */
package com.ixsavik.www.ljjy.beans;

import java.io.Serializable;

public class Video implements Serializable{


    public  int  object_id=0;
    public  String videoId="";

    public int getObject_id() {
        return object_id;
    }

    public void setObject_id(int object_id) {
        this.object_id = object_id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
