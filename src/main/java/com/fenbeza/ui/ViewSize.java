/*
 * Immutable width-and-height pair with value equality, matching hashing and a readable toString.
 */
package com.fenbeza.ui;

public final class ViewSize {

    public final int width;
    public final int height;

    public ViewSize(int width, int height) {

        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {

        // The same reference is equal at once; null or an object of another type is never equal.
        if (this != other) {
            if (!(other instanceof ViewSize)) {
                return false;
            } else {
                ViewSize otherObj = (ViewSize) other;
                if (width != otherObj.width || height != otherObj.height) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {

        // Example: 2 by 3 hashes to 2*31+3 = 65; sizes with equal fields always hash alike.
        return width * 31 + height;
    }

    @Override
    public final String toString() {

        return "ViewSize(width=" + width + ", height=" + height + ")";
    }
}
