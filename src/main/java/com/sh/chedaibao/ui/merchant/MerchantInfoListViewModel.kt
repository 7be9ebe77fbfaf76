/*
 * Holds a LiveData list of merchant info entries for a screen to observe.
 */
package com.sh.chedaibao.ui.merchant

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sh.chedaibao.model.MerchantInfoModel

class MerchantInfoListViewModel: ViewModel() {
    var dataList = MutableLiveData<List<MerchantInfoModel.DataDTO>>()
}
