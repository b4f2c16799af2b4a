package app.server;

import java.util.Date;

/**
 * The user's maintenance expiry date and latest version; either may be null.
 */
public class UpgradeInfo {

    /**
     * The Date object is kept as passed, not copied, so changing it later changes this value.
     */
    public final Date maintenanceExpireDate;
    public final String userLatestVersion;

    public UpgradeInfo(Date maintenanceExpireDate, String userLatestVersion) {
        this.maintenanceExpireDate = maintenanceExpireDate;
        this.userLatestVersion = userLatestVersion;
    }
}
