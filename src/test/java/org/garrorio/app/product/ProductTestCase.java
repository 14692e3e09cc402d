package org.garrorio.app.product;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.ServiceInfo;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.home.HomeTestCase;

/** The product screens (jumps 24-31): the seeded products and services as the app gets them, their lists. */
public abstract class ProductTestCase extends HomeTestCase {

    protected static final Gson GSON = new Gson();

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

    /** The object a refresh or a jump carries as JSON under key. */
    protected static <T> T from(Bundle bundle, String key, Class<T> type) {
        return GSON.fromJson(bundle.getString(key), type);
    }
}
