// Stand-in for the Exponea (Bloomreach) SDK (not served here). Nothing leaves the device: tracked
// events and identified customers go to an in-memory recorder (trackedEvents), a push handed to
// handleRemoteMessage is shown as a notification and kept as an inbox message, and the app inbox
// button shows the kept messages.
package com.exponea.sdk

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.Button
import android.widget.Toast
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList
import java.util.UUID

object Exponea {
    /** One recorded call: the event type, its properties and its time in seconds. */
    data class TrackedEvent(val eventType: String?, val properties: Map<String, Any?>, val timestamp: Double)

    val trackedEvents: MutableList<TrackedEvent> = mutableListOf()
    val inboxMessages: MutableList<Map<String, String>> = mutableListOf()
    var pushToken: String? = null
        private set
    var customerCookie: String? = UUID.randomUUID().toString()
        private set

    private const val CHANNEL_ID = "exponea_push"

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String?) {
        trackedEvents += TrackedEvent(eventType, properties.properties, timestamp ?: System.currentTimeMillis() / 1000.0)
    }

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) {
        trackedEvents += TrackedEvent("identify", customerIds.ids + properties.properties, System.currentTimeMillis() / 1000.0)
    }

    /** Forgets the current customer: a new cookie, no token. */
    fun anonymize() {
        customerCookie = UUID.randomUUID().toString()
        pushToken = null
    }

    fun handleNewToken(context: Context, token: String) {
        pushToken = token
    }

    /** Shows the push as a notification (title and message from its data) and keeps it for the inbox. */
    fun handleRemoteMessage(context: Context, messageData: Map<String, String>?, manager: NotificationManager): Boolean {
        if (messageData == null) return false
        inboxMessages += messageData
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, CHANNEL_ID) else Notification.Builder(context)
        val notification = builder
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(messageData["title"])
            .setContentText(messageData["message"])
            .setAutoCancel(true)
            .build()
        manager.notify(inboxMessages.size, notification)
        return true
    }

    /** A button that shows the kept inbox messages. */
    fun getAppInboxButton(context: Context): Button? {
        val button = Button(context)
        button.text = "Inbox"
        button.setOnClickListener {
            val text = if (inboxMessages.isEmpty()) "Inbox: no messages"
            else "Inbox: " + inboxMessages.joinToString("; ") { it["title"] ?: it["message"] ?: "" }
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
        return button
    }
}
