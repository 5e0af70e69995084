/*
 * Appends byte blocks to a stream data file and stores, for each block, a 16-byte index record of
 * a time and the block's position, so blocks can later be read back by time range. A write sends
 * the bytes to StreamFile first and then stores the returned position with the time in TimeIndex.
 * A time read opens a BinarySearch over the index file and starts at the offset it returns for the
 * start time. It then walks records forward, passing each time and position to a ReadHandler,
 * which can load the bytes through getBlock. close releases both files and marks the stream
 * closed.
 */
package com.aries.database.fdb

import aries.logger.CommonLogger
import aries.util.ByteUtil
import aries.util.EmptyRunnable

import com.aries.database.common.BinarySearch

/**
 * 有时间索引的流文件
 */
open class TimeStream : TimeDB {

    /**
     * Index record layout: the time as a long at byte 0 and the data position as a long at byte 8;
     * the 8-byte time is the search key.
     */
    private val IDX_REC_LEN = 16

    private val IDX_TIME_OFFSET = 0

    private val IDX_POINT_OFFSET = 8

    private val IDX_KEY_LEN = 8

    private var datafile: StreamFile? = null

    private var idxs: TimeIndex? = null

    private var idxFile = ""

    private var closed = false
  
    constructor(indexFile: String, dataFile: String) {
        idxFile = indexFile
        idxs = TimeIndex(idxFile)
        datafile = StreamFile(dataFile)
    }

    fun getDataFile(): StreamFile? {
        return datafile
    }

    fun write(value: ByteArray?) {
        write(System.currentTimeMillis(), value)
    }

    @Deprecated("")
    @Synchronized
    fun write(time: Long, value: ByteArray?) {
        // The data goes in first because the index record must hold the position it was written
        // at; the lock keeps each data and index pair together across threads.
        val pos = datafile!!.write(value)
        val idxData = ByteArray(IDX_REC_LEN)
        ByteUtil.setlong(idxData, IDX_TIME_OFFSET, time)
        ByteUtil.setlong(idxData, IDX_POINT_OFFSET, pos)
        idxs!!.write(idxData)
    }

    /**
     * 按时间读取
     */
    @Deprecated("")
    fun readByTime(stime: Long, etime: Long, handler: ReadHandler?) {
        readByTime(stime, etime, handler, EmptyReadStopper.INSTANCE, EmptyRunnable.INSTANCE)
    }

    /**
     * 按时间读取
     */
    @Deprecated("")
    fun readByTime(stime: Long, etime: Long, handler: ReadHandler?, stopper: ReadStopper, stopEventHandler: Runnable) {
        if (handler == null) return
        val look = BinarySearch(idxFile, IDX_REC_LEN, IDX_TIME_OFFSET, IDX_KEY_LEN)
        try {
            var time: Long
            var pos: Long
            var r = 0
            val ifileOffset = look.searchOffsetOverThan(stime)
            // A negative offset means no index record matched, so the handler is never called.
            if (ifileOffset < 0) return
            while (true) {
                if (stopper.isWantingStop()) {
                    stopEventHandler.run()
                    return
                }
                // Record r lies r*16 bytes past the first match; for example, r=2 from offset 160
                // reads the time at 192 and the position at 200.
                time = look.getDataLong(ifileOffset + r * IDX_REC_LEN + IDX_TIME_OFFSET)
                pos = look.getDataLong(ifileOffset + r * IDX_REC_LEN + IDX_POINT_OFFSET)
                // A time of zero or less ends the walk, and so does a time equal to or past etime,
                // so etime is exclusive.
                if (time <= 0 || time >= etime) {
                    return
                }
                // A position beyond the data file's length stops the read with a warning instead
                // of passing a bad offset on.
                if (pos >= datafile!!.length()) {
                    CommonLogger.warn("invalid data offset $pos of ${datafile!!.length()}")
                    return
                }
                if (!handler.process(this, time, pos)) {
                    return
                }
                r++
            }
        } finally {
            // The search handle is closed on every exit path, including stops, handler refusals
            // and exceptions.
            look.close()
        }
    }

    fun close() {
        if (datafile != null) {
            // Errors from closing the data file are ignored so that the index still gets closed;
            // nulling the fields makes a second close do nothing.
            try {
                datafile!!.close()
            } catch (e: Exception) {
            }
            datafile = null
        }
        if (idxs != null) {
            idxs!!.close()
            idxs = null
        }
        closed = true
    }

    override fun getBlock(pos: Long): ByteArray? {
        // A negative position returns null without touching the file.
        return if (pos < 0) null else getDataFile()!!.read(pos)
    }

    fun isClosed(): Boolean {
        return closed
    }

    companion object {
        @JvmStatic
        fun open(indexFile: String, dataFile: String): TimeStream {
            return TimeStream(indexFile, dataFile)
        }
    }

}
