/*
 * Keeps an ordered queue of TaskGroup objects and starts only the group at its head. enqueue
 * appends a group and calls runNext, which starts the head group once. flush cancels and drops
 * every group, and the flushing flag makes enqueue ignore groups added during that pass. queueMuck
 * adds to a trailing unfinished MuckGroup rather than queuing a second one.
 */
package com.fenbeza.ui

import com.fenbeza.view.table.TableView

import java.util.ArrayList

class CardTaskQueue(@JvmField val tableView: TableView, @JvmField val allowMucks: Boolean) {

    @JvmField
    var defaultGroup: DealGroup = DealGroup(this)

    @JvmField
    val tasks: MutableList<TaskGroup?> = ArrayList()

    @JvmField
    var flushing = false

    fun enqueue(task: TaskGroup?) {
        if (!flushing) {
            tasks.add(task)
            runNext()
        }
    }

    fun runNext() {
        // The started flag makes repeated calls harmless, and groups behind the head wait until
        // runNext finds them first.
        if (!tasks.isEmpty() && !tasks.first()!!.started) {
            val task = tasks.first()
            task!!.started = true
            task.start()
        }
    }

    /** The same as flush. */
    fun clear() = flush()

    fun flush(): Unit {
        flushing = true
        tasks.forEach { it!!.cancel() }
        tasks.clear()
        flushing = false
    }

    fun queueMuck(playerCards: PlayerCards, callback: Runnable) {
        // The muck is merged only when the last group is an uncompleted MuckGroup; otherwise a new
        // group is queued and may start at once.
        if (!tasks.isEmpty() && !tasks.last()!!.completed && tasks.last() is MuckGroup) {
            val muckGroup = tasks.last() as MuckGroup
            muckGroup.addTask(playerCards, callback)
        } else {
            val muckGroup = MuckGroup(this)
            muckGroup.addTask(playerCards, callback)
            enqueue(muckGroup)
        }
    }

}
