/*
 * Opens the system secretary's notice page through PageRouter and checks the first page of ten
 * notices, oldest at the top. Two pull refreshes follow: the first loads the two remaining older
 * notices, and the second finds none, shows a toast and leaves twelve rows.
 */
package org.garrorio.app.chat;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.garrorio.app.R;
import org.garrorio.app.control.activity.ActivityDetail;
import org.garrorio.app.control.fragment.secretary.SecretaryFragment;
import org.garrorio.app.control.router.PageRouter;
import org.garrorio.app.model.config.AppConfig;
import org.junit.Test;

public class SecretaryNoticesTest extends ChatTestCase {

    @Test
    public void showsTheSystemNoticesAndPullsOlderPages() {
        // Only the last notice gets a fixed time, and row 9 of the first page shows it, which ties
        // that row to "系统公告 12".
        shop().notices.get(shop().notices.size() - 1).addProperty("createTime", "2000-01-01 09:00");
        PageRouter.openSecretaryPage(2, AppConfig.getSystemSecretary());
        ActivityDetail page = startDetail(nextStarted());
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_context);
        // Loading is asynchronous, so the test polls until the adapter holds the first page of
        // ten.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("系统通知", text(page, R.id.tv_title));
        assertEquals("系统公告 12", content(list, 9));
        assertEquals("2000-01-01 09:00", text(row(list, 9), R.id.item_time));
        assertEquals("系统公告 3", content(list, 0));

        SecretaryFragment fragment = (SecretaryFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A refresh here loads older notices above the current ones, so row 0 moves from "系统公告 3"
        // to "系统公告 1".
        fragment.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("系统公告 1", content(list, 0));

        // With nothing older left, the second refresh only shows the toast and the row count stays
        // at 12.
        fragment.onRefresh();
        idle();
        assertEquals("没有更多的消息了!", toast());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    private static String content(RecyclerView list, int position) {
        return text(row(list, position), R.id.item_content);
    }
}
