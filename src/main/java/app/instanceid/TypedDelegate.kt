/*
 * Wraps one delegate object behind many unrelated interfaces, tagged by a kind code chosen at
 * construction. Each constructor stores a delegate of a particular type: preferences, a request, a
 * quirk value, a camera session wrapper, a collection, a coroutine block, or whatever the caller
 * passes. Nearly every interface method casts delegate to the type it expects and forwards to it
 * or copies its fields into a new value. Only onSuccess branches on kind. Calling a method whose
 * cast does not match the stored delegate throws ClassCastException, so callers must pair each
 * constructor with the methods meant for it.
 */
package app.instanceid

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.util.Log
import androidx.lifecycle.a0_2
import boxes.ValueBox
import bundles.MultiHolder
import callbacks.FutureCallback
import capture.HandlerRunner
import capture.SessionCompatApi28
import channel.BinaryMessageHandler as BinaryHandler
import messenger.BinaryReply
import channel.MethodCallHandler as CallHandler
import channel.MethodCall as ChannelCall
import channel.Result
import messenger.BinaryMessenger as MessageBus
import channels.QueueOptions
import clock.TimeSource
import codes.AddressInfo
import codes.EmailInfo
import codes.GeoInfo
import codes.LicenseInfo
import codes.PhoneNumber
import collecting.GuardedCollector
import detection.CodeSource
import dispatch.MessageDispatcher
import events.EventBuilder
import events.InitializerFactory
import events.UploaderFactory
import functional.Mapper
import futures.PendingResult
import hooks.ChannelHost
import holder.ValueHolder as TaggedHolder
import holders.TaggedProvider
import holders.TaggedValue
import inject.CachedProvider
import modules.ModuleLoader
import location.Parcels as ParcelCodec
import prefs.TransformStep
import queues.TaskQueue
import quirks.CaptureQuirk
import quirks.DeviceQuirks
import quirks.SurfaceQuirk
import records.FieldBundle
import remote.RemoteCall as RemoteAction
import callbacks.CallbackTask as KindRunnable
import runtime.ExecutorFactory
import runtime.RuntimeComponent
import scheduling.SchedulerFactory
import service.ClientWrapper
import service.RequestData
import service.ServiceClient
import binder.RemoteProxy as ServiceProxy
import service.StatusCallback
import app.parcel2.ExtendedRecord as BarcodeRecord
import shared.EventSource
import support.Logger as LogHelper
import shared.ModuleType
import shared.ScanOptions
import shared.OptionsInfo
import storage.KeyValueStore
import streams.ValueCollector
import streams.ValueStream
import surface.SurfaceOutputHandle
import surface.SurfaceProcessorCore
import tasks.SuccessListener
import tasks.TaskCompletion as TaskSource
import texts.TextPair
import wiring.DualHolder
import wiring.InstanceFactory
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

/**
 * Holds a kind code and a delegate object, and dispatches calls to the delegate.
 */
