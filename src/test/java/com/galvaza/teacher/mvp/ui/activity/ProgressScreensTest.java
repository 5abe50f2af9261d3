/*
 * Opens each progress screen under Robolectric and checks its rows, tabs, toolbar title and the
 * screens its rows or bars start. Only the first test goes through a logged-in home page backed by
 * the stub server; the others build a screen with a plain intent naming it and assert on what it
 * shows once the main looper is drained. row scrolls a list until the wanted position has a bound
 * view holder, click waits past the fast-click guard first, and nextStarted consumes the intent a
 * click leaves behind, so each check reads only the screen its own click started.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragmentTest;
import com.galvaza.teacher.mvp.ui.widget.HorizontalProgress;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The progress screens, each opened with the intent its caller sends (the home page's progress
 * circles send plain intents for CheckProgressActivity and ScanProgressActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressScreensTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    @Test
    public void theHomePageProgressCirclesOpenTheCheckAndScanProgress() {
        StubServer.shared().reset();
        HomePageFragmentTest.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView papers = main.findViewById(R.id.rv_home_page);
        // More than one child means at least one paper row is bound beside the header row at
        // position 0.
        LoginActivityTest.waitFor(() -> papers.getChildCount() > 1);

        // 语文 is being checked (a check row with both circles), 英语 is being scanned
        HomePageFragmentTest.tap(row(papers, 1).findViewById(R.id.item_cp_check));
        assertEquals(CheckProgressActivity.class.getName(), nextStarted(main));
        // Each tap resets the shared fast-click time around its click, so taps in quick succession
        // are not refused.
        HomePageFragmentTest.tap(row(papers, 1).findViewById(R.id.item_cp_scanning));
        assertEquals(ScanProgressActivity.class.getName(), nextStarted(main));
        HomePageFragmentTest.tap(row(papers, 2).findViewById(R.id.item_cp_scanning));
        assertEquals(ScanProgressActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void checkProgressShowsThreeTabsOfRowsAndItsSchoolRowsLeadOn() {
        CheckProgressActivity activity = open(CheckProgressActivity.class);
        assertEquals(text(R.string.title_check_progress), title(activity));
        TabLayout tabs = activity.findViewById(R.id.tab_layout_check_progress);
        assertEquals(3, tabs.getTabCount());
        assertEquals("学校进度", tabText(tabs, 0));
        // The selected state sits on the custom tab view's text, so only the first tab is marked
        // at start.
        assertTrue(tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab).isSelected());

        RecyclerView schools = activity.findViewById(R.id.teacher_progress_recycler);
        // The adapter holds ten schools even if only some are laid out; row scrolls to the one it
        // needs.
        assertEquals(10, schools.getAdapter().getItemCount());
        View row = row(schools, 0);
        assertEquals("示例学校", textOf(row, R.id.item_tv_school));
        assertEquals(100, ((HorizontalProgress) row.findViewById(R.id.item_ll_progress)).getMax());
        // a row opens the school's page, its progress bar the teachers' progress
        click(row);
        assertEquals(ScanProgressSchoolActivity.class.getName(), nextStarted(activity));
        // The bar starts a different screen than its row, so its click is handled apart from the
        // row's.
        click(row.findViewById(R.id.item_ll_progress));
        assertEquals(ScanProgressTeacherActivity.class.getName(), nextStarted(activity));

        tabs.getTabAt(1).select();
        // Selecting a tab posts its change; idling lets the tab views update before they are
        // checked.
        idle();
        assertFalse(tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab).isSelected());
        RecyclerView questions = activity.findViewById(R.id.question_progress_recycler);
        assertEquals(10, questions.getAdapter().getItemCount());
        assertEquals("大题1", textOf(row(questions, 0), R.id.tv_question));
        tabs.getTabAt(2).select();
        idle();
        RecyclerView personal = activity.findViewById(R.id.personal_progress_recycler);
        assertEquals(10, personal.getAdapter().getItemCount());
        View scores = row(personal, 0);
        assertEquals("3.45", textOf(scores, R.id.tv_personal_average));
        // each bar fills to its value: 80 of 100 and 50 of 100
        assertEquals(8000, filled(scores, R.id.hp_personal_check_progress));
        assertEquals(5000, filled(scores, R.id.hp_all_check_progress));
    }

    @Test
    public void schoolAndTeacherScanProgressOpenWithTheirToolbarAndTeachersBySchool() {
        ScanProgressSchoolActivity school = open(ScanProgressSchoolActivity.class);
        assertEquals(text(R.string.title_scan_progress), title(school));

        ScanProgressTeacherActivity teacher = open(ScanProgressTeacherActivity.class);
        assertEquals(text(R.string.title_scan_progress), title(teacher));
        RecyclerView marks = teacher.findViewById(R.id.mark_progress_recycler);
        assertEquals(10, marks.getAdapter().getItemCount());
        View row = row(marks, 0);
        assertEquals("示例学校", textOf(row, R.id.item_tv_school));
        ViewGroup teachers = row.findViewById(R.id.item_ll_progress);
        // The progress container holds one child view per teacher entry; five are expected for the
        // first school.
        assertEquals(5, teachers.getChildCount());
        assertEquals("李明老师", textOf(teachers.getChildAt(0), R.id.tv_teacher_name));
        assertEquals("大题4", textOf(teachers.getChildAt(4), R.id.tv_question));
    }

    @Test
    public void scanProgressListsSchoolsWhoseRowsOpenTheDetailAndUnscannedCountTheStudents() {
        ScanProgressActivity activity = open(ScanProgressActivity.class);
        assertEquals(text(R.string.title_scan_progress), title(activity));
        RecyclerView schools = activity.findViewById(R.id.rl_scan_progress);
        assertEquals(7, schools.getAdapter().getItemCount());
        View row = row(schools, 0);
        assertEquals("hahahha0", textOf(row, R.id.item_tv_name));

        click(row);
        // The intent is kept whole rather than reduced to a class name because the detail screen
        // is built from it below, extras included.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanProgressDetailActivity.class.getName(), detail.getComponent().getClassName());
        click(row.findViewById(R.id.item_tv_untotal_check));
        assertEquals(UnscanStudentActivity.class.getName(), nextStarted(activity));

        // Built from the captured intent, the detail screen gets what the row sent, which its
        // title is expected to reflect.
        ScanProgressDetailActivity details = Robolectric.buildActivity(ScanProgressDetailActivity.class, detail).setup().get();
        idle();
        assertEquals("青山学校扫描进度", title(details));
        assertEquals(7, ((RecyclerView) details.findViewById(R.id.rl_scan_detail)).getAdapter().getItemCount());
    }

    @Test
    public void unscannedStudentsListRowsAndPullToRefreshStops() throws Exception {
        UnscanStudentActivity activity = open(UnscanStudentActivity.class);
        assertEquals(text(R.string.title_unscan_student), title(activity));
        RecyclerView students = activity.findViewById(R.id.rl_unscan);
        assertEquals(27, students.getAdapter().getItemCount());
        assertEquals(text(R.string.unscan_student_name), textOf(row(students, 0), R.id.item_tv_name));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_unscan_student);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private field
        // and the test calls onRefresh directly instead of simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        assertEquals("刷新", ShadowToast.getTextOfLatestToast());
        // The screen's refresh handler is expected to stop the spinner that setRefreshing(true)
        // started.
        assertFalse(refresh.isRefreshing());
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // The intent names the screen itself with no extras, the way a plain caller would open it.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        // Drains work the screen posted during setup so its lists and toolbar are filled before
        // any assertion.
        idle();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; idling runs it so the holder for the position
        // exists, otherwise findViewHolderForAdapterPosition returns null and itemView throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // lets the fast-click guard (500 ms) pass before each click
    private static void click(View view) {
        // idleFor moves the main looper's virtual clock forward as well as running due tasks, so
        // the time since the previous click grows by 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        idle();
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns; if nothing was started this throws
        // on null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int filled(View parent, int id) {
        Drawable bar = ((HorizontalProgress) parent.findViewById(id)).getProgressDrawable();
        // The progress drawable is expected to be a layer list; the layer with the platform
        // progress id is the filled part whose level is read.
        return ((LayerDrawable) bar).findDrawableByLayerId(android.R.id.progress).getLevel();
    }

    private static String tabText(TabLayout tabs, int i) {
        return textOf(tabs.getTabAt(i).getCustomView(), R.id.tv_tab);
    }

    private static String title(Activity activity) {
        // The title is a text view inside the toolbar, not the toolbar's own title.
        return textOf(activity.findViewById(R.id.toolbar), R.id.toolbar_title);
    }

    private static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
