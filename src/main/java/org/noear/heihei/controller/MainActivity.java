/*
 * Shows stored notices in a paged list with pull-to-refresh and load-more, reading each page
 * through DBUtil.queryNoticeData and keeping the next page to ask for in pageIndex. onCreate
 * starts push, wires the views and the adapter, loads page 0, and then shows any push message
 * carried by the launch intent; onNewIntent repeats that check for later intents. A refresh resets
 * pageIndex to 0, a load-more asks for pageIndex, and the query callback advances pageIndex only
 * when a page comes back with rows. The title button opens a bind dialog, the delete icon clears
 * all data after a confirmation, and the back key finishes only on a second press within two
 * seconds.
 */
package org.noear.heihei.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import me.noear.exts.Act1;
import me.noear.exts.Fun0;

import net.wd.maven.tiptool.util.HintUtil;
import net.wd.maven.tiptool.widget.dialog.TipDialog;

import org.noear.heihei.R;
import org.noear.heihei.controller.adapters.ListViewAdapter;
import org.noear.heihei.dao.util.DBUtil;
import org.noear.heihei.model.NoticeInfoModel;
import org.noear.heihei.widget.cell.CellBase;
import org.noear.heihei.widget.cell.NoticeInfoCell;
import org.noear.heihei.widget.dialog.BindDialog;

public class MainActivity extends ActivityBase {
    /**
     * Static, so other code can read it without an instance; onResume sets it true and onPause
     * sets it false.
     */
    public static boolean isForeground = false;
    public static final int PAGESIZE = 20;

    private TextView btnRight2;
    private ListView mList;
    private ListViewAdapter<NoticeInfoModel> adapter;
    private SpringView springview;

    /**
     * Next page for load-more to request; it counts the non-empty pages received since the last
     * reset to 0.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initView must run before loadData, because the query callback uses springview and
        // adapter.
        this.init();
        this.initData();
        this.initView();
        this.loadData();

        tryAlert(getIntent());
    }

    private void initData() {

    }

    private void initView() {
        mList = $(R.id.mList);
        springview = $(R.id.springview);
        btnRight2 = $(R.id.btnRight2);

        // title
        btnRight2.setVisibility(View.VISIBLE);
        btnRight2.setText("绑定");

        // set-adap
        adapter = new ListViewAdapter<NoticeInfoModel>(new Fun0<CellBase<NoticeInfoModel>>() {
            @Override
            public CellBase<NoticeInfoModel> run() {
                return new NoticeInfoCell(MainActivity.this);
            }
        });

        mList.setAdapter(adapter);

        // set-spr
        springview.setType(SpringView.Type.FOLLOW);
        springview.setHeader(new DefaultHeader(this));
        springview.setFooter(new DefaultFooter(this));
        springview.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 0 makes the callback replace the list rather than append to it.
                pageIndex = 0;
                getNoticeData(pageIndex, PAGESIZE);
            }

            @Override
            public void onLoadmore() {
                // For example, after pages 0 and 1 both returned rows, pageIndex is 2, so page 2
                // is requested.
                getNoticeData(pageIndex, PAGESIZE);
            }
        });

        //btn
        btnRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindDialog();
            }
        });

        findViewById(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteData();
            }
        });
    }

    private void loadData() {
        getNoticeData(0, PAGESIZE);
    }

    /**
     * page is final because the anonymous callback captures it to choose between replacing and
     * appending; the lock is on the activity instance.
     */
    final synchronized void getNoticeData(final int page, int size) {

        try {
            DBUtil.queryNoticeData(page, size, new Act1<List<NoticeInfoModel>>(){
                @Override
                public void run(List<NoticeInfoModel> values) {

                    // Both the refresh and the load-more indicators are finished before the result
                    // is examined, so they also stop when a page is empty.
                    springview.onFinishFreshAndLoad();

                    // Trace with PAGESIZE 20: page 0 returns 20 rows, so the list is replaced and
                    // pageIndex becomes 1. Page 1 returns 5 rows, which are appended, and
                    // pageIndex becomes 2. Page 2 returns nothing, so the list and pageIndex stay
                    // as they were, and the next load-more asks for page 2 again.
                    if(values != null && values.size()>0){
                        if(page==0){
                            adapter.setList(values);
                        }else{
                            adapter.addList(values);
                        }

                        pageIndex++;
                    }else if(page==0){
                        // An empty page 0 clears the list; getCount reports a null list as zero
                        // rows.
                        adapter.setList(null);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void deleteData() {

        TipDialog dialog = new TipDialog(this, "是否删除所有记录", R.string.confirm, R.string.cancl, new TipDialog.DialogListener() {
            @Override
            public void onConfrim() {
                // The raw Act1 makes run take Object; the value passed after clearing is not used.
                DBUtil.clearData(new Act1() {
                    @Override
                    public void run(Object o) {
                        // Reloading page 0 after clearing shows the emptied list through the
                        // empty-page-0 branch; the next load-more starts again at page 0.
                        pageIndex = 0;
                        getNoticeData(0, PAGESIZE);
                    }
                });
            }

            @Override
            public void onCancl() {
            }
        });
        dialog.show();
    }

    private void showBindDialog(){
        BindDialog dialog=new BindDialog(this);
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tryAlert(intent);
    }

    /**
     * The custom message extra wins, and the alert extra is used only when it is empty. A null
     * intent, missing extras, or two empty values show nothing.
     */
    private void tryAlert(Intent intent) {
        if(intent!=null){

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

                if(TextUtils.isEmpty(message)){
                    message = bundle.getString(JPushInterface.EXTRA_ALERT);
                }

                if (TextUtils.isEmpty(message) == false) {
                    HintUtil.showHint(message);
                }
            }
        }
    }

    private void init() {
        // Runs on every onCreate, before the views are built.
        JPushInterface.init(this);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long firstTime=0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//双击返回退到桌面
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 ms
            // (1500 apart) finishes, while one at 12500 ms (2500 apart) shows the toast again and
            // is consumed.
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(MainActivity.this, "再按一次退出"+getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                finish();
            }
        }
        // Keys other than back, and a back press that finished the activity, go on to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
