/*
 * Tests TypedDelegate in three channel roles: a messenger over a MessageDispatcher that can
 * deliver to handlers on a queue, a method-call handler that names the active network's transports
 * through a KindHolder around the ConnectivityManager, and a permission-result listener that
 * answers a channel Result. Every channel call goes through MethodChannelRoundTripTest.call on the
 * shared messenger and codec. As the assertions read it, success comes back as a one-item list, an
 * error as code, message and details, and notImplemented as null.
 */
package app.instanceid

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import channel.DefaultMethodCodec
import channel.MethodChannel
import channel.MethodChannelRoundTripTest
import channels.QueueOptions
import com.dexterous.flutterlocalnotifications.PermissionResultListener
import dispatch.MessageDispatcher
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ChannelRolesTest {
  private val codec = DefaultMethodCodec.INSTANCE
  /**
   * JUnit makes a new instance for each test, so every test starts with an empty dispatcher, and
   * each test also uses its own channel name.
   */
  private val messenger = TypedDelegate(0, MessageDispatcher())

  private fun call(channel: String, method: String) =
    MethodChannelRoundTripTest.call(messenger, channel, codec, method, null)

  /** The TypedDelegate messenger delivers one-way messages, and on a queue from makeQueue when it runs. */
  @Test
  fun messengerDeliversOneWayAndOnQueues() {
    val message = ByteBuffer.wrap(byteArrayOf(1, 2))
    val handled = ArrayList<ByteBuffer?>()
    val replies = ArrayList<ByteBuffer?>()
    messenger.setHandlerOnQueue("test/queued", { m, reply ->
      handled.add(m)
      reply.reply(m)
    }, messenger.makeQueue(QueueOptions()))
    messenger.send("test/queued", message)
    messenger.sendBuffer("test/queued", message) { replies.add(it) }
    // Nothing has run yet, so queued handlers wait for the main looper rather than running inside
    // send.
    assertTrue(handled.isEmpty())
    // Idling the shadowed main looper runs both queued deliveries in sending order.
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(message, message), handled)
    // Only sendBuffer carried a reply callback, so exactly one reply arrives, and it is the echoed
    // message.
    assertEquals(listOf(message), replies)
  }

  /** "check" answers the active network's transports; no network gives "none", other methods notImplemented. */
  @Test
  fun connectivityCheckNamesTransports() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    MethodChannel(messenger, "test/connectivity", codec).setMethodCallHandler(TypedDelegate(0, KindHolder(0, manager)))
    // Replaces the active network's capabilities with a fresh set holding only the given
    // transports.
    fun transports(vararg types: Int) {
      val capabilities = ShadowNetworkCapabilities.newInstance()
      types.forEach { shadowOf(capabilities).addTransportType(it) }
      shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
    transports(NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_CELLULAR)
    // Cellular is reported as mobile, and the names come in wifi, vpn, mobile order.
    assertEquals(listOf(listOf("wifi", "vpn", "mobile")), call("test/connectivity", "check"))
    transports(NetworkCapabilities.TRANSPORT_USB)
    // USB has no name of its own here, so it is reported as other.
    assertEquals(listOf(listOf("other")), call("test/connectivity", "check"))
    shadowOf(manager).setActiveNetworkInfo(null)
    assertEquals(listOf(listOf("none")), call("test/connectivity", "check"))
    // listen is not handled, and a notImplemented answer decodes to null.
    assertNull(call("test/connectivity", "listen"))
  }

  /** A permission request's result, or the busy answer while another runs, answers its channel call. */
  @Test
  fun permissionResultsAnswerThroughChannelResult() {
    MethodChannel(messenger, "test/permissions", codec).setMethodCallHandler { call, result ->
      val permissionResult: PermissionResultListener = TypedDelegate(0, result)
      if (call.method == "busy") permissionResult.onRequestInProgress() else permissionResult.onPermissionResult(true)
    }
    assertEquals(listOf(true), call("test/permissions", "request"))
    // The busy answer is an error with this code and message and no details.
    assertEquals(listOf("permissionRequestInProgress", "Another permission request is already in progress", null),
      call("test/permissions", "busy"))
  }
}
