/*
 * Turns the system close-dialogs broadcast into Home key callbacks. setOnHomePressedListener
 * stores the listener and builds a receiver, and startWatch registers that receiver on the context
 * given to the constructor. Order matters: startWatch does nothing until a listener has been set.
 * The "reason" extra picks the callback: "homekey" means a press, "recentapps" a long press, and
 * any other reason is ignored.
 */
package com.oblara.research.bestmarketing.marketingresearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the Home key is pressed or held, from the system's close-dialogs
 * broadcast.
 */
public class HomeWatcher {
    private final Context mContext;
    /**
     * Matches only ACTION_CLOSE_SYSTEM_DIALOGS, the broadcast the system sends when Home or the
     * recents key dismisses dialogs.
     */
    private final IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private OnHomePressedListener mListener;
    private BroadcastReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeWatcher(Context context) {
        mContext = context;
    }

    /**
     * Each call builds a fresh receiver and replaces the field; a receiver registered earlier
     * stays registered.
     */
    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason, or arriving after the listener was set to null, are
                // dropped.
                if (reason == null || mListener == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    mListener.onHomePressed();
                } else if (reason.equals("recentapps")) {
                    mListener.onHomeLongPressed();
                }
            }
        };
    }

    /**
     * Registers on mContext, so the watch lasts as long as that registration.
     */
    public void startWatch() {
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }
}
