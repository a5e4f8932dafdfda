package com.fenbeza.fragments.table;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.ui.SidebarItem;
import com.fenbeza.view.sidebar.TableSidebarView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The multi-table grid of a tablet: a table goes into a grid cell from the sidebar and back to full screen from its menu. */
@RunWith(RobolectricTestRunner.class)
// grid mode needs a smallest width of 600dp; the table view lays out only in landscape
@Config(shadows = {RealSleepClock.class, TableTest.FrameTimer.class}, qualifiers = "sw600dp-w960dp-h600dp-land")
public class GridTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void aTableAddedToTheGridFromTheSidebarGoesFullScreenFromItsMenu() {
        host.startInLobby("gridann", 1000);
        host.openRingTable("0.05/0.10");
        host.click(R.id.sidebar_add_grid);
        assertTrue("grid", host.reach("TableGridFragment", 10000));
        assertTrue(host.runUntil(() -> host.shown(R.id.grid_cell_content).size() == 4, 5000));
        host.shown(R.id.grid_cell_content).get(0).performClick();
        host.runUntil(() -> false, 1000);
        sidebarTable().performClick();
        // the table shows in the grid's cell
        assertTrue("table in grid", host.runUntil(() -> host.shows("TableGridFragment") && host.shows("TableFragment") && host.shown(R.id.grid_cell_content).size() == 3, 10000));
        host.click(R.id.table_menu_btn);
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        assertTrue(host.shown(R.id.table_menu_fullscreen_button).size() == 1);
        host.click(R.id.table_menu_fullscreen_button);
        assertTrue("full screen", host.runUntil(() -> host.shows("TableFragment") && !host.shows("TableGridFragment"), 10000));
    }

    /** The sidebar's item showing a table. */
    private View sidebarTable() {
        for (SidebarItem item : host.activity().getSidebarPresenter().items) {
            if (item.itemView instanceof TableSidebarView) return item.itemView;
        }
        return null;
    }
}
