package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A message to the server: its type, then each written value in call order (DataOutputStream). */
public class Packet {
    private interface Field {
        void writeTo(DataOutputStream out) throws IOException;
    }

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public Packet(short type) {
        // The type is always the first two bytes, written big-endian.
        put(out -> out.writeShort(type));
    }

    public void write(String value) {
        // writeUTF writes a 2-byte length and then modified UTF-8; a string longer than 65535
        // encoded bytes throws, and put turns that into IllegalStateException.
        put(out -> out.writeUTF(value));
    }

    public void write(byte value) {
        put(out -> out.writeByte(value));
    }

    public void write(int value) {
        put(out -> out.writeInt(value));
    }

    public void write(long value) {
        put(out -> out.writeLong(value));
    }

    public void write(float value) {
        put(out -> out.writeFloat(value));
    }

    /**
     * Every field goes through this method, so bytes appear in call order.
     */
    private void put(Field field) {
        try {
            field.writeTo(out);
        } catch (IOException e) {
            // a byte array never fails to take more bytes
            throw new IllegalStateException(e);
        }
    }

    /**
     * This holds every byte written so far, type first.
     */
    byte[] toByteArray() {
        return bytes.toByteArray();
    }
}
