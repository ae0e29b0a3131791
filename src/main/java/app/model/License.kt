/*
 * Serializable holder for one license entry's title, content text and image URL.
 */
package app.model

import java.io.Serializable

data class License(
    val title: String = "",
    val content: String = "",
    val imageUrl: String = ""
) : Serializable
