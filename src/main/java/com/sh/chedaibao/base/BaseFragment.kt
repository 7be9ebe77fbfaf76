/*
 * Base fragment whose refresh hook does nothing until a subclass overrides it.
 */
package com.sh.chedaibao.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    open fun refresh() {

    }
}
