package org.garrorio.app.control.fragment.product;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.ServiceInfo;

/**
 * Type of the service list that /User/serviceList sends as its data.
 */
final class ServiceListTypeToken extends TypeToken<List<ServiceInfo>> {
}
