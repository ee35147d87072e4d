/*
 * Drains a Reader into a String through a chunked copy loop that also counts the characters it
 * copies.
 */
package com.lanrilia.base.http

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

class RequestUtil {
    private val BUFFER_SIZE = 8192
    fun read(reader: Reader): String? {
        val writer = StringWriter()
        return try {
            write(reader, writer)
            writer.buffer.toString()
        } finally {
            writer.close()
        }
    }

    fun write(reader: Reader, writer: Writer): Long {
        return write(reader, writer, BUFFER_SIZE)
    }

    fun write(reader: Reader, writer: Writer, bufferSize: Int): Long {
        var read: Int
        var total: Long = 0
        val buf = CharArray(BUFFER_SIZE)
        // Copies chunks of up to BUFFER_SIZE chars until end of stream, e.g. 20000 chars go as
        // 8192, 8192 and 3616 and return 20000; the reader is left open.
        while (reader.read(buf).also { read = it } != -1) {
            writer.write(buf, 0, read)
            total += read.toLong()
        }
        return total
    }
}
