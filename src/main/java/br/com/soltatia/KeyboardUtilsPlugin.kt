/*
 * Streams soft keyboard visibility and height to Flutter over the "keyboard_utils" event channel.
 * Engine attach creates the channel with this object as its stream handler. Activity attach stores
 * the activity, replaces the KeyboardUtils watcher and, if a Flutter listener's sink is already
 * held, starts listening again. onListen registers a KeyboardHeightListener whose callbacks send
 * KeyboardOptions JSON to the sink. Detaching from the activity stops and drops the watcher.
 */
package br.com.soltatia

import android.app.Activity
import br.com.soltatia.keyboard.DisplayUtil
import br.com.soltatia.keyboard.KeyboardHeightListener
import br.com.soltatia.keyboard.KeyboardOptions
import br.com.soltatia.keyboard.KeyboardUtils
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

class KeyboardUtilsPlugin : EventChannel.StreamHandler, FlutterPlugin,
    ActivityAware {

    /**
     * Kept so that a later activity attach can reach the binary messenger; cleared on engine
     * detach.
     */
    private var flutterPluginBinding: FlutterPlugin.FlutterPluginBinding? = null
    private var activityBinding: ActivityPluginBinding? = null

    private var keyboardUtils: KeyboardUtils? = null

    private var activity: Activity? = null
    private var eventChannel: EventChannel? = null
    /**
     * Held from listen until cancel, so an activity that attaches after Flutter subscribed can
     * still start reporting to it.
     */
    private var eventSink: EventChannel.EventSink? = null


    private fun attach(activity: Activity?, messenger: BinaryMessenger) {
        // The channel is created only while none exists; detach nulls it, so the next attach
        // builds a new one.
        if (eventChannel == null){
            eventChannel = EventChannel(messenger, "keyboard_utils").also {
                it.setStreamHandler(this)
            }
        }
        this.activity = activity
        if (activity != null) {
            // The previous watcher is stopped before a new one replaces it.
            keyboardUtils?.stop()
            keyboardUtils = KeyboardUtils()
            // Replays listen with the stored sink, because onListen may have run earlier while no
            // activity was set.
            eventSink?.let { onListen(null, it) }

        }
    }

    private fun detach() {
        eventChannel = null
        activityBinding = null
        activity = null
        keyboardUtils?.stop()
        keyboardUtils = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        // Without an engine binding, the activity is only kept in activityBinding and is not
        // passed to attach.
        if (flutterPluginBinding != null) {
            attach(binding.activity, flutterPluginBinding!!.binaryMessenger)
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        flutterPluginBinding = binding
        attach(null, binding.binaryMessenger)
    }

    override fun onDetachedFromActivity() {
        detach()
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // A config change is handled as a full detach; reattach goes back through
        // onAttachedToActivity and gets a fresh watcher.
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Only the binding is cleared here; channel, activity and sink fields are left as they
        // are.
        flutterPluginBinding = null
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    /**
     * Listening starts at once when an activity is already set. Otherwise it starts when an
     * activity attaches, as the sink is kept until cancel.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
        // With no activity, only the sink is stored.
        activity?.let {activity ->
            keyboardUtils?.start(activity, object: KeyboardHeightListener {
                override fun hide() {
                    val keyboardValues = KeyboardOptions(
                        false,
                        0
                    )
                    // Sends {"isKeyboardOpen":false,"keyboardHeight":0} through the sink passed to
                    // this onListen call.
                    events?.success(keyboardValues.toJson())
                }

                override fun onHeightChanged(height: Int) {
                    // reads the plugin's current activity at callback time
                    val heightInPx = DisplayUtil.convertHeight(this@KeyboardUtilsPlugin.activity, height)

                    // Unlike hide, this reports the height after DisplayUtil conversion, not the
                    // raw value.
                    val keyboardValues = KeyboardOptions(
                        true,
                        heightInPx
                    )
                    events?.success(keyboardValues.toJson())
                }
            })
        }
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    companion object
}
