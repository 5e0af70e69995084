/*
 * Holds a dividend and a divisor and returns their quotient as a float, double or long, giving -1
 * whenever the divisor is zero or negative.
 */
package com.aries.handler.perf

class Divide(private val dividend: Long, private val divisor: Long) {

    /**
     * Uses the inner float quotient cut toward zero; for example, Divide(7,2) gives 3.5, which
     * becomes 3.
     */
    constructor(dividend: Divide, divisor: Long) : this(dividend.floatValue().toLong(), divisor)

    private fun valid(): Boolean = divisor > 0

    fun floatValue(): Float {
        return if (valid()) dividend.toFloat() / divisor else -1f
    }

    fun doubleValue(): Double {
        return if (valid()) dividend.toDouble() / divisor else -1.0
    }

    fun longValue(): Long {
        return if (valid()) dividend / divisor else -1
    }

}
