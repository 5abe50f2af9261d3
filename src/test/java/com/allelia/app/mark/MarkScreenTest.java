/*
 * Robolectric tests of the marking screen, MarkYWYActivity, and of QuanJuanActivity's full-paper
 * pages, run against the stub server that serverFromSeed resets before each test with vertion_type
 * set to 1. open logs the teacher in through the service to get a fresh lsh and stores it with the
 * ids in usermark. It then builds the screen from the intent a task-list row would send and waits
 * for the score grid. Tests drive the UI through small helpers such as score, touch, commit, menu,
 * dialogWith and tap. Results are read back from the screen's private fields by reflection, and
 * from the service through marked. Button and menu switches live in the separate userButtonControl
 * preferences.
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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allelia.app.mark.http.HttpUtil;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.QuanpingView;
import com.allelia.app.mark.view.SwitchView;
import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.mvp.ui.activity.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The marking screen (MarkYWYActivity) and the full-paper view, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MarkScreenTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    private StubServer server;

    @Before
    public void setUp() {
        server = serverFromSeed();
        // Every test here starts with the same platform setting the login tests use for the
        // platform path.
        prefs().edit().putInt("vertion_type", 1).commit();
    }

    /** Logs the teacher in and opens marking of the item as a task-list row does. */
    private static MarkYWYActivity open(String teacher, String project, String paper, String item, String role)
            throws Exception {
        // The lsh from a real login is stored before the screen is built, because marked,
        // markElevenTasks and the direct submits all send the stored value. Every teacher logs in
        // with the same password.
        prefs().edit().putString("teacherid", teacher).putString("projectid", project)
                .putString("lsh", login(teacher, "123456").getProjectList().get(0).getLsh()).commit();
        // Only the ids vary between tests; the remaining extras are fixed values.
        Intent intent = new Intent().putExtra("teacherid", teacher).putExtra("projectid", project)
                .putExtra("paperid", paper).putExtra("itemid", item).putExtra("roleid", role).putExtra("markrole", "1")
                .putExtra("Itemflags", "0").putExtra("tasktype", "0").putExtra("teachername", "李明");
        MarkYWYActivity mark = Robolectric.buildActivity(MarkYWYActivity.class, intent).setup().get();
        // A non-null adapter on the score grid shows the item's score layout has loaded. The
        // paper's pages may still be loading, which waitPages covers.
        waitFor(() -> ((GridView) mark.findViewById(R.id.ry_mark)).getAdapter() != null);
        return mark;
    }

    /** Until the pages of the task on screen are in. */
    private static void waitPages(MarkYWYActivity mark) throws Exception {
        // canMark is a private flag of the screen, read by reflection; the tests treat it as true
        // once the current task's pages are in.
        waitFor(() -> (Boolean) get(mark, "canMark"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not inherited fields. A
            // missing field fails the test as an AssertionError rather than a checked exception.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userButtonControl", Context.MODE_PRIVATE);
    }

    /** The list's row at the position, laid out as on a screen. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView has children only after a measure and layout, and an exact 480x2000 size
        // leaves room for the rows the tests read. getChildAt indexes laid-out children, which
        // line up with adapter positions only while the list is scrolled to the top.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the score button showing the score. */
    private static void score(MarkYWYActivity mark, String score) {
        GridView grid = mark.findViewById(R.id.ry_mark);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(score)) {
                // performItemClick with a freshly built item view fires the grid's item listener
                // as a tap would, once for each button whose label equals the score. The 300ms of
                // looper time afterwards lets posted follow-up work, such as switching sub-item,
                // run before the caller checks.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        idle(300);
    }

    private static void commit(MarkYWYActivity mark) {
        // 600ms of looper time lets earlier score handling settle before the commit tap.
        idle(600);
        mark.findViewById(R.id.bt_commit).performClick();
    }

    private static MarkYwyView paper(MarkYWYActivity mark) {
        return (MarkYwyView) ((ViewGroup) mark.findViewById(R.id.activity_mark)).getChildAt(0);
    }

    /** A finger on the paper: down at the first point, moves through the others, up at the last. */
    private static void touch(MarkYWYActivity mark, int... xy) {
        // All events share one timestamp, and the view sees only the actions and coordinates. For
        // example, touch(mark, 30, 150, 120, 150, 200, 150) sends down at (30,150), moves to
        // (120,150) and (200,150), and up at (200,150). A single pair gives a plain tap.
        long t = SystemClock.uptimeMillis();
        MarkYwyView view = paper(mark);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle(10);
    }

    private static List<String> grid(MarkYWYActivity mark) {
        GridView grid = mark.findViewById(R.id.ry_mark);
        List<String> scores = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            scores.add((String) grid.getAdapter().getItem(i));
        }
        return scores;
    }

    /** The teacher's marked tasks of the item, newest first, as the service keeps them. */
    private static List<BufferBean.DataBean.BufferTaskBean> marked(String item) {
        // Asks the service synchronously for up to 50 rows using the stored lsh. Any failure is
        // rethrown as an AssertionError, so the helper can be used inside waitFor lambdas, which
        // cannot throw checked exceptions.
        try {
            JSONObject json = new JSONObject().put("itemid", item).put("tasktype", "0").put("pagesize", "50")
                    .put("lsh", prefs().getString("lsh", ""));
            return HttpUtil.getInstance().getApiInterfaceTo().getAllBufferTask(json.toString()).execute().body()
                    .getData().getBufferTask();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The TextView (or button) showing the text, if any. */
    private static TextView withText(View view, String text) {
        // Depth-first search that returns the first TextView whose text contains the string, so a
        // button whose label only includes the text also matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The showing dialog with the text. */
    private static Dialog dialogWith(String text) throws Exception {
        Dialog[] found = new Dialog[1];
        // Each poll rescans every dialog shown so far and keeps the last one still showing with
        // the text, so a dialog that appears after a delay is still found.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void tap(Dialog dialog, String text) {
        // If no view carries the text, the lookup returns null and the click throws, which fails
        // the test.
        withText(dialog.getWindow().getDecorView(), text).performClick();
        idle(10);
    }

    /** Opens the settings menu and taps its entry with the given id. */
    private static PopupWindow menu(MarkYWYActivity mark, int entry) {
        mark.findViewById(R.id.bt_menu).performClick();
        // The popup is held in the private field popupWindow. Entry 0 only opens it, which tests
        // use when they want to read or toggle its contents themselves.
        PopupWindow menu = get(mark, "popupWindow");
        assertTrue(menu.isShowing());
        if (entry != 0) {
            menu.getContentView().findViewById(entry).performClick();
            idle(10);
        }
        return menu;
    }

    @Test
    public void loadShowsTheTaskAndCachesTheNextOne() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);

        // In the seed, t1001 has one marked and three unmarked tasks of i101.
        assertEquals("已评: 1", text(mark, R.id.yuejuancount_yiping));
        assertEquals("未评: 3", text(mark, R.id.yuejuancount_weiping));
        assertEquals("13(1)", text(mark, R.id.subitem_tv));
        assertTrue(mark.findViewById(R.id.bt_open).isEnabled());
        // the page, cut to 300x200 by pagenamecut, spans the paper's width, with 200dp below
        int width = (int) ScreenUtils.getScreenWidth(mark) - (int) ScreenUtils.dpToPx(mark, 63);
        paper(mark).measure(0, 0);
        assertEquals(200 * width / 300 + (int) ScreenUtils.dpToPx(mark, 200), paper(mark).getMeasuredHeight());
        // The cut query asks for the 300x200 region at 0,0. Finding that URL in the static
        // mMemoryCache shows the next task's page was fetched ahead of time.
        String next = server.url() + "images/sheet3.png?cut=0,x_0,y_0,w_300,h_200";
        waitFor(() -> MarkYWYActivity.mMemoryCache.get(next) != null);
    }

    @Test
    public void scoresFollowTheChoicesAndMoveToTheNextSubitem() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        assertEquals(Arrays.asList("0", "1", "2", "3", "4"), grid(mark));

        score(mark, "3");

        assertEquals("13(2)", text(mark, R.id.subitem_tv));
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6"), grid(mark));
        assertEquals("3", text(mark, R.id.total_tv));
        // past the last sub-item scoring wraps back to the first, title and buttons alike
        score(mark, "5");
        assertEquals("13(1)", text(mark, R.id.subitem_tv));
        assertEquals(Arrays.asList("0", "1", "2", "3", "4"), grid(mark));
        // Item i102 under role r2 offers steps of two, so the grid follows the item's choices
        // rather than always counting up by one.
        MarkYWYActivity choices = open("t1001", "pA", "pA1", "i102", "r2");
        assertEquals(Arrays.asList("0", "2", "4", "6", "8"), grid(choices));
    }

    @Test
    public void tagsPlaceScoresAndTooMuchOrAScoreOffTheChoicesIsRefused() throws Exception {
        MarkYWYActivity mark = open("t1002", "pC", "pC1", "i301", "r8");
        waitPages(mark);

        // For i301, a score picks a value and the next touch places it on the paper. The second 3
        // is refused with a toast, the 1 is accepted and shown as a running 4 on the first score,
        // and a further 1 is refused with a different toast.
        score(mark, "3");
        touch(mark, 60, 60);
        score(mark, "3");
        touch(mark, 120, 120);
        assertEquals("总分不可超过小题最大分值", ShadowToast.getTextOfLatestToast());
        score(mark, "1");
        touch(mark, 120, 120);
        assertEquals("4", paper(mark).getScoreByIndex(0));
        score(mark, "1");
        touch(mark, 150, 150);
        assertEquals("超过该小题可达到的最大标记数", ShadowToast.getTextOfLatestToast());

        commit(mark);

        // Commit checks the sum of 4 against the allowed choices and refuses it. An empty marked
        // list confirms that no submit reached the service.
        assertEquals("提交分数不合格，不在可选分值范围内", ShadowToast.getTextOfLatestToast());
        assertTrue(marked("i301").isEmpty());
        // the eraser takes the "1" back off, and 3 is one of the choices
        mark.findViewById(R.id.bt_eraser).performClick();
        touch(mark, 120, 120);
        assertEquals("3", paper(mark).getScoreByIndex(0));
        Thread.sleep(500); // commit ignores a second tap within half a second
        commit(mark);
        waitFor(() -> marked("i301").size() == 1);
        // The detail records the touch point divided by mScale, so the expected text is rebuilt
        // the same way: the tag at (60,60) appears as 60/scale on both axes, tied to s3011 with
        // score 3.
        float scale = (Float) get(mark, "mScale");
        assertEquals("s3011:3", marked("i301").get(0).getSubitemmark());
        assertEquals("{1,s3011," + 60 / scale + "," + 60 / scale + ",3}", marked("i301").get(0).getDetail());
    }

    @Test
    public void commitSubmitsTheScoresAndTheNextTaskFollows() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        // The task list is built alongside the marking screen so its progress row can be checked
        // before and after the commit; 1 of 4 shows as 25%.
        AllocatingTaskctivity tasks = Robolectric.buildActivity(AllocatingTaskctivity.class,
                new Intent().putExtra("teacherid", "t1001")).setup().get();
        RecyclerView list = MarkTaskListTest.tabList(tasks, 0);
        waitFor(() -> row(list, 0) != null);
        assertEquals("进度：25% (1/4)", text(row(list, 0), R.id.itmes_tv_show_progress));
        waitPages(mark);
        score(mark, "3");
        score(mark, "5");

        commit(mark);

        waitFor(() -> "已评: 2".equals(text(mark, R.id.yuejuancount_yiping)));
        assertEquals("未评: 2", text(mark, R.id.yuejuancount_weiping));
        BufferBean.DataBean.BufferTaskBean done = marked("i101").get(0);
        // The newest marked task is the one just submitted. subitemmark joins sub-item:score pairs
        // with semicolons, and marksum is their total, 3 + 5 = 8.
        assertEquals("i101-1002-0", done.getTaskid());
        assertEquals("s1011:3;s1012:5", done.getSubitemmark());
        assertEquals(8.0f, done.getMarksum(), 0);
        assertEquals("13(1)", text(mark, R.id.subitem_tv));
        waitPages(mark);
        // the task list behind follows
        waitFor(() -> text(row(list, 0), R.id.itmes_tv_show_progress).equals("进度：50% (2/4)"));
    }

    @Test
    public void autoCommitSubmitsAtTheLastScoreAndANewBatchFollows() throws Exception {
        // With isAutoCommit set, the commit button is hidden and a submit follows the last
        // sub-item's score. subitemmark shows i102 has a single sub-item, so every score submits.
        settings().edit().putBoolean("isAutoCommit", true).commit();
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i102", "r2");
        assertEquals(View.GONE, mark.findViewById(R.id.bt_commit).getVisibility());
        for (int i = 1; i <= 3; i++) {
            waitPages(mark);
            score(mark, "4");
            int done = i;
            waitFor(() -> ("已评: " + done).equals(text(mark, R.id.yuejuancount_yiping)));
        }

        // After three submits, the service holds three marked tasks and the unmarked count reads 3
        // again, so a further batch was fetched. The fourth score then submits from that batch.
        waitFor(() -> marked("i102").size() == 3 && "未评: 3".equals(text(mark, R.id.yuejuancount_weiping)));
        waitPages(mark);
        score(mark, "6");
        waitFor(() -> "已评: 4".equals(text(mark, R.id.yuejuancount_yiping)));
        assertEquals("s1021:6", marked("i102").get(0).getSubitemmark());
    }

    @Test
    public void theLimitEndsMarking() throws Exception {
        settings().edit().putBoolean("isAutoCommit", true).commit();
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        // Starting from the seed's one marked task, each round scores 2 and 1 across both
        // sub-items and auto-commits, raising the count from 2 to 4. At four, the limit dialog
        // appears, and confirming it closes the screen.
        for (int i = 2; i <= 4; i++) {
            waitPages(mark);
            score(mark, "2");
            score(mark, "1");
            int done = i;
            waitFor(() -> ("已评: " + done).equals(text(mark, R.id.yuejuancount_yiping)));
        }

        Dialog limit = dialogWith("当前评卷已达到最大评卷量");
        assertEquals(4, marked("i101").size());
        tap(limit, "确定");
        assertTrue(mark.isFinishing());
    }

    @Test
    public void allZeroSubmitsZerosOnceConfirmed() throws Exception {
        // isUseZeroButton shows the all-zero button. The confirmation must be accepted before
        // anything is sent, and the submit then carries 0 for every sub-item.
        settings().edit().putBoolean("isUseZeroButton", true).commit();
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);

        mark.findViewById(R.id.all_zero).performClick();
        tap(dialogWith("是否确认全零操作"), "确定");

        waitFor(() -> "已评: 2".equals(text(mark, R.id.yuejuancount_yiping)));
        assertEquals("s1011:0;s1012:0", marked("i101").get(0).getSubitemmark());
        assertEquals(0f, marked("i101").get(0).getMarksum(), 0);
    }

    /** The host's Paint measures no text: here glyphs stand a third of the text size square on the baseline. */
    @Implements(Paint.class)
    public static class GlyphPaint extends ShadowPaint {
        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            // A text size of 30 gives 10-pixel glyphs, so the single character typed later spans
            // (0,-10) to (10,0) and text labels get real extents for hit tests.
            int size = (int) getTextSize() / 3;
            bounds.set(0, -size, size * (end - start), 0);
        }
    }

    @Test
    @Config(shadows = GlyphPaint.class)
    public void annotationsTravelInTheDetail() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        // bt_open slides the annotation drawer into view; each tool button then decides what the
        // next touch draws.
        mark.findViewById(R.id.bt_open).performClick();
        idle(300);
        assertEquals(View.VISIBLE, mark.findViewById(R.id.slidingDrawer).getVisibility());

        mark.findViewById(R.id.bt_gou).performClick();
        touch(mark, 200, 100);
        mark.findViewById(R.id.bt_cha).performClick();
        touch(mark, 200, 130);
        mark.findViewById(R.id.bt_you).performClick();
        touch(mark, 200, 160);
        mark.findViewById(R.id.bt_yi).performClick();
        touch(mark, 200, 190);
        mark.findViewById(R.id.bt_circle).performClick();
        touch(mark, 100, 60);
        mark.findViewById(R.id.bt_line).performClick();
        touch(mark, 30, 150, 120, 150, 200, 150);
        touch(mark, 250, 40); // a tap without a drag draws no line
        mark.findViewById(R.id.bt_text).performClick();
        touch(mark, 60, 120);
        EditText edit = mark.findViewById(R.id.edt_text);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("好");
        // Touching elsewhere while the text box is open places the typed text at the point where
        // the box was opened, (60,120).
        touch(mark, 150, 250);
        mark.findViewById(R.id.bt_eraser).performClick();
        // the eraser hits the √ where it is drawn, above its baseline, not a line below
        int labels = paper(mark).getLabelBeans().size();
        touch(mark, 210, 105);
        assertEquals(labels, paper(mark).getLabelBeans().size());
        touch(mark, 210, 90);
        assertEquals(labels - 1, paper(mark).getLabelBeans().size());
        // Erasing at (100,60) takes away the circle drawn there, which the final assertion checks
        // by expecting no entry starting with 3.
        touch(mark, 100, 60);
        score(mark, "3");
        score(mark, "4");
        commit(mark);

        waitFor(() -> "已评: 2".equals(text(mark, R.id.yuejuancount_yiping)));
        float scale = (Float) get(mark, "mScale");
        String detail = marked("i101").get(0).getDetail();
        // The two score tags were placed without a touch and appear first at fixed points (20,35)
        // and (20,135). Each annotation entry after them holds a type, the point divided by
        // mScale, and its text.
        assertTrue(detail, detail.startsWith("{1,s1011,20,35,3}{1,s1012,20,135,4}"));
        assertFalse(detail, detail.contains(",√}"));
        assertTrue(detail, detail.contains("{4," + 200 / scale + "," + 130 / scale + ",×}"));
        assertTrue(detail, detail.contains("{4," + 200 / scale + "," + 160 / scale + ",优}"));
        assertTrue(detail, detail.contains("{4," + 200 / scale + "," + 190 / scale + ",疑}"));
        // A line keeps only its start and end, (30,150) and (200,150); the move through 120 is not
        // recorded.
        assertTrue(detail, detail.contains("{2," + 30 / scale + "," + 150 / scale + "," + 200 / scale + "," + 150 / scale + "}"));
        assertTrue(detail, detail.contains("{4," + 60 / scale + "," + 120 / scale + ",好}"));
        assertFalse(detail, detail.contains("{3,"));
    }

    @Test
    public void reviewListFiltersStepsAndRemarks() throws Exception {
        // isSettingAlert makes a change to an already marked paper ask for confirmation, which the
        // test answers after rescoring to 7.
        settings().edit().putBoolean("isSettingAlert", true).commit();
        // every task of the item is marked: the screen opens on the marked papers
        MarkYWYActivity mark = open("t1001", "pB", "pB1", "i201", "r4");
        RecyclerView list = MarkTaskListTest.find(mark.findViewById(R.id.allBufferList), RecyclerView.class);
        assertEquals(View.VISIBLE, mark.findViewById(R.id.ll_BufferList).getVisibility());
        // The four marked papers of i201 fill the review list, and the first row's score is loaded
        // as the screen's total.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("12日10:15:00", text(row(list, 0), R.id.tv_time));
        assertEquals("5分", text(list.getChildAt(0), R.id.tv_score));
        waitFor(() -> "5".equals(text(mark, R.id.total_tv)));

        mark.findViewById(R.id.bt_filter).performClick();
        ((Dialog) get(mark, "mDialog1")).findViewById(R.id.tv_timefrom).performClick();
        Dialog picker = dialogWith("时间");
        NumberPicker year = picker.findViewById(com.bigkoo.pickerview.R.id.picker_year);
        // the user turns the year wheel back to 2023
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(year, 2023, true);
        picker.findViewById(com.bigkoo.pickerview.R.id.picker_submit).performClick();
        Dialog filter = (Dialog) get(mark, "mDialog1");
        filter.findViewById(R.id.tv_timeto).performClick();
        dialogWith("时间").findViewById(com.bigkoo.pickerview.R.id.picker_submit).performClick();
        filter = (Dialog) get(mark, "mDialog1");
        ((EditText) filter.findViewById(R.id.edt_scorefrom)).setText("6");
        ((EditText) filter.findViewById(R.id.edt_scoreto)).setText("8");
        // With a 2023 start, the default end and scores from 6 to 8, two of the four papers
        // remain.
        filter.findViewById(R.id.positiveButton).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("6分", text(row(list, 0), R.id.tv_score));
        // Opening the second filtered row loads that paper with total 8. Rescoring it to 7 asks
        // for confirmation, and after the commit the fourth marked task on the service holds 7.
        row(list, 1).findViewById(R.id.item).performClick();
        waitPages(mark);
        assertEquals("8", text(mark, R.id.total_tv));
        score(mark, "7");
        tap(dialogWith("是否确定修改当前试卷分值"), "确定");
        commit(mark);
        waitFor(() -> marked("i201").get(3).getMarksum() == 7f);
        waitFor(() -> "7分".equals(text(row(list, 1), R.id.tv_score)));

        // The previous and next review buttons step through marked papers and announce each in a
        // toast. Two steps back and one forward returns to the paper shown after the first step.
        mark.findViewById(R.id.bt_huipinglast).performClick();
        waitFor(() -> "当前回评密号:4004   总分:5分".equals(ShadowToast.getTextOfLatestToast()));
        mark.findViewById(R.id.bt_huipinglast).performClick();
        waitFor(() -> "当前回评密号:4003   总分:9分".equals(ShadowToast.getTextOfLatestToast()));
        mark.findViewById(R.id.bt_huipingnext).performClick();
        waitFor(() -> "当前回评密号:4004   总分:5分".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** t1002 marks eleven tasks of i301 straight through the service, 3 each and the last lastScore. */
    private static void markElevenTasks(String lastScore) throws Exception {
        // Submits task ids i301-6001-0 through i301-6011-0 with isupdate 0, and each response must
        // carry flag 1.
        for (int i = 1; i <= 11; i++) {
            String score = i < 11 ? "3" : lastScore;
            JSONObject json = new JSONObject().put("taskid", "i301-" + (6000 + i) + "-0").put("itemid", "i301")
                    .put("subitemmark", "s3011:" + score).put("marksum", score)
                    .put("isupdate", "0")
                    .put("lsh", prefs().getString("lsh", ""));
            assertEquals("1", HttpUtil.getInstance().getApiInterfaceTo().getSubmit(json.toString()).execute().body().getFlag());
        }
    }

    @Test
    public void reviewListPagesOnAndPullsBackToTheFirstPage() throws Exception {
        MarkYWYActivity mark = open("t1002", "pC", "pC1", "i301", "r8");
        // Eleven marked tasks, the last scored 1.5, give a first review page of ten, newest first.
        // The 1.5 task therefore heads the list, and its score becomes the total shown.
        markElevenTasks("1.5");
        waitPages(mark);

        menu(mark, R.id.huiping);
        RecyclerView list = MarkTaskListTest.find(mark.findViewById(R.id.allBufferList), RecyclerView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        waitFor(() -> "1.5".equals(text(mark, R.id.total_tv)));
        // A 200x100 list shows only a few rows, so scrolling by 5000 reaches the end and loads the
        // next page; the list then holds only that page's single task. Pulling to refresh brings
        // back the first page of ten.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 100);
        list.scrollBy(0, 5000);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        MarkTaskListTest.pull((SwipeRefreshLayout) ((ViewGroup) list.getParent()).getParent());
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        // Continue hides the review list and returns to marking, where the counts include the
        // eleven tasks submitted directly.
        mark.findViewById(R.id.bt_continue_mark).performClick();
        assertEquals(View.GONE, mark.findViewById(R.id.ll_BufferList).getVisibility());
        waitFor(() -> "已评: 11".equals(text(mark, R.id.yuejuancount_yiping)));
        assertEquals("未评: 1", text(mark, R.id.yuejuancount_weiping));
    }

    @Test
    public void reviewWithNothingMarkedSaysSo() throws Exception {
        // The seed gives t1002 nothing marked on i111, so the review reports the empty toast and
        // the paper keeps no scores.
        MarkYWYActivity mark = open("t1002", "pA", "pA2", "i111", "r5");
        waitPages(mark);

        menu(mark, R.id.huiping);

        waitFor(() -> "该题已评完，请返回后评阅其他题目".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MarkTaskListTest.find(mark.findViewById(R.id.allBufferList), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(paper(mark).getScores().isEmpty());
        // With no task on screen, the full-paper entry is refused with a toast instead of starting
        // the viewer.
        menu(mark, R.id.all_tv);
        assertEquals("没有阅卷任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsMenuSwitchesAreKept() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        View menu = menu(mark, 0).getContentView();
        assertEquals("1002", text(menu, R.id.tv_titlenum));
        assertEquals("李明", text(menu, R.id.hero_tv));
        assertEquals("1", text(menu, R.id.number_tv));
        assertEquals("3", text(menu, R.id.wei_number_tv));

        // Each click flips one switch, which is written to userButtonControl under the key at the
        // same position in the next loop.
        for (int id : new int[]{R.id.useZero_sw, R.id.useBigBt_sw, R.id.useAutoCommit_sw, R.id.setAlert}) {
            menu.findViewById(id).performClick();
        }

        for (String key : new String[]{"isUseZeroButton", "isBigButton", "isAutoCommit", "isSettingAlert"}) {
            assertTrue(key, settings().getBoolean(key, false));
        }
        assertEquals(View.VISIBLE, mark.findViewById(R.id.all_zero).getVisibility());
        assertEquals(View.GONE, mark.findViewById(R.id.bt_commit).getVisibility());
        // The big-button switch makes the commit button and each score button 60dp tall.
        assertEquals((int) ScreenUtils.dpToPx(mark, 60), mark.findViewById(R.id.bt_commit).getLayoutParams().height);
        GridView grid = mark.findViewById(R.id.ry_mark);
        assertEquals((int) ScreenUtils.dpToPx(mark, 60),
                grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt_score).getLayoutParams().height);
        menu.findViewById(R.id.viewa).performClick();
        menu(mark, R.id.set_grading_score);
        // Confirming the grading-score dialog leaves the alert switch on, as the reopened menu
        // shows.
        tap(dialogWith("设置分值按钮"), "确定");
        assertTrue(((SwitchView) menu(mark, 0).getContentView().findViewById(R.id.setAlert)).isOpened());
    }

    @Test
    public void titleShowsThePaperInfo() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        mark.findViewById(R.id.bt_title).performClick();
        // The title popup is held in the private field popupTitle and is read again after the
        // commit, so it reflects the new task.
        PopupWindow info = get(mark, "popupTitle");
        assertTrue(info.isShowing());
        assertEquals("1002", text(info.getContentView(), R.id.tv_titlenum));
        assertEquals("李明", text(info.getContentView(), R.id.hero_tv));
        info.dismiss();
        menu(mark, R.id.viewa);
        score(mark, "3");
        score(mark, "5");
        commit(mark);
        waitFor(() -> "已评: 2".equals(text(mark, R.id.yuejuancount_yiping)));
        waitPages(mark);
        score(mark, "3");

        mark.findViewById(R.id.bt_title).performClick();

        info = get(mark, "popupTitle");
        assertTrue(info.isShowing());
        assertEquals("1003", text(info.getContentView(), R.id.tv_titlenum));
        assertEquals("2", text(info.getContentView(), R.id.number_tv));
        assertEquals("2", text(info.getContentView(), R.id.wei_number_tv));
        assertEquals("3", text(info.getContentView(), R.id.sumnum));
        assertEquals("13(2)", text(info.getContentView(), R.id.itemName));
        // every field is on screen, the 小题 value as wide as its text
        View bar = info.getContentView();
        // The bar is measured at the popup's own size before the width of the sub-item label is
        // compared with what Layout.getDesiredWidth needs for its text.
        bar.measure(View.MeasureSpec.makeMeasureSpec(info.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(info.getHeight(), View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        TextView item = bar.findViewById(R.id.itemName);
        assertTrue(item.getWidth() >= Layout.getDesiredWidth(item.getText(), item.getPaint()));
    }

    @Test
    public void problemReportOnTheLastTaskGoesInAsAProblem() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        // Two of the three unmarked tasks are submitted directly, so reopening the screen leaves
        // one and the reported task is the last.
        for (String task : new String[]{"i101-1002-0", "i101-1003-0"}) {
            JSONObject json = new JSONObject().put("taskid", task).put("itemid", "i101")
                    .put("subitemmark", "s1011:1;s1012:1").put("marksum", "2").put("isupdate", "0")
                    .put("lsh", prefs().getString("lsh", ""));
            HttpUtil.getInstance().getApiInterfaceTo().getSubmit(json.toString()).execute();
        }
        mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        assertEquals("未评: 1", text(mark, R.id.yuejuancount_weiping));

        // Reporting the problem submits the task with problemtype 2 and zero for each sub-item.
        // With nothing left, the screen then shows its no-task dialog.
        menu(mark, R.id.excetp_tv);
        tap(dialogWith("答题错位"), "答题错位");

        // the emptied list then says so in a toast of its own
        waitFor(() -> ShadowToast.showedToast("操作成功"));
        BufferBean.DataBean.BufferTaskBean problem = marked("i101").get(0);
        assertEquals("i101-1004-0", problem.getTaskid());
        assertEquals("2", problem.getProblemtype());
        assertEquals("s1011:0;s1012:0", problem.getSubitemmark());
        dialogWith("没有评卷任务了");
        // no paper is left behind the notice
        assertTrue(paper(mark).getScores().isEmpty());
    }

    @Test
    public void aReviewStepThatFailsLetsTheNextOneThrough() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        // the service answers this step with a server error
        HttpUtil.MARKURL = server.url() + "gone/";
        HttpUtil.getInstance().clearApiInterfaceTo();
        mark.findViewById(R.id.bt_huipinglast).performClick();
        waitFor(() -> "网络错误(404)".equals(ShadowToast.getTextOfLatestToast()));

        HttpUtil.MARKURL = server.url();
        HttpUtil.getInstance().clearApiInterfaceTo();
        mark.findViewById(R.id.bt_huipinglast).performClick();

        waitFor(() -> "当前回评密号:1001   总分:7分".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void continuingFromALaterReviewRowOpensTheNewTask() throws Exception {
        MarkYWYActivity mark = open("t1002", "pC", "pC1", "i301", "r8");
        // All eleven tasks carry 3. Opening the third review row puts an older paper on screen
        // before continuing.
        markElevenTasks("3");
        waitPages(mark);
        menu(mark, R.id.huiping);
        RecyclerView list = MarkTaskListTest.find(mark.findViewById(R.id.allBufferList), RecyclerView.class);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        row(list, 2).findViewById(R.id.item).performClick();
        waitPages(mark);

        mark.findViewById(R.id.bt_continue_mark).performClick();

        // Continuing loads a new task, so the paper's scores become the single value -1 instead of
        // keeping the reviewed paper's 3.
        waitFor(() -> Arrays.asList("-1").equals(paper(mark).getScores()));
    }

    @Test
    public void fullPaperQuestionPaperAndAnswerShowTheirPages() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        // The viewer's width is the screen less 50dp, and a 300x400 page scales to 400 * width /
        // 300. For example, a 320-pixel screen at density 1 gives 400 * 270 / 300 = 360.
        int width = (int) (ScreenUtils.getScreenWidth(mark) - ScreenUtils.dpToPx(mark, 50));

        for (int entry : new int[]{R.id.all_tv, R.id.paper_tv, R.id.answer_tv}) {
            menu(mark, entry);
            // Each entry starts QuanJuanActivity for result with request code 10. Robolectric does
            // not launch started activities, so the test builds one from the captured intent.
            ShadowActivity.IntentForResult started = shadowOf(mark).getNextStartedActivityForResult();
            assertEquals(10, started.requestCode);
            Intent intent = started.intent;
            assertEquals(QuanJuanActivity.class.getName(), intent.getComponent().getClassName());
            QuanJuanActivity view = Robolectric.buildActivity(QuanJuanActivity.class, intent).setup().get();
            QuanpingView pages = view.findViewById(R.id.lv);
            waitFor(() -> {
                pages.measure(0, 0);
                return pages.getMeasuredHeight() == 400 * width / 300;
            });
            view.findViewById(R.id.tv_back).performClick();
            assertTrue(view.isFinishing());
        }
    }

    @Test
    public void fullPaperQuestionPaperAndAnswerHideTheLoadingWhenTheRequestFails() throws Exception {
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening
        // there, so every request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            HttpUtil.MARKURL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        HttpUtil.getInstance().clearApiInterfaceTo();

        for (int type : new int[]{QuanJuanActivity.ALL, QuanJuanActivity.PAPER, QuanJuanActivity.ANSWER}) {
            // Each type waits for one more toast than before, then checks that the loading dialog
            // was dismissed.
            int toasts = ShadowToast.shownToastCount();
            Intent intent = QuanJuanActivity.getQuanJuanIntent(RuntimeEnvironment.getApplication(), "pA", "pA1", "t1001", type);
            Robolectric.buildActivity(QuanJuanActivity.class, intent).setup();
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void switchingRoleReturnsAndLoggingOutEndsTheSession() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        // Switching role only finishes the screen. Logging out also starts login and sets
        // isMarkExits, which a later login clears.
        menu(mark, R.id.exchange_tv);
        tap(dialogWith("是否确认切换角色操作"), "确定");
        assertTrue(mark.isFinishing());

        MarkYWYActivity again = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(again);
        menu(again, R.id.exits_tv);
        tap(dialogWith("是否确认退出"), "确定");

        assertEquals(LoginYWYActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
        waitFor(() -> prefs().getBoolean("isMarkExits", false));
    }

    @Test
    public void loginElsewhereLogsTheTeacherOutOfTheApp() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        // A second service login for the same teacher leaves the screen's session stale. Its next
        // commit brings up the logged-elsewhere dialog, whose confirm starts the app's
        // LoginActivity.
        login("t1001", "123456");
        score(mark, "3");
        score(mark, "5");

        commit(mark);

        tap(dialogWith("其他地方登录"), "确定");
        assertEquals(LoginActivity.class.getName(), nextStarted(mark).getComponent().getClassName());
    }

    @Test
    public void networkChangesPromptAndDoubleBackLeaves() throws Exception {
        MarkYWYActivity mark = open("t1001", "pA", "pA1", "i101", "r1");
        waitPages(mark);
        ConnectivityManager network = (ConnectivityManager) mark.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network plus the connectivity broadcast makes the screen show its
        // mobile-data prompt. With no active network, a second broadcast brings up the no-network
        // dialog, a commit is refused with a toast, and confirming the dialog closes the screen.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        mark.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        tap(dialogWith("当前处于移动数据模式"), "确定");
        assertFalse(mark.isFinishing());
        shadowOf(network).setActiveNetworkInfo(null);
        mark.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Dialog closed = dialogWith("当前没有网络连接");
        score(mark, "3");
        score(mark, "5");
        commit(mark);
        assertEquals("没有网络连接", ShadowToast.getTextOfLatestToast());
        tap(closed, "确定");
        assertTrue(mark.isFinishing());

        MarkYWYActivity other = open("t1001", "pA", "pA1", "i101", "r1");
        // Three seconds of looper time pass before the back presses, as in the login screen's
        // double-back test.
        idle(3000);
        other.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
