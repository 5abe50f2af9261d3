/*
 * Opens the task list from the home page as a logged-in user and checks it. There are four tabs,
 * each filled from the stub server, and tapping a task starts MarkYWYActivity with the task's
 * extras. Only the chosen tab is expected to be selected. The tests also check that a second
 * CheckActivity with another marking url rebuilds HttpUtil's client on that server. Each test
 * first resets the stub server and logs in.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static com.galvaza.teacher.mvp.ui.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allelia.app.mark.MarkYWYActivity;
import com.allelia.app.mark.http.HttpUtil;
import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragmentTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckActivityTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();

    /**
     * Set by openTaskList; it stays null in the test that creates its activities directly.
     */
    private CheckActivity mActivity;

    @Before
    public void setUp() {
        StubServer.shared().reset();
        HomePageFragmentTest.logIn("13800000001");
    }

    @Test
    public void eachTabListsItsTasksAndARowOpensMarking() {
        openTaskList();
        TabLayout tabs = mActivity.findViewById(R.id.tab_layout_check);
        assertEquals(4, tabs.getTabCount());
        // t1001 in pA: two marking roles, one arbitration role, no problem papers, one re-mark role
        waitFor(() -> list(0).getChildCount() == 2 && list(1).getChildCount() == 1 && emptyShown(2)
                && list(3).getChildCount() == 1);
        // The first marking task is expected to show a progress bar, and the arbitration row is
        // expected to hide it.
        View first = list(0).getChildAt(0);
        assertTrue(first.findViewById(R.id.item_horizontal_progress).isShown());
        assertFalse(list(1).getChildAt(0).findViewById(R.id.item_horizontal_progress).isShown());

        HomePageFragmentTest.tap(first);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        // The extras are the stub's values for t1001's first marking role.
        assertEquals(MarkYWYActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t1001", intent.getStringExtra("teacherid"));
        assertEquals("pA", intent.getStringExtra("projectid"));
        assertEquals("pA1", intent.getStringExtra("paperid"));
        assertEquals("i101", intent.getStringExtra("itemid"));
        assertEquals("r1", intent.getStringExtra("roleid"));
        assertEquals("1", intent.getStringExtra("markrole"));
        assertEquals("0", intent.getStringExtra("Itemflags"));
        assertEquals("李明", intent.getStringExtra("teachername"));
        assertEquals("0", intent.getStringExtra("tasktype"));
        assertEquals(0, intent.getIntExtra("papertype", -1));
    }

    @Test
    public void onlyTheChosenTabIsSelected() {
        openTaskList();
        TabLayout tabs = mActivity.findViewById(R.id.tab_layout_check);

        // Tab state is read from each tab's custom view, so selecting tab 2 must also clear tab
        // 0's view.
        tabs.getTabAt(2).select();
        assertTrue(tabView(tabs, 2).isSelected());
        assertFalse(tabView(tabs, 0).isSelected());
    }

    @Test
    public void aSecondProjectRebuildsTheMarkingClientOnItsServer() {
        // create() alone runs onCreate, which is where the url extra is expected to take effect.
        Robolectric.buildActivity(CheckActivity.class,
                new Intent().putExtra(CheckActivity.MARK_URL, "http://127.0.0.1:1/")).create();
        // Makes the client for the unreachable address first, so the second activity has a built
        // client to replace.
        HttpUtil.getInstance().getApiInterfaceTo();
        Robolectric.buildActivity(CheckActivity.class,
                new Intent().putExtra(CheckActivity.MARK_URL, StubServer.shared().url())).create();

        // request() builds the Retrofit call's request without sending it, so only the url's port
        // is compared.
        assertEquals(StubServer.shared().port(),
                HttpUtil.getInstance().getApiInterfaceTo().getNewRoleList("{}").request().url().port());
    }

    //从首页开始阅卷, 打开得到的阅卷页
    private void openTaskList() {
        // A new HomePageFragmentTest instance serves only as a helper.
        Intent intent = HomePageFragmentTest.startMarking(new HomePageFragmentTest());
        mActivity = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
    }

    private Fragment page(int index) {
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and
        // position, so this returns null until the pager has added that page.
        return mActivity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.check_view_pager + ":" + index);
    }

    private RecyclerView list(int index) {
        return page(index).getView().findViewById(R.id.recycler_check_detail);
    }

    private boolean emptyShown(int index) {
        TextView status = page(index).getView().findViewById(R.id.status_text);
        // The page counts as empty only when the status text is both visible and equal to
        // status_empty.
        return status.isShown() && RuntimeEnvironment.getApplication().getString(R.string.status_empty)
                .equals(status.getText().toString());
    }

    private static TextView tabView(TabLayout tabs, int index) {
        // Tabs without a custom view would throw a NullPointerException here.
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_tab);
    }
}
