/*
 * Plain holder of one story's title and text; the bundled JSON story lists are parsed into it.
 */
package com.star.net.sx.gushi;

import java.io.Serializable;

/**
 * One story: its title and text.
 */
public class GuShiDetailBean implements Serializable {
    public String title;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
