/*
 * A LobbyItem carrying 22 boolean flags, flagD through flagY, each read and written by exactly one
 * named is/set pair. copyFrom takes the flags from another instance, and equals and hashCode both
 * read them. Two instances with the same kind, code and flags therefore compare equal.
 */
package com.fenbeza.ui;

import proguard.annotation.Keep;

public final class TableOptions2 extends LobbyItem {

    /**
     * Passes kind through, with 2 for kind 0 and 3 for any other kind. For example, kind 1 yields
     * super(1, 3, 2).
     */
    public TableOptions2(final byte kind) {
        super(kind, kind == 0 ? 2 : 3, 2);
    }

    /**
     * flagD through flagW start true; flagX and flagY start false. copyFrom, equals and hashCode
     * each list all 22 flags by hand, so any new flag must be added to all three to keep copies
     * and comparisons complete.
     */
    public boolean flagD = true;
    public boolean flagE = true;
    public boolean flagF = true;
    public boolean flagG = true;
    public boolean flagH = true;
    public boolean flagI = true;
    public boolean flagJ = true;
    public boolean flagK = true;
    public boolean flagL = true;
    public boolean flagM = true;
    public boolean flagN = true;
    public boolean flagO = true;
    public boolean flagP = true;
    public boolean flagQ = true;
    public boolean flagR = true;
    public boolean flagS = true;
    public boolean flagT = true;
    public boolean flagU = true;
    public boolean flagV = true;
    public boolean flagW = true;
    public boolean flagX;
    public boolean flagY;

    @Keep
    public TableOptions2(final TableOptions2 src) {
        super(src.kind, src.code, 2);
        copyFrom(src);
    }

    /**
     * src must be a TableOptions2, or the cast after super.copyFrom throws ClassCastException. The
     * superclass part is copied before the flags.
     */
    @Override
    public final void copyFrom(final LobbyItem src) {
        super.copyFrom(src);
        final TableOptions2 item = (TableOptions2)src;
        flagD = item.flagD;
        flagE = item.flagE;
        flagF = item.flagF;
        flagG = item.flagG;
        flagH = item.flagH;
        flagI = item.flagI;
        flagJ = item.flagJ;
        flagK = item.flagK;
        flagL = item.flagL;
        flagM = item.flagM;
        flagN = item.flagN;
        flagO = item.flagO;
        flagP = item.flagP;
        flagQ = item.flagQ;
        flagR = item.flagR;
        flagS = item.flagS;
        flagT = item.flagT;
        flagU = item.flagU;
        flagV = item.flagV;
        flagW = item.flagW;
        flagX = item.flagX;
        flagY = item.flagY;
    }

    /**
     * Equal only for the exact same class with matching kind, code and all 22 flags. The identity
     * check returns true without comparing any field.
     */
    @Override
    public final boolean equals(final Object x) {
        if(this == x) {
            return true;
        } else if(x == null || getClass() != x.getClass()) {
            return false;
        } else {
            final TableOptions2 y = (TableOptions2)x;
            return kind == y.kind && code == y.code && flagD == y.flagD && flagE == y.flagE && flagF == y.flagF && flagG == y.flagG && flagH == y.flagH && flagI == y.flagI && flagJ == y.flagJ && flagK == y.flagK && flagL == y.flagL && flagM == y.flagM && flagN == y.flagN && flagO == y.flagO && flagP == y.flagP && flagQ == y.flagQ && flagR == y.flagR && flagS == y.flagS && flagT == y.flagT && flagU == y.flagU && flagV == y.flagV && flagW == y.flagW && flagX == y.flagX && flagY == y.flagY;
        }
    }

    /**
     * Folds kind and then each flag in order with the multiplier 31, adding 1 for true and 0 for
     * false. code is left out, which still gives equal objects equal hashes, since equals also
     * requires matching kind. For example, kind 1 with flagD and flagE true gives 31*1+1=32, then
     * 31*32+1=993. Int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        int result = kind;
        result = 31 * result + (flagD ? 1 : 0);
        result = 31 * result + (flagE ? 1 : 0);
        result = 31 * result + (flagF ? 1 : 0);
        result = 31 * result + (flagG ? 1 : 0);
        result = 31 * result + (flagH ? 1 : 0);
        result = 31 * result + (flagI ? 1 : 0);
        result = 31 * result + (flagJ ? 1 : 0);
        result = 31 * result + (flagK ? 1 : 0);
        result = 31 * result + (flagL ? 1 : 0);
        result = 31 * result + (flagM ? 1 : 0);
        result = 31 * result + (flagN ? 1 : 0);
        result = 31 * result + (flagO ? 1 : 0);
        result = 31 * result + (flagP ? 1 : 0);
        result = 31 * result + (flagQ ? 1 : 0);
        result = 31 * result + (flagR ? 1 : 0);
        result = 31 * result + (flagS ? 1 : 0);
        result = 31 * result + (flagT ? 1 : 0);
        result = 31 * result + (flagU ? 1 : 0);
        result = 31 * result + (flagV ? 1 : 0);
        result = 31 * result + (flagW ? 1 : 0);
        result = 31 * result + (flagX ? 1 : 0);
        result = 31 * result + (flagY ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * isGameTypeLimit, isGameTypeNoLimit and isGameTypeOmaha read flagD, flagE and flagF, and
     * their setters write those same fields.
     */
    public final boolean isGameTypeLimit() {
        return flagD;
    }

