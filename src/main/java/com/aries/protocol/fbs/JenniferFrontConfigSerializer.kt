/*
 * Encodes JenniferFrontConfig tables with FlatBuffers and decodes them; create runs the fields
 * through marshall, so it returns a readable view over a freshly built byte array.
 */
package com.aries.protocol.fbs

import com.google.flatbuffers.FlatBufferBuilder

import java.nio.ByteBuffer

object JenniferFrontConfigSerializer {
    /**
     * The default is disabled, has an empty response URL and a fixed script hosting URL, and has
     * hosting turned off.
     */
    val DEFAULT = create(false, "", "/?JENNIFER_FRONT_SCRIPT=True", false)
    
    @JvmStatic
    fun marshall(enable: Boolean, responseUrl: String, hostingUrl: String, enableHosting: Boolean): ByteArray {

        val builder = FlatBufferBuilder()

        // Both strings must be built before the root table, because FlatBuffers does not allow
        // nested objects to be created while a table is under construction.
        val responseUrlOffset = builder.createString(responseUrl)
        val hostingUrlOffset = builder.createString(hostingUrl)

        val root = JenniferFrontConfig.createJenniferFrontConfig(builder, enable, responseUrlOffset, hostingUrlOffset, enableHosting)
        
        builder.finish(root)
        
        // Returns just the finished bytes, not the builder's whole backing buffer.
        return builder.sizedByteArray()
    }
    
    @JvmStatic
    fun marshall(config: JenniferFrontConfig): ByteArray {
        return marshall(config.enable(), config.responseUrl(), config.hostingUrl(), config.enableHosting())
    }
    
    @JvmStatic
    fun unmarshall(bytes: ByteArray): JenniferFrontConfig {
        // The array is wrapped, not copied, so the returned table reads straight from the caller's
        // bytes.
        return JenniferFrontConfig.getRootAsJenniferFrontConfig(ByteBuffer.wrap(bytes))
    }
    
    @JvmStatic
    fun create(enable: Boolean, responseUrl: String, hostingUrl: String, enableHosting: Boolean): JenniferFrontConfig {
        return JenniferFrontConfig.getRootAsJenniferFrontConfig(
            ByteBuffer.wrap(
                marshall(enable, responseUrl, hostingUrl, enableHosting)
            )
        )
    }
}
