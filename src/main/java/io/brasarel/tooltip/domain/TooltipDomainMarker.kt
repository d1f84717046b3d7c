/*
 * Declares an empty public class in the tooltip domain package.
 */
package io.brasarel.tooltip.domain

class TooltipDomainMarker
