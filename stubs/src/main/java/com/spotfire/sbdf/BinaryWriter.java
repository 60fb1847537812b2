/*
 * Stand-in for the Spotfire SBDF writer (no registry serves it). It writes a simple binary table
 * layout of its own, not Spotfire's format, all numbers big-endian (java.io.DataOutputStream):
 *
 *   header   UTF "SBDF stand-in", int version 1                       (FileHeader)
 *   columns  int count, then per column: UTF name, byte type id       (TableMetadata)
 *            type ids: 1 STRING, 2 DATETIME, 3 INT, 4 BOOL, 5 DOUBLE
 *   rows     byte 1, then per column a byte 1 and the value, or a byte 0 for an invalid cell;
 *            STRING as UTF, DATETIME as long milliseconds since 1970 UTC, INT as int,
 *            BOOL as boolean, DOUBLE as double                           (TableWriter)
 *   end      byte 0
 */
package com.spotfire.sbdf;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BinaryWriter {

    final DataOutputStream out;

    public BinaryWriter(OutputStream stream) {
        out = new DataOutputStream(stream);
    }

    public void close() throws IOException {
        out.close();
    }
}
