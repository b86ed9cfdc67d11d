/*
 * Checks that building a TypedDelegate from a Context empties the named preferences file on the
 * first start only, and covers the static helpers tokenKey and isDialChar.
 */
package app.instanceid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestoredPreferencesTest {

  /** Restored preferences are wiped once; tokenKey; isDialChar. */
  @Test
  fun restoredPreferencesWipedOnceAndKeyHelpers() {
    val context = RuntimeEnvironment.getApplication()
    val preferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
    preferences.edit().putString("token", "restored").commit()

    TypedDelegate(context)
    assertTrue(preferences.all.isEmpty())
    // The marker now exists, so later data survives the next start.
    preferences.edit().putString("token", "fresh").commit()
    TypedDelegate(context)
    assertEquals("fresh", preferences.getString("token", null))

    // tokenKey joins its first argument, T, its second argument and a star with bars, and prints a
    // null argument as null.
    assertEquals("a|T|b|*", TypedDelegate.tokenKey("a", "b"))
    assertEquals("null|T|*|*", TypedDelegate.tokenKey(null, "*"))
    // Digits, hash and star count as dial characters, while slash, colon, letters, plus and space
    // do not.
    assertTrue("0123456789#*".all { TypedDelegate.isDialChar(it.code) })
    assertFalse("/:a+ ".any { TypedDelegate.isDialChar(it.code) })
  }
}
