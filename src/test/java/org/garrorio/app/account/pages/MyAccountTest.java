/*
 * Checks the account page in two flows. The first reads level and balance after sign-in, changes
 * the balance on the shop and fires refresh 4 to reload it, then follows the finance row to page
 * type 5 carrying the shown amount. The second answers the photo picker with a generated PNG
 * served through the shadowed content resolver. It then waits until the upload reaches the shop
 * and the new photo URL is both the current user's and the stored one.
 */
package org.garrorio.app.account.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.garrorio.app.R;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.local.LocalDataStore;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MyAccountTest extends PagesTestCase {

    @Test
    public void showsLevelAndBalanceAndOpensBalanceWithItsAmount() {
        signIn();
        open(1);
        // The wait on the level also covers the balance, which is asserted right after it without
        // a wait of its own.
        waitFor(() -> "2".equals(text(activity, R.id.text_level)));
        assertEquals("￥ 200.0", text(activity, R.id.text_money));

        // an order paid with the balance elsewhere: the payment's refresh 4 reloads level and money
        shop().setBalance(USER_ID, 177f);
        RefreshSender.sendRefresh4();
        waitFor(() -> "￥ 177.0".equals(text(activity, R.id.text_money)));

        click(R.id.linear_finance);
        Intent next = nextStarted();
        assertEquals(5, next.getIntExtra("jump_type", -1));
        // The amount passed on is the refreshed 177.0, not the 200.0 seen first, so the argument
        // follows the latest load.
        assertEquals("177.0", arg(next, "left_money"));
    }

    @Test
    public void pickedPhotoIsUploadedAndBecomesTheUsersPhoto() {
        signIn();
        open(1);
        click(R.id.image_personal);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The picker result carries only the Uri, so the PNG bytes are registered for that Uri on
        // the resolver before the result is delivered.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        waitFor(() -> !shop().uploads.isEmpty() && AppConfig.currentUser.getPhotoUrl().contains("/user/user" + USER_ID + "_"));
        String photo = shop().user(USER_ID).get("photoUrl").getAsString();
        assertEquals(photo, AppConfig.currentUser.getPhotoUrl());
        waitFor(() -> {
            UserInfo saved = LocalDataStore.getUser();// null while saveUser rewrites the table
            return saved != null && photo.equals(saved.getPhotoUrl());
        });
        assertTrue(shop().uploads.values().iterator().next().length > 0);
    }
}
