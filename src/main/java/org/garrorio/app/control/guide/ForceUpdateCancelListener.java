/*
 * Cancel callback for the forced-update dialog on the last guide page: declining closes the guide
 * activity and goes nowhere else.
 */
package org.garrorio.app.control.guide;

import org.garrorio.app.model.dialog.IndexCallback;

class ForceUpdateCancelListener implements IndexCallback {

    final GuideStartClickListener parent;

    ForceUpdateCancelListener(GuideStartClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onIndexSelected(int index) {
        parent.adapter.fragment.closeActivity();
    }

}
