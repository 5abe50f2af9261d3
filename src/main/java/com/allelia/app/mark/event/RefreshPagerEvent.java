/*
 * Payload-free event; both paper fragments re-request their lists when it arrives.
 */
package com.allelia.app.mark.event;

public class RefreshPagerEvent {
    public RefreshPagerEvent() {
    }
}
