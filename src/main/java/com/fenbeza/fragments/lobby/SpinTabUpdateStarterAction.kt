package com.fenbeza.fragments.lobby

import com.fenbeza.ui.SpinTabFragment

class SpinTabUpdateStarterAction(private val fragment: SpinTabFragment) : () -> Unit {
    /**
     * Queues the fragment's spinUpdater on the engine task queue.
     */
    override fun invoke() = fragment.engine.taskQueue.addLoopAction(fragment.spinUpdater)
}
