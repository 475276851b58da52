/*
 * Holds an optional description for each directional key and face button.
 */
package com.peldetia.contentshub.data.model

data class Controller(
    val up: KeyDescription?,
    val down: KeyDescription?,
    val right: KeyDescription?,
    val left: KeyDescription?,
    val buttonY: KeyDescription?,
    val buttonB: KeyDescription?,
    val buttonA: KeyDescription?,
    val buttonX: KeyDescription?
)
