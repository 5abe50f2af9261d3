/*
 * Drives the login screen against the stub server, whose replies arrive on background threads and
 * are awaited by polling. The tests cover a successful login that stores the user and opens the
 * main screen, a refused login that shows the server's message, local validation that rejects
 * fields before any request, the forgot-password link, and an update dialog that appears on the
 * first launch only. login fills both fields, taps the button and drains the main looper. waitFor
 * is public and is reused by other test classes for the same kind of wait.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.AppController;
import com.galvaza.teacher.app.db.UserDao;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    @Before
    public void setUp() {
        StubServer.shared().reset();
    }

    @Test
    public void loginStoresTheUserAndOpensTheMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login(activity, "13800000001", "123456");
        Intent[] next = new Intent[1];
        // Lambdas cannot assign a local, so a one-slot array carries the intent out; it is kept
        // when first seen because getNextStartedActivity removes it from the queue.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(text(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The stub server's account for this number is expected to be u1001, and a non-empty token
        // must be saved with it.
        assertEquals("u1001", UserDao.getInstance().getUserId());
        assertFalse(UserDao.getInstance().getUserToken().isEmpty());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Same account with a wrong password; the toast carries the server's own message, so the
        // test waits until it appears.
        login(activity, "13800000001", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserDao.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void invalidFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // A blank username fails first; the toast is checked straight after login because
        // validation runs on the main thread and needs no waitFor.
        login(activity, " ", "123456");
        assertEquals(text(R.string.login_username_error), ShadowToast.getTextOfLatestToast());
        // A five-character password is refused, while the six-character one used elsewhere passes.
        login(activity, "13800000001", "12345");
        assertEquals(text(R.string.login_password_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theForgetPasswordLinkOpensItsScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_forget_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("com.galvaza.teacher.mvp.ui.activity.ForgetPasswordActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerVersionIsOfferedOnce() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The version check answers in the background, so the dialog may not exist yet when setup
        // returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("修复已知问题"));
        // The controller's flag records that the offer was made; the second launch below reads
        // that state.
        assertTrue(AppController.getInstance().isHasShowUpdate());

        Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one shown dialog after a second screen is built means the offer was not repeated.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    private static void login(LoginActivity activity, String username, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(username);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    //等待 io 线程的请求结果回到主线程
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall time; the condition is tested before any sleep, so one that already
        // holds returns at once without idling the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                // The sleep gives the background thread time to post its result, and the idle
                // after it runs what was posted before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
