// Stand-in for Stripe Terminal, which no registry serves: only the members the app calls.
package com.stripe.stripeterminal.external.models;

public class Reader {
    private final String id;
    private final String serialNumber;
    private final DeviceType deviceType;
    private final Float batteryLevel;
    private String firmwareVersion;
    private ReaderSoftwareUpdate availableUpdate;

    public Reader(String id, String serialNumber, DeviceType deviceType, Float batteryLevel, String firmwareVersion,
                  ReaderSoftwareUpdate availableUpdate) {
        this.id = id;
        this.serialNumber = serialNumber;
        this.deviceType = deviceType;
        this.batteryLevel = batteryLevel;
        this.firmwareVersion = firmwareVersion;
        this.availableUpdate = availableUpdate;
    }

    public String getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public Float getBatteryLevel() {
        return batteryLevel;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public ReaderSoftwareUpdate getAvailableUpdate() {
        return availableUpdate;
    }

    /** Called by Terminal once an update is installed. */
    public void applyUpdate() {
        if (availableUpdate != null) {
            firmwareVersion = availableUpdate.getVersion();
            availableUpdate = null;
        }
    }
}
