/*
 * A serialization exception that also carries the list of fields found missing.
 */
package app.validation

import kotlinx.serialization.SerializationException

public class MissingFieldsException : SerializationException {

    public val missingFields: List<*>

    /**
     * The cause can only be another MissingFieldsException or null.
     */
    constructor(missingFields: List<*>, message: String?, cause: MissingFieldsException?) : super(message, cause) {
        this.missingFields = missingFields
    }
}
