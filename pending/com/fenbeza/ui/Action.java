package com.fenbeza.ui;

import kotlin.jvm.functions.Function0;

/**
 * A task without arguments that the task queue runs and cancels, e.g. a lobby refresh.
 */
public interface Action<R> extends Function0<R> {
}
