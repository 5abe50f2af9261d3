/*
 * Robolectric tests of the marking module's entry flow: the version-choice screen and its saved
 * preferences, the outcomes of the login screen, the double back press, and both paths of the
 * password reset screen. Each test starts from serverFromSeed, which resets the shared stub server
 * and points HttpUtil's static URLs at it, so data changed by one test does not carry into the
 * next. Screens are driven through typeLogin and typeReset. Results that arrive asynchronously are
 * polled with waitFor and waitForStarted, which run the main looper between checks. MarkScreenTest
 * imports the static helpers here.
 */
package com.allelia.app.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.LoginYwyBean;
import com.galvaza.teacher.EndOfTest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Version choice, login and password reset of the marking module, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MarkLoginTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    private StubServer server;

    @Before
    public void setUp() {
        server = serverFromSeed();
    }

    /** The stub server back at its seed, and the module's services pointed at it afresh. */
    static StubServer serverFromSeed() {
        StubServer server = StubServer.shared();
        server.reset();
        // MARKURL and BASEURL are static, so they are set again for every test. clearApiInterface
        // then drops the service built against earlier values, so later calls get one built on the
        // new BASEURL.
        HttpUtil.MARKURL = server.url();
        HttpUtil.BASEURL = server.url() + "cloudSoo/";
        HttpUtil.getInstance().clearApiInterface();
        return server;
    }

    /** Logs in on the login service as the app does, without a screen. */
    static LoginYwyBean login(String teacherid, String password) throws Exception {
        // Only teacherid and password vary between callers; yzm and version are fixed values the
        // request always carries.
        JSONObject json = new JSONObject().put("teacherid", teacherid).put("password", password)
                .put("yzm", "9527").put("version", "19.4.19");
        // execute() runs the call on the calling thread, so callers get the parsed body straight
        // back without waitFor.
        return HttpUtil.getInstance().getApiInterface().getloginInfos(json.toString()).execute().body();
    }

    static SharedPreferences prefs() {
        // usermark is the preference file the module's screens read and write. Tests seed it
        // before building a screen and inspect it afterwards.
        return RuntimeEnvironment.getApplication().getSharedPreferences("usermark", Context.MODE_PRIVATE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds. Each round sleeps 10ms and then drains the main looper, so
        // posted callbacks and response handlers get to run. The final assertTrue checks once
        // more, so a condition that turns true right at the deadline still passes.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next activity started by the app, skipping permission requests. */
    static Intent nextStarted(Activity activity) {
        Intent intent;
        // Permission requests show up as started intents without a component.
        // getNextStartedActivity consumes each intent it returns, so the loop drops those and
        // yields the first intent that names an activity, or null once the queue is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static Intent waitForStarted(Activity activity) throws InterruptedException {
        // The one-element array lets the lambda keep the intent once it is found. Because
        // nextStarted consumes intents, polling again after a hit would lose it, which is why
        // started[0] is checked first.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = nextStarted(activity)) != null);
        return started[0];
    }

    private static LoginYWYActivity typeLogin(String account, String password) {
        // setup() takes the activity through creation and resume, so the views exist before text
        // is typed. The click then starts the login as a user's tap would.
        LoginYWYActivity login = Robolectric.buildActivity(LoginYWYActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_et)).setText(account);
        ((EditText) login.findViewById(R.id.psw_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    private static ResetActivity typeReset(Intent intent, String name, String password, String confirm) {
        // The intent carries what the login screen would pass on, such as the old password and, on
        // one path, a project id.
        ResetActivity reset = Robolectric.buildActivity(ResetActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.account_et)).setText(name);
        ((EditText) reset.findViewById(R.id.psw_et)).setText(password);
        ((EditText) reset.findViewById(R.id.rpsw_et)).setText(confirm);
        reset.findViewById(R.id.quit_btn).performClick();
        return reset;
    }

    @Test
    public void versionChoiceSavesThePlatformAndOpensLogin() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(110, shadowOf(first).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.INTERNET", shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        // refused: a prompt, and the question again
        Intent ask = shadowOf(first).getNextStartedActivityForResult().intent;
        shadowOf(first).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{"android.permission.INTERNET"})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(shadowOf(first).getNextStartedActivityForResult());

        first.findViewById(R.id.tv_galvaza).performClick();

        assertEquals(1, prefs().getInt("vertion_type", 0));
        assertEquals(server.url() + "cloudSoo/", prefs().getString("content", ""));
        assertEquals(LoginYWYActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void savedPlatformForwardsToLogin() {
        // commit() writes synchronously, so the saved platform is in place before setup() builds
        // the activity.
        prefs().edit().putInt("vertion_type", 1).commit();

        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();

        // With a platform already saved, the screen finishes during setup and forwards to login,
        // skipping the choice.
        assertTrue(first.isFinishing());
        assertEquals(LoginYWYActivity.class.getName(), nextStarted(first).getComponent().getClassName());
    }

    @Test
    public void loginOpensTheTeachersProjects() throws Exception {
        // as the version choice and an earlier logout left them; the login service was built before
        prefs().edit().putInt("vertion_type", 1).putString("content", server.url() + "cloudSoo/")
                .putBoolean("isMarkExits", true).commit();
        // Port 1 on localhost accepts no connections. The login below can therefore only succeed
        // through the address saved in content, not through the service built here from BASEURL.
        HttpUtil.BASEURL = "http://127.0.0.1:1/";
        HttpUtil.getInstance().getApiInterface();

        LoginYWYActivity login = typeLogin("t1001", "123456");

        Intent intent = waitForStarted(login);
        assertEquals(YSelectProjectActivity.class.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<LoginYwyBean.ProjectListEntity> projects =
                (List<LoginYwyBean.ProjectListEntity>) intent.getSerializableExtra("list");
        assertEquals(2, projects.size());
        assertEquals("2024年春季期中考试", projects.get(0).getPROJECTNAME());
        assertEquals("t1001", prefs().getString("teacherid", ""));
        // Because the default is true, this passes only if login wrote false over the seeded flag;
        // removing the key would not be enough.
        assertFalse(prefs().getBoolean("isMarkExits", true));
    }

    @Test
    public void loginWithAnInitialPasswordOpensReset() throws Exception {
        // The seed treats this password of t1003 as one that must be changed, so login leads to
        // the reset screen instead of the projects.
        LoginYWYActivity login = typeLogin("t1003", "654321");

        Intent reset = waitForStarted(login);
        assertEquals(ResetActivity.class.getName(), reset.getComponent().getClassName());
        // the reset screen gets the old password, the preferences keep none
        assertEquals("654321", reset.getStringExtra("password"));
        assertFalse(prefs().contains("password"));
    }

    @Test
    public void refusedLoginShowsTheMessage() throws Exception {
        LoginYWYActivity login = typeLogin("t1001", "999999");

        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(login));
        assertFalse(prefs().contains("password"));
    }

    @Test
    public void shortPasswordIsRefusedBeforeAnyCall() {
        // Five characters is one short of the six the prompt asks for. Validation stops it on the
        // main thread, so no waitFor is needed, and the teacher id is never stored.
        LoginYWYActivity login = typeLogin("t1001", "12345");

        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("teacherid", ""));
        assertNull(nextStarted(login));
    }

    @Test
    public void doubleBackLeavesTheModule() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        LoginYWYActivity login = Robolectric.buildActivity(LoginYWYActivity.class).setup().get();
        // Three seconds of main-looper time pass before the presses, so work posted during startup
        // has run. The two presses then follow with no time passing between them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        login.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();

        assertTrue(login.isFinishing());
        // The second press also finishes FirstActivity, so the module is left instead of returning
        // to the version choice.
        assertTrue(first.isFinishing());
    }

    @Test
    public void resetOnThePlatformChangesThePasswordAndReturnsToLogin() throws Exception {
        // With vertion_type 1, reset takes the path back to login. The next test leaves it unset
        // and goes down the other path.
        prefs().edit().putInt("vertion_type", 1).putString("teacherid", "t1003").commit();

        ResetActivity reset = typeReset(new Intent().putExtra("password", "654321"), "张华", "abc123", "abc123");

        assertEquals(LoginYWYActivity.class.getName(), waitForStarted(reset).getComponent().getClassName());
        // A fresh login through the service with the new password shows the change reached the
        // stub server; the flag and the one project confirm the login succeeded.
        LoginYwyBean again = login("t1003", "abc123");
        assertEquals("1", again.getFlag());
        assertEquals(1, again.getProjectList().size());
    }

    @Test
    public void resetOnOtherPlatformsLogsInAndOpensTheTasks() throws Exception {
        // Without vertion_type, reset uses the project id from the intent. It logs in, stores
        // projectid and a fresh lsh, and opens the task list for the stored teacher.
        prefs().edit().putString("teacherid", "t1003").commit();

        ResetActivity reset = typeReset(new Intent().putExtra("projectid", "pA").putExtra("password", "654321"),
                "张华", "abc123", "abc123");

        Intent tasks = waitForStarted(reset);
        assertEquals(AllocatingTaskctivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("t1003", tasks.getStringExtra("teacherid"));
        assertEquals("pA", prefs().getString("projectid", ""));
        assertFalse(prefs().getString("lsh", "").isEmpty());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void mismatchedResetIsRefused() {
        prefs().edit().putInt("vertion_type", 1).putString("teacherid", "t1003").commit();

        // The two passwords differ only in the last character, so the check refuses before any
        // request is made. That is also why an empty intent is enough here.
        ResetActivity reset = typeReset(new Intent(), "张华", "abc123", "abc124");

        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(reset));
    }
}
