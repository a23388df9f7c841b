package unnamed;

/** Receives the result of DeviceLookupRequest.fetch(BuildDataListener); e is set on failure. */
public interface BuildDataListener {
    /**
     * From DeviceLookupRequest, exactly one of the two arguments is non-null.
     */
    void onResult(BuildData buildData, Exception e);
}
