/*
 * Short aliases for the Json codec and the JsonNames alternative-names annotation.
 */
package eb

// Minified names of kotlinx.serialization JSON (kotlinx-serialization-json 1.7.3).

typealias c_2 = kotlinx.serialization.json.Json
typealias q_2 = kotlinx.serialization.json.JsonNames
