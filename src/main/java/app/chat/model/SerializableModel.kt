/*
 * Marker interface that makes its implementers java.io.Serializable.
 */
package app.chat.model

import java.io.Serializable

interface SerializableModel : Serializable
