/*
 * Centered dialog for setting the push alias. Its field starts with the stored user name. On
 * confirm, an empty field just closes the dialog. Otherwise the text is saved as the user name and
 * registered as the JPush alias, and the JPush callback then decides whether the dialog closes.
 */
package org.noear.heihei.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

import net.wd.maven.tiptool.controller.jQ;
import net.wd.maven.tiptool.util.HintUtil;
import net.wd.maven.tiptool.util.ScreenUtil;

import org.noear.heihei.App;
import org.noear.heihei.R;
import org.noear.heihei.dao.Session;

public class BindDialog extends Dialog {

    public BindDialog(Context context) {
        super(context, R.style.WDDialogStyle);

        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null parent because setContentView attaches it below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bind, null);
        EditText edtContent = jQ.$(view, R.id.edtContent);
        edtContent.setText(Session.userName());

        View btnConfirm = jQ.$(view,R.id.btnConfirm);
        btnConfirm.setOnClickListener(v->{
            onConfirmClick(edtContent, v);
        });

        setContentView(view);


        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = (int) (ScreenUtil.getScrrenWidth() * 0.8);
        win.setAttributes(lp);
    }

    final void onConfirmClick(EditText edtContent, View viewSender){
        String alias = edtContent.getText().toString();
        if (TextUtils.isEmpty(alias)) {
            dismiss();
        } else {
            setAlias(alias);
        }
    }

    private void setAlias(String alias){
        // The name is stored before registration, so it stays changed even when registration
        // fails.
        Session.setUserName(alias);
        // Tags are passed as null, and the result comes back later through onAliasSet.
        JPushInterface.setAliasAndTags(App.getContext(), alias, null, (code, tagAlias, tags) -> {
            onAliasSet(code,tagAlias,tags);
        });
    }

    /**
     * Runs from the alias callback; code 0 shows success and closes, any other code shows the
     * failure and leaves the dialog open.
     */
    final void onAliasSet(int code, String alias, Set tags){
        if (code != 0) {
            HintUtil.showErrorHint("设置失败");
            return;
        }
        HintUtil.showHint("设置成功");
        dismiss();
    }
}
