// Stands for com.soywiz.klock.DateTime under its minified name: g is unixMillis, k is toString.
package u.b.a

import com.soywiz.klock.DateTime

class d(@JvmField val g: Double) {
    override fun equals(other: Any?) = other is d && other.g == g

    override fun hashCode() = g.hashCode()

    override fun toString() = k(g)

    companion object {
        @JvmStatic
        fun k(g: Double) = DateTime(g).toString()
    }
}
