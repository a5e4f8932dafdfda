/*
 * Mutable state tied to a LoadingRegisterFragment; message and label start empty, enabled starts
 * true, and the other flags start false.
 */
package com.fenbeza.ui;

final class DialogState {

    final LoadingRegisterFragment owner;
    String message;
    boolean enabled;
    String label;
    boolean animating;
    boolean pending;
    boolean dismissed;

    private DialogState(LoadingRegisterFragment owner) {
        this.owner = owner;
        message = "";
        enabled = true;
        label = "";
    }

    /**
     * The byte argument is ignored and only gives package code a way to reach the private
     * constructor.
     */
    DialogState(LoadingRegisterFragment owner, byte unused) {
        this(owner);
    }
}
