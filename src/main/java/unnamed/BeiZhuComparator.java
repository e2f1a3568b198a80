/*
 * Orders by time stamp with the arguments swapped, so 200 sorts before 100; equal stamps compare
 * as 0.
 */
package unnamed;

import com.star.net.sx.base.bean.BeiZhuBean;

import java.util.Comparator;

/** Newest remark first. */
public class BeiZhuComparator implements Comparator<BeiZhuBean> {
    public final DataHelper helper;

    public BeiZhuComparator(DataHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(BeiZhuBean a, BeiZhuBean b) {
        return Long.compare(b.getTimeStamp(), a.getTimeStamp());
    }
}
