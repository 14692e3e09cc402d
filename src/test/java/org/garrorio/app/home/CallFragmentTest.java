/*
 * Tests the home's call page. The banner turns its own pages and starts a product jump chosen by
 * the product. The header shows the chosen service, or the default one, and opens the service
 * chooser. A confirmed call is recorded once and hides the button until the shop's wait passes.
 * The call is refused when signed out, without a user name, within the saved interval or while the
 * secretary rests. Each started page is read back through nextStarted or nextJump.
 */
package org.garrorio.app.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.garrorio.app.R;
import org.garrorio.app.bean.ProductInfo;
import org.garrorio.app.bean.SecretaryInfo;
import org.garrorio.app.bean.UserInfo;
import org.garrorio.app.control.call.CallFragment;
import org.garrorio.app.control.router.RefreshSender;
import org.garrorio.app.model.config.AppConfig;
import org.garrorio.app.model.prefs.PersonalPreferences;
import org.garrorio.app.model.prefs.UpdateInfoStore;
import org.garrorio.app.view.autopager.AutoScrollViewPager;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class CallFragmentTest extends HomeTestCase {

    @Test
    public void bannerScrollsByItselfAndOpensTheProductByItsType() {
        View view = page(startHome(), CallFragment.class).getView();
        AutoScrollViewPager banner = (AutoScrollViewPager) view.findViewById(R.id.call_banner_viewpager);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(0, banner.getCurrentItem());

        // Advancing the main looper by four seconds lets the auto-scroll move one page; the
        // indicator keeps its page in a private field, which is read by reflection.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, banner.getCurrentItem());
        assertEquals(1, (int) ReflectionHelpers.getField(view.findViewById(R.id.call_banner_indicator), "currentPage"));

        // Product 103 starts jump 27 with its JSON in "product_info", while product 107 below
        // starts jump 26.
        bannerImage(banner, "top103.png").performClick();
        Intent combo = nextStarted();
        assertEquals(27, combo.getIntExtra("jump_type", -1));
        assertTrue(combo.getBundleExtra("jump_bundle").getString("product_info").contains("\"productId\":103"));
        bannerImage(banner, "top107.png").performClick();
        assertEquals(26, nextJump());
    }

    @Test
    public void headerShowsTheChoiceElseTheDefaultServiceAndOpensTheServiceChooser() {
        View view = page(startHome(), CallFragment.class).getView();
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView cover = (ImageView) view.findViewById(R.id.call_cover_iv);
        assertEquals("生活服务", title.getText().toString());
        // Before any choice the cover comes from the services thumbnail URL; after the refresh it
        // comes from the product thumbnail URL.
        waitFor(() -> showsImage(cover, AppConfig.servicesThumbUrl + "cover1.png"));

        ProductInfo product = new ProductInfo();
        product.setProduct("代买早餐");
        product.setProductPhotoUrl("p102.png");
        // The refresh reaches the header asynchronously, so title and cover are polled instead of
        // read at once.
        RefreshSender.sendServiceRefresh(null, product);
        waitFor(() -> "代买早餐".equals(title.getText().toString()));
        waitFor(() -> showsImage(cover, AppConfig.productThumbUrl + "p102.png"));

        // Jump 24 carries the currently chosen product, here the one just sent.
        view.findViewById(R.id.call_order_layout).performClick();
        Intent chooser = nextStarted();
        assertEquals(24, chooser.getIntExtra("jump_type", -1));
        assertTrue(chooser.getBundleExtra("jump_bundle").getString("product_info").contains("代买早餐"));
    }

    @Test
    public void callIsSentAndTheButtonComesBackAfterTheWait() {
        // The shop holds the button back for two seconds after a call, which the later wait must
        // outlast.
        shop().callWaitSeconds = 2;
        signIn();
        View view = page(startHome(), CallFragment.class).getView();

        tap(view.findViewById(R.id.call_call));
        // The call is only sent after the dialog's positive button is pressed.
        clickDialog(R.id.wdg_dialog_positive);
        waitFor(() -> view.findViewById(R.id.call_btn_txt_message).getVisibility() == View.VISIBLE);
        assertEquals(1, shop().calls.size());
        assertEquals(USER_ID, shop().calls.get(0).get("userId").getAsString());
        assertEquals(1, shop().calls.get(0).get("serviceId").getAsInt());
        // The toast text comes from the update info saved before each test.
        assertEquals(UpdateInfoStore.loadUpdateInfo().getHas_send(), toast());
        assertEquals(View.GONE, view.findViewById(R.id.call_btn_txt_top).getVisibility());

        // Waits with a limit of 6000 so that the two-second hold can run out and the top text
        // return.
        waitFor(() -> view.findViewById(R.id.call_btn_txt_top).getVisibility() == View.VISIBLE, 6000);
        assertEquals(View.INVISIBLE, view.findViewById(R.id.call_btn_txt).getVisibility());
    }

    @Test
    public void callButtonAsksForSignInAndProfileAndRefusesWhileWaitingOrForAResting() {
        View button = page(startHome(), CallFragment.class).getView().findViewById(R.id.call_call);
        tap(button);
        // Signed out, the button starts jump 10 instead of calling.
        assertEquals(10, nextJump());

        UserInfo user = signIn();
        // An empty user name starts jump 14; the name is restored so that the checks below are
        // reached.
        AppConfig.currentUser.setUserName("");
        tap(button);
        assertEquals(14, nextJump());
        AppConfig.currentUser.setUserName(user.getUserName());

        // A call time of now with a 60-second interval is refused with that interval in the toast;
        // clearing calltime then lifts the block.
        PersonalPreferences.getInstance().putString("calltime", String.valueOf(System.currentTimeMillis()));
        PersonalPreferences.getInstance().putString("intervaltime", "60");
        tap(button);
        assertEquals("您60秒内已召唤过, 请耐心等待!", toast());
        PersonalPreferences.getInstance().putString("calltime", null);

        SecretaryInfo resting = new SecretaryInfo();
        resting.setId(3);
        resting.setIsService(0);
        resting.setNoServiceCause("小美正在休假");
        // A secretary with isService 0 is sent as the current one, and its cause becomes the
        // refusal toast.
        RefreshSender.sendSecretaryRefresh(resting);
        idle();
        tap(button);
        assertEquals("小美正在休假", toast());
        // None of the four refused taps reached the shop.
        assertTrue(shop().calls.isEmpty());
    }

    private static View bannerImage(ViewGroup banner, String name) {
        // Only the pager's attached children are searched, and images are matched by their tag,
        // the full productTopUrl plus the file name.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View image = banner.getChildAt(i).findViewById(R.id.face_image);
            if ((AppConfig.productTopUrl + name).equals(image.getTag())) return image;
        }
        throw new AssertionError("no banner page " + name);
    }
}
