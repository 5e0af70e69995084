/*
 * Finishes a TextBySession FlatBuffer from text offsets already in the caller's builder, and
 * decodes one from bytes.
 */
package com.aries.protocol.fbs

import com.google.flatbuffers.FlatBufferBuilder

import java.nio.ByteBuffer

object TextBySessionSerializer {
    /**
     * The texts must already be created in this same builder; once finished, the builder holds
     * this root and cannot start another.
     */
    fun marshall(builder: FlatBufferBuilder, textOffsets: List<Int>, complete: Boolean, searchingTime: Long): ByteArray {
        val vector = TextBySession.createTextsVector(builder, textOffsets.toIntArray())
        val root = TextBySession.createTextBySession(builder, vector, complete, searchingTime)
        builder.finish(root)
        return builder.sizedByteArray()
    }

    fun unmarshall(bytes: ByteArray): TextBySession {
        return TextBySession.getRootAsTextBySession(ByteBuffer.wrap(bytes))
    }
}
