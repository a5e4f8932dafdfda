package com.fenbeza.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The rules the quick-start filter panels pick their choices by: the matchers, extractors and
 * nearest-value ranges behind the ring finder and the sit-and-go selector.
 */
public class QuickFilterRulesTest {

    private static Ranking ring(int rank, int seat, long buyIn, long small) {
        RankingBuilder b = Ranking.builder();
        b.finished = true;
        b.rank = (byte) rank;
        b.seat = seat;
        b.score = buyIn;
        b.playerId = small;
        b.teamId = small * 2;
        return new Ranking(b, (byte) 0);
    }

    private static LobbyFilter sng(int limit, long buyIn, int speed, int seats) {
        LobbyFilterBuilder b = LobbyFilter.builder();
        b.positive = true;
        b.level = (byte) limit;
        b.limit = buyIn;
        b.filter = speed;
        b.variant = seats;
        return new LobbyFilter(b, (byte) 0);
    }

    @Test
    public void theRingFinderKeepsWhatItCanAndTakesTheNearestOfTheRest() {
        Ranking a = ring(2, 6, 100, 1);
        Ranking b = ring(2, 10, 100, 1);
        Ranking c = ring(2, 6, 200, 2);
        Ranking d = ring(2, 2, 200, 5);
        Ranking e = ring(0, 6, 400, 2);
        TableFinder finder = new TableFinder(new Ranking[] {d, e, c, a, b});
        assertArrayEquals(new byte[] {0, 2}, finder.getGameTypes());
        finder.setSelected(a);
        assertEquals(Arrays.asList(100L, 200L), finder.getBuyins());
        assertEquals(Arrays.asList(6, 10), finder.getSeatCounts());
        // a buy-in: the same blinds, else the nearest small blind; then the seats kept, else the nearest
        finder.selectByBuyin(200);
        assertSame(c, finder.getSelected());
        finder.selectByBlinds(new Stakes(5, 10));
        assertSame(d, finder.getSelected());
        finder.selectByBuyin(100);
        assertSame(a, finder.getSelected());
        finder.selectBySeats(10);
        assertSame(b, finder.getSelected());
        // another game type: the nearest buy-in it has, then the same blinds
        finder.selectByGameType((byte) 0);
        assertSame(e, finder.getSelected());
        finder.selectByGameType((byte) 2);
        assertSame(c, finder.getSelected());
        // a saved filter no longer offered: the nearest by game type, buy-in, blinds and seats
        assertSame(e, finder.findNearest(ring(0, 6, 390, 2)));
        assertSame(b, finder.findNearest(ring(2, 9, 120, 1)));
    }

    @Test
    public void theSitAndGoSelectorTakesTheSameSpeedElseTheNearestThenTheNearestSize() {
        LobbyFilter heads = sng(2, 500, 1, 2);
        LobbyFilter six = sng(2, 500, 1, 6);
        LobbyFilter hyper = sng(2, 500, 3, 6);
        LobbyFilter omaha = sng(3, 100, 0, 9);
        TableSelector selector = new TableSelector(new LobbyFilter[] {omaha, heads, six, hyper});
        assertArrayEquals(new byte[] {2, 3}, selector.getGameTypes());
        List<LobbyFilter> tables = Arrays.asList(heads, six, hyper);
        selector.selected = sng(2, 100, 1, 9);
        assertEquals(Arrays.asList(heads, six), selector.nearestTables(tables));
        assertSame(six, selector.selectBySize(selector.nearestTables(tables)));
        selector.selected = sng(2, 100, 2, 4);
        assertEquals(Arrays.asList(heads, six), selector.nearestTables(tables));
        assertSame(heads, selector.selectBySize(Arrays.asList(heads, six)));
        selector.selected = sng(2, 100, 3, 4);
        assertEquals(Arrays.asList(hyper), selector.nearestTables(tables));
    }
}
