/*
 * Routes analytics events and screen views to a list of trackers, and sends some events to an
 * injected Adjust tracker. init adds a Firebase tracker and registers the screen tracker
 * callbacks. It then scans this object's own methods for OnEvent annotations and builds a map from
 * event class to a dispatch lambda. trackEvent launches a coroutine that runs those handlers, then
 * updates the channel id or sends an Adjust event for certain types, and finally forwards the
 * event to each registered tracker. Before init, the tracker list and the handler map are empty,
 * so only the Adjust calls go out.
 */
package io.brasarel.app.analytic

import android.app.Application
import io.brasarel.adjust.AdjustTracker
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.core.Tracker
import io.brasarel.app.analytic.events.PostCommentEvent
import io.brasarel.app.analytic.events.SendReactionEvent
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.analytic.events.user.SignUpEvent
import io.brasarel.app.analytic.screens.ScreenView
import io.brasarel.app.analytic.trackers.FirebaseTracker
import io.brasarel.sdk.LOG
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.reflect.Method
import kotlin.reflect.KClass

object Analytics : KoinComponent {

    /**
     * Koin injects this lazily, so it is resolved on first access, which happens at the first
     * qualifying login or sign-up event.
     */
    private val adjust: AdjustTracker by inject()
    /**
     * Only init adds to this list; a second init call adds a second FirebaseTracker, so each event
     * would reach Firebase twice.
     */
    private val trackers = arrayListOf<Tracker>()

    /**
     * Keys are exact runtime classes, and trackEvent looks them up with event::class, so a
     * subclass of an annotated event does not reach its parent's handlers.
     */
    private var subscribers: Map<KClass<*>, (Event) -> Unit> = hashMapOf()

    /**
     * Reflection wraps a handler's exception in an exception that this catch receives, so the
     * handler is logged and the remaining handlers in its group still run.
     */
    private fun Method.invokeSafe(obj: Any, vararg args: Any?) {
        try {
            invoke(obj, *args)
        } catch (e: Exception) {
            LOG.e("Analytics", "failed to invoke subscriber for $name", e)
        }
    }

    // Collects the @OnEvent methods of this object and groups them by the event class they listen to
    private fun _init() {
        val grouped = hashMapOf<KClass<*>, MutableList<Method>>()
        for (m in Analytics::class.java.declaredMethods
            .filterTo(arrayListOf()) { m -> m.isAnnotationPresent(OnEvent::class.java) }) {
            // After the filter the annotation is present, so the continue only guards the nullable
            // return type.
            val eventClass = m.getAnnotation(OnEvent::class.java)?.clazz ?: continue
            grouped.getOrPut(eventClass) { arrayListOf() }.add(m)
        }
        // Each lambda captures its own method list and calls every method with Analytics as the
        // receiver.
        subscribers = grouped
            .mapValues { eventMethods ->
                val ms = eventMethods.value;

                ({ event: Event ->
                    for (m in ms) m.invokeSafe(Analytics, event)
                } as (Event) -> Unit)

            }
    }

    fun init(app: Application) {
        trackers += FirebaseTracker(app)

        app.registerActivityLifecycleCallbacks(ScreenTracker())

        // Runs after the trackers are added, and it replaces the whole subscriber map.
        this._init()
    }

    /**
     * _init finds this through the annotation, and invoke passes the event as the single argument,
     * so the parameter type must accept the annotated class.
     */
    @OnEvent(PostCommentEvent::class)
    fun onPostComment(event: PostCommentEvent) {
        setUserProperty(TC.UserProp.USER_COMMENTED, "yes")
    }

    @OnEvent(SendReactionEvent::class)
    fun onPostReaction(event: SendReactionEvent) {
        setUserProperty(TC.UserProp.USER_REACTED, "yes")
    }

    //region USER Sessions
    fun setChannelId(l: Long) {
        // The id is sent as its decimal text; for example, 42L becomes "42".
        trackers.forEach { t -> t.setActiveChannelId(l.toString()) }
    }

    fun setUserProperty(name: String, value: String?) {
        trackers.forEach { t -> t.setUserProperty(name, value) }
    }
    //endregion USER Sessions

    //region EVENT
    fun trackEvent(event: Event): Job = GlobalScope.launch {
        // Handlers run first, on the coroutine's thread; a class with no annotated handler gives
        // null, and nothing runs.
        subscribers[event::class]?.invoke(event)

        if (event is SwitchChannelEvent) {
            setChannelId(event.channel.id)
        }

        // A demo login sends no Adjust event, while a non-demo login and a sign-up both send the
        // same SingUp event.
        if (event is LoginEvent) {
            if (!event.demo) {
                adjust.track(AdjustTracker.Event.SingUp())
            }
        } else if (event is SignUpEvent) {
            adjust.track(AdjustTracker.Event.SingUp())
        }

        trackers.forEach { t -> t.track(event) }
    }
    //endregion EVENT

    //region SCREEN
    fun trackScreen(screenView: ScreenView) {
        // Unlike trackEvent, this runs synchronously on the caller's thread, usually the main
        // thread from lifecycle callbacks.
        trackers.forEach { t -> t.track(screenView) }
    }
    //endregion SCREEN

    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnEvent(val clazz: KClass<out Event>)
}
