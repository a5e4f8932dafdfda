package com.fenbeza.ui;

/**
 * Receives onChange with the AnimationWrapper the caller passes.
 */
public interface ActionTarget {
   void onChange(AnimationWrapper owner);
}
