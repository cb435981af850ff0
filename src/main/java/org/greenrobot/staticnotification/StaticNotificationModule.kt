/*
 * Keeps one module, configured by init and reached through getInstance. init must run first,
 * because getInstance otherwise throws on the uninitialized lateinit. init stores a single text
 * and the standard layouts, and posts the notification only when the stored switch is on, which is
 * the default.
 */
package org.greenrobot.staticnotification

import android.app.Application
import android.widget.CompoundButton
import processing.ProcessingHelper

/**
 * The ongoing "easy access" notification (id 20). It is on unless turned off in Settings, and is
 * posted again at each app start, when its text rotates.
 */
class StaticNotificationModule private constructor(
    val titleRes: Int,
    val iconRes: Int,
    /** The texts shown in turn, one per show. */
    val textResIds: List<Int>,
    /** Custom collapsed and expanded layouts; 0 shows the standard notification. */
    val layoutRes: Int = 0,
    val bigLayoutRes: Int = 0
) {
    companion object {
        /**
         * Lets Java code reach the companion as StaticNotificationModule.companion.
         */
        @JvmField
        val companion: Companion = this

        private lateinit var instance: StaticNotificationModule

        fun init(app: Application, titleRes: Int, textRes: Int, iconRes: Int) {
            instance = StaticNotificationModule(titleRes, iconRes, listOf(textRes))
            if (StaticNotificationPrefs.instance.isEnabled(app)) {
                ProcessingHelper.run { StaticNotificationHelper.showNotification(app) }
            }
        }

        fun getInstance(): StaticNotificationModule = instance

        /** Shows the stored choice on [switch]; flipping it shows or cancels the notification. */
        fun bindSwitch(switch: CompoundButton) {
            val context = switch.context.applicationContext
            // The switch is set before the listener is attached, so showing the stored state
            // neither shows nor cancels anything.
            switch.isChecked = StaticNotificationPrefs.instance.isEnabled(context)
            switch.setOnCheckedChangeListener { _, checked ->
                StaticNotificationPrefs.instance.setEnabled(context, checked)
                if (checked) {
                    StaticNotificationHelper.showNotification(context)
                } else {
                    StaticNotificationHelper.cancelNotification(context)
                }
            }
        }
    }
}
