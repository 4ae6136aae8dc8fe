package connection

// Stands in for OkHttp's RealConnection (okhttp3.internal.connection, okhttp 4.12.0): its TLS
// handshake.

class SessionHandshake(@JvmField var session: okhttp3.Handshake?)
