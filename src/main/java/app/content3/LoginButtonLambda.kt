/*
 * Draws the login button's title as a three-argument content callback, using
 * R.string.more_loginButtonTitle and the material.k style of the theme typography; INSTANCE is one
 * shared copy built with arity 3.
 */
package app.content3

import cz.penny.app.R
import h1.a7_2
import kotlin.jvm.internal.Lambda
import app.theme.AppTheme

class LoginButtonLambda(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val j = composer as l1.j_2
        val u = (changed as Number).toInt()
        // Only U() runs when changed masked with 0x51 equals 16 and B() is true; for example 16
        // and 18 match, while 17 does not.
        if ((u and 0x51) == 16 && (j as l1.z_2).B()) {
            j.U()
        } else {
            val s = nm.a0_2.O(R.string.more_loginButtonTitle, j)
            val k = AppTheme.typography(j).material.k
            a7_2.b(s, null, 0L, 0L, null, null, null, 0L, null, i3.l_2(3), 0L, 0, false, 1, 0, null, k, j, 0, 3072, 56830)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = LoginButtonLambda(3)
    }

}
