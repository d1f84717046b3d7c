/*
 * Tests whether either end of the receiver range lies inside another range.
 */
package io.kit.base.kotlin

infix fun IntRange.cross(other: IntRange) = other.contains(first) or other.contains(last)
