package com.zalteria.alraskon.ui.print

import androidx.lifecycle.Observer

/**
 * Adapts a function to a LiveData Observer; two adapters are equal when they wrap the same function.
 */
private class SamObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * hashCode follows the same function so the adapters behave consistently as hash keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is SamObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
