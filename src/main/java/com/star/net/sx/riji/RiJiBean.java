/*
 * A note's text with the document file name it belongs to. NoteActivity matches notes by fileName
 * and stamps timeStamp with System.currentTimeMillis() on each save.
 */
package com.star.net.sx.riji;

import java.io.Serializable;

/**
 * The note kept for one document.
 */
public class RiJiBean implements Serializable {
    public String fileName;
    public String content;
    public long timeStamp;

    public RiJiBean(String fileName, String content, long timeStamp) {
        this.fileName = fileName;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContent() {
        return content;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
