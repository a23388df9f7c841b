// Stand-in for the ad service's callback type (no ad SDK here); nothing calls its members.
package unnamed;

public interface AdCallback {
}
