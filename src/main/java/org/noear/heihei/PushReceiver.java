/*
 * Turns push broadcasts into stored notices and MainActivity launches. A custom message is saved
 * and is passed on only while MainActivity is in front. A notification is saved when it arrives.
 * An opened notification is not saved again, but starts MainActivity with all the push extras.
 * Each save stamps the current local time before it goes to DBUtil.
 */
package org.noear.heihei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.noear.heihei.controller.MainActivity;
import org.noear.heihei.dao.util.DBUtil;

/**
 * Takes the push service's broadcasts: stores each message as a notice and hands it to
 * MainActivity.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast without extras carries no text, so it is dropped before its action is
        // checked.
        if (bundle == null) {
            return;
        }
        String action = intent.getAction();

        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            // Saved before the foreground check, so a message that arrives in the background still
            // appears in the list later.
            save(bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // isForeground is a static flag on MainActivity; when it is false the message is only
            // stored.
            if (MainActivity.isForeground) {
                // MainActivity is singleTop, so the running one gets it in onNewIntent.
                openMain(context, bundle, Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            save(bundle.getString(JPushInterface.EXTRA_ALERT));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // CLEAR_TOP closes any activities above an existing MainActivity, so the opened notice
            // lands on it.
            openMain(context, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    private void save(String msg) {
        // A fresh formatter on each call; the pattern gives 19-character text that sorts in time
        // order.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        DBUtil.addNotice(msg, time);
    }

    private void openMain(Context context, Bundle bundle, int flags) {
        Intent main = new Intent(context, MainActivity.class);
        main.putExtras(bundle);
        // NEW_TASK is needed because a receiver's Context is not an Activity, and starting an
        // activity from it without this flag fails.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        context.startActivity(main);
    }
}
