/*
 * Resolves the launcher activity through the package manager, then follows each tap as a user
 * would: find the text on a showing dialog or else the activity's window, climb to a clickable
 * ancestor, click, settle and move to the activity that was started. The private start passes
 * through every activity that finishes at once after starting another, so screens that only
 * forward are skipped. Printing walks the same root and lists visible, laid-out texts, taking only
 * a pager's current page.
 */
package com.star.net.sx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: starts the launcher activity and prints the
 * screen's visible texts; -Dtaps="a,b" taps those texts in order and prints each screen reached.
 * Run: mvn -q test -Dtest=Launch [-Dtaps=同意,专题]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Setting the package limits resolution to this app's launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.star.net.sx");
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        Activity activity = start(Class.forName(launcher).asSubclass(Activity.class), launch);
        String taps = System.getProperty("taps", "");
        // An empty property must give no taps, since splitting an empty string on "," yields one
        // empty element.
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            System.out.println("== tap " + text);
            View target = AppTestBase.find(root(activity), text.trim());
            if (target == null) {
                System.out.println("(no visible \"" + text + "\")");
                // A missing text ends the run, as later taps name texts on screens that were not
                // reached.
                break;
            }
            // The climb stops below a TabHost, so the tab indicator itself stays the target.
            while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof TabHost)) {
                target = (View) target.getParent();
            }
            if (target.getParent() instanceof TabHost) {
                // Robolectric's TabHost holds the tab indicators after its own layout, unclickable:
                // a tap on one selects its tab.
                TabHost tabs = (TabHost) target.getParent();
                // Minus one skips the host's own layout at child 0, so the first indicator, child
                // 1, selects tab 0.
                tabs.setCurrentTab(tabs.indexOfChild(target) - 1);
            } else {
                target.performClick();
            }
            AppTestBase.settle();
            // Only a start request with a component is followed; otherwise the current screen is
            // printed again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } else {
                print(activity);
            }
        }
    }

    private Activity start(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestBase.settle();
        // A finishing activity that asked for another is replaced by it through recursion, so a
        // chain of forwarding screens ends at the first one that stays.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null && next.getComponent() != null) {
            try {
                return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                // The checked exception is wrapped because this helper declares none.
                throw new IllegalStateException(e);
            }
        }
        print(activity);
        return activity;
    }

    private static View root(Activity activity) {
        // A showing dialog covers the activity, so its texts are the ones a user could tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(root(activity), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println(text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A zero height means the view has no laid-out size, so its text would not be on screen.
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Pages sit side by side at multiples of the pager width: with current item 2 and
                // width 480, only the child at left 960 is kept.
                View child = ((ViewGroup) view).getChildAt(i);
                // a pager shows only its current page (no drawing moves it here)
                if (view instanceof ViewPager && child.getLeft() != ((ViewPager) view).getCurrentItem() * view.getWidth()) {
                    continue;
                }
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
