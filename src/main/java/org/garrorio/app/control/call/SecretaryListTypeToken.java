/*
 * Captures the generic type List<SecretaryInfo> so that Gson can turn the fetched JSON array into
 * SecretaryInfo rows.
 */
package org.garrorio.app.control.call;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.garrorio.app.bean.SecretaryInfo;

class SecretaryListTypeToken extends TypeToken<List<SecretaryInfo>> {
    final SecretaryListFragment fragment;

    SecretaryListTypeToken(SecretaryListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
