package org.garrorio.app.product;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.home.HomeTestCase;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the product screens (jumps 24-31): opening one as PageRouter does, its list, the refreshes sent back. */
public abstract class ProductTestCase extends HomeTestCase {

    protected static final Gson GSON = new Gson();

    /** A product screen, opened with string arguments (key, value, ...) as PageRouter sends them. */
    protected static ActivityDetail open(int jumpType, String... arguments) {
        Bundle bundle = new Bundle();
        for (int k = 0; k < arguments.length; k += 2) bundle.putString(arguments[k], arguments[k + 1]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        intent.putExtra("jump_type", jumpType);
        intent.putExtra("jump_bundle", bundle);
        return startDetail(intent);
    }

    /** A seeded product as the app gets it (sub-products are left out). */
    protected static ProductInfo product(int productId) {
        for (JsonObject p : shop().products) {
            if (p.get("productId").getAsInt() == productId) return GSON.fromJson(p, ProductInfo.class);
        }
        throw new AssertionError("no product " + productId);
    }

    protected static ServiceInfo service(int serviceId) {
        for (JsonObject s : shop().services) {
            if (s.get("serviceId").getAsInt() == serviceId) return GSON.fromJson(s, ServiceInfo.class);
        }
        throw new AssertionError("no service " + serviceId);
    }

    /** The screen's list once it holds count rows. */
    protected static RecyclerView list(ActivityDetail screen, int id, int count) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The extras of the last refresh broadcast (RefreshSender) of the given type, null when none was sent. */
    protected static Bundle lastRefresh(int type) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int k = sent.size() - 1; k >= 0; k--) {
            Intent intent = sent.get(k);
            if ("org.garrorio.app.refresh".equals(intent.getAction()) && intent.getIntExtra("refresh_type", -1) == type) {
                return intent.getBundleExtra("refresh_bundle");
            }
        }
        return null;
    }

    /** The object a refresh or a jump carries as JSON under key. */
    protected static <T> T from(Bundle bundle, String key, Class<T> type) {
        return GSON.fromJson(bundle.getString(key), type);
    }
}
