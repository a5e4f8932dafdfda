/*
 * Handles an InFilterSetPacket for ServerDataState. It copies the eight stake arrays, the flag and
 * the spin texts as they are, and turns each filter list into a typed array. Then it unregisters
 * both the connection listener and itself, so later packets and logins no longer reach this state.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ServerDataListener implements Function1 {
    private final ServerDataState state;

    @Override
    public final Object invoke(Object o) {
        ServerDataState state = this.state;
        InFilterSetPacket p = (InFilterSetPacket) o;
        state.rects = p.rects;
        state.boxes = p.boxes;
        state.circles = p.circles;
        state.lines = p.lines;
        state.polygons = p.polygons;
        state.arcs = p.arcs;
        state.points = p.points;
        state.sprites = p.sprites;
        state.flagged = p.flagged;
        // Each factory allocates an array of the element type, so casting toArray's result to
        // Ranking[], LobbyFilter[], Reward[] or Countdown[] holds; the A factory goes with the Pm
        // list and B with the Rm list.
        state.ringPmFilters = (Ranking[]) OptionalChain.of(p.getRingPmFilters).ofType(Ranking.class).toArray(RankingArrayFactoryA.INSTANCE);
        state.ringRmFilters = (Ranking[]) OptionalChain.of(p.getRingRmFilters).ofType(Ranking.class).toArray(RankingArrayFactoryB.INSTANCE);

        state.sngPmFilters = (LobbyFilter[]) OptionalChain.of(p.getSngPmFilters).ofType(LobbyFilter.class).toArray(LobbyFilterArrayFactoryA.INSTANCE);
        state.sngRmFilters = (LobbyFilter[]) OptionalChain.of(p.getSngRmFilters).ofType(LobbyFilter.class).toArray(LobbyFilterArrayFactoryB.INSTANCE);

        state.nextPmFilters = (Reward[]) OptionalChain.of(p.nextPmFilters).ofType(Reward.class).toArray(RewardArrayFactoryA.INSTANCE);
        state.nextRmFilters = (Reward[]) OptionalChain.of(p.nextRmFilters).ofType(Reward.class).toArray(RewardArrayFactoryB.INSTANCE);

        state.spinPmFilters = (Countdown[]) OptionalChain.of(p.getSpinPmFilters).ofType(Countdown.class).toArray(CountdownArrayFactoryA.INSTANCE);
        state.spinPmTexts = p.getSpinPmTexts;
        state.spinRmFilters = (Countdown[]) OptionalChain.of(p.getSpinRmFilters).ofType(Countdown.class).toArray(CountdownArrayFactoryB.INSTANCE);
        state.spinRmTexts = p.getSpinRmTexts;
        // Unregistering comes last, after every field is filled.
        state.engine.sessionController.removeListener(state.connectionListener);
        state.engine.eventBus.unsubscribe(state.packetListener);
        return Unit.INSTANCE;
    }

    ServerDataListener(ServerDataState state) {
        this.state = state;
    }
}
