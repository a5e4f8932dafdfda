/*
 * Extends android.database.Observable so that each read or change of mObservers takes a lock on
 * that list. The allowDuplicates flag decides whether attach and detach check membership first or
 * pass straight to registerObserver and unregisterObserver. removeByIdentity finds an observer
 * through a key mapper, and both dispatch methods call observers from the newest to the oldest.
 * When an unregister fails, each remaining observer is passed to Diagnostics before the exception
 * is rethrown. The listener and register names are aliases for attach and detach.
 */
package com.fenbeza.ui

import android.database.Observable
import java.util.NoSuchElementException

/**
 * Observable providing synchronized subscriptions and
 * optionally preventing duplicate observers.
 */
open class SafeObservable<T>(
    private val allowDuplicates: Boolean) : Observable<T>()
{
    // Read under another JVM name, so that a subclass such as Tournament2 keeps its own getName.
    @get:JvmName("getObservableName")
    protected var name = "mopo-observable"

    open fun attach(observer: T)
    {
        // Observable synchronizes on the same mObservers list, so the nested lock taken inside
        // registerObserver is reentrant.
        synchronized(mObservers) {
            // When allowDuplicates is false, a repeated attach is ignored. When it is true,
            // registerObserver's own checks decide what happens.
            if (!allowDuplicates)
            {
                if (!mObservers.contains(observer))
                {
                    registerObserver(observer)
                }
            }
            else registerObserver(observer)
        }
    }

    open fun detach(observer: T)
    {
        synchronized(mObservers) {
            if (!allowDuplicates)
            {
                if (mObservers.contains(observer))
                {
                    unregisterSafely(observer)
                }
            }
            else unregisterSafely(observer)
        }
    }

    /**
     * The list is scanned from the end, so the most recently registered match is removed. Example:
     * with [A→1, B→2, C→1] and observerId 1, only C is removed.
     */
    fun <R> removeByIdentity(
        observerId: R,
        mapper: (T) -> R)
    {
        synchronized(mObservers) {
            var observer: T? = null
            for (i in mObservers.indices.reversed())
            {
                val candidate = mObservers[i]
                if (mapper(candidate) == observerId)
                {
                    observer = candidate
                    break
                }
            }

            // A missing match throws NoSuchElementException only when allowDuplicates is true.
            // Otherwise the call does nothing.
            if (observer == null)
            {
                if (allowDuplicates)
                {
                    throw NoSuchElementException()
                }
            }
            else unregisterSafely(observer)
        }
    }

    private fun unregisterSafely(observer: T)
    {
        try
        {
            unregisterObserver(observer)
        }
        catch (e: IllegalStateException)
        {
            // Each remaining element is passed to Diagnostics.checkElement, and then the original
            // exception propagates unchanged.
            synchronized(mObservers) {
                for (i in 0 until mObservers.size)
                {
                    Diagnostics.checkElement(mObservers[i] as Any)
                }
            }

            throw e
        }
    }

    /**
     * Dispatches an event to a snapshot of the observers in reverse registration order.
     */
    fun dispatch(event: (T) -> Unit)
    {
        synchronized(mObservers) {
            // The copy is taken first so that an observer that detaches during its callback
            // changes mObservers but not the list being iterated. The lock stays held during
            // callbacks, so the calling thread can re-enter it.
            val listeners = mObservers.indices.reversed().map { mObservers[it] }
            listeners.forEach(event)
        }
    }

    fun dispatchFiltered(filter: (T) -> Boolean, consumer: (T) -> Unit)
    {
        synchronized(mObservers) {
            // Filtering happens on the reversed snapshot, so consumers still run from newest to
            // oldest.
            val listeners = mObservers.indices.reversed().map { mObservers[it] }.filter(filter)
            listeners.forEach(consumer)
        }
    }

    open fun hasObservers(): Boolean
    {
        // Reads the list without taking the lock.
        return mObservers.isNotEmpty()
    }

    /** attach and detach, under the names callers also use. */
    open fun addListener(observer: T) = attach(observer)

    open fun removeListener(observer: T) = detach(observer)

    open fun register(observer: T) = attach(observer)

    open fun unregister(observer: T) = detach(observer)

    companion object
    {
        // Intentionally does nothing
        @JvmStatic
        fun logEvent(event: String)
        {
        }
    }
}
