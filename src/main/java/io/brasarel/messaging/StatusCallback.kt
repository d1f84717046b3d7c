/*
 * Declares StatusCallback, a class with no fields or methods.
 */
package io.brasarel.messaging

class StatusCallback() {

}
