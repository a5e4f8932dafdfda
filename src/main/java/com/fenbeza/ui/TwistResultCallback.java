/*
 * ChipListener that shows the answer text as a 3000 ms toast, then detaches itself from the
 * engine's mailbox listeners. It looks for the tournament whose start time equals the answer's and
 * appends that tournament's prize as a TWIST suffix.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.dialogs.RegisterInSpinDialogFragment;

public final class TwistResultCallback implements ChipListener {
	final RegisterInSpinDialogFragment fragment;
	final TimedMessage answer;

	public TwistResultCallback(RegisterInSpinDialogFragment registerInSpinDialogFragment, TimedMessage timedMessage) {
		this.fragment = registerInSpinDialogFragment;
		this.answer = timedMessage;
	}

	@Override
	public final void onChipsChanged(boolean updated, TournamentList tournamentList) {
		String str;
		if (tournamentList != null) {
			Tournament[] tournamentArr = tournamentList.tournaments;
			if (tournamentArr != null) {
				Tournament match = null;
				for (Tournament tournament : tournamentArr) {
					if (tournament.getStartTime() == this.answer.startTime) {
						match = tournament;
						break;
					}
				}
				if (match != null) {
					// Cents are scaled by 0.01f and printed as a float, so 150000 becomes
					// "1500.0".
					str = String.valueOf(match.getPrizeCents() * 0.01f);
				} else {
					str = "";
				}
			} else {
				str = "";
			}
		} else {
			str = "";
		}
		StringBuilder sb = new StringBuilder(this.answer.text);
		// A null list, a null array or no match leaves only the answer text; otherwise it shows
		// e.g. "text (TWIST $1500.0)", without the "$" when isLobbySwitchOn is true.
		if (!(((CharSequence) str).length() == 0)) {
			sb.append(" (TWIST ");
			sb.append(LobbyBaseFragment.isLobbySwitchOn() ? "" : "$");
			sb.append(str).append(")");
		}
		this.fragment.getEngine().ui.getToast().showTextFor((CharSequence) sb.toString(), 3000L);
		this.fragment.getEngine().session.mailbox.getListeners().detach(this);
	}
}
