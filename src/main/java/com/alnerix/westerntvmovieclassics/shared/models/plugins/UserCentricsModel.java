/*
 * Mutable pair of a plugin name and a settings ID, stored and returned as given with no
 * validation.
 */
package com.alnerix.westerntvmovieclassics.shared.models.plugins;

public class UserCentricsModel {

    private String name;
    private String settingsId;

    public String getName() {
        return name;
    }

    public String getSettingsId() {
        return settingsId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSettingsId(String settingsId) {
        this.settingsId = settingsId;
    }
}
