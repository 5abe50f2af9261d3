// Stand-in for the seek-bar library's (com.warkiz.widget) SeekParams: the value a seek reports.
package com.warkiz.widget;

public class SeekParams {
    /** The bar's value, in its min..max range. */
    public int progress;
}
