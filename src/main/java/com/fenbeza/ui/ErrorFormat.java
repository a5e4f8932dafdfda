package com.fenbeza.ui;

/**
 * Share message texts
 */
public final class ErrorFormat {
	public static String message;
	/** Text of the error tab of a tournament that was not found: its number, then its name. */
	public static final String NOT_FOUND = "Tournament #%d (%s) was not found.";

	/**
	 * @param langId 2 for Russian, any other value for English
	 * @return message list for select
	 */
	public static String[] buildShareMessages(final int langId, final String winCount, final int isChamp) {
		final String[] result; // messages
		if (langId == 2) {
			final String part1;
			final String part2;
			result = new String[4];

			/* Prepare */
			part1 = formatRussianPlace(isChamp) + " место в турнире: ";
			part2 = 		winCount				      + " в Мобильном Покерном Клубе!";

			/* Messages */
			result[0] = part1 +         part2;
			result[1] = part1 +         part2 + " " + " Присоединяйся ".trim() + ".";
			result[2] = formatRussianPlace(isChamp) + " место в #покер турнире: " + winCount + " в @MobilePokerClub! Присоединяйся " + ServerUrls.getJoinMeFbUrl();
			result[3] = part1 +         part2 + " Присоединяйся " + ServerUrls.getJoinMeTwitterUrl();
		} else { // Если вдруг другой язык определился
			result = new String[4];

			final String pBegin = isChamp == 1 ? "I've just won the " :
					"I've just finished in " + ordinal(isChamp) + " place in ";

			/* Prepare */
			final String part1 = pBegin;
			final String part2 = winCount + " tournament at Mobile Poker Club.";

			/* Messages */
			result[0] = part1 +         part2;
			result[1] = part1 +         part2 + " " + "Join me there ".trim() + ".";
			result[2] = part1 + winCount + " #poker tournament at @MobilePokerClub. Join me there " + ServerUrls.getJoinMeFbUrl();
			result[3] = part1 +         part2 + " Join me there " + ServerUrls.getJoinMeTwitterUrl();
		}
		return result;
	}

	private static String ordinal(final int i) {
		final String suffix;
		switch (i) {
			case 1: suffix = "1st"; break;
			case 2: suffix = "2nd"; break;
			case 3: suffix = "3rd"; break;
			default:    suffix = i + "th"; break;
		}
		return suffix;
	}

	private static String formatRussianPlace(final int winPlace) {
		return Integer.toString(winPlace) + "-е";
	}

}
