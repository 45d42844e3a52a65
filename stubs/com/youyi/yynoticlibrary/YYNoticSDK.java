package com.youyi.yynoticlibrary;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.SparseArray;
import android.widget.RemoteViews;

import java.util.Objects;

/**
 * Stands in for the maker's yynoticlibrary YYNoticSDK: posts notifications built from a layout. A tap
 * on a listed view sends a broadcast through a PendingIntent; the receiver that init registers hands
 * it to that notification's OnRemoteViewClickListener.
 */
public class YYNoticSDK {
    private static final String ACTION_CLICK = "com.youyi.yynoticlibrary.CLICK";
    private static final String CHANNEL = "yynotic";
    private static final YYNoticSDK ourInstance = new YYNoticSDK();
    private Context mContext;
    private final SparseArray<OnRemoteViewClickListener> mListeners = new SparseArray<>();
    private final SparseArray<NotificationCompat.Builder> mBuilders = new SparseArray<>();
    private final SparseArray<RemoteViews> mRemoteViews = new SparseArray<>();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int noticID = intent.getIntExtra("noticID", 0);
            OnRemoteViewClickListener listener = mListeners.get(noticID);
            if (listener != null) {
                listener.click(noticID, intent.getIntExtra("viewID", 0));
            }
        }
    };

    public static YYNoticSDK getInstance() {
        return ourInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ACTION_CLICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, new IntentFilter(ACTION_CLICK));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void destroy() {
        NotificationManagerCompat.from(mContext).cancelAll();
        mContext.unregisterReceiver(mReceiver);
    }

    public void view(Context context, int noticID, int layoutID, int iconID, boolean autoCancel, boolean ongoing,
                     OnRemoteViewClickListener listener, int... clickViewIDs) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutID);
        for (int viewID : clickViewIDs) {
            Intent intent = new Intent(ACTION_CLICK).setPackage(context.getPackageName())
                    .putExtra("noticID", noticID).putExtra("viewID", viewID);
            remoteViews.setOnClickPendingIntent(viewID, PendingIntent.getBroadcast(context, Objects.hash(noticID, viewID),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        mListeners.put(noticID, listener);
        mRemoteViews.put(noticID, remoteViews);
        mBuilders.put(noticID, new NotificationCompat.Builder(context, CHANNEL).setSmallIcon(iconID)
                .setContent(remoteViews).setAutoCancel(autoCancel).setOngoing(ongoing));
        post(noticID);
    }

    /**
     * Changes an image of a posted notification and posts it again.
     */
    public void setImageViewResource(int noticID, int viewID, int resID) {
        if (mBuilders.get(noticID) != null) {
            mRemoteViews.get(noticID).setImageViewResource(viewID, resID);
            post(noticID);
        }
    }

    private void post(int noticID) {
        NotificationManagerCompat.from(mContext).notify(noticID, mBuilders.get(noticID).build());
    }

    public void cancelNotic(Context context, int noticID) {
        mBuilders.remove(noticID);
        NotificationManagerCompat.from(context).cancel(noticID);
    }

    public interface OnRemoteViewClickListener {
        void click(int noticID, int viewID);
    }
}
