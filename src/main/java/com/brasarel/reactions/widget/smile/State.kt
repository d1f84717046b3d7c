/*
 * The two layouts the reactions row toggles between on click.
 */
package com.brasarel.reactions.widget.smile

enum class State { Collapsed, Expanded }
