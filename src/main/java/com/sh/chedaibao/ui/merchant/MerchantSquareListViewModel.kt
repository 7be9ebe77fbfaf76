/*
 * Holds a list of order entries in MutableLiveData for observers to watch.
 */
package com.sh.chedaibao.ui.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sh.chedaibao.model.OrderModel

class MerchantSquareListViewModel : ViewModel() {

    var dataList = MutableLiveData<List<OrderModel.DataDTO>>()
}
