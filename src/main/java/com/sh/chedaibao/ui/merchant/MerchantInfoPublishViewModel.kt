/*
 * Holds the publish screen's chosen product name and price as LiveData that the activity writes
 * and observes; text starts with a fixed string.
 */
package com.sh.chedaibao.ui.merchant

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantInfoPublishViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    val productName = MutableLiveData<String>()

    val productPrice = MutableLiveData<String>()
}
