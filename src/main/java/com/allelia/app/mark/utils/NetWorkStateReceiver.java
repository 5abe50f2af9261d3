/*
 * Reads the active network on each broadcast and calls at most one of its three listeners: the
 * close listener when no network is connected, the mobile listener for a mobile-data connection,
 * and the open listener for any other connected type. Each listener is optional, and a state whose
 * listener is unset is ignored. The receiver acts only once it is registered for the connectivity
 * broadcast.
 */
package com.allelia.app.mark.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE and tells which state the network is in now:
 * none (OnIntenetCloseListener), mobile data (OnMOBILEOpenListener) or another network such as
 * Wi-Fi (OnIntenetOpenListener).
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private OnIntenetCloseListener onIntenetCloseListener;
    private OnIntenetOpenListener onIntenetOpenListener;
    private OnMOBILEOpenListener onMOBILEOpenListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both count as closed.
        if (info == null || !info.isConnected()) {
            if (onIntenetCloseListener != null) {
                onIntenetCloseListener.onClose();
            }
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            if (onMOBILEOpenListener != null) {
                onMOBILEOpenListener.onOpen();
            }
        } else if (onIntenetOpenListener != null) {
            onIntenetOpenListener.onOpen();
        }
    }

    public void setOnIntenetCloseListener(OnIntenetCloseListener listener) {
        onIntenetCloseListener = listener;
    }

    public void setOnIntenetOpenListener(OnIntenetOpenListener listener) {
        onIntenetOpenListener = listener;
    }

    public void setOnMOBILEOpenListener(OnMOBILEOpenListener listener) {
        onMOBILEOpenListener = listener;
    }

    public interface OnIntenetCloseListener {
        void onClose();
    }

    public interface OnIntenetOpenListener {
        void onOpen();
    }

    public interface OnMOBILEOpenListener {
        void onOpen();
    }
}
