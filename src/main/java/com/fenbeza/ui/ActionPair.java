/*
 * Bundles an engine with a success and a failure callback, which FiltersResultHandler runs once a
 * filters request completes.
 */
package com.fenbeza.ui;

public final class ActionPair {
    final Runnable onFailure;
    final Runnable onSuccess;
    public final ScreenEngine engine;

    public ActionPair(ScreenEngine engine, Runnable onSuccess, Runnable onFailure) {
        this.engine = engine;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
}
