package com.galvaza.teacher.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galvaza.teacher.R;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void theReportOpensOnTheLocalPage() throws Exception {
        String url = "file:///android_asset/dist/index.html#/analysis?projectId=pA&paperId=pA1&isExamAfter=0&isOnlyMarkTeacher=0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("url", url);
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(activity.getString(R.string.title_browser),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // the page the url names is in the app's assets, and reads both routes the home page sends
        try (InputStream in = activity.getAssets().open("dist/index.html")) {
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(page.contains("filter:") && page.contains("analysis:") && page.contains("location.hash"));
        }
    }
}
