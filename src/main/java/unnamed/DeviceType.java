/*
 * Lists the device kinds, each with a one-letter code: P for phone, T for tablet.
 */
package unnamed;

public enum DeviceType {
    PHONE("P"), TABLET("T");
    private String code;

    private DeviceType(final String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
