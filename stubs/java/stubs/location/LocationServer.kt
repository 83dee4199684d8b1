// Stand-in for the location SDK's location server (app.location2.IndoorLocator asks it), which can't be
// had: a small HTTP server on this machine that places a request from the Wi-Fi access points and cells it
// carries, looked up in the positions published to it, and refuses a request it can't place. Requests and
// answers are in the SDK's own formats (LocationRequest.appendParams, IndoorLocator.parseResponse).
package stubs.location

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

class LocationServer {

    /** A published position (GCJ02) and its address, under the answer's field names (country, province, city, district, street, addr_desc). */
    class Place(val latitude: Double, val longitude: Double, val address: Map<String, String> = emptyMap())

    /** A transmitter the request names: its key, its signal (the SDK reports the dBm's absolute value) and whether it is an access point. */
    private class Seen(val key: String, val signal: Int, val wifi: Boolean)

    /** Access points by BSSID as the SDK reports it (12 lower-case hex digits), cells by their id ("mcc,mnc,lac,cid"). */
    private val places = ConcurrentHashMap<String, Place>()

    /** Publishes [place] as the position of each transmitter: an access point's BSSID (any case, with colons or not) or a cell's id. */
    fun publish(place: Place, vararg transmitters: String) = transmitters.forEach { places[keyOf(it)] = place }

    /** Serves on this machine; port 0 takes a free port. Answers the SDK's path `/local`. */
    fun start(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/local") { answer(it) }
        start()
    }

    private fun answer(exchange: HttpExchange) {
        val body = exchange.requestBody.let {
            if ("gzip".equals(exchange.requestHeaders.getFirst("Content-Encoding"), true)) GZIPInputStream(it) else it
        }.use { String(it.readBytes()) }
        val bytes = ascii(locate(body).toString()).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * The answer to a request's parameters (`k=v&...`; `wf` the scanned access points, `wm` the connected one,
     * `bt` or base64 `e_bt` the cells, each list joined by "%2b"): the signal-weighted centre of the known access
     * points, else of the known cells, with the address of the strongest known one when `ad=1`; status 0 when
     * none is known.
     */
    fun locate(params: String): JSONObject {
        val fields = params.split('&').associate { it.substringBefore('=') to it.substringAfter('=', "") }
        val cells = fields["bt"] ?: fields["e_bt"]?.let { String(Base64.getDecoder().decode(it)) }
        val seen = (items(fields["wf"]) + items(fields["wm"])).map { Seen(it.dropLast(2), it.takeLast(2).toInt(), true) } +
            items(cells).map { cell ->
                // "mcc,mnc,lac,cid,signal"; a CDMA cell's is "mcc,mnc,sid,nid,bid,signal,lat,lng".
                val parts = cell.split(',')
                val at = if (parts.size == 8) 5 else parts.size - 1
                Seen(parts.take(at).joinToString(","), parts[at].toInt(), false)
            }
        val known = seen.filter { places.containsKey(it.key) }.let { all -> all.filter { it.wifi }.ifEmpty { all } }
        if (known.isEmpty()) return JSONObject().put("status", 0)
        val weights = known.map { maxOf(1, 100 - it.signal).toDouble() }
        val total = weights.sum()
        val at = known.map { places.getValue(it.key) }
        val result = JSONObject()
            .put("type", if (known[0].wifi) 0 else 1)
            .put("location", JSONArray().put(at.indices.sumOf { at[it].latitude * weights[it] } / total)
                .put(at.indices.sumOf { at[it].longitude * weights[it] } / total))
            .put("radius", if (known[0].wifi) 40 else 500)
            .put("coor_type", "GCJ02")
        if (fields["ad"] == "1") at[weights.indices.maxByOrNull { weights[it] }!!].address.forEach { (k, v) -> result.put(k, v) }
        return JSONObject().put("status", 1).put("result", result)
    }

    private fun items(list: String?): List<String> = list.orEmpty().split(SEPARATOR).filter { it.length > 2 }

    private fun keyOf(transmitter: String) =
        if (transmitter.contains(',')) transmitter else transmitter.lowercase().replace(":", "").replace("-", "")

    /** Non-ASCII text as JSON's escapes of UTF-16 code units, so the answer reads the same in any charset. */
    private fun ascii(json: String) = buildString { json.forEach { if (it.code < 0x80) append(it) else append("\\u%04x".format(it.code)) } }

    private companion object {
        val SEPARATOR = Regex("%2b", RegexOption.IGNORE_CASE)
    }
}
