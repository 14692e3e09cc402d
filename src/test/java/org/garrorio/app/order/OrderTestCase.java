package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.R;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.model.api.SecretaryApi;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders made through the app's API for the signed-in user, and the screens of jumps 3, 22 and 23. */
abstract class OrderTestCase extends AppTestCase {

    ActivityDetail activity;

    /** Orders product productId (status 1, unpaid) and returns the order as the app's bean. */
    static OrderInfo order(int productId) {
        BaseInfo info = SecretaryApi.createOrderByComboId(productId);
        assertEquals(info.getMessage(), 200, info.getCode());
        JsonArray orders = JsonParser.parseString(info.getData()).getAsJsonArray();
        return new Gson().fromJson(orders.get(0), OrderInfo.class);
    }

    /** Orders product productId and moves it to the given status. */
    static OrderInfo order(int productId, int status) {
        OrderInfo o = order(productId);
        shop().setOrderStatus(o.getOrderId(), status);
        return o;
    }

    /** Opens jump 22 with the orders as PageRouter.openOrderList sends them. */
    ActivityDetail openPayment(OrderInfo... orders) {
        Bundle bundle = new Bundle();
        bundle.putString("order_list", new Gson().toJson(Arrays.asList(orders)));
        return open(22, bundle);
    }

    ActivityDetail open(int jumpType, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        intent.putExtra("jump_type", jumpType);
        intent.putExtra("jump_bundle", bundle);
        activity = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        return activity;
    }

    /** The rows a RecyclerView has laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<View> out = new ArrayList<View>();
        for (int k = 0; k < list.getChildCount(); k++) out.add(list.getChildAt(k));
        return out;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks an entry of the list dialog DialogHelper.showListDialog shows. */
    static void chooseInDialog(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                T found = find(((ViewGroup) view).getChildAt(k), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the last toast (CustomToast keeps one toast and changes its message). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** The next screen started through PageRouter, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The orders a started jump 22 carries. */
    static List<Integer> orderIdsOf(Intent payment) {
        assertEquals(22, payment.getIntExtra("jump_type", -1));
        List<Integer> ids = new ArrayList<Integer>();
        JsonArray orders = JsonParser.parseString(payment.getBundleExtra("jump_bundle").getString("order_list")).getAsJsonArray();
        for (int k = 0; k < orders.size(); k++) ids.add(orders.get(k).getAsJsonObject().get("orderId").getAsInt());
        return ids;
    }

    static boolean refreshSent(int refreshType) {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("org.garrorio.app.refresh".equals(i.getAction()) && i.getIntExtra("refresh_type", -1) == refreshType) return true;
        }
        return false;
    }

    static int status(OrderInfo o) {
        return shop().order(o.getOrderId()).get("status").getAsInt();
    }
}
