/*
 * Maps an integer order status to a display label and to a colour resource id.
 */
package com.sh.chedaibao.util

import com.sh.chedaibao.R

class CommonUtil {


    companion object {

        /**
         * 状态
         */
        fun getStatusText(status: Int): CharSequence {
            // Statuses 0 to 5 run pending, accepted, in progress, done, cancelled, failed; any
            // other status, negative ones included, gives an empty label.
            return when (status) {
                0 -> {
                    "待接单"
                }
                1 -> {
                    "已接单"
                }
                2 -> {
                    "办理中"
                }
                3 -> {
                    "已完成"
                }
                4 -> {
                    "已取消"
                }
                5 -> {
                    "失败"
                }
                else -> {
                    ""
                }
            }
        }

        fun getStatusColor(status: Int): Int {

            // Every status, known or not, returns the same orange resource. This is a resource id,
            // not a colour int, so callers must resolve it, for example with
            // ContextCompat.getColor.
            return when (status) {
                0 -> {
                    R.color.orange
                }
                1 -> {
                    R.color.orange
                }
                2 -> {
                    R.color.orange
                }
                3 -> {
                    R.color.orange
                }
                4 -> {
                    R.color.orange
                }
                5 -> {
                    R.color.orange
                }
                else -> {
                    R.color.orange
                }
            }


        }


    }

}
