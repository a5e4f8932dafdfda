/*
 * Builds a new rank drawable for each request and sets its index from the last character of the
 * name.
 */
package com.fenbeza.ui;

final class NoteIconFactory implements CardFactory {
    private final CardImageLoader2 owner;
    @Override
    public SizedDrawableSource create(String name) {
        PlayerRankDrawable rankDrawable = new PlayerRankDrawable(owner.context);
        // For example, status1 gives 0 and status4 gives 3. Last characters 1 to 5 pass the check,
        // and anything else throws.
        int level = name.charAt(name.length() - 1) - '1';
        if (level < 0 || level > 4) {
            throw new IllegalArgumentException(name);
        }
        // level index inside drawable 0-based
        rankDrawable.setIndex(level);
        return new DrawableCard(rankDrawable);
    }

    NoteIconFactory(CardImageLoader2 owner) {
        this.owner = owner;
    }
}
