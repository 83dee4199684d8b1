/*
 * Holds a mutable count that starts at zero and a step that defaults to one.
 */
package app.chat.model

class CounterState {
    var count = 0
    var step = 1
}
