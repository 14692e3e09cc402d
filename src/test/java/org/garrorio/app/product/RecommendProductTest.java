/*
 * Opens the recommend screen (jump 31) and checks that each of its two banners starts the detail
 * jump of its type: 27 for the first, 26 for the second.
 */
package org.garrorio.app.product;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.junit.Test;

public class RecommendProductTest extends ProductTestCase {

    @Test
    public void aBannerOpensTheDetailPageOfItsType() {
        ActivityDetail screen = open(31);
        RecyclerView list = list(screen, R.id.recommend_list, 2);

        row(list, 0).performClick();
        assertEquals(27, nextJump());
        row(list, 1).performClick();
        assertEquals(26, nextJump());
    }
}
