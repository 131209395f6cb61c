/*
 * Plain holder of five public fields, with only the default constructor.
 */
package com.ixsavik.www.ljjy.chat.chatDomain;

public class VideoEntity {

    public int ID;
    public String title;
    public String filePath;
    public int duration;
    public int size;

}
