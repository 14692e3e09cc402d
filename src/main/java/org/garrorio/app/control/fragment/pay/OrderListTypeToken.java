package org.garrorio.app.control.fragment.pay;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.OrderInfo;

final class OrderListTypeToken extends TypeToken<List<OrderInfo>> {
}
