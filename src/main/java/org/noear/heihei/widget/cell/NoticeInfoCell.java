/*
 * List row that shows a notice's message and time. Its two text views are looked up once in the
 * constructor and refilled on each bind.
 */
package org.noear.heihei.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.wd.maven.tiptool.controller.jQ;

import org.noear.heihei.R;
import org.noear.heihei.model.NoticeInfoModel;

public class NoticeInfoCell extends CellBase<NoticeInfoModel> {
    private TextView tvContent;
    private TextView tvTime;
    public NoticeInfoCell(Context context) {
        super(context, R.layout.layout_list_notice_item);
        tvContent = jQ.$(view,R.id.tvContent);
        tvTime = jQ.$(view,R.id.tvTime);
    }

    @Override
    public void bind(NoticeInfoModel item, int index) {
        // Runs any onBind callback before the texts are set.
        super.bind(item, index);
        tvContent.setText(item.getMsg());
        tvTime.setText(item.getTime());

        // A new listener is set on each bind, replacing the one left from the row's previous item.
        view.setOnClickListener(v -> {
            onItemClick(v);
        });

    }

    static void onItemClick(View v){

    }
}
