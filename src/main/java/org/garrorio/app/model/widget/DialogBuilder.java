/*
 * Wraps a Dialog with no title bar around the widget_dialog layout, whose parts are found once in
 * the constructor. Each setter writes straight into the dialog's views, so calls may come before
 * or after show. The buttons take plain view click listeners, so a click does not close the dialog
 * unless the listener calls dismiss.
 */
package org.garrorio.app.model.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.garrorio.app.R;

/**
 * 对话框: 标题, 消息或自定义内容, 确定和取消两个按钮.
 * 按钮只要设置了监听就显示, 即使文字为空.
 */
public class DialogBuilder {

    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private FrameLayout contentView;
    private Button positiveButton;
    private Button negativeButton;

    public DialogBuilder(Context context) {
        dialog = new Dialog(context);
        // requestWindowFeature has to come before setContentView, which is why the layout is set
        // last.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with no parent, so the layout parameters on its root are dropped.
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_dialog, null, false);
        titleView = (TextView) rootView.findViewById(R.id.wdg_dialog_title);
        messageView = (TextView) rootView.findViewById(R.id.wdg_dialog_message);
        contentView = (FrameLayout) rootView.findViewById(R.id.wdg_dialog_content);
        positiveButton = (Button) rootView.findViewById(R.id.wdg_dialog_positive);
        negativeButton = (Button) rootView.findViewById(R.id.wdg_dialog_negative);
        dialog.setContentView(rootView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the view; setMessage, by contrast, always shows its view.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setView(View view) {
        // Replaces any earlier custom view, so only the last view passed is shown.
        contentView.removeAllViews();
        contentView.addView(view);
        contentView.setVisibility(View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
        // The button is shown whenever this is called, whatever the text or listener.
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
