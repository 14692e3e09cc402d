/*
 * Click handler for the address list's footer row; any click opens the new-address page through
 * PageRouter.openNewAddress.
 */
package org.garrorio.app.model.listing;

import android.view.View;

import org.garrorio.app.control.router.PageRouter;

class AddAddressListener implements View.OnClickListener {
    final AddressAdapter adapter;

    AddAddressListener(AddressAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PageRouter.openNewAddress();
    }
}
