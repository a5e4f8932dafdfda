package com.fenbeza.ui

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.net.Uri
import android.os.Build
import com.fenbeza.controller.SmsSendAction
import com.fenbeza.controller.LoadIconHandler
import com.fenbeza.controller.DisposeHandler
import com.fenbeza.controller.LoadImageHandler
import com.fenbeza.controller.RequestPageHandler
import com.fenbeza.controller.CloseSessionHandler
import com.fenbeza.controller.LoadHttpHandler
import com.fenbeza.controller.LogoutHandler
import com.fenbeza.controller.QuitHandler
import com.fenbeza.controller.HandleAppLinkHandler
import com.fenbeza.controller.DoSmsHandler
import com.fenbeza.controller.IconResultCallback
import com.fenbeza.controller.ImageResultCallback
import com.fenbeza.controller.RequestPageResultCallback
import com.fenbeza.controller.SmsResultHandler
import com.fenbeza.fragments.InstallPluginFragment
import com.fenbeza.platform.R
import java.lang.ref.WeakReference

/**
 * Routes numbered actions from send() to handlers; each handler reports back through a callback
 * that takes a result code, the request string and a PointProvider.
 */
class ProtocolRequestWorker(private val engine: ScreenEngine) : RequestSender {
   /**
    * Holds the only strong reference to the SMS result listener, because the receiver keeps it
    * through a WeakReference and would otherwise lose it to garbage collection.
    */
   private var sendSmsListener: Function1<Boolean, Unit>? = null
   private val pageLoader = DetailQuery(engine)
   private val handlers: Map<Int, (String, Point, (Int, String, PointProvider) -> Unit) -> Unit> = mapOf(
      3 to LoadIconHandler(this),
      2 to LoadImageHandler(this),
      1 to RequestPageHandler(this),
      5 to CloseSessionHandler(this),
      4 to LoadHttpHandler(this),
      6 to LogoutHandler(this),
      7 to QuitHandler(this),
      8 to HandleAppLinkHandler(this),
      9 to DoSmsHandler(this),
      10 to DisposeHandler(this)
   )

   internal fun sendSmsFromHandler(phone: String, callback: (Int, String, PointProvider) -> Unit) {
      this.sendSms(phone, callback)
   }

   /**
    * Falls back to an ImageSpec without data on an error, a null response, or a response without
    * data. Icons report code 3 and images report code 2.
    */
   internal fun deliverImageResult(request: FlaggedId, response: Config?, error: java.lang.Exception?, callback: (Int, String, PointProvider) -> Unit) {
      val sizeProvider: ImageSpec
      if (error == null && response != null && response.hasData()) {
         sizeProvider = ImageSpec(request.isIcon, request.sessionId, response.data, response.timestamp)
      } else {
         sizeProvider = ImageSpec(request.isIcon, request.sessionId)
      }

      callback(if (request.isIcon) 3 else 2, request.sessionId, sizeProvider)
   }

   /**
    * Switches to the home screen, then shuts down any open portal. Its page size is read for the
    * dispose calls before the page's params are saved, and it is marked disposed before being dropped.
    */
   internal fun returnHome() {
      this.engine.activity.joinService.restoreCurrent()
      val data = this.engine.session.session
      data.screen = "home"
      val portal = data.roster
      if (portal != null) {
         portal.fontsLoader.clearCache()
         portal.imageLoader.onImageRequested(false, "@dispose", portal.currentPage.size, NoOpDrawableListener.INSTANCE)
         portal.requestWorker.send(10, "", portal.currentPage.size, portal.responseHandler)
         portal.currentPage.saveParams()
         portal.disposed = true
      }
      data.roster = null
   }

   internal fun loadIcon(playCircle: String, onComplete: (Int, String, PointProvider) -> Unit) {
      MatchQuery(engine).enqueue(FlaggedId(true, playCircle), IconResultCallback(this, onComplete))
   }

   internal fun loadImage(tournaments: String, onComplete: (Int, String, PointProvider) -> Unit) {
      MatchQuery(engine).enqueue(FlaggedId(false, tournaments), ImageResultCallback(this, onComplete))
   }

   internal fun loadPage(view: String, size: Point, callback: (Int, String, PointProvider) -> Unit) {
      val pageRequest: PortalState
      val url: String
      // Pages can only load while a portal is open.
      val session = engine.session.session.roster ?: throw IllegalStateException()

      // A stored url for this path is used once, otherwise the page default
      var sidebar = session.sessionData[view]
      if (sidebar == null) {
         url = session.currentPage.path
      } else {
         session.sessionData.remove(view)
         url = sidebar
      }

      pageRequest = PortalState(view, url, size)

      this.pageLoader.request(pageRequest, RequestPageResultCallback(session, callback, view, size))
   }

