/*
 * Drives the analysis link from the home page to the browser screen. After a stub server reset and
 * login, the test hosts the home fragment and taps the analysis item of its second row. It checks
 * the started intent's url, then builds BrowserActivity from that intent and checks its web view,
 * settings and toolbar title. Finally it reads the bundled asset that the url points at.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static com.galvaza.teacher.mvp.ui.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragment;
import com.galvaza.teacher.mvp.ui.fragment.HomePageFragmentTest;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    @Test
    public void theHomePagesAnalysisOpensTheReportOnTheLocalPage() throws Exception {
        StubServer.shared().reset();
        HomePageFragmentTest.logIn("13800000001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomePageFragment.newInstance()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_home_page);
        // Rows come from the stub server asynchronously, so the test waits until the second row is
        // there.
        waitFor(() -> list.getChildCount() > 1);

        // 语文 (pA1) 一行的分析
        HomePageFragmentTest.tap(list.getChildAt(1).findViewById(R.id.item_ll_analysis));
        // Robolectric records the intent instead of starting the activity, so the url extra can be
        // checked first.
        Intent intent = shadowOf(host).getNextStartedActivity();
        String url = "file:///android_asset/dist/index.html#/analysis?projectId=pA&paperId=pA1&isExamAfter=0&isOnlyMarkTeacher=0";
        assertEquals(url, intent.getStringExtra("url"));
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.title_browser),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // the page the url names is in the app's assets, and reads both routes the home page sends
        try (InputStream in = activity.getAssets().open("dist/index.html")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("filter:") && page.contains("analysis:") && page.contains("location.hash"));
        }
    }
}
