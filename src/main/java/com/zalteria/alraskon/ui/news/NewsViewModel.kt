/*
 * Holds a fixed starting string in private mutable LiveData and exposes it only as read-only
 * LiveData.
 */
package com.zalteria.alraskon.ui.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NewsViewModel {
    private val _text = MutableLiveData<String>().apply {
        value = "This is news fragment"
    }
    val text: LiveData<String> = _text
}