   /**
    * Logs out before quitting, while suspendEngine quits without logging out.
    */
   internal fun refresh() {
      engine.session.session.logout(true)
      engine.quit(true)
   }

   internal fun suspendEngine() {
      engine.quit(false)
   }

   internal fun openUrl(url: String, callback: (Int, String, PointProvider) -> Unit) {
      // On API 16 and higher the url opens in a browser tab, otherwise through a plain VIEW
      // intent. Both paths report code 4.
      if (Build.VERSION.SDK_INT >= 16) {
         val builder = BrowserTabBuilder()
         builder.setEnterStyle(engine.activity.context)
         builder.setExitStyle(engine.activity.context)
         builder.build().launchUrl(engine.activity.context, Uri.parse(url))
         callback(4, url, DefaultSizeSpec())
      } else {
         val intent1 = Intent("android.intent.action.VIEW", Uri.parse(url))
         intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
         engine.activity.context.startActivity(intent1)
         callback(4, url, DefaultSizeSpec())
      }
   }

   internal fun cancelLoads() {
      this.pageLoader.dispose()
   }

   internal fun handleAppLink(phone: String, callback: (Int, String, PointProvider) -> Unit) {
      ActionStarter.start(this.engine, phone, 0L)
      // Reports code 8 right away, without waiting for the start to finish.
      callback(8, phone, DefaultSizeSpec())
   }

   internal fun sendSmsViaPlugin(phone: String, callback: (Int, String, PointProvider) -> Unit) {
      // Without the plugin, an install dialog is shown on a portal fragment. A receiver then waits
      // for "sms_installed" or "sms_failed". Any other fragment gets code 9 with a false flag.
      if (this.engine.environment.host.isPluginInstalled()) {
         this.sendSms(phone, callback)
      } else {
         val fragment = engine.activity.joinService.currentFragment
         if (fragment is AbstractPortalFragment) {
            fragment.childFragmentManager.beginTransaction()
               .add(R.id.frag_portal_root, InstallPluginFragment(), "PLUGIN_DIALOG")
               .commit()
            val intent = this.engine.broadcastManager
            val filter = IntentFilter()
            with(filter) {
               addAction("sms_installed")
               addAction("sms_failed")
            }
            val receiver = SmsInstalledReceiver(phone, callback, SmsSendAction(this, phone, callback))
            intent.registerReceiver(receiver, filter)
         } else {
            callback(9, phone, FlagSpec(false))
         }
      }
   }

   internal fun clearSmsListener() {
      // Dropping the strong reference lets the receiver's weak one be collected.
      this.sendSmsListener = null
   }

   override fun send(action: Int, request: String, viewSize: Point?, callback: (Int, String, PointProvider) -> Unit) {
      // An unknown action throws. A handler that runs always yields Unit, so the elvis branch is
      // taken only when no handler is found. A request without a size (an SMS) gets an empty one.
      this.handlers[action]?.invoke(request, viewSize ?: Point(0, 0), callback) ?: throw IllegalArgumentException("t $action r $request")
   }

   // The request has the form "number:text"
   private fun sendSms(num: String, callback: (Int, String, PointProvider) -> Unit) {
      // Only the first ':' splits, so "555:a:b" gives number "555" and text "a:b". Without a ':'
      // the index is -1 and substring(0, -1) throws.
      var index: Int = num.indexOf(':')
      val phone: String = num.substring(0, index)
      index++
      val message: String = num.substring(index)
      this.sendSmsListener = SmsResultHandler(this, callback, num)

      val smsReceiver: SmsSoundReceiver = this.engine.environment.host
      val sendSmsListener: Function1<Boolean, Unit> = this.sendSmsListener!!
      smsReceiver.callback = WeakReference(sendSmsListener)

      val pluginPackage = smsReceiver.context.getString(R.string.plugin_package)
      val action = pluginPackage + ".DEPOSIT"
      val smsIntent = Intent(action)
      smsIntent.setPackage(pluginPackage)
      smsIntent.putExtra("number", phone)
      smsIntent.putExtra("text", message)
      smsIntent.putExtra("digest", ArrayUtils.getSignatureHash(smsReceiver.context, smsReceiver.context.packageName))

      if (Build.VERSION.SDK_INT >= 12) {
         smsIntent.setFlags(268435488)
      }

      smsReceiver.context.sendBroadcast(smsIntent)
   }
}
