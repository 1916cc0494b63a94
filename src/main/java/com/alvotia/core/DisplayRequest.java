package com.alvotia.core;

/**
 * Which parts of the display a {@link DisplayInfoSource} reads: none unless enabled, then the id (with
 * resolution and density bucket), the name, the product and the manufacturer, each when asked for.
 */
public class DisplayRequest {
    private final boolean enabled;
    private final boolean displayId;
    private final boolean name;
    private final boolean product;
    private final boolean manufacturer;

    public DisplayRequest(boolean enabled, boolean displayId, boolean name, boolean product, boolean manufacturer) {
        this.enabled = enabled;
        this.displayId = displayId;
        this.name = name;
        this.product = product;
        this.manufacturer = manufacturer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean includeDisplayId() {
        return displayId;
    }

    public boolean includeName() {
        return name;
    }

    public boolean includeProduct() {
        return product;
    }

    public boolean includeManufacturer() {
        return manufacturer;
    }
}
