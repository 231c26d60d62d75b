package unnamed;

/**
 * The callback type RemoteService.setCallback takes.
 */
public interface ServiceCallback {
}
