/*
 * Tests MainActivity's update flow once an update is due: the update dialog, the DownloadManager
 * request and its progress polling, the storage permission request and its denial, and
 * installation of the downloaded apk only when its signature matches the app's. Each test goes
 * through due(), which makes the update due, optionally grants the write permission and starts
 * MainActivity.
 */
package com.star.net.sx;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.star.net.sx.base.AppContext;
import com.star.net.sx.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;

import unnamed.CustomDialog;
import unnamed.DataHelper;
import unnamed.DownloadProgressTask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestBase {

    /**
     * Sets a zero update interval and waits 5 ms so that some time has passed since it was set,
     * then builds the activity; the intent started on startup is taken with started() and not
     * checked.
     */
    private ActivityController<MainActivity> due(boolean granted) throws Exception {
        DataHelper.getInstance().setConfigAppUpdateInMinutes(0);
        Thread.sleep(5);
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        started(c.get());
        return c;
    }

    @Test
    public void updateDialogDownloadsWithProgress() throws Exception {
        ActivityController<MainActivity> c = due(true);
        MainActivity a = c.get();
        CustomDialog dialog = (CustomDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.messageView.getText().toString().startsWith("发现新版本\n\n更新内容:"));
        click(dialog.buttonRow, "立即更新");
        assertFalse(dialog.isShowing());
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, dm.getRequestCount());
        // The request is looked up by the id MainActivity kept, and it must fetch the share URL
        // into a file named apkFileName.
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(a.downloadId));
        assertEquals(DataHelper.getInstance().getShareUrl(), request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith("/" + a.apkFileName));
        // Kept before the activity is destroyed so the finally block can cancel the timer whatever
        // the assertions do.
        Timer polling = a.downloadTimer;
        try {
            request.setStatus(DownloadManager.STATUS_RUNNING);
            // One poll run by hand with the status set to running must show the progress dialog.
            new DownloadProgressTask(a).run();
            assertTrue(a.downloadProgressDialog.isShowing());
            // After the screen is destroyed and the timer has had 600 ms to fire again, the
            // progress dialog reference must be null.
            c.pause().stop().destroy();
            Thread.sleep(600);
            settle();
            assertNull("polling outlives the screen", a.downloadProgressDialog);
        } finally {
            polling.cancel();
        }
    }

    @Test
    public void withoutPermissionAsksAndDenialOpensSettings() throws Exception {
        MainActivity a = due(false).get();
        assertNull(latestDialog());
        assertFalse(AppContext.instance.permissionGranted);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // A denial must open the app details settings page for this package.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = started(a);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.star.net.sx", settings.getDataString());
    }

    @Test
    public void installsOnlyApkSignedLikeTheApp() throws Exception {
        // The apk is checked three ways: unparseable, signed with another key, and signed with the
        // app's key; only the last starts anything, first the unknown-sources settings.
        MainActivity a = due(false).get();
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), a.apkFileName);
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("not an apk".getBytes());
        }
        MainActivity.startInstall(a);
        // A file that is not an apk starts nothing.
        assertNull(started(a));

        Signature own = new Signature(new byte[]{1, 2, 3});
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        // The app's own signature is set on its installed package info; the archive below reports
        // a different one.
        pm.getInternalMutablePackageInfo(a.getPackageName()).signatures = new Signature[]{own};
        PackageInfo archive = new PackageInfo();
        archive.signatures = new Signature[]{new Signature(new byte[]{9})};
        pm.setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        MainActivity.startInstall(a);
        assertNull(started(a));

        archive.signatures = new Signature[]{own};
        // Points external storage at the folder two levels above the apk, the one holding the
        // Downloads directory.
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
        MainActivity.startInstall(a);
        Intent settings = started(a);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        pm.setCanRequestPackageInstalls(true);
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(
                FileProvider.getUriForFile(a, "com.star.net.sx.fileprovider", apk), "application/vnd.android.package-archive");
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = installer.activityInfo.name = "installer";
        // Registering an activity for the install intent lets it resolve once unknown sources are
        // allowed.
        pm.addResolveInfoForIntent(install, installer);
        // Returning from settings with RESULT_CANCELED must still start the install, since the
        // permission is now granted; only the data URI is compared.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("granted in settings, back without OK", install.getData(), started(a).getData());
    }
}
