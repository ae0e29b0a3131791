package app.model

import state.WaitStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists. Gson uses it, leaving these
 * defaults for absent keys.
 */
data class Attraction(
    @SerializedName("id")
    val id: Int = Int.MAX_VALUE, // ID
    @SerializedName("webName")
    val webName: String = "",
    @SerializedName("name")
    val name: String = "", // Name to show
    @SerializedName("image")
    val image: String = "",
    @SerializedName("detail")
    val detail: String = "", // Description of attraction
    @SerializedName("capacity")
    val capacity: String = "", // Number of people in one time
    @SerializedName("duration")
    val duration: String = "", // Time to ride or play
    @SerializedName("heightLimit")
    val heightLimit: String = "", // Minimum height to ride
    @SerializedName("heightLimitWithProtector")
    val heightLimitWithProtector: String = "", // Minimum height to ride with a protector
    @SerializedName("map")
    val map: String = "", // Map name
    @SerializedName("areaId")
    val areaId: Int = -1, // Area ID
    @SerializedName("area")
    val area: String = "" // Area Name

) : Serializable {
    /**
     * wait and status are declared outside the constructor, so equals, hashCode, toString and copy
     * ignore them.
     */
    var wait: String = "---" // Wait time text
    var status: WaitStatus = WaitStatus.DEFAULT
}
