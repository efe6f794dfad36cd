/*
 * Shows a titled rules dialog whose body is a web view, closing it on the close icon, a touch
 * outside or the back key. The title and body come from the constructor and are applied in
 * onCreate. An empty title keeps the layout's own text. A body that starts with "http" is loaded
 * as a page, and any other non-empty body is rendered as HTML markup.
 */
package com.ixvera.nineWhales.wallet.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.nineWhales.wallet.R;
import com.just.agentweb.AgentWebView;

public class WithdrawalRulesDialog extends AlertDialog {
    Context mContext;
    /**
     * Both start as empty strings, but the constructor overwrites them with whatever is passed,
     * null included, so onCreate checks them with StringUtils.isEmpty.
     */
    private  String title="";
    private  String connet="";

    public WithdrawalRulesDialog(Context context,String title,String connet) {
        super(context, R.style.dialog_custom);
        mContext = context;
        this.connet=connet;
        this.title=title;


    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawal_rules);

        TextView tvTitle=findViewById(R.id.tv_title);
        AgentWebView  tvContent=findViewById(R.id.tv_connet);
        ImageView ivClose=findViewById(R.id.iv_close);


        if(!StringUtils.isEmpty(title)){
            tvTitle.setText(""+title);
        }
        if(!StringUtils.isEmpty(connet)){
            //链接直接加载，其余内容按 HTML 加载
            if (!TextUtils.isEmpty(connet)&&connet.startsWith("http")) {

                // Anything starting with "http", including "https" addresses, is treated as a link
                // and loaded as a page.
                tvContent.loadUrl(connet);

            } else if (!TextUtils.isEmpty(connet)) {
                // With a null base URL, relative links inside the markup have no page to resolve
                // against.
                tvContent.loadDataWithBaseURL(null, connet, "text/html", "utf-8", null);
            }

        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalRulesDialog.this.dismiss();
            }
        });

        // A transparent background shows the layout's own shape, and clearing
        // FLAG_ALT_FOCUSABLE_IM lets the window take input-method focus.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Only the key code is checked, so the first back event dismisses the dialog and returning
        // true consumes it.
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    WithdrawalRulesDialog.this.dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    public void close(View view) {
        dismiss();
    }

}
