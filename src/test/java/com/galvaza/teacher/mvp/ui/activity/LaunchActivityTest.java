/*
 * Runs the launch screen with RxJava's io work done inline and its computation work held on a
 * virtual clock, so the launch delay passes only when the test moves that clock. One test denies
 * every requested permission and expects the login screen after two virtual seconds; the other
 * grants the permissions and stores a user first, and expects the main screen instead.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.mvp.model.entity.UserEntity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Stands in for the computation scheduler; nothing scheduled on it runs until advanceTimeBy
     * moves it.
     */
    private final TestScheduler mClock = new TestScheduler();

    @Before
    public void setUp() {
        // Installed before any activity is built, because the handlers apply when code asks for
        // Schedulers.io() or computation(); trampoline runs io work on the calling thread, in
        // order.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> mClock);
    }

    @After
    public void tearDown() {
        // Removes both handlers so later test classes get the normal schedulers back.
        RxJavaPlugins.reset();
    }

    @Test
    public void deniedPermissionsStillLeadToLoginAfterTwoSeconds() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result array must match the requested permissions in length; every entry is denied.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);

        // After one of the two virtual seconds the screen must still be open; idling the main
        // looper first delivers whatever the clock released.
        mClock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        mClock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent it returns, so it is read once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoredUserGoesStraightToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so it starts with all three already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        UserEntity user = new UserEntity();
        user.setUserId("u1");
        user.setToken("t1");
        // A stored user with both id and token is what this test expects to route to the main
        // screen rather than login.
        UserDao.getInstance().insertOrReplaceData(user);

        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        mClock.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
