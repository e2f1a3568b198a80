/*
 * Serializable wrapper around an array of GuShiDetailBean entries, with no-arg and array
 * constructors, accessors, and a toString that prints each element through Arrays.toString, or
 * "null" for a null array.
 */
package com.star.net.sx.gushi;

import java.io.Serializable;
import java.util.Arrays;

public class GuShiBean implements Serializable {
    public GuShiBean() {
    }

    public GuShiDetailBean[] beans;

    public GuShiDetailBean[] getBeans() {
        return beans;
    }

    public void setBeans(GuShiDetailBean[] beans) {
        this.beans = beans;
    }

    @Override
    public String toString() {
        return "GuShiBean{" +
                "beans=" + Arrays.toString(beans) +
                '}';
    }

    public GuShiBean(GuShiDetailBean[] beans) {
        this.beans = beans;
    }
}
