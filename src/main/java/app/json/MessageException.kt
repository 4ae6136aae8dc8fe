/*
 * A JsonFormatException made from a message; both constructors pass only the message to the
 * superclass.
 */
package app.json

class MessageException : JsonFormatException {

    constructor(message: String, variant: Int) : super(message)

    constructor(message: String?) : super(message)
}
