/*
 * Repeating step that replaces owner.e with owner.e.b(mp) for the point from getMapPoint. When
 * mp.b(2E-6) is false and more than owner.b has passed since owner.k, it sends owner.a.a a
 * BDLocation built from owner.c at owner.e's coordinates.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

class LocationTask implements Runnable {
    final q owner;

    LocationTask(q owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        final q.b mp = owner.getMapPoint(owner.e);
        if (mp != null && null != owner.a) {
            owner.e = owner.e.b(mp);
            long currentTime = System.currentTimeMillis();
            if (!mp.b(2E-6) && currentTime - owner.k > owner.b) {
                BDLocation location = new BDLocation(owner.c);
                location.setLatitude(owner.e.a);
                location.setLongitude(owner.e.b);
                owner.a.a(location);
                owner.k = currentTime;
            }
        }
        // Runs on every pass, even when nothing was sent.
        owner.m.postDelayed(owner.o, 450);
    }
}