class TypedDelegate : AsyncTransform, EventSource, CodeSource, ValueStream,
  com.dexterous.flutterlocalnotifications.PermissionResultListener, KeyValueStore, CallHandler, FutureCallback,
  SuccessListener, ChannelHost, RemoteAction, MessageBus {

  /**
   * Set once by a constructor; onSuccess uses it to pick its branch (12 versus any other), while
   * the other methods only cast delegate.
   */
  @JvmField
  val kind: Int

  /**
   * Mutable and nullable; kind 27 and a missing quirk leave it null, and buildComponent checks for
   * null before using it as a Context.
   */
  @JvmField
  var delegate: Any? = null

  constructor(context: Context) {
    kind = 8
    // MODE_PRIVATE keeps the file readable only by this app; the same preferences object is the
    // delegate and the target of the restore check below.
    val sharedPreferences =
      context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
    delegate = sharedPreferences
    val noBackupFilesDir = context.noBackupFilesDir
    // The no-backup directory is excluded from Android backup, so a missing marker alongside
    // non-empty preferences means the preferences came back from a restore rather than from this
    // install.
    val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
    if (!file.exists()) {
      try {
        // createNewFile returns false if the file appeared meanwhile, so the clearing runs at most
        // once per created marker.
        if (file.createNewFile()) {
          val empty = synchronized(this) { sharedPreferences.all.isEmpty() }
          if (!empty) {
            Log.i("FirebaseMessaging", "App restored, clearing state")
            // commit writes synchronously, so the restored state is gone before the constructor
            // returns.
            synchronized(this) { sharedPreferences.edit().clear().commit() }
          }
        }
      } catch (e: IOException) {
        // A failure to create the marker is only logged, and the preferences are kept.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
          Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
        }
      }
    }
  }

  constructor(client: ClientWrapper, request: RequestData) {
    kind = 22
    delegate = request
  }

  constructor(quirks: QuirkLookup) {
    kind = 28
    // With no CaptureQuirk registered, delegate stays null.
    val quirk = quirks.find(CaptureQuirk::class.java) as CaptureQuirk?
    if (quirk == null) {
      delegate = null
    } else {
      delegate = quirk.value
    }
  }

  constructor(session: CameraCaptureSession, handler: Handler) {
    kind = 25
    // From API 28 (P) the session is wrapped without a handler; older levels pair it with a
    // HandlerRunner built from the given handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      delegate = SessionCompatApi28(session, null)
    } else {
      delegate = DualHolder(session, HandlerRunner(handler))
    }
  }

  /**
   * General constructor: no checks are made that delegate suits kind.
   */
  constructor(kind: Int, delegate: Any?) {
    this.kind = kind
    this.delegate = delegate
  }

  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      4 -> delegate = AtomicInteger(0)
      18 -> {
        delegate = ArrayList<Any?>()
      }
      // The third argument true makes the map iterate in access order, least recently accessed
      // first.
      19 -> delegate = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
      // Kind 27 leaves delegate null.
      27 -> {
      }
      29 -> delegate = DeviceQuirks.instance.find(SurfaceQuirk::class.java)
      else -> {
        // Any kind code not listed, including 8, 22, 25, 28 and 6, gets an a0_2 here.
        delegate = a0_2()
      }
    }
  }

  constructor(block: suspend ValueCollector.() -> Unit) {
    kind = 6
    delegate = block
  }

  override fun onPermissionResult(granted: Boolean) {
    (delegate as Result).success(granted)
  }

  override suspend fun execute(collector: ValueCollector) {
    // The guarded collector is bound to the calling coroutine's context before the stored block
    // runs.
    val guarded = GuardedCollector(collector, coroutineContext)
    try {
      (delegate as suspend ValueCollector.() -> Unit).invoke(guarded)
    } finally {
      // In finally, so release runs whether the block returns, throws or is cancelled.
      guarded.release()
    }
  }

  override fun onRequestInProgress() {
    (delegate as Result).error(
      "permissionRequestInProgress",
      "Another permission request is already in progress",
      null
    )
  }

  /**
   * Despite its name, returns the record's phone as a PhoneNumber, or null when the record has
   * none.
   */
  override fun getSize(): PhoneNumber? {
    val phone = (delegate as BarcodeRecord).phone
    if (phone != null) {
      return PhoneNumber(phone.text, phone.number)
    }
    return null
  }

  override fun accept(client: Any?, completion: Any?) {
    val serviceClient = client as ServiceClient
    val source = completion as TaskSource
    val callback = StatusCallback(0, source)
    val proxy = serviceClient.getService() as ServiceProxy
    val request = delegate as RequestData
    val parcel = Parcel.obtain()
    // The token, binder and parcelable are written in this order, and the receiving side must read
    // them in the same order.
    parcel.writeInterfaceToken(proxy.descriptor)
    parcel.writeStrongBinder(callback)
    ParcelCodec.writeParcelable(parcel, request)
    // One-way transaction with code 1: it returns without a reply, and the outcome reaches the
    // caller through the StatusCallback completing the task source.
    proxy.transactOneway(parcel, 1)
  }

  override fun apply(input: Any?): PendingResult {
    // The mapper runs synchronously on the caller's thread; its result is wrapped in an
    // already-completed PendingResult, so any exception it throws propagates here instead of into
    // the result.
    return FutureUtils.immediate((delegate as Mapper).apply(input))
  }

  override fun sendBuffer(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
    (delegate as MessageDispatcher).sendBuffer(channel, message, callback)
  }

  override fun onSuccess(result: Any?) {
    when (kind) {
      12 -> {
        val output = result as SurfaceOutputHandle
        val processor = (delegate as MultiHolder).second as SurfaceProcessorCore
        // If the processor is already released, the output is closed at once rather than queued.
        if (processor.released.get()) {
          output.close()
        } else {
          // runOrDefer receives both a task and a closer; both carry the output, so the output can
          // be closed on either path.
          processor.runOrDefer(
            KindRunnable(7, processor, output),
            androidx.camera.core.impl.SurfaceOutputCloser(7, output)
          )
        }
      }
      else -> {
        ((delegate as TypedDelegate).delegate as TaskSource).task.complete()
      }
    }
  }

  override suspend fun update(transform: suspend (Any?) -> Any?): Any? {
    // The transform is wrapped in a TransformStep and the update is left entirely to the wrapped
    // store.
    return (delegate as KeyValueStore).update(TransformStep(transform, null, 0))
  }

  override fun getLicense(): LicenseInfo? {
    // Returns null when the record has no license; otherwise every field is copied unchanged,
    // nulls included.
    val license = (delegate as BarcodeRecord).driverLicense ?: return null
    return LicenseInfo(
      license.documentType, license.firstName, license.middleName, license.lastName,
      license.gender, license.addressStreet, license.addressCity, license.addressState,
      license.addressZip, license.licenseNumber, license.issueDate, license.expiryDate,
      license.birthDate, license.issuingCountry
    )
  }

  override fun getDisplayValue(): String? {
    return (delegate as BarcodeRecord).displayValue
  }

  override fun makeQueue(options: QueueOptions): TaskQueue {
    return (delegate as MessageDispatcher).makeQueue(options)
  }

  override fun getFormat(): Int {
    return (delegate as BarcodeRecord).format
  }

  override fun getUrl(): TextPair? {
    val url = (delegate as BarcodeRecord).url
    if (url != null) {
      // TextPair takes title first, then url, with the flag false.
      return TextPair(url.title, url.url, false)
    }
    return null
  }

  override fun setHandler(channel: String, handler: BinaryHandler?) {
    (delegate as MessageDispatcher).setHandlerOnQueue(channel, handler, null)
  }

  override fun getBoundingBox(): Rect? {
    val record = delegate as BarcodeRecord
    // The box is the smallest rectangle holding every corner, e.g. points (2,5), (8,1), (4,9) give
    // Rect(2, 1, 8, 9); an empty array leaves left and top at Int.MAX_VALUE and right and bottom
    // at Int.MIN_VALUE.
    if (record.cornerPoints != null) {
      var index = 0
      var right = Int.MIN_VALUE
      var left = Int.MAX_VALUE
      var top = Int.MAX_VALUE
      var bottom = Int.MIN_VALUE
      while (true) {
        val points = record.cornerPoints
        if (index >= points.size) {
          return Rect(left, top, right, bottom)
        }
        val point = points[index]
        left = Math.min(left, point.x)
        right = Math.max(right, point.x)
        top = Math.min(top, point.y)
        bottom = Math.max(bottom, point.y)
        index++
      }
    }
    return null
  }

  override fun getRawBytes(): ByteArray? {
    return (delegate as BarcodeRecord).rawBytes
  }

  override fun getRawValue(): String? {
    return (delegate as BarcodeRecord).rawValue
  }

  override fun getCalendarEvent(): FieldBundle? {
    val event = (delegate as BarcodeRecord).calendarEvent ?: return null
    val start = event.start
    val end = event.end
    return FieldBundle(
      event.summary, event.description, event.location, event.organizer, event.status,
      if (start == null) null else TaggedValue(13, start.rawValue),
      if (end != null) TaggedValue(13, end.rawValue) else null
    )
  }

  override fun getValueType(): Int {
    return (delegate as BarcodeRecord).valueType
  }

  override fun getCornerPoints(): Array<Point>? {
    return (delegate as BarcodeRecord).cornerPoints
  }

  override fun getEmail(): EmailInfo? {
    val email = (delegate as BarcodeRecord).email
    if (email != null) {
      return EmailInfo(email.type, email.address, email.subject, email.body)
    }
    return null
  }

  override fun onMethodCall(call: ChannelCall, result: Result) {
    // Only "check" is handled; it reports the capabilities of the active network as a list, and
    // every other method name gets notImplemented.
    if ("check" == call.method) {
      val manager = (delegate as KindHolder).value as ConnectivityManager
      val list = KindHolder.capabilityList(manager.getNetworkCapabilities(manager.activeNetwork))
      result.success(list)
      return
    }
    result.notImplemented()
  }

  override fun getGeoPoint(): GeoInfo? {
    val geo = (delegate as BarcodeRecord).geoPoint
    if (geo != null) {
      return GeoInfo(geo.latitude, geo.longitude)
    }
    return null
  }

  override fun send(channel: String, message: ByteBuffer?) {
    (delegate as MessageDispatcher).sendBuffer(channel, message, null)
  }

  override fun getSms(): TextPair? {
    val sms = (delegate as BarcodeRecord).sms
    if (sms != null) {
      return TextPair(sms.message, sms.phoneNumber, false)
    }
    return null
  }

  override fun getWifi(): ValueBox? {
    val wifi = (delegate as BarcodeRecord).wifi
    if (wifi != null) {
      val ssid = wifi.ssid
      val password = wifi.password
      val encryptionType = wifi.encryptionType
      // ValueBox receives encryption type first, then ssid and password, which is not the order
      // they are read in.
      return ValueBox(encryptionType, ssid, password)
    }
    return null
  }

  override fun onFailure(error: Throwable) {
    // Only logs the failure; nothing else is cleaned up here.
    LogHelper.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", error)
  }

  override fun setHandlerOnQueue(channel: String, handler: BinaryHandler?, queue: TaskQueue?) {
    (delegate as MessageDispatcher).setHandlerOnQueue(channel, handler, queue)
  }

  override fun getData(): ValueStream {
    return (delegate as KeyValueStore).getData()
  }

  override fun getContactInfo(): FieldBundle? {
    val contact = (delegate as BarcodeRecord).contactInfo ?: return null
    val name = contact.name
    val personName: FieldBundle?
    if (name == null) {
      personName = null
    } else {
      val formattedName = name.first
      val pronunciation = name.second
      val prefix = name.third
      val first = name.fourth
      val middle = name.fifth
      val last = name.sixth
      val suffix = name.seventh
      personName = FieldBundle(formattedName, pronunciation, prefix, first, middle, last, suffix)
    }
    val organization = contact.organization
    val title = contact.title
    val phones = contact.phones
    val phoneList = ArrayList<PhoneNumber>()
    // Null arrays produce empty lists and null entries are skipped, so each list holds only the
    // non-null items.
    if (phones != null) {
      for (i in 0 until phones.size) {
        val phone = phones[i]
        if (phone != null) {
          val number = phone.text
          val type = phone.number
          phoneList.add(PhoneNumber(number, type))
        }
      }
    }
    val emails = contact.emails
    // Declared here but used only by the address loop below.
    var index = 0
    val emailList = ArrayList<EmailInfo>()
    if (emails != null) {
      for (i in 0 until emails.size) {
        val email = emails[i]
        if (email != null) {
          val type = email.type
          val address = email.address
          val subject = email.subject
          val body = email.body
          emailList.add(EmailInfo(type, address, subject, body))
        }
      }
    }
    val urls = contact.urls
    // asList wraps the existing array rather than copying it.
    val urlList: List<String> = if (urls != null) urls.asList() else ArrayList()
    val addresses = contact.addresses
    val addressList = ArrayList<AddressInfo>()
    if (addresses != null) {
      while (index < addresses.size) {
        val address = addresses[index]
        if (address != null) {
          val type = address.type
          val addressLines = address.addressLines
          addressList.add(AddressInfo(type, addressLines))
        }
        index++
      }
    }
    return FieldBundle(personName, organization, title, phoneList, emailList, urlList, addressList)
  }

  fun buildComponent(): RuntimeComponent {
    // The delegate must be a Context; a null delegate throws IllegalStateException naming the
    // Context class.
    val context = delegate as Context?
    if (context == null) {
      throw IllegalStateException(Context::class.java.canonicalName + " must be set")
    }
    // Fields are filled in dependency order: applicationContext before it is read into
    // contextProvider, storeConfig before eventStore, and executor and backendRegistry before the
    // uploader and runtime that take them.
    val component = RuntimeComponent()
    component.executor = CachedProvider.of(ExecutorFactory.instance)
    val contextFactory = InstanceFactory(context)
    component.applicationContext = contextFactory
    val contextHolder = KindHolder(28, contextFactory)
    component.backendRegistry = CachedProvider.of(DualHolder(5, contextFactory, contextHolder))
    val contextProvider = component.applicationContext
    component.storeConfig = TaggedValue(12, contextProvider)
    val schemaProvider = CachedProvider.of(TaggedProvider(12, contextProvider))
    val storeConfig = component.storeConfig
    // The same eventStore provider is later passed as the uploader's store and synchronization
    // guard and several times into the field bundle and initializer.
    val eventStore = CachedProvider.of(DualHolder(25, storeConfig, schemaProvider))
    component.eventStore = eventStore
    val clock = TimeSource()
    // The scheduler is built from the context provider, event store and a fresh TimeSource, and is
    // shared by the uploader, field bundle and initializer.
    val scheduler = SchedulerFactory(contextProvider, eventStore, clock, 1)
    val executor = component.executor
    val backendRegistry = component.backendRegistry
    val uploader = UploaderFactory()
    uploader.executor = executor
    uploader.backendRegistry = backendRegistry
    uploader.scheduler = scheduler
    uploader.eventStore = eventStore
    uploader.synchronizationGuard = eventStore
    val fields = FieldBundle(contextProvider, backendRegistry, eventStore, scheduler, executor, eventStore, eventStore)
    val initializer = InitializerFactory(executor, eventStore, scheduler, eventStore)
    // The runtime combines the uploader, field bundle and initializer, with the code 23.
    component.runtime = CachedProvider.of(MultiHolder(uploader, fields, initializer, 23))
    return component
  }

  fun snapshot(): List<Any?> {
    // An empty list returns the shared immutable empty list without taking the lock.
    if ((delegate as ArrayList<Any?>).isEmpty()) {
      return Collections.emptyList()
    }
    // Copying under the list's monitor gives the caller an independent ArrayList that later
    // changes to the delegate do not affect.
    synchronized(delegate as ArrayList<Any?>) {
      return ArrayList(delegate as ArrayList<Any?>)
    }
  }

  override fun createEvent(): ValueBox {
    val options = delegate as ScanOptions
    val builder = EventBuilder()
    // The module type is chosen once per event: TYPE_THICK when ModuleLoader reports a bundled
    // module, TYPE_THIN otherwise.
    builder.moduleType = if (ModuleLoader.isBundled()) ModuleType.TYPE_THICK else ModuleType.TYPE_THIN
    val holder = TaggedHolder(12)
    holder.value = options
    // The scan options reach the event through a TaggedHolder tagged 12 inside an OptionsInfo.
    builder.options = OptionsInfo(holder)
    return ValueBox(builder, 0)
  }

  companion object {
    /** True for the digits 0-9, '#' and '*'. */
    @JvmStatic
    fun isDialChar(c: Int): Boolean {
      // Compares character codes, so '5'.code and '#'.code pass while a letter such as 'A'.code
      // fails.
      return '0'.code <= c && c <= '9'.code || c == '#'.code || c == '*'.code
    }

    @JvmStatic
    fun tokenKey(subtype: String?, scope: String?): String {
      // String templates print null as "null", e.g. tokenKey("a", "b") gives "a|T|b|*" and
      // tokenKey(null, "b") gives "null|T|b|*".
      return "$subtype|T|$scope|*"
    }
  }
}
