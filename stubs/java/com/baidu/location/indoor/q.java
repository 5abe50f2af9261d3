// Stand-in for the Baidu location SDK's internal indoor class q (a device service): holds the
// members LocationTask reads. The point moves straight to the target that is set on it.
package com.baidu.location.indoor;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

class q {

    interface Listener {
        void a(BDLocation location);
    }

    // Listener of moved locations.
    Listener a;
    // Least time between two reports, in ms.
    long b;
    // Last location from the SDK; reports are copies of it.
    BDLocation c;
    // The current point.
    b e;
    // Time of the last report.
    long k;
    final Handler m = new Handler(Looper.getMainLooper());
    final Runnable o = new LocationTask(this);
    // Where the point goes next; null while there is none.
    b target;

    /**
     * The step from the current point to the target, or null without a target.
     */
    b getMapPoint(b current) {
        if (target == null || current == null) {
            return null;
        }
        return new b(target.a - current.a, target.b - current.b);
    }

    static class b {
        final double a;
        final double b;

        b(double a, double b) {
            this.a = a;
            this.b = b;
        }

        /** This point moved by the step. */
        b b(b step) {
            return new b(a + step.a, b + step.b);
        }

        /** Whether the step is shorter than eps on both axes. */
        boolean b(double eps) {
            return Math.abs(a) < eps && Math.abs(b) < eps;
        }
    }
}
