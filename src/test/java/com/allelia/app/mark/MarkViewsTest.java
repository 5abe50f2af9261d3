/*
 * Robolectric tests that build the marking module's views inside a throwaway activity, send them
 * synthetic MotionEvents and read the outcome through their listeners, getters and the shadow
 * canvas. The helpers build on each other: touch sends one event, drag sends down, move and up,
 * tap is a drag that never leaves its point, and twoFingers builds a two-pointer event. The zoomed
 * tests place their boxes around the screen centre (cx, cy) and aim each touch through zoomed.
 * Each expected index or label coordinate is therefore a content position, while the finger lands
 * where that position is drawn at zoom 2.
 */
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allelia.app.mark.adapter.HuiPingAdapter;
import com.allelia.app.mark.model.BufferBean;
import com.allelia.app.mark.utils.ScreenUtils;
import com.allelia.app.mark.view.CustomSettingScoreDialog;
import com.allelia.app.mark.view.ImagePanelView;
import com.allelia.app.mark.view.MarkYwyView;
import com.allelia.app.mark.view.MyPop;
import com.allelia.app.mark.view.MyView;
import com.allelia.app.mark.view.QuanpingView;
import com.warkiz.widget.IndicatorSeekBar;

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

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, created,
     * started and resumed by setup(). It must stay declared above cx and cy, whose initializers
     * read it and run in declaration order.
     */
    private final Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();

    /**
     * Only the id, encrypt id and mark sum are set, the three values the popup and adapter rows
     * are checked for.
     */
    private static BufferBean.DataBean.BufferTaskBean marked(String taskid, int encryptid, float marksum) {
        BufferBean.DataBean.BufferTaskBean task = new BufferBean.DataBean.BufferTaskBean();
        task.setTaskid(taskid);
        task.setEncryptid(encryptid);
        task.setMarksum(marksum);
        return task;
    }

    /**
     * A missing id fails the test with a NullPointerException, and a view that is not a TextView
     * fails it with a ClassCastException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Down time and event time are both now and the meta state is 0; going through
     * dispatchTouchEvent runs the view's own touch handling as a real event would.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** A finger down at the first point, moved to the second and lifted there. */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    /**
     * Down, move and up share one point, so the view sees a touch with no travel.
     */
    private static void tap(View view, float x, float y) {
        drag(view, x, y, x, y);
    }

    /** Two fingers at (x0, 100) and (x1, 100). */
    private static void twoFingers(View view, int action, float x0, float x1) {
        // Pointer ids match the indexes, so index 0 sits at x0 and index 1 at x1. The remaining
        // obtain arguments give meta and button state 0, precision 1, and device, edge flags,
        // source and flags 0. Callers put the pointer index into the action themselves, as 1 <<
        // ACTION_POINTER_INDEX_SHIFT does for the second finger.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            ids[i].id = i;
            at[i].x = i == 0 ? x0 : x1;
            at[i].y = 100;
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Half the screen's width and height: the pivot passed to zoomed and the centre the zoomed
     * tests build their boxes around.
     */
    private final float cx = ScreenUtils.getScreenWidth(activity) / 2f;
    private final float cy = ScreenUtils.getScreenHeight(activity) / 2f;

    /** Where a content coordinate is drawn at zoom 2 about the screen centre half, after the pan. */
    private static float zoomed(float content, float pan, float half) {
        // Adds the pan, doubles the distance from the pivot and adds the pivot back. With half
        // 100, content 120 and pan 30 this gives 100 + (150 - 100) * 2 = 200, so a view that maps
        // touches correctly turns a touch at 200 back into content 120.
        return half + (content + pan - half) * 2;
    }

    @Test
    public void myViewSelectsBoxesHoldsScoresAndTurnsPages() throws Exception {
        MyView view = new MyView(activity, 300);
        new FrameLayout(activity).addView(view);
        // Slot 0 keeps the last box index passed to onClick and slot 1 the last onHuiPing
        // argument; -1 means nothing was reported.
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
        // Box 0 spans x 10..290, y 10..90 and box 1 spans x 10..290, y 110..190, so the press at
        // (50, 150) lies only in box 1.
        view.setReactCoordinates(Arrays.asList(new MyView.ReactCoordinates(10, 10, 290, 90),
                new MyView.ReactCoordinates(10, 110, 290, 190)));
        view.setBitmaps(Arrays.asList(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
        // Both specs 0 mean MeasureSpec.UNSPECIFIED, so the view picks its own height; the test
        // expects the 400-high page plus 200.
        view.measure(0, 0);
        assertEquals(400 + 200, view.getMeasuredHeight());

        touch(view, MotionEvent.ACTION_DOWN, 50, 150);
        touch(view, MotionEvent.ACTION_UP, 50, 150);
        assertEquals(1, picked[0]);
        // With box 1 picked, setScrore is expected to accept "3" and store it at index 1 of the
        // score list, leaving box 0 at "-1".
        assertTrue(view.setScrore("3"));
        assertEquals(Arrays.asList("-1", "3"), view.getScores());
        // There is no assertion here; it only checks that drawing with a score set does not throw.
        view.draw(new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888)));

        // The press at y 300 lies below both boxes; after 150 ms of wall-clock sleep the finger
        // moves 150 right and lifts, and onHuiPing is expected to get 1.
        touch(view, MotionEvent.ACTION_DOWN, 50, 300);
        Thread.sleep(150);
        touch(view, MotionEvent.ACTION_MOVE, 200, 300);
        touch(view, MotionEvent.ACTION_UP, 200, 300);
        assertEquals(1, picked[1]);
    }

    @Test
    public void myViewZoomedPicksAndMarksWhereTheFingerIs() {
        MyView view = new MyView(activity, 300);
        new FrameLayout(activity).addView(view);
        int[] picked = {-1};
        view.setOnClickListener(new MyView.OnClickListener() {
            @Override
            public void onClick(int position) {
                picked[0] = position;
            }
        });
        view.setScores(new ArrayList<>(Arrays.asList("-1", "-1")));
        // Box 0 covers content x cx - 80..cx - 40 and box 1 covers cx..cx + 40, both at y cy -
        // 20..cy + 20; mScale is then set directly, without a pinch.
        view.setReactCoordinates(Arrays.asList(new MyView.ReactCoordinates(cx - 80, cy - 20, cx - 40, cy + 20),
                new MyView.ReactCoordinates(cx, cy - 20, cx + 40, cy + 20)));
        view.mScale = 2;

        // zoomed(cx + 20, 0, cx) is cx + 40 on screen; only by mapping that back to content cx +
        // 20 does the view land inside box 1.
        tap(view, zoomed(cx + 20, 0, cx), cy);
        assertEquals(1, picked[0]);
        // NOW_PAINTSTYLE is static and outlives this test, so finally restores it even if the tap
        // throws.
        MyView.NOW_PAINTSTYLE = MyView.DRAW_CIRCLE;
        try {
            tap(view, zoomed(cx + 20, 0, cx), zoomed(cy + 100, 0, cy));
        } finally {
            MyView.NOW_PAINTSTYLE = MyView.DRAW_RECTANGLE;
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888));
        // The shadow records the arguments given to drawCircle, so the centre is expected in
        // content coordinates, within 1, not at the screen point touched.
        view.onDraw(canvas);
        assertEquals(cx + 20, shadowOf(canvas).getDrawnCircle(0).centerX, 1);
        assertEquals(cy + 100, shadowOf(canvas).getDrawnCircle(0).centerY, 1);

        view.setScrollTop(true);
        drag(view, cx, cy + 200, cx, cy + 100); // pans up
        view.mScale = 1; // zoomed back
        drag(view, cx, cy + 200, cx, cy + 210);
        // After scale 1 and a further 10-pixel drag, a tap at cx - 60, the middle of box 0's x
        // range, must pick box 0. A leftover 100 pan would move the tap outside box 0's 40-high
        // band.
        tap(view, cx - 60, cy);
        assertEquals(0, picked[0]);
    }

    private MarkYwyView markView(int[] picked) {
        MarkYwyView view = new MarkYwyView(activity, 300);
        new FrameLayout(activity).addView(view);
        // The cast selects the view's own OnClickListener type for the lambda rather than View's.
        view.setOnClickListener((MarkYwyView.OnClickListener) position -> picked[0] = position);
        view.setScores(new ArrayList<>(Arrays.asList("-1", "-1")));
        view.setReactCoordinates(Arrays.asList(new MarkYwyView.ReactCoordinates(cx - 80, cy - 20, cx - 40, cy + 20),
                new MarkYwyView.ReactCoordinates(cx, cy - 20, cx + 40, cy + 20)));
        return view;
    }

    @Test
    public void markViewZoomedAndPannedPicksAndMarksWhereTheFingerIs() {
        int[] picked = {-1};
        MarkYwyView view = markView(picked);
        view.mScale = 2;
        drag(view, cx, cy + 200, cx + 30, cy + 200); // pans 30 to the right

        // zoomed(cx + 35, 30, cx) is cx + 130 on screen; the view must undo both the 30 pan and
        // the zoom to reach content cx + 35 inside box 1. The pan drag was horizontal, so every y
        // uses pan 0.
        tap(view, zoomed(cx + 35, 30, cx), cy);
        assertEquals(1, picked[0]);
        view.setNowPaintstyle(MarkYwyView.DRAW_CIRCLE);
        tap(view, zoomed(cx + 20, 30, cx), zoomed(cy + 100, 0, cy));
        view.setNowPaintstyle(MarkYwyView.DRAW_LINE);
        drag(view, zoomed(cx - 40, 30, cx), zoomed(cy + 60, 0, cy), zoomed(cx + 40, 30, cx), zoomed(cy + 60, 0, cy));
        view.setNowPaintstyle(MarkYwyView.DRAW_TEXT_2);
        tap(view, zoomed(cx - 40, 30, cx), zoomed(cy - 60, 0, cy));

        // Labels are expected in the order made (circle, line, text), holding content coordinates
        // cut to int.
        List<MarkYwyView.LabelBean> labels = view.getLabelBeans();
        assertEquals(Arrays.asList((int) cx + 20, (int) cy + 100), Arrays.asList(labels.get(0).startX, labels.get(0).startY));
        assertEquals(Arrays.asList((int) cx - 40, (int) cy + 60, (int) cx + 40, (int) cy + 60),
                Arrays.asList(labels.get(1).startX, labels.get(1).startY, labels.get(1).stopX, labels.get(1).stopY));
        assertEquals(Arrays.asList((int) cx - 40, (int) cy - 60), Arrays.asList(labels.get(2).startX, labels.get(2).startY));
    }

    @Test
    public void markViewPansUpAndDownWithinBoundsAndBackWhenUnzoomed() {
        int[] picked = {-1};
        MarkYwyView view = markView(picked);
        // The first drag, 2 * cy upward, is expected to stop at -cy, so the next one, cy downward,
        // brings the pan back to 0.
        view.setScrollTop(true);
        view.mScale = 2;
        drag(view, cx, cy + 100, cx, cy + 100 - 2 * cy); // past the lower bound, -cy
        drag(view, cx, cy + 100, cx, cy + 100 + cy);

        // With pan 0, screen y cy maps back to content cy inside box 1. Had the pan ended at -cy,
        // screen y cy would map to content 2 * cy, outside both boxes.
        tap(view, zoomed(cx + 20, 0, cx), cy);
        assertEquals(1, picked[0]);
        drag(view, cx, cy + 100, cx, cy - 100);
        view.mScale = 1; // zoomed back
        drag(view, cx, cy + 100, cx, cy + 110);
        tap(view, cx - 60, cy);
        assertEquals(0, picked[0]);
    }

    @Test
    public void markViewLinesScoresAndTheEraser() {
        int[] picked = {-1};
        MarkYwyView view = markView(picked);
        // Replaces the two centred boxes with one box, x 10..100, y 200..260, scored "5".
        view.setScores(new ArrayList<>(Arrays.asList("5")));
        view.setReactCoordinates(Arrays.asList(new MarkYwyView.ReactCoordinates(10, 200, 100, 260)));
        view.setNowPaintstyle(MarkYwyView.DRAW_LINE);
        drag(view, 50, 300, 150, 300);
        // With tagging off, the second line is expected to add no label.
        view.setCanTag(false);
        drag(view, 50, 350, 150, 350);
        assertEquals(1, view.getLabelBeans().size());

        view.setNowPaintstyle(MarkYwyView.ERASER);
        tap(view, 250, 300); // on the line's axis, 100 past its end
        assertEquals(1, view.getLabelBeans().size());
        // Within the line's span and 5 below it, this tap is expected to erase the line.
        tap(view, 140, 305);
        assertEquals(0, view.getLabelBeans().size());
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888));
        // The score is expected as the first text drawn, at the box's top 200 plus 90; x is not
        // checked.
        view.onDraw(canvas);
        assertEquals("5", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals(200 + 90, shadowOf(canvas).getDrawnTextEvent(0).y, 0);
    }

    @Test
    public void fullPaperDragsOnWithTheFingerLeftAfterAPinch() {
        QuanpingView pages = new QuanpingView(activity);
        new FrameLayout(activity).addView(pages);
        // Finger 0 goes down at x 100 and finger 1 joins at 200. Finger 0 moves to 50, finger 1
        // lifts, then finger 0 moves to 60 and lifts.
        touch(pages, MotionEvent.ACTION_DOWN, 100, 100);
        twoFingers(pages, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200);
        twoFingers(pages, MotionEvent.ACTION_MOVE, 50, 200);
        twoFingers(pages, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 200);
        touch(pages, MotionEvent.ACTION_MOVE, 60, 100);
        touch(pages, MotionEvent.ACTION_UP, 60, 100);

        // The Canvas subclass keeps the dx of the last translate call. The expected 10 is the
        // remaining finger's move from 50 to 60; counting from the first down at 100 would give
        // -40.
        float[] shift = new float[1];
        pages.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                shift[0] = dx;
            }
        });
        assertEquals(10, shift[0], 0);
    }

    @Test
    public void scoreSettingDialogReportsTheSeekBarsValue() {
        String[] step = {null};
        // The seek bar is found as the first child of R.id.ll; a progress of 60 set from code is
        // expected to reach the listener as "60".
        CustomSettingScoreDialog dialog = new CustomSettingScoreDialog.Builder(activity)
                .setOnStepChangeListener(value -> step[0] = value).create();

        ((IndicatorSeekBar) ((ViewGroup) dialog.findViewById(R.id.ll)).getChildAt(0)).setProgress(60);

        assertEquals("60", step[0]);
    }

    @Test
    public void imagePanelDrawsThePagesAndTheScoreBoxes() throws Exception {
        // The files are named so that imageurl, imagename and a page name joined give each file's
        // path.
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

        // One subitem is expected to give exactly one drawn rect.
        assertEquals(1, shadowOf(canvas).getRectPaintHistoryCount());
        String drawn = shadowOf(canvas).getDescription();
        assertTrue(drawn, drawn.contains("sheet2.png"));
        // the pages are drawn at the panel's scale, 2, one below the other, and the box with them
        assertTrue(drawn, drawn.contains("scale 2.0 2.0") && drawn.endsWith("at (0,800)"));
        // The box's right edge 290 at the panel's scale 2 gives 580.
        assertEquals(580, shadowOf(canvas).getDrawnRect(0).right, 0);
    }

    @Test
    public void reviewPopupListsTheMarkedPapers() {
        // The popup is expected to be showing as soon as it is constructed.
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
        // Row 1 is expected to show the 1-based number "2", the encrypt id and the mark sum.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("2", text(second, R.id.tv_idnum));
        assertEquals("1002", text(second, R.id.tv_secret));
        assertEquals("4.5", text(second, R.id.tv_score));
        // The click goes through the ListView to the listener set on the popup.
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
        // The row is expected to show the second paper's task id, encrypt id and mark sum as
        // given.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("i101-1003-0", text(row, R.id.huiping_number_tv));
        assertEquals("1003", text(row, R.id.huiping_mihao_tv));
        assertEquals("6.5", text(row, R.id.huiping_score_tv));
    }
}
