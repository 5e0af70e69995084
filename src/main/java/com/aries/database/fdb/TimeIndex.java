/*
 * Appends byte records to one file and returns the file offset where each record starts, with the
 * offset counter starting at the file's length when opened. Synchronized writes keep offset
 * reservation and the write in step.
 */
package com.aries.database.fdb;

import com.aries.database.DBMon;
import com.aries.database.ManagedFileOpen;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;

public class TimeIndex {
    private long offset = 0;
    private BufferedOutputStream out = null;
    
    public TimeIndex(String filePath) throws IOException{
        File file = new File(filePath);
        out = new BufferedOutputStream(ManagedFileOpen.openFOSToAppend(filePath));
        offset = file.length();
    }
    
    public synchronized long getCurrentOffset() {
        return offset;
    }
    
    public synchronized long write(byte[] data) throws IOException {
        long idx = offset;
        offset+=data.length;
        out.write(data);
        // Flushing each record puts its bytes in the file before the caller uses the returned
        // offset.
        out.flush();
        DBMon.writeBytes+=data.length;
        return idx;
    }
    
    public void close() {
        try {
            if(out!=null) out.close();
        } catch(Exception e) {}
    }
}
