// Console stand-in for the phone: the stub server runs, the manifest's launcher activity starts under Robolectric,
// and console commands drive the screens (tree, click, type, tap, swipe, back, wait, shot, quit).
package console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private String lastToast;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        // A phone's views animate and draw as frames pass, so a pulled list's spinner ends and calls its listener.
        ShadowView.setUseRealViewAnimations(true);
        ShadowView.setUseRealDrawTraversals(true);
        StubServer server = StubServer.start(Integer.getInteger("server.port", 8090));
        System.setProperty("server.url", server.url());
        System.out.println("stub server on " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(launch);
        String given = System.getProperty("try.commands");
        if (given != null) {
            for (String command : given.split(";")) {
                if (!handle(command.trim())) break;
            }
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            printHelp();
            String line;
            while (true) {
                System.out.print("> ");
                System.out.flush();
                if ((line = in.readLine()) == null || !handle(line.trim())) break;
            }
        }
        server.stop();
    }

    private void printHelp() {
        System.out.println("commands: tree | click <id>[#n] | type <id>[#n] <text> | tap <x> <y> | swipe <x1> <y1> <x2> <y2> | allow | deny | back | wait <ms> | shot [file.png] | quit");
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Each started activity is pushed on top whatever its intent flags are, and the one
        // underneath is not paused. On a phone, the activity below goes through onPause and flags
        // such as clearing the task are applied.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle(300);
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper while background work answers, then follows started and finished activities. */
    private void settle(long ms) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                return;
            }
        }
        // Only finished activities at the top are popped; one that finishes lower down stays in
        // the stack until it reaches the top. Android removes it from the task once it finishes.
        while (!stack.isEmpty() && (top().isFinishing() || top().isDestroyed())) {
            ActivityController<? extends Activity> done = stack.pop();
            if (stack.isEmpty()) break;
            Activity finished = done.get();
            shadowOf(top()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
            stack.peek().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean handle(String line) throws Exception {
        if (line.isEmpty()) return true;
        List<String> words = new ArrayList<>(Arrays.asList(line.split("\\s+", 3)));
        if (stack.isEmpty() && !words.get(0).equals("quit")) {
            System.out.println("the app has closed");
            return false;
        }
        switch (words.get(0)) {
            case "tree": {
                System.out.println(top().getClass().getName());
                for (View root : roots()) print(root, "  ");
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    System.out.println("permissions asked (allow | deny): " + Arrays.toString(asked.requestedPermissions));
                }
                return true;
            }
            case "click": {
                View v = find(words.size() > 1 ? words.get(1) : "");
                if (v != null) v.performClick();
                settle(600);
                return true;
            }
            case "type": {
                View v = find(words.size() > 1 ? words.get(1) : "");
                if (v instanceof EditText) ((EditText) v).setText(words.size() > 2 ? words.get(2) : "");
                else System.out.println("no field " + (words.size() > 1 ? words.get(1) : ""));
                settle(100);
                return true;
            }
            case "tap":
            case "swipe": {
                String[] at = line.split("\\s+");
                float[] xy = new float[at.length - 1];
                for (int i = 0; i < xy.length; i++) xy[i] = Float.parseFloat(at[i + 1]);
                if (xy.length == 2) touch(xy[0], xy[1], xy[0], xy[1], 0);
                else if (xy.length == 4) touch(xy[0], xy[1], xy[2], xy[3], 10);
                else printHelp();
                settle(600);
                return true;
            }
            case "back": {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
                else top().onBackPressed();
                settle(300);
                return true;
            }
            case "allow":
            case "deny": {
                // The system's permission dialog: answers the screen's last request.
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked != null && asked != answered) {
                    boolean allow = words.get(0).equals("allow");
                    // One answer covers every requested permission, all granted or all denied.
                    // Android's own permission dialog asks about each permission in turn and can
                    // return mixed results.
                    if (allow) shadowOf(top().getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] results = new int[asked.requestedPermissions.length];
                    Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    answered = asked;
                    // As the platform does, the request is over before its answer reaches the screen.
                    ReflectionHelpers.setField(Activity.class, top(), "mHasCurrentPermissionsRequest", false);
                    top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                }
                settle(300);
                return true;
            }
            case "wait": {
                long ms = Long.parseLong(words.get(1));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
                settle(ms);
                return true;
            }
            case "shot":
                shot(words.size() > 1 ? words.get(1) : "target/tryit/screen.png");
                return true;
            case "quit":
                return false;
            default:
                printHelp();
                return true;
        }
    }

    /** The activity's window, then a showing popup and a showing dialog, which lie above it. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) roots.add(popup.getContentView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    /** A finger: pressed at (x1, y1), moved to (x2, y2) in steps, lifted; the topmost window there takes it. */
    private void touch(float x1, float y1, float x2, float y2, int steps) throws InterruptedException {
        List<View> roots = roots();
        View window = roots.get(0).getRootView();
        int[] at = new int[2];
        for (int i = roots.size() - 1; i > 0; i--) {
            View root = roots.get(i).getRootView();
            root.getLocationOnScreen(at);
            if (x1 >= at[0] && y1 >= at[1] && x1 < at[0] + root.getWidth() && y1 < at[1] + root.getHeight()) {
                window = root;
                break;
            }
        }
        window.getLocationOnScreen(at);
        Canvas canvas = new Canvas(screen());
        long down = SystemClock.uptimeMillis();
        send(window, down, MotionEvent.ACTION_DOWN, x1 - at[0], y1 - at[1]);
        for (int i = 1; i <= steps; i++) {
            frames(canvas, 1);
            send(window, down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps - at[0], y1 + (y2 - y1) * i / steps - at[1]);
        }
        frames(canvas, 1);
        send(window, down, MotionEvent.ACTION_UP, x2 - at[0], y2 - at[1]);
        frames(canvas, 60);
    }

    /** A phone's frames: 16 ms pass and the windows are drawn, which moves scrolls and animations on. */
    private void frames(Canvas canvas, int count) throws InterruptedException {
        for (int i = 0; i < count && !stack.isEmpty(); i++) {
            Thread.sleep(16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw(canvas);
        }
    }

    private void send(View window, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder s = new StringBuilder(indent).append(v.getClass().getSimpleName());
        String id = idName(v);
        if (id != null) s.append(" #").append(id);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            s.append(" \"").append(((TextView) v).getText()).append('"');
        }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        s.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(s);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "name" or "name#n": the n-th visible view (from 0) with that id name, the topmost window first. */
    private View find(String spec) {
        String[] parts = spec.split("#");
        int wanted = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        List<View> found = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), parts[0], found);
        if (wanted < found.size()) return found.get(wanted);
        System.out.println("no view " + spec);
        return null;
    }

    private void collect(View v, String name, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (name.equals(idName(v))) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), name, found);
        }
    }

    /** A bitmap the size of the activity's window. */
    private Bitmap screen() {
        View base = roots().get(0);
        return Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
    }

    /** Draws each window where it lies on the screen. */
    private void draw(Canvas canvas) {
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
    }

    private void shot(String file) throws Exception {
        Bitmap bitmap = screen();
        draw(new Canvas(bitmap));
        File out = new File(file);
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out.getPath());
    }
}
