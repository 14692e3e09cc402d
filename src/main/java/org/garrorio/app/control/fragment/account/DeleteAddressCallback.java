package org.garrorio.app.control.fragment.account;

import org.garrorio.app.model.dialog.IndexCallback;

class DeleteAddressCallback implements IndexCallback {
    final AddressFragment fragment;

    DeleteAddressCallback(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.loadWithMessage(1, "正在删除");
    }
}
