/*
 * Shows a first-launch agreement dialog that can't be cancelled. Its text contains a green,
 * clickable agreement title that opens ProtocolDetailsActivity. Agree writes show_protocol as
 * false to preferences and closes the dialog. Disagree closes the dialog and finishes the activity
 * that showed it, without writing anything. The window is four fifths of the screen width wide.
 */
package com.ll.zshm.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.utils.PreferenceUtil;
import com.ll.zshm.view.ProtocolDetailsActivity;

/**
 * 首次启动时的用户协议弹窗
 */
public class PopDialog extends Dialog {

    private static final String PROTOCOL = "《用户协议》";

    private Activity activity;

    public PopDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
        this.activity = activity;
        // Both the back key and touches outside are disabled, so the dialog only closes through
        // one of its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protocol);

        TextView contentTv = findViewById(R.id.tv_content);
        String content = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的服务前，请您务必仔细阅读"
                + PROTOCOL + "，了解我们收集、使用您个人信息的规则。如您同意，请点击“同意”开始使用我们的服务。";
        SpannableString spannableString = new SpannableString(content);
        // content is built around PROTOCOL, so indexOf finds it and the span covers exactly those
        // characters, from start to start + PROTOCOL.length().
        int start = content.indexOf(PROTOCOL);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, ProtocolDetailsActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link look: the text is drawn in widget_green with no
                // underline.
                ds.setColor(ContextCompat.getColor(activity, R.color.widget_green));
                ds.setUnderlineText(false);
            }
        }, start, start + PROTOCOL.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spannableString);

        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // IndexFragmentTest sets this same key to false before creating MainActivity.
                PreferenceUtil.getInstance().putBool("show_protocol", false);
                dismiss();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No preference is written on this path, so show_protocol keeps whatever value it
                // had before.
                dismiss();
                activity.finish();
            }
        });
        getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
