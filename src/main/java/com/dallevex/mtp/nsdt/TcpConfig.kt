/*
 * Holds the fixed settings for one TCP exchange: host, port, timeout, an optional text body and a
 * read-full-pack flag. The nested Builder gathers them through chained setters, and build() copies
 * them into a new immutable instance.
 */
package com.dallevex.mtp.nsdt

class TcpConfig(val host: String, val port: Int, val timeout: Int, val body: String?, val readFullPack: Boolean) {

    override fun toString(): String {
        // Prints only the body length, so a 5-character body shows bodyLen='5' and a null body
        // shows bodyLen='null'.
        return "TcpConfig{host=$host, port=$port, timeout=$timeout, bodyLen='${body?.length}'}"
    }

    class Builder {
        /**
         * Has no default, so build() throws UninitializedPropertyAccessException unless setHost
         * ran first; port and timeout stay 0 if never set.
         */
        private lateinit var host: String
        private var port: Int = 0
        private var timeout: Int = 0
        private var body: String? = null
        private var readFullPack: Boolean = false

        fun setHost(host: String): Builder {
            this.host = host
            return this
        }

        fun setPort(port: Int): Builder {
            this.port = port
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            this.timeout = timeout
            return this
        }

        fun setBody(body: String?): Builder {
            this.body = body
            return this
        }

        fun isReadFullPack(readFullPack: Boolean): Builder {
            this.readFullPack = readFullPack
            return this
        }

        fun build() = TcpConfig(host, port, timeout, body, readFullPack)
    }
}
