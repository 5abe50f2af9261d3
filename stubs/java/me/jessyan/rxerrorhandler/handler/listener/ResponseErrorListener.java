// Stand-in for RxErrorHandler's (me.jessyan.rxerrorhandler) ResponseErrorListener: the app's handler of
// errors from its Rx streams.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
