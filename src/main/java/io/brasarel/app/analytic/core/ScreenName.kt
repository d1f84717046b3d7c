/*
 * Runtime-retained annotation for classes that carries a screen name string, so reflection can
 * read it.
 */
package io.brasarel.app.analytic.core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ScreenName(val name: String)
