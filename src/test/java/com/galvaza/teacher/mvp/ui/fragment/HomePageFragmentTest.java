/*
 * Hosts the home page fragment in a bare AppCompatActivity and checks what it shows for accounts
 * the stub server knows: a project header row followed by one row per paper, a single card for a
 * user with no papers, the empty state, the network-error state, switching exams through
 * SwitchExamActivity, and the start of marking. openHome sets mHost, which list and row read, so
 * it must run before either. startMarking, tap and logIn are static and shared with other test
 * classes.
 */
package com.galvaza.teacher.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galvaza.teacher.mvp.ui.activity.LoginActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.app.mark.utils.CommUtils;
import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.db.UserDao;
import com.galvaza.teacher.mvp.model.entity.UserEntity;
import com.galvaza.teacher.mvp.ui.activity.CheckActivity;
import com.galvaza.teacher.mvp.ui.activity.SwitchExamActivity;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();

    /**
     * Host activity for the fragment under test; null until openHome runs.
     */
    private AppCompatActivity mHost;

    @Before
    public void setUp() {
        StubServer.shared().reset();
    }

    @Test
    public void theHomePageShowsTheFirstProjectWithARowPerPaperAndRefreshes() {
        logIn("13800000001");
        openHome();

        assertEquals("2024年春季期中考试", text(row(0), R.id.tv_home_exam));
        // The header row's subject field shows a count, here 4.
        assertEquals("4", text(row(0), R.id.tv_home_subject));
        // The header's school section stays gone for this project; the exam-switch test expects it
        // shown for another one.
        assertEquals(View.GONE, row(0).findViewById(R.id.ll_home_school).getVisibility());
        assertEquals(text(R.string.home_state_unpublished), text(mHost.getWindow().getDecorView(), R.id.toolbar_left_text));
        assertEquals("语文", text(row(1), R.id.item_tv_subject));
        assertTrue(row(1).findViewById(R.id.item_ll_check).isShown());
        assertEquals("英语", text(row(2), R.id.item_tv_subject));
        assertEquals(text(R.string.home_scanning), text(row(2), R.id.item_tv_desc));

        // 下拉刷新重新加载, 之后收起刷新圈
        SwipeRefreshLayout refresh = mHost.findViewById(R.id.refresh_home_page);
        refresh.setRefreshing(true);
        // The listener comes from reflection because SwipeRefreshLayout has no getter for it.
        refreshListener(refresh).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Three items after the reload: the header and the two paper rows checked above.
        assertEquals(3, list().getAdapter().getItemCount());
    }

    @Test
    public void aUserWithoutPapersSeesOneCardOverAllPapersTitledByTheProject() {
        logIn("13800000003");
        openHome();

        assertEquals("2024年春季期中考试", text(row(1), R.id.item_tv_subject));
        // The single card holds four progress entries.
        assertEquals(4, ((ViewGroup) row(1).findViewById(R.id.item_ll_progress)).getChildCount());
    }

    @Test
    public void aUserWithoutProjectsSeesTheEmptyState() {
        logIn("13800000004");
        openHome();
        waitFor(() -> mHost.findViewById(R.id.status_text).isShown());

        assertEquals(text(R.string.status_empty), text(mHost.getWindow().getDecorView(), R.id.status_text));
        assertFalse(list().isShown());
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorState() throws Exception {
        // The user is stored directly rather than through logIn, since no reachable server is
        // there to log in against.
        UserEntity user = new UserEntity();
        user.setUserId("u1001");
        user.setToken("token");
        UserDao.getInstance().insertOrReplaceData(user);
        // Port 0 lets the system pick a free port; leaving the try closes the socket, so the
        // address given to server.url has nothing listening and requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("server.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        openHome();
        waitFor(() -> mHost.findViewById(R.id.status_text).isShown());

        assertEquals(text(R.string.status_network_error), text(mHost.getWindow().getDecorView(), R.id.status_text));
        assertTrue(mHost.findViewById(R.id.status_retry).isShown());
    }

    @Test
    public void switchingTheExamReloadsTheChosenProject() {
        logIn("13800000001");
        openHome();

        mHost.findViewById(R.id.toolbar_right_text).performClick();
        Intent request = shadowOf(mHost).getNextStartedActivity();
        assertEquals(SwitchExamActivity.class.getName(), request.getComponent().getClassName());
        // The current project's id is passed along; the first row below is the one shown ticked.
        assertEquals("pA", request.getStringExtra(SwitchExamActivity.SELECT_PROJECT_ID));

        SwitchExamActivity switcher = Robolectric.buildActivity(SwitchExamActivity.class, request).setup().get();
        RecyclerView exams = switcher.findViewById(R.id.rv_switch_exam);
        // Two projects are expected for this account.
        waitFor(() -> exams.getChildCount() == 2);
        assertTrue(exams.getChildAt(0).findViewById(R.id.item_iv_tick).isShown());
        assertFalse(exams.getChildAt(1).findViewById(R.id.item_iv_tick).isShown());
        assertEquals(text(R.string.project_publish), text(exams.getChildAt(1), R.id.item_tv_project_status));
        exams.getChildAt(1).performClick();
        // Picking a row finishes the switch screen with RESULT_OK at once, with no request
        // awaited.
        assertTrue(switcher.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(switcher).getResultCode());

        // Robolectric does not pass a result between activities by itself, so the switcher's
        // result intent is handed to the host together with the original request.
        shadowOf(mHost).receiveResult(request, Activity.RESULT_OK, shadowOf(switcher).getResultIntent());
        // The home page reloads asynchronously; the header's exam name changing marks the reload
        // as done.
        waitFor(() -> "2023年秋季期末考试".equals(text(row(0), R.id.tv_home_exam)));
        assertEquals(text(R.string.home_state_union_publish), text(mHost.getWindow().getDecorView(), R.id.toolbar_left_text));
        assertTrue(row(0).findViewById(R.id.ll_home_school).isShown());
    }

    @Test
    public void theCheckButtonStartsMarkingAndOpensTheTaskList() {
        logIn("13800000001");
        Intent intent = startMarking(this);

        assertEquals(CheckActivity.class.getName(), intent.getComponent().getClassName());
        // The marking screen is given the stub server's own URL.
        assertEquals(StubServer.shared().url(), intent.getStringExtra(CheckActivity.MARK_URL));
        // Starting marking is expected to write these values to the usermark preferences before
        // the screen opens.
        SharedPreferences mark = RuntimeEnvironment.getApplication().getSharedPreferences("usermark", Context.MODE_PRIVATE);
        assertEquals("pA", mark.getString("projectid", null));
        assertEquals("t1001", mark.getString("teacherid", null));
        // Only presence is checked for lsh, since its value is not fixed.
        assertFalse(mark.getString("lsh", "").isEmpty());
        assertEquals(1, mark.getInt("vertion_type", 0));
    }

    /**
     * 登录后在首页点语文一行的开始阅卷, 返回打开阅卷页的 Intent
     */
    public static Intent startMarking(HomePageFragmentTest test) {
        // Takes the test instance because openHome, row and mHost are not static.
        test.openHome();
        tap(test.row(1).findViewById(R.id.item_ll_check));
        Intent[] next = new Intent[1];
        // The click goes through the server before the marking screen starts, so its intent is
        // polled for; the one-slot array carries it out of the lambda.
        waitFor(() -> (next[0] = shadowOf(test.mHost).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Taps a view whose click passes CommUtils.isFastClick. Its last click is static while each
     * test's clock starts again, so it is set back to a new run's value before and after: no other
     * test's tap blocks this one, and this one blocks none.
     */
    public static void tap(View view) {
        forgetLastClick();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        forgetLastClick();
    }

    private static void forgetLastClick() {
        try {
            java.lang.reflect.Field field = CommUtils.class.getDeclaredField("lastClickTime");
            field.setAccessible(true);
            // -500 puts the last click 500 ms before time zero, so even a tap at the very start of
            // a fresh run is 0 - (-500) = 500 ms from it.
            field.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void logIn(String account) {
        // Every account used here shares the same password.
        MineFragmentTest.logIn(account, "123456");
    }

    private void openHome() {
        mHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when the wait starts.
        mHost.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomePageFragment.newInstance()).commitNow();
        // Either at least one row after the header is bound, or a status view is shown for the
        // empty and error cases.
        waitFor(() -> list().getChildCount() > 1 || mHost.findViewById(R.id.status_text).isShown());
    }

    private RecyclerView list() {
        return mHost.findViewById(R.id.rv_home_page);
    }

    private View row(int position) {
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the layout the scroll requested so the holder for the position is bound.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
