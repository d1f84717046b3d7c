/*
 * Declares an empty singleton object with no members.
 */
package io.brasarel.app.analytic

object AppConfig
