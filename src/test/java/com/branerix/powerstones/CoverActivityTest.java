/*
 * Robolectric tests of the cover screen. Each of its three buttons starts its own screen, and back
 * finishes the cover. The write-storage permission is requested at start, a toast appears when it
 * is denied, and no request is made when it is already granted.
 */
package com.branerix.powerstones;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoverActivityTest {

    @Test
    public void buttonsOpenTheirScreensAndBackLeaves() {
        // setup() drives the activity through create, start and resume, so anything it does at
        // start, such as asking for permission, has already happened.
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();

        // getNextStartedActivity consumes one started intent per call, so each assertion checks
        // the intent its own click produced.
        assertOpens(cover, R.id.button_introduction, IntroductionActivity.class);
        assertOpens(cover, R.id.button_fes_el_test, TestActivity.class);
        assertOpens(cover, R.id.button_valoracio, MainActivity.class);

        cover.onBackPressed();
        assertTrue(cover.isFinishing());
    }

    @Test
    public void aDeniedStoragePermissionShowsTheToast() {
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();

        // Robolectric records the request instead of showing a dialog. Its request code is passed
        // back so the activity treats the result as its own.
        ShadowActivity.PermissionsRequest request = shadowOf(cover).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        cover.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(cover.getString(R.string.permision_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGrantedStoragePermissionIsNotAskedForAgain() {
        // The permission is granted on the application before the activity is built, so the
        // activity's check at start already sees it.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();

        assertNull(shadowOf(cover).getLastRequestedPermission());
    }

    /**
     * Only the target class name is compared, not the extras or flags.
     */
    private static void assertOpens(Activity cover, int buttonId, Class<? extends Activity> screen) {
        cover.findViewById(buttonId).performClick();
        assertEquals(screen.getName(), shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
    }
}
