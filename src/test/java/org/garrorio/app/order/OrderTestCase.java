package org.garrorio.app.order;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.garrorio.app.AppTestCase;
import org.garrorio.app.bean.BaseInfo;
import org.garrorio.app.bean.OrderInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.model.api.SecretaryApi;
import org.robolectric.shadows.ShadowDialog;

/** Orders made through the app's API for the signed-in user, and the screens of jumps 3, 22 and 23. */
abstract class OrderTestCase extends AppTestCase {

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

    /** Opens jump 22 with the orders as PageRouter.openOrderConfirm sends them. */
    ActivityDetail openPayment(OrderInfo... orders) {
        return open(22, "order_list", new Gson().toJson(Arrays.asList(orders)));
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

    /** The orders a started jump 22 carries. */
    static List<Integer> orderIdsOf(Intent payment) {
        assertEquals(22, payment.getIntExtra("jump_type", -1));
        List<Integer> ids = new ArrayList<Integer>();
        JsonArray orders = JsonParser.parseString(payment.getBundleExtra("jump_bundle").getString("order_list")).getAsJsonArray();
        for (int k = 0; k < orders.size(); k++) ids.add(orders.get(k).getAsJsonObject().get("orderId").getAsInt());
        return ids;
    }

    static int status(OrderInfo o) {
        return shop().order(o.getOrderId()).get("status").getAsInt();
    }
}
