/*
 * Covers the change-password and forgot-password screens against the stub server, using the
 * account in PHONE. A test that changes the password finishes by logging in with the new one, and
 * one that leaves it unchanged logs in with the old one. The forgot-password test swaps in a
 * TestScheduler so the 60-second resend countdown runs on virtual time, and tearDown removes it.
 * type only sets text; click also drains the main looper so the click's effects are visible to the
 * next assertion.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static com.galvaza.teacher.mvp.ui.fragment.MineFragmentTest.logIn;
import static com.galvaza.teacher.mvp.ui.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.AppController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();

    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        StubServer.shared().reset();
        // Marks the update as already offered, the state LoginActivityTest shows keeps the offer
        // from appearing again.
        AppController.getInstance().setHasShowUpdate(true);
    }

    @After
    public void tearDown() {
        // Undoes the computation-scheduler handler the forgot-password test installs, so it does
        // not reach other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void updatePasswordChangesItAndCloses() {
        logIn(PHONE, "123456");
        Activity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        type(activity, R.id.et_password_old, "123456");
        type(activity, R.id.et_password_new, "abcdef");
        type(activity, R.id.et_password_sure, "abcdef");
        click(activity, R.id.btn_finish);
        // The server confirms the change on a background thread; the screen finishing is the sign
        // it is done.
        waitFor(activity::isFinishing);

        assertEquals(text(R.string.update_password_success), ShadowToast.getTextOfLatestToast());
        logIn(PHONE, "abcdef");
    }

    @Test
    public void aMismatchedConfirmationSendsNothing() {
        logIn(PHONE, "123456");
        Activity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();

        type(activity, R.id.et_password_old, "123456");
        type(activity, R.id.et_password_new, "abcdef");
        // The confirmation differs from the new password only in its last character.
        type(activity, R.id.et_password_sure, "abcdeg");
        click(activity, R.id.btn_finish);

        // No waitFor: the mismatch is caught on the main thread before any request, so the toast
        // is already there.
        assertEquals(text(R.string.password_sure_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        logIn(PHONE, "123456");
    }

    @Test
    public void forgetPasswordSendsACodeCountsDownAndChangesThePassword() {
        TestScheduler clock = new TestScheduler();
        // Installed before the activity is built so the countdown it creates runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        Button send = activity.findViewById(R.id.btn_send_code);

        type(activity, R.id.et_phone, PHONE);
        // A well-formed number is enough to enable the button, before any click.
        assertTrue(send.isEnabled());
        click(activity, R.id.btn_send_code);
        waitFor(() -> {
            // triggerActions runs whatever is due at the current virtual time without moving it,
            // so the countdown can show its first value while the request's reply is awaited.
            clock.triggerActions();
            return "60秒后重新获取".equals(send.getText().toString());
        });
        assertFalse(send.isEnabled());
        // Jumping the full 60 virtual seconds ends the countdown; idling then applies the
        // resulting updates on the main thread.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text(R.string.forget_send_code), send.getText().toString());
        assertTrue(send.isEnabled());

        // The code is read back from the stub server for this number, so the test never needs to
        // know how it was made.
        type(activity, R.id.et_password_code, StubServer.shared().phoneCode(PHONE));
        type(activity, R.id.et_password_new, "abcdef");
        type(activity, R.id.et_password_sure, "abcdef");
        click(activity, R.id.btn_finish);
        waitFor(activity::isFinishing);

        assertEquals(text(R.string.update_password_success), ShadowToast.getTextOfLatestToast());
        logIn(PHONE, "abcdef");
    }

    @Test
    public void anInvalidPhoneGetsNoCode() {
        Activity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        type(activity, R.id.et_phone, "1380000");
        // Seven digits leave the button disabled, yet performClick still runs its listener, which
        // is how the phone error toast is reached.
        assertFalse(activity.findViewById(R.id.btn_send_code).isEnabled());
        click(activity, R.id.btn_send_code);
        assertEquals(text(R.string.forget_phone_error), ShadowToast.getTextOfLatestToast());
        // No code exists on the server for the short number, so no request was sent.
        assertNull(StubServer.shared().phoneCode("1380000"));

        // well formed but not registered: the server refuses it
        type(activity, R.id.et_phone, "13900000000");
        click(activity, R.id.btn_send_code);
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The button keeps its send-code label, so no countdown started after the refusal.
        assertEquals(text(R.string.forget_send_code),
                ((Button) activity.findViewById(R.id.btn_send_code)).getText().toString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
