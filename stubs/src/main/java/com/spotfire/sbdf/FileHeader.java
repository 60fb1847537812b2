/* Stand-in for the Spotfire SBDF file header: see BinaryWriter for the layout it writes. */
package com.spotfire.sbdf;

import java.io.IOException;

public class FileHeader {

    public static void writeCurrentVersion(BinaryWriter writer) throws IOException {
        writer.out.writeUTF("SBDF stand-in");
        writer.out.writeInt(1);
    }
}
