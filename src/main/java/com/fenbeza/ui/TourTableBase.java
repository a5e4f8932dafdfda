package com.fenbeza.ui;

/**
 * Empty abstract base type with no members, used as the owner type in FloatingButtonBinding.
 */
public abstract class TourTableBase {
}
