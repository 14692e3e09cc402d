/*
 * Handles taps on the chat screen's emoji grid. A normal item appends its smiley text to the input
 * box. The delete item removes a whole emoji code, or otherwise one character, just before the
 * cursor. Taps do nothing while the voice layout is visible. Any exception, including a failed
 * reflective lookup, is printed and the tap is dropped.
 */
package org.garrorio.app.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Field;

import org.garrorio.app.model.third.easemob.demo.adapter.ExpressionAdapter;
import org.garrorio.app.model.third.easemob.demo.utils.SmileUtils;

/**
 * 表情点击listener
 */
class ExpressionClickListener implements AdapterView.OnItemClickListener {

    final ActivityDetailChat chat;
    final ExpressionAdapter adapter;

    ExpressionClickListener(ActivityDetailChat chat, ExpressionAdapter adapter) {

        this.chat = chat;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        String filename = adapter.getItem(position);
        try {

            // 文字输入模式下
            if (chat.voiceModeLayout.getVisibility() != View.VISIBLE) {

                if (filename != "easemob_delete_expression") { // 不是删除键，显示表情

                    // The item name is looked up as a public static field of SmileUtils by
                    // reflection, and that field's String value is turned into smiley text; a name
                    // with no matching field throws, and the catch below handles it.
                    Class clazz = Class.forName("org.garrorio.app.model.third.easemob.demo.utils.SmileUtils");
                    Field field = clazz.getField(filename);
                    chat.inputEditText.append(SmileUtils.getSmiledText(chat, (String) field.get(null)));
                } else { // 删除文字或者表情

                    if (!TextUtils.isEmpty(chat.inputEditText.getText())) {

                        int selectionStart = chat.inputEditText.getSelectionStart();// 获取光标的位置
                        // With the cursor at 0 there is nothing before it to delete.
                        if (selectionStart > 0) {
                            String body = chat.inputEditText.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            // Example: text "hi[x]" with the cursor at 5 gives tempStr "hi[x]" and
                            // i = 2, so cs is "[x]"; if SmileUtils has that key, characters 2 to 5
                            // are deleted, otherwise only the character at 4.
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart).toString();
                                if (SmileUtils.containsKey(cs.toString()))
                                    chat.inputEditText.getEditableText().delete(i, selectionStart);
                                else
                                    chat.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            } else {
                                chat.inputEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
