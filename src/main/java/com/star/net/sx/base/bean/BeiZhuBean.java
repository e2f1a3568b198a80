/*
 * A serializable record of one entry: a file name, an item type, note content and a timestamp. The
 * two static ints give 1 and 0 as item type values, but neither the constructor nor the setter
 * checks that itemType is one of them. toString prints every field for logging.
 */
package com.star.net.sx.base.bean;

import java.io.Serializable;

public class BeiZhuBean implements Serializable {


    public static int ITEM_TITLE_TYPE = 1;
    public static int ITEM_CONTENT_TYPE = 0;

    public String fileName;
    public int itemType;
    public String beizhuContent;
    /**
     * No unit is fixed here; the value is stored and printed exactly as given.
     */
    public long timeStamp;


    /**
     * The no-argument constructor leaves the strings null and the numbers 0, so itemType starts at
     * the value of ITEM_CONTENT_TYPE.
     */
    public BeiZhuBean() {
    }

    public BeiZhuBean(String fileName, int itemType, String beizhuContent, long timeStamp) {
        this.fileName = fileName;
        this.itemType = itemType;
        this.beizhuContent = beizhuContent;
        this.timeStamp = timeStamp;
    }

    public String getFileName() {
        return fileName;
    }

    public int getItemType() {
        return itemType;
    }

    public String getBeizhuContent() {
        return beizhuContent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setBeizhuContent(String beizhuContent) {
        this.beizhuContent = beizhuContent;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Strings print inside single quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "BeiZhuBean{" +
                "fileName='" + fileName + '\'' +
                ", itemType=" + itemType +
                ", beizhuContent='" + beizhuContent + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
