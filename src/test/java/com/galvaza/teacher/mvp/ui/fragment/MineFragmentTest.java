/*
 * Robolectric tests of the mine tab in MainActivity, run against the shared StubServer. setUp
 * resets the server and logs account 13800000002 in through the app's own UserService, saving the
 * user in UserDao so MainActivity opens logged in. Each test calls openMine and then checks the
 * shown profile, the activities that were started, or the logout dialog. Every click or dialog
 * answer is followed by idling the main looper, so the work it posts has run before the asserts.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvaza.teacher.mvp.ui.activity.LoginActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.allelia.app.mark.BaseApp;
import com.allelia.app.mark.FirstActivity;
import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.AppController;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.mvp.model.api.service.UserService;
import com.galvaza.teacher.mvp.model.entity.UserEntity;
import com.galvaza.teacher.mvp.ui.activity.LoginActivity;
import com.galvaza.teacher.mvp.ui.activity.MainActivity;
import com.galvaza.teacher.mvp.ui.activity.UpdatePasswordActivity;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();

    private MainActivity mHost;

    @Before
    public void setUp() {
        // Reset before logging in, so each test starts from the server's initial state; the
        // ended-login test resets a second time, after this login.
        StubServer.shared().reset();
        AppController.getInstance().setHasShowUpdate(true);
        logIn("13800000002", "123456");
    }

    @Test
    public void theMineTabShowsTheUsersDetails() {
        openMine();

        // These are the values the stub server returns for account 13800000002; openMine has
        // already waited for the name to replace "--".
        assertEquals("王芳", text(R.id.tv_username));
        assertEquals("13800000002", text(R.id.tv_phone));
        assertEquals("青山中学", text(R.id.tv_school_name));
        assertEquals("初二(2)班", text(R.id.tv_class_name));
    }

    @Test
    public void theRowsOpenSettingsAndUpdatePassword() {
        openMine();

        click(R.id.rl_setting);
        // Each nextStarted call takes one intent off the queue, so the first click gives
        // FirstActivity and the second gives UpdatePasswordActivity.
        assertEquals(FirstActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.rl_update_password);
        assertEquals(UpdatePasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndOpensLogin() {
        openMine();

        click(R.id.tv_log_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog alone has not logged out; the user stays in UserDao until the positive button
        // is pressed.
        assertTrue(UserDao.getInstance().isLogin());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserDao.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(mHost.isFinishing());
    }

    @Test
    public void anEndedLoginIsToldAndLoggedOut() {
        // the server forgets every login: the profile request is answered with flag "005"
        StubServer.shared().reset();
        openMine();
        // openMine may return as soon as any dialog exists, so the logout dialog must be confirmed
        // present before confirmLogout reads its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        confirmLogout("登录已失效，请重新登录");
    }

    @Test
    public void theMarkingModulesForcedLogoutLogsTheTeacherOut() {
        openMine();

        // logout is called from another thread, so the test waits for its dialog rather than
        // assuming the dialog is showing once start() returns.
        new Thread(() -> BaseApp.getInstance().getMarkApp().logout("您的账号已在其他地方登录")).start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        confirmLogout("您的账号已在其他地方登录");
    }

    //退出登录提示显示 message, 确定后清除用户并打开登录页
    private void confirmLogout(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(UserDao.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    //登录并保存用户, 与 LoginPresenter 相同
    public static void logIn(String account, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        // The server receives the MD5 hash of the password, not the plain text.
        map.put("password", ArmsUtils.encodeToMD5(password));
        // blockingFirst holds the test thread until the stub server answers; the account is then
        // set on the returned entity before UserDao inserts or replaces it.
        UserEntity user = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserService.class)
                .userLogin(map).blockingFirst().getData();
        user.setAccount(account);
        UserDao.getInstance().insertOrReplaceData(user);
    }

    private void openMine() {
        mHost = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.tv_tab_mine);
        // The wait ends when tv_username no longer reads "--" or when any dialog exists, so it
        // also ends when a dialog appears instead of the details.
        waitFor(() -> !"--".equals(text(R.id.tv_username)) || ShadowDialog.getLatestDialog() != null);
    }

    //点击后执行主线程队列 (ButterKnife 的防连点在其中复位)
    private void click(int id) {
        mHost.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Returns and removes the next intent started by mHost, or null when none is left.
        return shadowOf(mHost).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) mHost.findViewById(id)).getText().toString();
    }
}
