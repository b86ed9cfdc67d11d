/*
 * Exercises TypedDelegate forwarding calls: it maps into an already finished future, sends a
 * one-way binder request and completes a task from its status, and completes a nested task on
 * success. It also passes update and getData to a KeyValueStore, guards a collector during execute
 * and snapshots a list. The two private classes provide a collector and a store that keep
 * everything in memory.
 */
package app.instanceid

import binder.RemoteProxy
import functional.Mapper
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.ClientWrapper
import service.RequestData
import service.RequestServiceStandIn
import service.ServiceClient
import storage.KeyValueStore
import streams.ValueCollector
import streams.ValueStream
import tasks.TaskCompletion

@RunWith(RobolectricTestRunner::class)
class TypedDelegateCallsTest {
  private class ListCollector : ValueCollector {
    val values = ArrayList<Any?>()

    override suspend fun emit(value: Any?) {
      values.add(value)
    }
  }

  private class MemoryStore(var value: Any?) : KeyValueStore {
    /**
     * It is made once, so getData returns the same stream object every time.
     */
    val stream: ValueStream = TypedDelegate {}

    /**
     * Applies the transform to the held value, then keeps and returns the result.
     */
    override suspend fun update(transform: suspend (Any?) -> Any?): Any? {
      value = transform(value)
      return value
    }

    override fun getData(): ValueStream = stream
  }

  /** apply gives an already complete result. */
  @Test
  fun applyGivesImmediateResult() {
    val result = TypedDelegate(0, Mapper { "$it!" }).apply("x")
    assertTrue(result.isDone)
    assertEquals("x!", result.get())
  }

  /** accept's one-way request is answered through StatusCallback. */
  @Test
  fun acceptIsAnsweredThroughStatusCallback() {
    val service = RequestServiceStandIn()
    val client = ServiceClient(RemoteProxy(service, RequestServiceStandIn.DESCRIPTOR, 0))
    val done = TaskCompletion()
    TypedDelegate(ClientWrapper(), RequestData(1, "payload")).accept(client, done)
    // The task is already finished when accept returns, with a null result.
    assertTrue(done.task.isDone)
    assertNull(done.task.get())
    // The service saw one request, with its code and payload intact.
    assertEquals(listOf(1 to "payload"), service.requests.map { it.code to it.payload })
    // The service refuses a request without payload, and the task fails.
    val refused = TaskCompletion()
    TypedDelegate(ClientWrapper(), RequestData(2, null)).accept(client, refused)
    // The refusal shows up as a failed task, not as an exception thrown from accept.
    assertTrue(refused.task.isCompletedExceptionally)
  }

  /** onSuccess completes the task of the nested delegate. */
  @Test
  fun onSuccessCompletesTask() {
    val completion = TaskCompletion()
    // The value passed to onSuccess is not handed on, and the task completes with null.
    TypedDelegate(0, TypedDelegate(0, completion)).onSuccess("ignored")
    assertTrue(completion.task.isDone)
    assertNull(completion.task.get())
  }

  /** update goes to the store; getData is the store's stream. */
  @Test
  fun updateAndGetDataReachStore() = runBlocking {
    val store = MemoryStore(1)
    val delegate = TypedDelegate(0, store)
    // The transform turns the stored 1 into 2, and update returns the new value.
    assertEquals(2, delegate.update { (it as Int) + 1 })
    assertSame(store.stream, delegate.getData())
  }

  /** execute's guard stops emits once the block ends, even by throwing. */
  @Test
  fun executeGuardsCollector() {
    var kept: ValueCollector? = null
    val collector = ListCollector()
    assertThrows(ArithmeticException::class.java) {
      runBlocking {
        TypedDelegate {
          // Keeps the block's collector receiver so the test can use it after the block ends.
          kept = this
          emit("a")
          throw ArithmeticException()
        }.execute(collector)
      }
    }
    // The late emit throws and never reaches the collector.
    assertThrows(IllegalStateException::class.java) { runBlocking { kept!!.emit("late") } }
    assertEquals(listOf<Any?>("a"), collector.values)
  }

  /** snapshot copies the list; an empty list gives the shared empty list. */
  @Test
  fun snapshotCopiesList() {
    val delegate = TypedDelegate(18)
    // With nothing added, snapshot returns the Collections.emptyList singleton itself.
    assertSame(Collections.emptyList<Any?>(), delegate.snapshot())
    @Suppress("UNCHECKED_CAST")
    val list = delegate.delegate as ArrayList<Any?>
    list.add("a")
    val copy = delegate.snapshot()
    // b is added after the copy was taken, so the copy still holds only a.
    list.add("b")
    assertEquals(listOf<Any?>("a"), copy)
  }
}
