/*
 * Defers removing one BeiZhuBean. run passes the helper, bean and callback captured here to
 * DataHelper.removeBeiZhuNow, on whatever thread runs it.
 */
package unnamed;

import com.star.net.sx.base.bean.BeiZhuBean;

public class RemoveBeiZhuTask implements Runnable {
    public final DataHelper helper;
    public final BeiZhuBean bean;
    public final OpCallback callback;

    public RemoveBeiZhuTask(DataHelper helper, BeiZhuBean bean, OpCallback callback) {
        this.helper = helper;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataHelper.removeBeiZhuNow(helper, bean, callback);
    }
}
