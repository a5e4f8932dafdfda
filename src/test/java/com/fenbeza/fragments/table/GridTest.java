package com.fenbeza.fragments.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fenbeza.platform.Host;
import com.fenbeza.platform.R;
import com.fenbeza.platform.RealSleepClock;
import com.fenbeza.ui.SidebarItem;
import com.fenbeza.view.sidebar.GridSidebarView;
import com.fenbeza.view.sidebar.TableSidebarView;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The multi-table grid of a tablet: tables go into grid cells from the sidebar and back to full screen from their menu. */
@RunWith(RobolectricTestRunner.class)
// grid mode needs a smallest width of 600dp; the table view lays out only in landscape
@Config(shadows = RealSleepClock.class, qualifiers = "sw600dp-w960dp-h600dp-land")
public class GridTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void twoTablesJoinTheGridFromTheSidebarAndOneGoesFullScreenFromItsMenu() {
        host.startInLobby("gridann", 1000);
        // a tablet's lobby shows the spin tiles beside the ring games
        assertTrue(host.runUntil(() -> host.texts().contains("up to 1,000"), 10000));
        host.openRingTable("1/2");
        host.click(R.id.sidebar_add_grid);
        assertTrue("grid", host.reach("TableGridFragment", 10000));
        addToGrid(4);
        // the lobby on a tablet opens a second table, which joins the grid too
        host.click(R.id.sidebar_lobby);
        assertTrue(host.reach("LobbyFragment", 10000));
        host.openRingTable("5/10");
        sidebarItem(GridSidebarView.class).performClick();
        addToGrid(3);
        assertEquals(2, Collections.frequency(host.screens(), "TableFragment"));
        // an empty cell's selection, then the grid's own sidebar item: the selection ends
        host.shown(R.id.grid_cell_content).get(0).performClick();
        assertTrue(host.runUntil(() -> host.shown(R.id.grid_cell_cancel).size() == 1, 5000));
        sidebarItem(GridSidebarView.class).performClick();
        assertTrue("selection ends", host.runUntil(() -> host.shown(R.id.grid_cell_cancel).isEmpty(), 10000));
        host.click(R.id.table_menu_btn);
        assertTrue("menu", host.reach("TableMenuFragment", 5000));
        assertTrue(host.shown(R.id.table_menu_fullscreen_button).size() == 1);
        host.click(R.id.table_menu_fullscreen_button);
        assertTrue("full screen", host.runUntil(() -> host.shows("TableFragment") && !host.shows("TableGridFragment"), 10000));
    }

    /** Picks the grid's first empty cell, then the sidebar's table, which shows in that cell. */
    private void addToGrid(int emptyCells) {
        assertTrue(host.runUntil(() -> host.shows("TableGridFragment") && host.shown(R.id.grid_cell_content).size() == emptyCells, 10000));
        host.shown(R.id.grid_cell_content).get(0).performClick();
        host.runUntil(() -> false, 1000);
        sidebarItem(TableSidebarView.class).performClick();
        assertTrue("table in grid", host.runUntil(() -> host.shows("TableGridFragment") && host.shows("TableFragment")
                && host.shown(R.id.grid_cell_content).size() == emptyCells - 1, 10000));
    }

    /** The sidebar's item of this kind (a table, the grid). */
    private View sidebarItem(Class<?> kind) {
        for (SidebarItem item : host.activity().getSidebarPresenter().items) {
            if (kind.isInstance(item.itemView)) return item.itemView;
        }
        return null;
    }
}
