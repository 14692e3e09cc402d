/*
 * Shows the app's dialogs and toasts through static methods that each build a DialogBuilder,
 * configure it and show it. Each builder is kept in a static field shared with this package's
 * click listeners, which dismiss the dialog through that field, so a field refers only to the
 * latest dialog of its kind. showMessageDialog and showConfirmDialog share confirmDialog, so
 * opening one replaces the other's reference. Button outcomes reach callers as -1 through
 * IndexCallback, and list picks arrive as the item position.
 */
package org.garrorio.app.model.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import org.garrorio.app.R;
import org.garrorio.app.model.widget.DialogBuilder;

@SuppressLint("InflateParams")
public class DialogHelper {

	/**
	 * Does nothing until showLoading has run once.
	 */
	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	private static DialogBuilder loadingDialog;
	private static View loadingView;

	public static void showLoading(Activity activity) {
		showLoading(activity, "");
	}

	public static void showLoading(Activity activity, String message) {
		// The previous loading dialog is closed before its field is overwritten, so this method
		// leaves at most one on screen.
		dismissLoading();
		loadingDialog = new DialogBuilder(activity);
		loadingView = LayoutInflater.from(activity).inflate(R.layout.widget_dialog_loading, null, false);
		loadingDialog.setView(loadingView);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setTitle(message);
		loadingDialog.show();
	}

	public static void showToast(final Context context, String message) {
		CustomToast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}


	static DialogBuilder listDialog;
	/**
	 * A null data list gives an empty list; items are added in list order, so the position handed
	 * to the callback is the index into data.
	 */
	public static void showListDialog(final Context context, String title, List<String> data, final IndexCallback callback) {
		ListView listView = new ListView(context);
		listView.setDividerHeight(1);
		listView.setVerticalScrollBarEnabled(true);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.widget_dialog_list);
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				adapter.add(data.get(i));
			}
		}
		listView.setAdapter(adapter);
		listDialog = new DialogBuilder(context);
		listDialog.setTitle(title);
		listDialog.setCancelable(true);
		listDialog.setCanceledOnTouchOutside(false);
		listDialog.setView(listView);
		// callback needs to be non-null, since ItemClickListener calls it without a check before
		// closing the dialog through listDialog.
		listView.setOnItemClickListener(new ItemClickListener(callback));
		listDialog.setNegativeButton("", new ListCloseClickListener());
		listDialog.show();
	}

	static DialogBuilder confirmDialog;
	/**
	 * The positive button's ForceOkClickListener calls callback without a null check, so callback
	 * is required; the negative button only closes the dialog.
	 */
	public static void showMessageDialog(final Context context, String message, final IndexCallback callback) {
		confirmDialog = new DialogBuilder(context);
		confirmDialog.setTitle("");
		confirmDialog.setCancelable(true);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setMessage(message);
		confirmDialog.setPositiveButton("", new ForceOkClickListener(callback));
		confirmDialog.setNegativeButton("", new CloseClickListener());
		confirmDialog.show();
	}

	/**
	 * The positive button reports -1 to callback, which may be null; cancelCallback goes to
	 * ConfirmCancelClickListener.
	 */
	public static void showConfirmDialog(final Context context, String message, String positiveText, final String negativeText, final IndexCallback callback,
										 final IndexCallback cancelCallback) {
		confirmDialog = new DialogBuilder(context);
		confirmDialog.setTitle("");
		confirmDialog.setCancelable(true);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setMessage(message);
		confirmDialog.setPositiveButton(positiveText, new ConfirmClickListener(callback));
		confirmDialog.setNegativeButton(negativeText, new ConfirmCancelClickListener(cancelCallback));
		confirmDialog.show();
	}

	static DialogBuilder upgradeDialog;
	/**
	 * The dialog uses a fixed title and is set non-cancelable; UpgradeClickListener calls callback
	 * without a null check.
	 */
	public static void showUpgradeDialog(final Context context, String message, String button, final IndexCallback callback, final IndexCallback cancelCallback) {
		upgradeDialog = new DialogBuilder(context);
		upgradeDialog.setTitle("发现新版本, 是否升级?");
		upgradeDialog.setCancelable(false);
		upgradeDialog.setCanceledOnTouchOutside(false);
		upgradeDialog.setMessage(message);
		upgradeDialog.setPositiveButton("", new UpgradeClickListener(callback));
		upgradeDialog.setNegativeButton(button, new UpgradeCancelClickListener(cancelCallback));
		upgradeDialog.show();
	}

	static DialogBuilder updateDialog;
	/**
	 * cancelCallback is registered twice, on the negative button and as the dismiss listener, and
	 * both report -1 to it.
	 */
	public static void showUpdateDialog(final Context context, String title, String message, String button, final IndexCallback callback, final IndexCallback cancelCallback) {
		updateDialog = new DialogBuilder(context);
		updateDialog.setTitle(title);
		updateDialog.setCancelable(true);
		updateDialog.setCanceledOnTouchOutside(false);
		updateDialog.setMessage(message);
		updateDialog.setPositiveButton(button, new UpdateClickListener(callback));
		updateDialog.setNegativeButton("", new UpdateCancelClickListener(cancelCallback));
		updateDialog.setOnDismissListener(new DismissCallbackListener(cancelCallback));
		updateDialog.show();
	}

}
