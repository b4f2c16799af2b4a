package com.vp.platform.installer.uninstall;

/**
 * Uninstaller of the DBVA IntelliJ plug-in; only the class itself is referred to.
 */
public class DBVAIJ {
}
