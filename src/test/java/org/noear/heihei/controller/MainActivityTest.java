/*
 * Robolectric tests of MainActivity working with the push receiver, the notice database and the
 * session store. Pushes go in as broadcasts, followed by idling the main looper. Stored rows are
 * added straight through DBUtil. The screen is read through the list adapter, the toasts and the
 * dialogs. Touch drags on the spring view drive paging. The controller field lets tests pause the
 * activity that start() built, or hand it new intents.
 */
package org.noear.heihei.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.noear.heihei.R;
import org.noear.heihei.dao.Session;
import org.noear.heihei.dao.util.DBUtil;
import org.noear.heihei.model.NoticeInfoModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    /**
     * isForeground is static, so without this pause a later test's pushes could treat this test's
     * activity as still in front.
     */
    @After
    public void pause() {
        if (controller != null) controller.pause();
    }

    private MainActivity start(Intent intent) {
        // setup() runs through resume, so the activity is in front and has loaded its first page.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    private MainActivity start() {
        return start(new Intent(app, MainActivity.class));
    }

    private void push(String action, String extra, String text) {
        // Broadcasts are queued, and idling the looper runs PushReceiver before the test goes on.
        app.sendBroadcast(new Intent(action).putExtra(extra, text));
        ShadowLooper.idleMainLooper();
    }

    private void store(int count) {
        // n1 is stored first, so in newest-first order n<count> comes out on top.
        for (int i = 1; i <= count; i++) DBUtil.addNotice("n" + i, "t" + i);
    }

    private static ListView list(MainActivity activity) {
        return activity.findViewById(R.id.mList);
    }

    private static String row(MainActivity activity, int index) {
        // The adapter's items are NoticeInfoModel rows.
        return ((NoticeInfoModel) list(activity).getAdapter().getItem(index)).getMsg();
    }

    private static String latestTip() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has shown since the last reset.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvTip)).getText().toString();
    }

    private int stored() {
        final int[] count = new int[1];
        // Counts up to 100 rows; the callback runs synchronously, so the array holds the count
        // when the call returns.
        DBUtil.queryNoticeData(0, 100, values -> count[0] = values.size());
        return count[0];
    }

    @Test
    public void startShowsTitleAndStoredNoticesNewestFirst() {
        // Two custom messages and one notification, all sent before the activity exists, so each
        // is only stored.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "one");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.EXTRA_ALERT, "two");
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "three");

        MainActivity activity = start();

        TextView btnRight2 = activity.findViewById(R.id.btnRight2);
        assertEquals(View.VISIBLE, btnRight2.getVisibility());
        assertEquals("绑定", btnRight2.getText().toString());
        // Descending id order puts "three" first and "one" last, with both push kinds mixed in one
        // list.
        assertEquals(3, list(activity).getAdapter().getCount());
        assertEquals("three", row(activity, 0));
        assertEquals("one", row(activity, 2));
        // The time text follows the receiver's yyyy-MM-dd HH:mm:ss pattern.
        assertTrue(((NoticeInfoModel) list(activity).getAdapter().getItem(0)).getTime()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void customMessageInFrontReachesTheActivityAsNewIntent() {
        MainActivity activity = start();
        // With the activity in front, the receiver both stores the message and starts MainActivity
        // with SINGLE_TOP.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "hello");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent without delivering it, so it is handed to
        // onNewIntent here, which shows the message as a tip.
        controller.newIntent(next);
        assertEquals("hello", latestTip());
        assertEquals(1, stored());
    }

    @Test
    public void customMessageInBackgroundIsOnlyStored() {
        start();
        // Paused, the activity no longer counts as in front.
        controller.pause();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, "later");

        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, stored());
    }

    @Test
    public void openedNotificationStartsMainWithItsAlert() {
        // An opened notification starts MainActivity but is not stored, as the zero count shows.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_ALERT, "opened");

        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent carries the push extras, so the new activity shows the alert when it
        // launches.
        start(next);
        assertEquals("opened", latestTip());
        assertEquals(0, stored());
    }

    /**
     * Simulates a finger drag in five even moves 10 ms apart, then lifts. For example, 300 to 100
     * passes through y = 260, 220, 180, 140 and 100.
     */
    private void drag(MainActivity activity, float fromY, float toY) {
        View springview = activity.findViewById(R.id.springview);
        long now = SystemClock.uptimeMillis();
        springview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            springview.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        springview.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        // Lets posted refresh or load work finish before the asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pullUpLoadsMoreAndPullDownReloadsFirstPage() {
        store(25);
        MainActivity activity = start();
        // 25 rows are stored, and the first page shows 20 of them.
        assertEquals(20, list(activity).getCount());

        // A pull-up while the list is at its top loads nothing.
        drag(activity, 300, 100);
        assertEquals(20, list(activity).getCount());

        list(activity).setSelection(19);
        ShadowLooper.idleMainLooper();
        // The list is now scrolled to its end, and a 20-pixel pull-up still loads nothing.
        drag(activity, 300, 280);
        assertEquals(20, list(activity).getCount());
        // A full pull at the end loads the next page, rows 21 to 25, which ends with n1, the
        // oldest.
        drag(activity, 300, 100);
        assertEquals(25, list(activity).getCount());
        assertEquals("n1", row(activity, 24));
        // Past the end, another pull adds nothing because the next page is empty.
        drag(activity, 300, 100);
        assertEquals(25, list(activity).getCount());

        list(activity).setSelection(0);
        ShadowLooper.idleMainLooper();
        // A pull-down from the top reloads page 0, back to 20 rows with n25 first.
        drag(activity, 100, 400);
        assertEquals(20, list(activity).getCount());
        assertEquals("n25", row(activity, 0));
    }

    @Test
    public void clearAllAsksFirst() {
        store(3);
        MainActivity activity = start();

        activity.findViewById(R.id.ivDelete).performClick();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals("是否删除所有记录", content.getText().toString());
        // Cancel on the confirm dialog leaves the rows in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancl).performClick();
        assertEquals(3, list(activity).getCount());

        activity.findViewById(R.id.ivDelete).performClick();
        // Confirm deletes the rows from the database and empties the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(0, list(activity).getCount());
        assertEquals(0, stored());

        // After a clear, the next pull-up fetches from the first page, so the newest 20 of the new
        // rows appear.
        store(25);
        drag(activity, 300, 100);
        assertEquals(20, list(activity).getCount());
        assertEquals("n25", row(activity, 0));
    }

    @Test
    public void bindSavesTheAliasAndEmptyTextJustCloses() {
        MainActivity activity = start();

        // The stub answers every alias with code 0, so confirming shows the success tip and stores
        // the name in Session.
        activity.findViewById(R.id.btnRight2).performClick();
        EditText edt = ShadowDialog.getLatestDialog().findViewById(R.id.edtContent);
        edt.setText("alice");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("设置成功", latestTip());
        assertEquals("alice", Session.userName());

        activity.findViewById(R.id.btnRight2).performClick();
        edt = ShadowDialog.getLatestDialog().findViewById(R.id.edtContent);
        // The dialog opens prefilled with the saved name.
        assertEquals("alice", edt.getText().toString());
        edt.setText("");
        ShadowToast.reset();
        // Empty text just closes the dialog: no tip appears and the saved name stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(latestTip());
        assertEquals("alice", Session.userName());
    }

    @Test
    public void launchIntentShowsMessageElseAlert() {
        // With only an alert extra, the launch shows the alert.
        start(new Intent(app, MainActivity.class).putExtra(JPushInterface.EXTRA_ALERT, "hi"));
        assertEquals("hi", latestTip());

        // When both extras are present, the message is shown instead of the alert.
        controller.newIntent(new Intent().putExtra(JPushInterface.EXTRA_ALERT, "alert")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "message"));
        assertEquals("message", latestTip());

        ShadowToast.reset();
        // An empty message, or no extras at all, shows no tip.
        controller.newIntent(new Intent().putExtra(JPushInterface.EXTRA_MESSAGE, ""));
        controller.newIntent(new Intent());
        assertNull(latestTip());
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = start();

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows a toast, and the activity stays.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出heihei", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press straight after finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tipFromAnotherThreadShowsOnMain() throws Exception {
        MainActivity activity = start();

        // The worker is joined and then the main looper idled, so a tip posted to the main thread
        // has run before the check.
        Thread worker = new Thread(() -> activity.Tip("failed"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", latestTip());
    }
}
