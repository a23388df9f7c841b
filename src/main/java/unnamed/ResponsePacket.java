package unnamed;

/** The server's answer to a packet: its HTTP status and body. */
public class ResponsePacket {
    public final int status;
    /**
     * For a status of 400 or more this holds the error body; it is empty, never null, when there
     * is no body.
     */
    public final byte[] body;

    ResponsePacket(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }
}
