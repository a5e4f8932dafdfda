package com.fenbeza.ui;

/**
 * Applies tournament updates for one session's table, but only those that pass the checks in
 * onUpdate.
 */
final class TourTableHolder implements TournamentListener2 {
    TourTableHolder ( PlayerSession session ) {
        this.session = session;
    }

    final PlayerSession session;

    @Override
    public final void onUpdate ( Tournament2 tournament ) {
        if ( !tournament.isMtt() ) return;

        if ( tournament.registered ) return;

        // The update goes through only for an MTT not yet registered whose spin exists and has not
        // started (no running info yet); a null spin skips it.
        final SpinInfo spin = tournament.spin;
        if ( spin != null && !spin.hasRunningInfo() )
            tournament.removeListener( this );
    }

    @Override
    public final String toString () {
        return "TourTable.Holder #" + session.entityDispatcher.id.primaryId + " " + ArrayUtils.findConstantName( Utils.class, session.seatState );
    }
}
