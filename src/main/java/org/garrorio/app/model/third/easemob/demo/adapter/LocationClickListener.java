/*
 * Opens the location page for a chat location message when its bubble is clicked.
 */
package org.garrorio.app.model.third.easemob.demo.adapter;

import android.view.View;

import com.easemob.chat.LocationMessageBody;

import org.garrorio.app.bean.LocationInfo;
import org.garrorio.app.control.router.PageRouter;

/**
 * 查看位置消息: opens the location page with a marker at the message's place.
 */
class LocationClickListener implements View.OnClickListener {

    final LocationMessageBody body;

    LocationClickListener(LocationMessageBody body) {
        this.body = body;
    }

    @Override
    public void onClick(View v) {
        // Copies only the latitude, longitude and address from the message body into the
        // LocationInfo that PageRouter receives.
        LocationInfo info = new LocationInfo();
        info.setLatitude(body.getLatitude());
        info.setLongitude(body.getLongitude());
        info.setAddress(body.getAddress());
        PageRouter.openLocation(info);
    }
}