    public final void setGameTypeLimit(final boolean z) {
        flagD = z;
    }

    public final boolean isGameTypeNoLimit() {
        return flagE;
    }

    public final void setGameTypeNoLimit(final boolean z) {
        flagE = z;
    }

    public final boolean isGameTypeOmaha() {
        return flagF;
    }

    public final void setGameTypeOmaha(final boolean z) {
        flagF = z;
    }

    /**
     * The buy-in accessors for MPP, low, mid and high map in that order to flagG, flagH, flagI and
     * flagJ.
     */
    public final boolean isBuyInMpp() {
        return flagG;
    }

    public final void setBuyInMpp(final boolean z) {
        flagG = z;
    }

    public final boolean isBuyInLow() {
        return flagH;
    }

    public final void setBuyInLow(final boolean z) {
        flagH = z;
    }

    public final boolean isBuyInMid() {
        return flagI;
    }

    public final void setBuyInMid(final boolean z) {
        flagI = z;
    }

    public final boolean isBuyInHigh() {
        return flagJ;
    }

    public final void setBuyInHigh(final boolean z) {
        flagJ = z;
    }

    /**
     * Capacity 2, 4, 6 and 10 map to flagK, flagL, flagM and flagN.
     */
    public final boolean isCapacity2() {
        return flagK;
    }

    public final void setCapacity2(final boolean z) {
        flagK = z;
    }

    public final boolean isCapacity4() {
        return flagL;
    }

    public final void setCapacity4(final boolean z) {
        flagL = z;
    }

    public final boolean isCapacity6() {
        return flagM;
    }

    public final void setCapacity6(final boolean z) {
        flagM = z;
    }

    public final boolean isCapacity10() {
        return flagN;
    }

    public final void setCapacity10(final boolean z) {
        flagN = z;
    }

    /**
     * Speed normal, turbo, hyper and all-in shootout map to flagO, flagP, flagQ and flagR.
     */
    public final boolean isSpeedNormal() {
        return flagO;
    }

    public final void setSpeedNormal(final boolean z) {
        flagO = z;
    }

    public final boolean isSpeedTurbo() {
        return flagP;
    }

    public final void setSpeedTurbo(final boolean z) {
        flagP = z;
    }

    public final boolean isSpeedHyper() {
        return flagQ;
    }

    public final void setSpeedHyper(final boolean z) {
        flagQ = z;
    }

    public final boolean isSpeedAllInShootout() {
        return flagR;
    }

    public final void setSpeedAllInShootout(final boolean z) {
        flagR = z;
    }

    /**
     * Tour type normal, knockout, shootout, DoN and satellite map to flagS through flagW.
     */
    public final boolean isTourTypeNormal() {
        return flagS;
    }

    public final void setTourTypeNormal(final boolean z) {
        flagS = z;
    }

    public final boolean isTourTypeKnockout() {
        return flagT;
    }

    public final void setTourTypeKnockout(final boolean z) {
        flagT = z;
    }

    public final boolean isTourTypeShootout() {
        return flagU;
    }

    public final void setTourTypeShootout(final boolean z) {
        flagU = z;
    }

    public final boolean isTourTypeDoN() {
        return flagV;
    }

    public final void setTourTypeDoN(final boolean z) {
        flagV = z;
    }

    public final boolean isTourTypeSatellite() {
        return flagW;
    }

    public final void setTourTypeSatellite(final boolean z) {
        flagW = z;
    }

    /**
     * flagX and flagY, the only flags that start false, back show running and show completed.
     */
    public final boolean isShowRunning() {
        return flagX;
    }

    public final void setShowRunning(final boolean z) {
        flagX = z;
    }

    public final boolean isShowCompleted() {
        return flagY;
    }

    public final void setShowCompleted(final boolean z) {
        flagY = z;
    }
}
