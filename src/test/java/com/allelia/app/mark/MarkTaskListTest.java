/*
 * Robolectric tests that drive the marking module's project choice, role choice and four task
 * tabs, plus its paper adapter and home popup, against a stub server built from seed data. Before
 * each test, setUp logs in teacher t1001 and writes teacherid, projectid and lsh to the shared
 * preferences, which the screens then read. The helpers build views and inputs: row lays out a
 * list so its rows exist, tabList and find dig a tab's list out of its fragment, emptyText reads
 * the empty-state view, and pull fakes a swipe gesture. Some tests repoint the static
 * HttpUtil.MARKURL at a canned server or a closed port and call clearApiInterfaceTo afterwards.
 */
package com.allelia.app.mark;

import static com.allelia.app.mark.MarkLoginTest.login;
import static com.allelia.app.mark.MarkLoginTest.nextStarted;
import static com.allelia.app.mark.MarkLoginTest.prefs;
import static com.allelia.app.mark.MarkLoginTest.serverFromSeed;
import static com.allelia.app.mark.MarkLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.app.mark.adapter.PapersAdapter;
import com.allelia.app.mark.fragment.ArbitrationFragment;
import com.allelia.app.mark.fragment.ExaminationPapersFragment;
import com.allelia.app.mark.fragment.ExceptionFragment;
import com.allelia.app.mark.fragment.ReevaluationFragment;
import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BasePaperRoleModel;
import com.allelia.app.mark.model.LoginYwyBean;
import com.allelia.app.mark.model.ShouyeBean;
import com.allelia.app.mark.smarttabsmarttabLayout.SmartTabLayout;
import com.allelia.app.mark.view.MyPopButtom;
import com.galvaza.teacher.EndOfTest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** Project and role choice and the task tabs of the marking module, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MarkTaskListTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    /**
     * Stub server for the current test; its url is what a project choice must install as the
     * marking service address.
     */
    private StubServer server;
    /**
     * Login reply for t1001; its project list feeds the project screen and supplies the lsh stored
     * in setUp.
     */
    private LoginYwyBean loggedIn;

    @Before
    public void setUp() throws Exception {
        server = serverFromSeed();
        // what login and the project choice leave behind for teacher t1001 in project pA
        loggedIn = login("t1001", "123456");
        // commit writes synchronously, so the values are stored before any activity built later in
        // a test reads them.
        prefs().edit().putString("teacherid", "t1001").putString("projectid", "pA")
                .putString("lsh", loggedIn.getProjectList().get(0).getLsh()).commit();
    }

    /**
     * Waits until the adapter has more than position items, then measures and lays the list out at
     * a fixed 480 by 2000 pixels so that it creates child views; without that step getChildAt
     * finds no rows. The child index equals the adapter position only while the list is unscrolled
     * and the rows up to position fit in 2000 pixels.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no view under parent has the id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * setup() takes the activity through create, start and resume, so its first loads start before
     * this returns.
     */
    private static AllocatingTaskctivity openTasks() {
        return Robolectric.buildActivity(AllocatingTaskctivity.class,
                new Intent().putExtra("teacherid", "t1001")).setup().get();
    }

    /** The list of the tab's fragment, once the tab has been created. */
    static RecyclerView tabList(AllocatingTaskctivity tasks, int tab) throws InterruptedException {
        // The tab index selects a fragment class in tab order, matching the titles 阅卷, 仲裁, 异常, 重评;
        // an index outside 0 to 3 throws IndexOutOfBoundsException.
        Class<?> kind = Arrays.asList(ExaminationPapersFragment.class, ArbitrationFragment.class,
                ExceptionFragment.class, ReevaluationFragment.class).get(tab);
        // One-element array, because the lambda can only capture an effectively final local.
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
                // The last fragment of the wanted class wins, even when its view is still null;
                // fragments of other classes leave the slot as it was.
                view[0] = kind.isInstance(f) ? f.getView() : view[0];
            }
            return view[0] != null;
        });
        // Depth-first, so this is the first RecyclerView inside the fragment's view.
        return find(view[0], RecyclerView.class);
    }

    /**
     * Pre-order depth-first search: the view itself is returned if it matches, then each child
     * subtree in order; null if nothing matches. A view that is not a ViewGroup skips the loop
     * through the instanceof check in its condition.
     */
    static <T extends View> T find(View view, Class<T> kind) {
        if (kind.isInstance(view)) {
            return kind.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), kind);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text the tab's list shows in place of its rows. */
    private static String emptyText(AllocatingTaskctivity tasks, int tab) throws InterruptedException {
        RecyclerView list = tabList(tasks, tab);
        // Expects the empty-state holder to be the second child of the list's parent; a different
        // layout makes this cast or the text lookup fail.
        ViewGroup holder = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
        // The holder counts as ready only once it is visible and something has been placed in it.
        waitFor(() -> holder.getVisibility() == View.VISIBLE && holder.getChildCount() > 0);
        return text(holder, R.id.empty_text);
    }

    /** Pulls the list down, then ends the spinner's move that a device would draw. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Every event uses the same down and event time t.
        long t = android.os.SystemClock.uptimeMillis();
        // Down at y 10, then moves from 50 to 810 in 40-pixel steps (20 moves), then up at 810,
        // for an 800-pixel drag in all.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 810; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 810, 0));
        // onAnimationEnd is protected on View, so it is reached by reflection with setAccessible;
        // it is called on the first ImageView found depth-first inside the swipe layout.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(find(swipe, ImageView.class));
    }

    @Test
    public void projectChoiceSetsTheMarkingServiceAndOpensTheTasks() throws Exception {
        // An address at port 1 first, so the equality check after the click shows that the click
        // itself set the stub server's url.
        HttpUtil.MARKURL = "http://127.0.0.1:1/";
        // The cast selects the Serializable overload of putExtra.
        Intent intent = new Intent().putExtra("list", (Serializable) loggedIn.getProjectList());
        YSelectProjectActivity select = Robolectric.buildActivity(YSelectProjectActivity.class, intent).setup().get();
        View first = row((RecyclerView) select.findViewById(R.id.rc_view), 0);
        assertEquals("2024年春季期中考试", text(first, R.id.subject_tv));

        // The click runs synchronously; the checks below read the preferences and the started
        // intent it left behind.
        first.performClick();

        assertEquals(server.url(), HttpUtil.MARKURL);
        assertEquals("pA", prefs().getString("projectid", ""));
        assertEquals(loggedIn.getProjectList().get(0).getLsh(), prefs().getString("lsh", ""));
        Intent tasks = nextStarted(select);
        assertEquals(AllocatingTaskctivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("t1001", tasks.getStringExtra("teacherid"));
    }

    @Test
    public void roleChoiceListsTheRolesAndOpensMarking() throws Exception {
        // Roles are loaded from the stub server for t1001; the seed gives three of them.
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class,
                new Intent().putExtra("teacherid", "t1001")).setup().get();
        RecyclerView list = select.findViewById(R.id.rc_view);
        View first = row(list, 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("语文", text(first, R.id.subject_tv));
        assertEquals("评卷教师", text(first, R.id.person_tv));
        assertEquals("第13题", text(first, R.id.item_tv));

        first.performClick();

        Intent mark = nextStarted(select);
        assertEquals(MarkYWYActivity.class.getName(), mark.getComponent().getClassName());
        // All these extras come from the first row: item i101, paper pA1, role r1, project pA and
        // the teacher's name.
        assertEquals("i101", mark.getStringExtra("itemid"));
        assertEquals("pA1", mark.getStringExtra("paperid"));
        assertEquals("r1", mark.getStringExtra("roleid"));
        assertEquals("pA", mark.getStringExtra("projectid"));
        assertEquals("李明", mark.getStringExtra("teachername"));
    }

    /** A marking service that gives every call the reply; the module's services are pointed at it. */
    private static HttpServer answering(String reply) throws Exception {
        HttpServer canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length is the UTF-8 byte count, not the character count; each Chinese character
            // in a reply takes three bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        canned.start();
        HttpUtil.MARKURL = "http://127.0.0.1:" + canned.getAddress().getPort() + "/";
        HttpUtil.getInstance().clearApiInterfaceTo();
        return canned;
    }

    @Test
    public void aProjectWithoutARoleListShowsNoWork() throws Exception {
        // The reply has a success flag and a project but no role list, so the first two tabs fall
        // back to the no-work text.
        HttpServer canned = answering("{\"flag\":\"1\",\"msg\":\"成功\",\"teachername\":\"李明\","
                + "\"data\":[{\"projectid\":\"pA\",\"projectname\":\"2024年春季期中考试\"}]}");
        try {
            AllocatingTaskctivity tasks = openTasks();
            assertEquals(tasks.getString(R.string.no_work), emptyText(tasks, 0));
            assertEquals(tasks.getString(R.string.no_work), emptyText(tasks, 1));

            SelectActivity select = Robolectric.buildActivity(SelectActivity.class,
                    new Intent().putExtra("teacherid", "t1001")).setup().get();
            // mProjectId is private, so it is read by reflection; once it equals pA the reply has
            // been handled, and a still-null adapter shows that no list was set.
            Field project = SelectActivity.class.getDeclaredField("mProjectId");
            project.setAccessible(true);
            waitFor(() -> {
                try {
                    return "pA".equals(project.get(select));
                } catch (IllegalAccessException e) {
                    // The lambda cannot throw the checked exception, so it is rethrown as an
                    // AssertionError.
                    throw new AssertionError(e);
                }
            });
            assertEquals(null, ((RecyclerView) select.findViewById(R.id.rc_view)).getAdapter());
        } finally {
            canned.stop(0);
        }
    }

    @Test
    public void eachRowOpensMarkingWithItsOwnPapertype() throws Exception {
        // A bare RecyclerView in a plain Activity tests PapersAdapter with no tabs and no server.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        PapersAdapter adapter = new PapersAdapter(activity, "t1001");
        // Three rows: i1 with a cap of 0 and 0 finished, i2 with a cap of 0 and 3 finished, i3
        // with a cap of 4 and an empty finished count.
        List<BasePaperRoleModel.Paperrole> rows = new Gson().fromJson("["
                + "{\"itemid\":\"i1\",\"teacherMaxWorkCnt\":\"0\",\"finishcnt\":\"0\"},"
                + "{\"itemid\":\"i2\",\"teacherMaxWorkCnt\":\"0\",\"finishcnt\":\"3\"},"
                + "{\"itemid\":\"i3\",\"teacherMaxWorkCnt\":\"4\",\"finishcnt\":\"\"}]",
                new TypeToken<List<BasePaperRoleModel.Paperrole>>() { }.getType());
        adapter.setData(rows, "0", "李明");
        list.setAdapter(adapter);
        View none = row(list, 0);
        View some = row(list, 1);
        View quota = row(list, 2);

        int[] papertypes = new int[3];
        // The first two rows are clicked through their review button, the third through its start
        // button.
        View[] buttons = {none.findViewById(R.id.itmes_btn_review), some.findViewById(R.id.itmes_btn_review),
                quota.findViewById(R.id.itmes_btn_start)};
        for (int i = 0; i < 3; i++) {
            // Moves the main looper's clock 600 ms forward before each click, so the clicks are
            // spaced apart in time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            buttons[i].performClick();
            Intent mark = nextStarted(activity);
            assertEquals("i" + (i + 1), mark.getStringExtra("itemid"));
            // -1 is the default, so a missing papertype extra would show up as -1.
            papertypes[i] = mark.getIntExtra("papertype", -1);
        }

        // nothing finished opens marking, finished work opens review, an empty count opens too
        assertEquals("[1, 3, 0]", Arrays.toString(papertypes));
    }

    @Test
    public void taskTabsListTheRolesWithTheirProgress() throws Exception {
        AllocatingTaskctivity tasks = openTasks();
        SmartTabLayout tabs = tasks.findViewById(R.id.viewpagertab);
        List<String> titles = new ArrayList<>();
        // Each tab's title is read from the text view inside its custom tab layout.
        for (int i = 0; i < 4; i++) {
            titles.add(text(tabs.getTabAt(i), R.id.custom_tab_icon));
        }
        assertEquals(Arrays.asList("阅卷", "仲裁", "异常", "重评"), titles);

        RecyclerView list = tabList(tasks, 0);
        // The first row has a cap: 1 paper finished out of 4 gives 25%, shown as 进度：25% (1/4).
        View capped = row(list, 0);
        assertEquals("语文第13题", text(capped, R.id.itmes_id_tv_title));
        assertEquals("进度：25% (1/4)", text(capped, R.id.itmes_tv_show_progress));
        assertEquals("继续阅卷", text(capped, R.id.itmes_btn_start));
        // The second row has no cap and nothing finished, so it shows a count of 0 and a start
        // label on its review button.
        View open = row(list, 1);
        assertEquals("已阅：0 份", text(open, R.id.itmes_tv_finishe_count));
        assertEquals("开始阅卷", text(open, R.id.itmes_btn_review));

        capped.findViewById(R.id.itmes_btn_start).performClick();

        Intent mark = nextStarted(tasks);
        assertEquals(MarkYWYActivity.class.getName(), mark.getComponent().getClassName());
        // Tab 0 sends tasktype 0, and a row with a cap and some papers finished opens with
        // papertype 1.
        assertEquals("0", mark.getStringExtra("tasktype"));
        assertEquals("i101", mark.getStringExtra("itemid"));
        assertEquals("r1", mark.getStringExtra("roleid"));
        assertEquals("t1001", mark.getStringExtra("teacherid"));
        assertEquals(1, mark.getIntExtra("papertype", -1));
    }

    @Test
    public void eachTabLoadsItsTaskTypeAndAnEmptyOneSaysSo() throws Exception {
        AllocatingTaskctivity tasks = openTasks();
        SmartTabLayout tabs = tasks.findViewById(R.id.viewpagertab);

        // Tabs 1 and 3 are read below as well as tab 2, so selecting tab 2 must also have created
        // its two neighbours.
        tabs.getTabAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("语文第13题", text(row(tabList(tasks, 1), 0), R.id.itmes_id_tv_title));
        assertEquals(tasks.getString(R.string.no_work), emptyText(tasks, 2));
        assertEquals("语文第13题", text(row(tabList(tasks, 3), 0), R.id.itmes_id_tv_title));
    }

    @Test
    public void aTabWhoseListIsEmptyLosesItsRedPoint() throws Exception {
        AllocatingTaskctivity tasks = openTasks();
        SmartTabLayout tabs = tasks.findViewById(R.id.viewpagertab);
        // Tab 3's point is taken before any tab is selected, so its state can be checked before
        // and after its list loads.
        View point = tabs.getTabAt(3).findViewById(R.id.custom_tab_notification_mark);

        // Selecting tab 1 creates tab 2 beside it; tab 2's list loads empty in the seed data.
        tabs.getTabAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(tasks.getString(R.string.no_work), emptyText(tasks, 2));
        assertEquals(View.GONE, tabs.getTabAt(2).findViewById(R.id.custom_tab_notification_mark).getVisibility());
        // a tab whose list is not loaded yet shows no point, and shows one once its list has rows
        assertEquals(View.GONE, point.getVisibility());
        // Selecting tab 2 brings tab 3 alongside it, so tab 3's list loads and its point should
        // appear.
        tabs.getTabAt(2).performClick();
        waitFor(() -> point.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullToRefreshFindsTheLoginEndedElsewhere() throws Exception {
        AllocatingTaskctivity tasks = openTasks();
        RecyclerView list = tabList(tasks, 0);
        // Waits for the first load, then logs the same teacher in again so that the session this
        // activity uses has been replaced.
        row(list, 0);
        login("t1001", "123456");

        // The SwipeRefreshLayout is the list's grandparent.
        pull((SwipeRefreshLayout) ((ViewGroup) list.getParent()).getParent());

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(text(dialog, R.id.message).contains("其他地方登录"));
        dialog.findViewById(R.id.positiveButton).performClick();
        // The positive button opens the login screen and finishes the task screen.
        assertEquals(LoginYWYActivity.class.getName(), nextStarted(tasks).getComponent().getClassName());
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void unreachableServiceShowsTheNetworkError() throws Exception {
        // Port 0 yields a free port; the socket is closed when the try block ends, so nothing
        // listens there and connections to it fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpUtil.MARKURL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        HttpUtil.getInstance().clearApiInterfaceTo();

        AllocatingTaskctivity tasks = openTasks();

        assertEquals(tasks.getString(R.string.net_work_error), emptyText(tasks, 0));
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void losingTheNetworkEndsARefresh() throws Exception {
        AllocatingTaskctivity tasks = openTasks();
        RecyclerView list = tabList(tasks, 0);
        row(list, 0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) list.getParent()).getParent();
        // Puts the layout into the refreshing state, as a pull in progress would.
        swipe.setRefreshing(true);

        ConnectivityManager network = (ConnectivityManager) tasks.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the broadcast tells the screen, and idling
        // the looper delivers it before the check.
        shadowOf(network).setActiveNetworkInfo(null);
        tasks.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void homePopupListsTheItemsItIsGiven() {
        // FirstActivity serves only as the window the popup is shown over.
        Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ShouyeBean.DataBean a = new ShouyeBean.DataBean();
        a.setProjectname("2024年春季期中考试");
        ShouyeBean.DataBean b = new ShouyeBean.DataBean();
        b.setProjectname("2023年秋季期末考试");
        int[] clicked = {-1};
        AdapterView.OnItemClickListener listener = (parent, view, position, id) -> clicked[0] = position;

        MyPopButtom pop = new MyPopButtom(activity, listener, Arrays.asList(a, b));
        pop.show(activity.getWindow().getDecorView());

        assertTrue(pop.isShowing());
        ListView list = pop.getContentView().findViewById(R.id.home_review);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2023年秋季期末考试", text(list.getAdapter().getView(1, null, list), R.id.home_item_name));
        // Clicks position 1 with a null view and id 1, so the listener receives position 1.
        list.performItemClick(null, 1, 1);
        assertEquals(1, clicked[0]);
    }
}
