package unnamed;

/** What the lookup of a model gives: its Android release and the phone's name. */
public class BuildData {
    public String versionName;
    /**
     * This is "", never null, when the model isn't in phones.csv.
     */
    public String trackName;
}
