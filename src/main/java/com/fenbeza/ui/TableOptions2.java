package com.fenbeza.ui;

import proguard.annotation.Keep;

/**
 * Option set of twenty-two boolean flags on top of LobbyItem. Any flag added here must also be
 * added to copyFrom, equals and hashCode, or copies and comparisons will silently ignore it.
 */
public final class TableOptions2 extends LobbyItem {

    public TableOptions2(final byte kind) {
        // Kind 0 gets code 2 and every other kind gets code 3; the last argument is 2 in both
        // constructors.
        super(kind, kind == 0 ? 2 : 3, 2);
    }

    /**
     * flagD through flagW start true; only flagX and flagY start false.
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

    /**
     * Marked with Keep so the shrinker leaves this copy constructor in place even when nothing
     * refers to it directly.
     */
    @Keep
    public TableOptions2(final TableOptions2 src) {
        // Takes kind and code from the source first, then copyFrom fills in the rest, including
        // every flag.
        super(src.kind, src.code, 2);
        copyFrom(src);
    }

    @Override
    public final void copyFrom(final LobbyItem src) {
        // The base fields are copied before the flags.
        super.copyFrom(src);
        // Throws ClassCastException when src is any other kind of LobbyItem.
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

    @Override
    public final boolean equals(final Object x) {
        if(this == x) {
            return true;
        } else if(x == null || getClass() != x.getClass()) {
            return false;
        } else {
            final TableOptions2 y = (TableOptions2)x;
            // Code is compared here but left out of hashCode. That stays consistent, since equal
            // objects share kind and flags and so hash alike.
            return kind == y.kind && code == y.code && flagD == y.flagD && flagE == y.flagE && flagF == y.flagF && flagG == y.flagG && flagH == y.flagH && flagI == y.flagI && flagJ == y.flagJ && flagK == y.flagK && flagL == y.flagL && flagM == y.flagM && flagN == y.flagN && flagO == y.flagO && flagP == y.flagP && flagQ == y.flagQ && flagR == y.flagR && flagS == y.flagS && flagT == y.flagT && flagU == y.flagU && flagV == y.flagV && flagW == y.flagW && flagX == y.flagX && flagY == y.flagY;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from kind and folds in one bit per flag in declaration order, as result = 31 *
        // result + bit. For example, kind 0 with only flagY true gives 1, and kind 0 with only
        // flagX true gives 31. Intermediate values wrap on int overflow, which does no harm for
        // hashing.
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

    public final boolean getFlagD() {
        return flagD;
    }

    public final void setFlagD(final boolean z) {
        flagD = z;
    }

    public final boolean getFlagE() {
        return flagE;
    }

    public final void setFlagE(final boolean z) {
        flagE = z;
    }

    public final boolean getFlagF() {
        return flagF;
    }

    public final void setFlagF(final boolean z) {
        flagF = z;
    }

    public final boolean getFlagG() {
        return flagG;
    }

    public final void setFlagG(final boolean z) {
        flagG = z;
    }

    public final boolean getFlagH() {
        return flagH;
    }

    public final void setFlagH(final boolean z) {
        flagH = z;
    }

    public final boolean getFlagI() {
        return flagI;
    }

    public final void setFlagI(final boolean z) {
        flagI = z;
    }

    public final boolean getFlagJ() {
        return flagJ;
    }

    public final void setFlagJ(final boolean z) {
        flagJ = z;
    }

    public final boolean getFlagK() {
        return flagK;
    }

    public final void setFlagK(final boolean z) {
        flagK = z;
    }

    public final boolean getFlagL() {
        return flagL;
    }

    public final void setFlagL(final boolean z) {
        flagL = z;
    }

    public final boolean getFlagM() {
        return flagM;
    }

    public final void setFlagM(final boolean z) {
        flagM = z;
    }

    public final boolean getFlagN() {
        return flagN;
    }

    public final void setFlagN(final boolean z) {
        flagN = z;
    }

    public final boolean getFlagO() {
        return flagO;
    }

    public final void setFlagO(final boolean z) {
        flagO = z;
    }

    public final boolean getFlagP() {
        return flagP;
    }

    public final void setFlagP(final boolean z) {
        flagP = z;
    }

    public final boolean getFlagQ() {
        return flagQ;
    }

    public final void setFlagQ(final boolean z) {
        flagQ = z;
    }

    public final boolean getFlagR() {
        return flagR;
    }

    public final void setFlagR(final boolean z) {
        flagR = z;
    }

    public final boolean getFlagS() {
        return flagS;
    }

    public final void setFlagS(final boolean z) {
        flagS = z;
    }

    public final boolean getFlagT() {
        return flagT;
    }

    public final void setFlagT(final boolean z) {
        flagT = z;
    }

    public final boolean getFlagU() {
        return flagU;
    }

    public final void setFlagU(final boolean z) {
        flagU = z;
    }

    public final boolean getFlagV() {
        return flagV;
    }

    public final void setFlagV(final boolean z) {
        flagV = z;
    }

    public final boolean getFlagW() {
        return flagW;
    }

    public final void setFlagW(final boolean z) {
        flagW = z;
    }

    public final boolean getFlagX() {
        return flagX;
    }

    public final void setFlagX(final boolean z) {
        flagX = z;
    }

    public final boolean getFlagY() {
        return flagY;
    }

    public final void setFlagY(final boolean z) {
        flagY = z;
    }
}
