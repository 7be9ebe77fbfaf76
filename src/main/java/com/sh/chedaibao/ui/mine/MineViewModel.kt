/*
 * Exposes a private MutableLiveData string as read-only LiveData; it starts with no value.
 */
package com.sh.chedaibao.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
    }
    var text: LiveData<String> = _text
}
