package unnamed;

import com.star.net.sx.riji.RiJiBean;

import java.util.Comparator;

/** Newest note first. */
public class RiJiComparator implements Comparator<RiJiBean> {
    public final DataHelper helper;

    public RiJiComparator(DataHelper helper) {
        this.helper = helper;
    }

    @Override
    public int compare(RiJiBean a, RiJiBean b) {
        // The arguments are swapped so larger timestamps come first; for example, 200 sorts before
        // 100. Long.compare avoids the overflow a subtraction could give.
        return Long.compare(b.getTimeStamp(), a.getTimeStamp());
    }
}
