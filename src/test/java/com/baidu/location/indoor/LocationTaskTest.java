/*
 * On Robolectric's main looper, checks which locations reach the collecting list. The first run of
 * the posted task adds one at the target's coordinates. Another 450 ms with the target unchanged
 * adds none, and 450 ms after the target moves, a second location arrives at the new latitude.
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationTaskTest {

    @Test
    public void aMovedPointReachesTheListenerAndAStillOneDoesNot() {
        q owner = new q();
        List<BDLocation> got = new ArrayList<>();
        owner.a = got::add;
        owner.c = new BDLocation();
        owner.e = new q.b(30.0, 120.0);
        owner.target = new q.b(30.001, 120.002);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        owner.m.post(owner.o);
        looper.idle();
        assertEquals(1, got.size());
        assertEquals(30.001, got.get(0).getLatitude(), 1e-9);
        assertEquals(120.002, got.get(0).getLongitude(), 1e-9);

        owner.k = 0; // the last report long ago: only the still point holds the next one back
        looper.idleFor(Duration.ofMillis(450));
        assertEquals(1, got.size());

        owner.target = new q.b(30.002, 120.002);
        // No new post is made, so the test needs the task to run again within these 450 ms.
        looper.idleFor(Duration.ofMillis(450));
        assertEquals(2, got.size());
        assertEquals(30.002, got.get(1).getLatitude(), 1e-9);
    }
}
