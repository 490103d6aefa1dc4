// Stand-in for cling's UPnP device model (upnp.core, a repackaged org.fourthline.cling): a named device.
package upnp.core.model.meta.device;

public class Device<DI, D, S> {
    private final String displayString;

    public Device(String displayString) {
        this.displayString = displayString;
    }

    public String getDisplayString() {
        return displayString;
    }
}
