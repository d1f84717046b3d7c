/*
 * Holds one value and calls the registered FieldObserver instances when set() stores a value that
 * differs by equals. It uses a changed flag and an observer list. notifyObservers copies the list
 * and clears the flag under the lock, then calls the observers outside it.
 */
package io.brasarel.sdk.util

import java.util.Vector

open class ObservableFiled<T>(private var mValue: T? = null) {

    private var changed: Boolean = false
    private val obs: Vector<FieldObserver<T>> = Vector()

    @Synchronized
    fun addObserver(o: FieldObserver<T>) {
        // A repeated observer is ignored, so it is called only once per change.
        if (!obs.contains(o)) {
            obs.addElement(o)
        }
    }

    @Synchronized
    protected fun clearChanged() {
        changed = false
    }

    @Synchronized
    protected fun countObservers(): Int {
        return obs.size
    }

    @Synchronized
    fun deleteObserver(o: FieldObserver<T>) {
        obs.removeElement(o)
    }

    @Synchronized
    fun deleteObservers() {
        obs.removeAllElements()
    }


    @Synchronized
    protected fun hasChanged(): Boolean {
        return changed
    }

    @JvmOverloads
    protected fun notifyObservers(o: T? = null) {

        lateinit var localArray: Array<out Any>

        synchronized(this) {
            if (!hasChanged()) return

            localArray = obs.toTypedArray()
            clearChanged()
        }

        // Observers run from the last added to the first, and additions or removals during the
        // pass do not affect the copied array.
        for (i in localArray.indices.reversed()) {
            val value = localArray[i]

            @Suppress("UNCHECKED_CAST")
            (value as FieldObserver<T>).update(this, o)
        }
    }

    @Synchronized
    protected fun setChanged() {
        changed = true
    }

    fun get(): T? = mValue

    fun set(value: T?) {
        if (mValue != value) {
            mValue = value;
            setChanged()
            notifyObservers(mValue)
        }
    }

}
