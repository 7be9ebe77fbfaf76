/*
 * An empty ViewModel with no state, obtained by the detail screen.
 */
package com.sh.chedaibao.ui.merchant

import androidx.lifecycle.ViewModel

class MerchantInfoDetailViewModel : ViewModel() {
}
