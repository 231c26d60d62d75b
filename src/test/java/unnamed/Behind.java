package unnamed;

import standin.Device;

/**
 * The texture check can't pass here (D1); tests begin behind it, as a verified download would.
 */
final class Behind {
    /**
     * Starts the app, lets the check fail, then marks it passed: the status screen moves on to
     * the main menu, which is idle after its arrival.
     */
    static Device menu(Device device) throws Exception {
        device.start();
        device.run(0.2);
        TextureRegistry.loadStatus = 0;
        TextureRegistry.loading = false;
        device.run(4);
        return device;
    }
}
