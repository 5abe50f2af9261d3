package com.allelia.app.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.app.mark.adapter.HuiPingAdapter;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.view.ImagePanelView;
import com.allelia.app.mark.view.MyPop;
import com.allelia.app.mark.view.MyView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The marking module's views that no screen uses yet, driven as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class MarkViewsTest {

    private final Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

    private static BufferBean.DataBean.BufferTaskBean marked(String taskid, int encryptid, float marksum) {
        BufferBean.DataBean.BufferTaskBean task = new BufferBean.DataBean.BufferTaskBean();
        task.setTaskid(taskid);
        task.setEncryptid(encryptid);
        task.setMarksum(marksum);
        return task;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void touch(View view, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void myViewSelectsBoxesHoldsScoresAndTurnsPages() throws Exception {
        MyView view = new MyView(activity, 300);
        new FrameLayout(activity).addView(view);
        int[] picked = {-1, -1};
        view.setOnClickListener(new MyView.OnClickListener() {
            @Override
            public void onClick(int position) {
                picked[0] = position;
            }
        });
        view.setOnHuiPingListener(new MyView.OnHuiPingListener() {
            @Override
            public void onHuiPing(int isLeft) {
                picked[1] = isLeft;
            }
        });
        view.setScores(new ArrayList<>(Arrays.asList("-1", "-1")));
        view.setReactCoordinates(Arrays.asList(new MyView.ReactCoordinates(10, 10, 290, 90),
                new MyView.ReactCoordinates(10, 110, 290, 190)));
        view.setBitmaps(Arrays.asList(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        view.measure(0, 0);
        assertEquals(400 + 200, view.getMeasuredHeight());

        touch(view, MotionEvent.ACTION_DOWN, 50, 150);
        touch(view, MotionEvent.ACTION_UP, 50, 150);
        assertEquals(1, picked[0]);
        assertTrue(view.setScrore("3"));
        assertEquals(Arrays.asList("-1", "3"), view.getScores());
        view.draw(new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)));

        touch(view, MotionEvent.ACTION_DOWN, 50, 300);
        Thread.sleep(150);
        touch(view, MotionEvent.ACTION_MOVE, 200, 300);
        touch(view, MotionEvent.ACTION_UP, 200, 300);
        assertEquals(1, picked[1]);
    }

    @Test
    public void imagePanelDrawsThePagesAndTheScoreBoxes() throws Exception {
        File dir = activity.getCacheDir();
        for (String page : Arrays.asList("1.png", "2.png")) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "sheet" + page))) {
                Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("imageurl", dir.getPath() + "/");
        map.put("imagename", "sheet");
        map.put("pagenames", new String[]{"1.png", "2.png"});
        map.put("subitem", new JSONArray().put(new JSONObject().put("ltx", "10").put("lty", "10")
                .put("rbx", "290").put("rby", "90.5")));
        ImagePanelView panel = new ImagePanelView(activity, map);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 800, Bitmap.Config.ARGB_8888));

        panel.draw(canvas);

        assertEquals(1, shadowOf(canvas).getRectPaintHistoryCount());
        assertTrue(shadowOf(canvas).getDescription(), shadowOf(canvas).getDescription().contains("sheet2.png"));
    }

    @Test
    public void reviewPopupListsTheMarkedPapers() {
        MyPop pop = new MyPop(activity);
        assertTrue(pop.isShowing());
        int[] clicked = {-1};
        pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clicked[0] = position;
            }
        });

        pop.setJiashuju(Arrays.asList(marked("t1", 1001, 7), marked("t2", 1002, 4.5f)));

        ListView list = pop.getContentView().findViewById(R.id.review_lv);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("2", text(second, R.id.tv_idnum));
        assertEquals("1002", text(second, R.id.tv_secret));
        assertEquals("4.5", text(second, R.id.tv_score));
        list.performItemClick(second, 1, 1);
        assertEquals(1, clicked[0]);
        pop.getContentView().findViewById(R.id.review_bt_back).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void huiPingAdapterShowsEachMarkedPaper() {
        List<BufferBean.DataBean.BufferTaskBean> papers = Arrays.asList(marked("i101-1002-0", 1002, 5),
                marked("i101-1003-0", 1003, 6.5f));
        ListView list = new ListView(activity);

        list.setAdapter(new HuiPingAdapter(papers, activity));

        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("i101-1003-0", text(row, R.id.huiping_number_tv));
        assertEquals("1003", text(row, R.id.huiping_mihao_tv));
        assertEquals("6.5", text(row, R.id.huiping_score_tv));
    }
}
