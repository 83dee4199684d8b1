/*
 * Feeds a small XML document through a SAX parser into ProvinceXmlHandler and reads back its
 * provinces and each province's cities, in the order the elements appear.
 */
package app.dialog

import javax.xml.parsers.SAXParserFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** The province / city picker data parsed from its XML. */
class ProvinceXmlHandlerTest {

    @Test
    fun provincesWithTheirCitiesInDocumentOrder() {
        // The last city element stands outside any province, to show where a stray city ends up.
        val xml = """<root><province name="浙江"><city name="杭州"/><city name="宁波"/></province>
            <province name="北京"><city name="北京"/></province><city name="外"/></root>"""
        val handler = ProvinceXmlHandler()
        SAXParserFactory.newInstance().newSAXParser().parse(xml.byteInputStream(), handler)

        assertEquals(listOf("浙江", "北京"), handler.provinces.map { it.name })
        assertEquals(listOf("杭州", "宁波"), handler.provinces[0].cities.map { it.name })
        // a city outside any province goes to the last one that was open
        assertEquals(listOf("北京", "外"), handler.provinces[1].cities.map { it.name })
    }
}
