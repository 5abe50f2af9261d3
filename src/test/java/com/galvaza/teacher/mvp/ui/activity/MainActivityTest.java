/*
 * Checks the main screen for an account logged in through the stub server: the home tab's fragment
 * starts visible and the mine tab's hidden, tapping the mine tab swaps which one is hidden and
 * which tab view is selected, and an update dialog is eventually shown. versionDialog finds that
 * dialog among all shown ones by its message text.
 */
package com.galvaza.teacher.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.galvaza.teacher.EndOfTest;
import com.galvaza.teacher.R;
import com.galvaza.teacher.app.config.IUmengConfig;
import com.galvaza.teacher.mvp.ui.fragment.MineFragmentTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final EndOfTest endOfTest = new EndOfTest();


    @Before
    public void setUp() {
        StubServer.shared().reset();
        // Each test starts logged in with this account and password.
        MineFragmentTest.logIn("13800000001", "123456");
    }

    @Test
    public void theTabsSwitchAndANewerVersionIsOffered() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Fragments are looked up by the tags the activity adds them under; both must exist right
        // after setup.
        Fragment home = manager.findFragmentByTag(IUmengConfig.HOME);
        Fragment mine = manager.findFragmentByTag(IUmengConfig.MINE);
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());

        activity.findViewById(R.id.tv_tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());
        assertTrue(activity.findViewById(R.id.tv_tab_mine).isSelected());
        assertFalse(activity.findViewById(R.id.tv_tab_home).isSelected());

        // The update check answers asynchronously, so the dialog is polled for rather than read
        // straight away.
        LoginActivityTest.waitFor(() -> versionDialog() != null);
        assertTrue(versionDialog().isShowing());
    }

    private static Dialog versionDialog() {
        // Dialogs without a standard message view are skipped; null means no shown dialog carries
        // the expected text yet.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && message.getText().toString().contains("修复已知问题")) {
                return dialog;
            }
        }
        return null;
    }
}
