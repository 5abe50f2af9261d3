/*
 * Inflates item_teacher_progress under AppTheme, sets max 100, and moves the value through 80, 10
 * and -5. It checks that a low value swaps in a different progress drawable.
 */
package com.galvaza.teacher.mvp.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galvaza.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HorizontalProgressTest {

    @Test
    public void lowProgressUsesTheClipDrawableFromTheLayout() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        View row = LayoutInflater.from(app).inflate(R.layout.item_teacher_progress, new FrameLayout(app), false);
        HorizontalProgress progress = row.findViewById(R.id.item_ll_progress);

        progress.setMax(100);
        progress.setValue(80);
        Drawable normal = progress.getProgressDrawable();
        progress.setValue(10);
        Drawable low = progress.getProgressDrawable();
        // A negative value gives progress 0 and keeps the same drawable as value 10.
        progress.setValue(-5);

        assertEquals(0, progress.getProgress());
        assertSame(low, progress.getProgressDrawable());
        assertNotSame(normal, low);
    }
}
