package com.fenbeza.ui;

/**
 * Single callback that receives a boolean outcome, such as whether a network check succeeded.
 */
public interface StateListener {
    void onChanged(final boolean listener);
}
