package com.fenbeza.ui;

/**
 * Receives onChange with the ActionOwner the caller passes.
 */
public interface ActionTarget {
   void onChange(ActionOwner owner);
}
