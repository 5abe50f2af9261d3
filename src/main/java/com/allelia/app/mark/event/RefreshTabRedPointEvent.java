/*
 * Tells whether a tab's dot shows: the papers fragment posts position 0, arbitration posts 1.
 */
package com.allelia.app.mark.event;

public class RefreshTabRedPointEvent {
    public boolean isShow;
    public int mPostion = -1;

    public RefreshTabRedPointEvent(boolean isShow, int postion) {
        this.isShow = isShow;
        this.mPostion = postion;
    }
}
