/*
 * An event object holding one video count, which can be read and changed through its getter and
 * setter.
 */
package com.star.net.sx.base.bean;

public class VideoVipMessageEvent {

    public int videoNum;

    public VideoVipMessageEvent(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }
}
