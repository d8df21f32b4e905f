/*
 * Stand-in for JPush's Android client (no registry serves it, and its service needs JPush's
 * servers). It holds only what the app calls. Nothing is pushed from here: the push service's
 * broadcasts are sent to the app's receiver with the ACTION_ and EXTRA_ names below.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    /**
     * The real client starts its push service here; the stand-in has none to start.
     */
    public static void init(Context context) {
    }

    /**
     * With no server to ask, the alias and tags are accepted as given: code 0.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
