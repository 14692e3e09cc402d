/*
 * Builds one shared toast from a custom layout, centred with a 160 dp vertical offset, and reuses
 * it for every later message.
 */
package org.garrorio.app.model.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.garrorio.app.R;
import org.garrorio.app.model.util.DisplayUtil;

public class CustomToast extends Toast {

	private static Toast toast = null;
	private static View view = null;
	private static TextView titleView = null;
	private static TextView messageView = null;

	public static Toast makeText(Context context, CharSequence message, int duration) {
		// Only the first call creates the toast, so its context, position and duration come from
		// that call; later calls change just the message text.
		if (toast == null) {
			toast = new Toast(context);
			view = LayoutInflater.from(context).inflate(R.layout.customtoast, null);
			titleView = (TextView) view.findViewById(R.id.custom_toast_title);
			messageView = (TextView) view.findViewById(R.id.custom_toast_message);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER, 0, DisplayUtil.dpToPx(context, 160.0F));
			toast.setDuration(duration);
			String title = "";
			titleView.setText(title);
			messageView.setText(message);
		} else {
			messageView.setText(message);
		}
		return toast;
	}

	protected CustomToast() {
		super(null);
	}

}
